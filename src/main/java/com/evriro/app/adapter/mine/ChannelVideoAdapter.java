/*
 * Binds channel videos into rows with cover, name, view count and comment count. The more button
 * is registered as a child click for the adapter's child-click listener to handle.
 */
package com.evriro.app.adapter.mine;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.ChannelVideo;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class ChannelVideoAdapter extends BaseQuickAdapter<ChannelVideo.PageDataBean, BaseViewHolder> {
    public ChannelVideoAdapter(int layoutResId, List<ChannelVideo.PageDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelVideo.PageDataBean item) {
        ImageView img=helper.getView(R.id.img);
        ImageLoader.load(mContext,item.getCoverUrl(), img);

        // The counts are turned into strings by concatenation, since a bare int passed to setText
        // would be treated as a resource id.
        helper.setText(R.id.nickName, item.getVideoName())
                .setText(R.id.tvLookNum, item.getCountView() + "")
                .setText(R.id.tvCommentNum, item.getCountComment() + "");

        helper.addOnClickListener(R.id.ivMore);
    }
}
