/*
 * Binds comment rows of a subscription feed: each row shows the commenter's avatar, name, relative
 * time, vote count, like icon, reply count and expandable content. The host must call
 * setCurrentUserId and setVideoUserId before binding, because convert compares each comment's
 * author id against both to choose the "我" or "作者" tag and the delete button. Taps on links inside
 * the content are turned into an integer id and passed to the callback from setSpanClick. Other
 * taps go through the adapter's child-click listener, via the views registered at the end of
 * convert.
 */
package com.evriro.app.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.evriro.app.R;
import com.evriro.app.adapter.common.VideoCommentAdapterV3;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class SubscribeCommentAdapter  extends BaseQuickAdapter<CommentBean.EntityListBean, BaseViewHolder> {
    /**
     * Id of the signed-in user; it stays 0 until setCurrentUserId is called.
     */
    int currentUserId;
    /**
     * Id of the video's author; it stays 0 until setVideoUserId is called.
     */
    int videoUserId;
    public static final String self_atUser = "(@\\{)(.*?)(\\})";
    public static final String self_atVideo = "(FK)(.*?)( )";
    public interface onSpanClick{
        void click(LinkType linkType,int id);
    }
    /**
     * The link callback is read when a link is clicked, not when the row is bound, so setting it
     * after rows are drawn still takes effect.
     */
    private VideoCommentAdapterV3.onSpanClick spanClick;

    public SubscribeCommentAdapter(int layoutResId, @Nullable List<CommentBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setVideoUserId(int videoUserId) {
        this.videoUserId = videoUserId;
    }


    public void setSpanClick(VideoCommentAdapterV3.onSpanClick spanClick) {
        this.spanClick = spanClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.EntityListBean item) {
        ImageLoader.load(mContext,item.getUser().getHeadImgUrl(),(ImageView) helper.getView(R.id.head));
        helper.setText(R.id.nickName,item.getUser().getNickname())
                .setText(R.id.tvTime, CalculateUtils.getAgoDate(item.getCreateTime()))
                .setText(R.id.tvVoteNum,CalculateUtils.getHotNum(item.getVoteNum()));

        ImageView ivBrilliant = helper.getView(R.id.ivBrilliant);
        // Only the first row can show the badge, and only when its weighted score reaches 20. For
        // example, 5 votes and 2 replies give 10 + 10 = 20, which shows it, while 4 votes and 2
        // replies give 18, which hides it. INVISIBLE keeps the badge's space in the layout.
        if (helper.getAdapterPosition()==0){
            int hotNum = item.getVoteNum() * 2 + item.getCommentNum() * 5;
            if (hotNum>= 20)
                ivBrilliant.setVisibility(View.VISIBLE);
            else
                ivBrilliant.setVisibility(View.INVISIBLE);

        } else {
            ivBrilliant.setVisibility(View.INVISIBLE);
        }

        ImageView ivLike = helper.getView(R.id.ivLike);
        // A state of exactly 1 shows the liked icon; any other value shows the normal one.
        if (item.getState() == 1) {
            ivLike.setImageResource(R.drawable.like_selected);
        } else {
            ivLike.setImageResource(R.drawable.like_normal);
        }

        TextView tvCommentNum = helper.getView(R.id.tvCommentNum);
        // Zero or negative reply counts remove the label with GONE, so it takes no space.
        if (item.getCommentNum()>0){
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText("共"+item.getCommentNum()+"条回复");
        }else {
            tvCommentNum.setVisibility(View.GONE);
        }

        ExpandableTextView expandableTextView = helper.getView(R.id.tvContent);
        expandableTextView.setContent(item.getContent());
        // The link callback receives the link type and the id parsed from the link's own content.
        // Nothing happens when no callback is set.
        expandableTextView.setLinkClickListener((type, content1,selfContent) -> {
            if (spanClick!=null){
                // A selfContent that is not decimal digits is ignored, because Integer.parseInt
                // throws NumberFormatException for it.
                int id;
                try {
                    id = Integer.parseInt(selfContent);
                } catch (NumberFormatException e) {
                    return;
                }
                spanClick.click(type,id);
            }
        });

        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvUserTag = helper.getView(R.id.tvUserTag);
        // The current-user check comes first, so a comment by a user who is both the viewer and
        // the video author shows "我" with the delete button.
        if (item.getUser().getId() == currentUserId) {
            tvUserTag.setVisibility(View.VISIBLE);
            tvUserTag.setText("我");
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            if (item.getUser().getId() == videoUserId){
                tvUserTag.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvUserTag.setText("作者");
            }else {
                tvUserTag.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);

            }
        }

        // These views report taps through the adapter's item-child click listener rather than
        // through handlers set here.
        helper.addOnClickListener(R.id.head,R.id.ivLike,R.id.tvDelete,R.id.tvContent,R.id.tvCommentNum);
    }
}
