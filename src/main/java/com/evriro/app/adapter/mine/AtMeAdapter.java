/*
 * Binds entries that mention the user into one row layout: name, message tag, formatted time,
 * expandable content with clickable links, the author avatar and the video cover. Avatar, cover
 * and frame are registered as child clicks, so the adapter's child-click listener handles them.
 * Links in the text navigate directly.
 */
package com.evriro.app.adapter.mine;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.evriro.app.R;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

import javax.annotation.Nullable;

public class AtMeAdapter extends BaseQuickAdapter<MessageBean.EntitListBean, BaseViewHolder> {
    public AtMeAdapter(int layoutResId, @Nullable List<MessageBean.EntitListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.EntitListBean item) {
        // CalculateUtils.getStandardDate turns the raw creation time into the displayed time text.
        String time = CalculateUtils.getStandardDate(item.getCreateTime());
        helper.setText(R.id.nickName, item.getOtherUser().getNickname())
                .setText(R.id.tvTag, item.getMsg())
                .setText(R.id.tvTime, time);

        // These ids are only registered here; what a tap does is decided by whatever
        // OnItemChildClickListener is set on the adapter.
        helper.addOnClickListener(R.id.head)
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.frameLayout);

        ExpandableTextView expandableTextView = helper.getView(R.id.content);
        expandableTextView.setContent(item.getContent());
        expandableTextView.setLinkClickListener((type, content1, selfContent) -> {
            // For user and video links selfContent must be a numeric id; Integer.parseInt throws on anything else.
            // Only user and video links navigate; other link types are ignored.
            if (type == LinkType.SELF_USER) {
                JumpUtils.toUserCenter(mContext, Integer.parseInt(selfContent));
            } else if (type == LinkType.SELF_VIDEO) {
                JumpUtils.toVideoDetail(mContext, Integer.parseInt(selfContent));
            }
        });

        CircleImageView circleImageView = helper.getView(R.id.head);
        // The avatar comes from getUser, while the displayed nickname comes from getOtherUser.
        ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), circleImageView);
        if (item.getVideo() != null) {
            ImageLoader.load(mContext, item.getVideo().getImgUrl(), (ImageView) helper.getView(R.id.img));
        } else {
            ImageLoader.load(mContext, "", (ImageView) helper.getView(R.id.img));
            expandableTextView.setContent("视频已删除");
        }
    }
}
