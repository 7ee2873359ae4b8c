/*
 * Binds billboard entries to rows showing a cover image, the type name, an optional hot or new
 * badge chosen by the tag code, and a participant count.
 */
package com.evriro.app.adapter.classify;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.BillboardBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class BillboardAdapter extends BaseQuickAdapter<BillboardBean.EntityListBean, BaseViewHolder> {
    public BillboardAdapter(int layoutResId, @Nullable List<BillboardBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillboardBean.EntityListBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoader.load(mContext, item.getImageUrl(), img);
        helper.setText(R.id.title, item.getTypeName());
        ImageView imageView = helper.getView(R.id.tag);
        // Tag 1 shows the hot badge and tag 2 the new badge; any other code hides it. Visibility
        // is set in every branch because a reused row may still carry the previous entry's badge
        // state.
        switch (item.getTag()) {
            case 1:
                imageView.setImageResource(R.drawable.billboard_hot);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 2:
                imageView.setImageResource(R.drawable.billboard_new);
                imageView.setVisibility(View.VISIBLE);
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;
        }

        // With a zero video count, joinNum is cleared rather than showing "0人已参与".
        if (item.getCountVideo() != 0) {
            // For example, 12 videos shows "12人已参与".
            helper.setText(R.id.joinNum, item.getCountVideo() + "人已参与");
        } else {
            helper.setText(R.id.joinNum, "");
        }
    }
}
