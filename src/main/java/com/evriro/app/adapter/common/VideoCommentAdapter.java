/*
 * Binds video comments with an optional quoted reply, expandable content whose user and video
 * links open the matching screens, the author's avatar and name, and a like count. A like tap from
 * a logged-in user who has not liked yet sends a like request; the reply sets the row's state and
 * vote count and redraws the row.
 */
package com.evriro.app.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.google.gson.JsonObject;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.ToastUtil;

import java.util.List;

@Deprecated
public class VideoCommentAdapter extends BaseQuickAdapter<CommentBean.EntityListBean, BaseViewHolder> {
    public VideoCommentAdapter(int layoutResId, List<CommentBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentBean.EntityListBean item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.reply_lin);
        // Only a reply value of 1 shows the quoted line, built as "@name: text"; any other value
        // hides the whole reply block.
        if (item.getReply() == 1) {
            linearLayout.setVisibility(View.VISIBLE);
            ((ExpandableTextView) helper.getView(R.id.reply_content)).setContent("@" + item.getReplyUserName() + ": " + item.getReplyContent());
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        helper.setText(R.id.user_name, item.getUser().getNickname())
                .setText(R.id.num, item.getVoteNum() + "");
        ExpandableTextView tvContent = (ExpandableTextView) helper.getView(R.id.content);
        tvContent.setContent(item.getContent());
        tvContent.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType type, String content, String selfContent) {
                // For self links, selfContent must hold a numeric id.
                if (type == LinkType.SELF_USER) {
                    JumpUtils.toUserCenter(mContext, Integer.parseInt(selfContent));
                } else if (type == LinkType.SELF_VIDEO) {
                    JumpUtils.toVideoDetail(mContext, Integer.parseInt(selfContent));
                }
            }
        });
        ImageView imageView = (ImageView) helper.getView(R.id.head);
        ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), imageView);
        // State 1 marks a comment the user already liked; it draws the filled heart and blocks
        // another like below.
        if (item.getState() == 1) {
            ((ImageView) helper.getView(R.id.like)).setImageResource(R.drawable.heart_selected);
        } else {
            ((ImageView) helper.getView(R.id.like)).setImageResource(R.drawable.heart);
        }
        helper.getView(R.id.like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty stored token the tap is ignored; no login screen is opened.
                if (MyApp.getAppComponent().shared().getToken().equals("")) {
                    return;
                }
                // A comment already liked only shows a toast, so a second request for the same
                // comment is never sent from this row.
                if (item.getState() == 1) {
                    ToastUtil.shortShow("不能重复点赞");
                } else {
                    like(helper.getAdapterPosition(), item.getId());
                }

            }
        });
        // Taps on the content area go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_content);
    }

    /**
     * Sends a like for the comment id with entityType 3 through the shared Retrofit helper; the
     * result is delivered on the schedulers set by RxUtils.applyScheduler.
     */
    private void like(int position, int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", id);
        jsonObject.addProperty("entityType", 3);
        MyApp.getAppComponent().retrofitHelper().Like(jsonObject).compose(RxUtils.applyScheduler()).subscribe(new FkCommonSubscriber<RootBean<LikeBean>>() {
            @Override
            public void onNext(RootBean<LikeBean> likeBeanRootBean) {
                // The vote count comes from the server reply rather than a local increment, so it
                // also reflects votes from other users.
                getData().get(position).setState(1);
                getData().get(position).setVoteNum(likeBeanRootBean.getData().getVoteNum());
                notifyItemChanged(position);
            }
        });
    }
}
