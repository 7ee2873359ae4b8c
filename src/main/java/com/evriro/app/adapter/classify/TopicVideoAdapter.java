/*
 * Binds VideoBean.EntityListBean rows into topic video tiles showing cover, title, view count,
 * uploader and an optional duration label. Each optional view is set in both branches of its
 * check, so a recycled holder never shows the previous row's user or duration.
 */
package com.evriro.app.adapter.classify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class TopicVideoAdapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {

    public TopicVideoAdapter(int layoutResId, List<VideoBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
        helper.setText(R.id.tvTitle, item.getVideoTitle()).setText(R.id.tvCommentNum, item.getViewNum() + "");
        ImageLoader.loadC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.ivImg), 5);
        // A missing user clears the avatar and name rather than leaving the values of the row last
        // bound to this holder.
        if (item.getUser() != null) {
            ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.ivHead));
            helper.setText(R.id.tvName, item.getUser().getNickname());
        } else {
            ((ImageView) helper.getView(R.id.ivHead)).setImageDrawable(null);
            helper.setText(R.id.tvName, "");
        }
        TextView tvVideoTime = helper.getView(R.id.tvVideoTime);
        // Only a positive duration is shown, as the raw number with no formatting, e.g. 95
        // displays as "95"; zero or a negative value hides the label with GONE so it takes no
        // space.
        if (item.getVideoTime() > 0) {
            tvVideoTime.setVisibility(View.VISIBLE);
            tvVideoTime.setText(item.getVideoTime() + "");
        } else {
            tvVideoTime.setVisibility(View.GONE);
        }
    }
}
