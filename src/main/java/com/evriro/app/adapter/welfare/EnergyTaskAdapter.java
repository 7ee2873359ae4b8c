/*
 * Binds task rows showing a name, a description, a local drawable icon and a completion button.
 * The button's background and label switch on the item's complete flag. Taps on that button reach
 * the adapter's child-click listener, leaving the host to decide what a tap on a finished task
 * does.
 */
package com.evriro.app.adapter.welfare;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.LocalEnergyTaskBean;

import java.util.List;

public class EnergyTaskAdapter extends BaseQuickAdapter<LocalEnergyTaskBean, BaseViewHolder> {

    public EnergyTaskAdapter(int layoutResId, @Nullable List<LocalEnergyTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalEnergyTaskBean item) {

        helper.setText(R.id.tvDesc, item.getDesc())
                .setText(R.id.tvName, item.getTaskName());

        ImageView ivImg = helper.getView(R.id.ivImg);
        // The bean supplies a drawable resource id, so icons come from the app's resources rather
        // than from a URL.
        ivImg.setImageResource(item.getResourceId());

        TextView tvComplete = helper.getView(R.id.tvComplete);
        if (item.isComplete()) {
            tvComplete.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_subscribe_selected));
            tvComplete.setText("已完成");
        } else {
            tvComplete.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_subscribe_normal));
            tvComplete.setText("去完成");
        }
        helper.addOnClickListener(R.id.tvComplete);
    }
}
