/*
 * Binds function entries into tiles that show an icon resource, a name and a message-count badge.
 */
package com.evriro.app.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.MineV4Function;

import java.util.List;

public class MineV4FunctionAdapter extends BaseQuickAdapter<MineV4Function, BaseViewHolder> {
    public MineV4FunctionAdapter(int layoutResId, List<MineV4Function> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineV4Function item) {
        ((ImageView) helper.getView(R.id.ivImg)).setImageResource(item.getImgResId());
        helper.setText(R.id.tvName, item.getName());

        TextView textView = helper.getView(R.id.tvTips);
        // Only a positive count shows the badge: a count of 5 shows "5". A count of 0 or below
        // hides the badge, so a recycled tile drops an old count.
        if (item.getMsgCount() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getMsgCount() + "");
        } else
            textView.setVisibility(View.GONE);
    }
}
