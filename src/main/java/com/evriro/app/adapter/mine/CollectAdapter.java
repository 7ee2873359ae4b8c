/*
 * Binds channels into rows with cover, name and an info line. With showVote set, adapter position
 * 0 instead shows a fixed local image and a fixed label for liked resources, though its name still
 * comes from that item.
 */
package com.evriro.app.adapter.mine;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<Channel.PageDataBean, BaseViewHolder> {
    boolean showVote;

    public CollectAdapter(int layoutResId, List<Channel.PageDataBean> data) {
        super(layoutResId, data);
    }

    public CollectAdapter(int layoutResId, List<Channel.PageDataBean> data,boolean showVote) {
        super(layoutResId, data);
        this.showVote = showVote;
    }

    @Override
    protected void convert(BaseViewHolder helper, Channel.PageDataBean item) {
        ImageView img = helper.getView(R.id.img);
        String info;
        if (showVote && helper.getAdapterPosition() == 0) {
            img.setImageResource(R.drawable.local_vote);
            info = "点赞过的资源";
        } else {
            ImageLoader.load(mContext,item.getCoverUrl(), img);

            // For 12 videos in a public channel this gives "12个视频·公开"; private channels end in
            // "私密" instead.
            info = item.getCountVideo() + "个视频·" + (item.isPublicity() ? "公开" : "私密");
        }
        helper.setText(R.id.nickName, item.getChannelName())
                .setText(R.id.info, info);
    }
}
