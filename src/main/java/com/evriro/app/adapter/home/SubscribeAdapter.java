/*
 * Drives a subscription feed that mixes two kinds of row, chosen by each entry's type: 0 binds a
 * post, and 1 binds a horizontal strip of recommended users. A post row shows the post's media,
 * author, time and counters, its like and collection state, an expandable story and a title. It
 * also nests a CommentAdapter for a preview of the post's comments. Taps on post controls reach
 * the host as child clicks, while taps on the comment preview and on recommended users go through
 * the OnRecommendClick set by setRecommendClick. setCurrentUserId should be called before binding
 * so nested comment rows can tag the viewer's own comments.
 */
package com.evriro.app.adapter.home;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.LocalSubscribeBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

public class SubscribeAdapter extends BaseQuickAdapter<LocalSubscribeBean,BaseViewHolder> {

    /**
     * May be null; both places that forward to it check for null before calling.
     */
    OnRecommendClick recommendClick;
    /**
     * Replaced with a new instance every time a type 1 row is bound. The getter therefore returns
     * the adapter of the most recently bound recommendation row, or null before any such row has
     * been bound.
     */
    SubscribeRecommendUserAdapter recommendUserAdapter;
    public SubscribeRecommendUserAdapter getRecommendUserAdapter(){
      return   recommendUserAdapter;
    }
    public void setRecommendClick(OnRecommendClick recommendClick) {
        this.recommendClick = recommendClick;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    int currentUserId;
    public SubscribeAdapter(List<LocalSubscribeBean> data) {
        super(data);
        // The view type is the entity's own type, which the registrations below map to the post
        // layout (0) and the recommended-user layout (1).
        setMultiTypeDelegate(new MultiTypeDelegate<LocalSubscribeBean>() {
            @Override
            protected int getItemType(LocalSubscribeBean entity) {
                return entity.getType();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_subscribe_post)
                .registerItemType(1, R.layout.item_subscribe_reommend_user);
    }



    @Override
    protected void convert(BaseViewHolder helper, LocalSubscribeBean item) {

        switch (item.getType()){
            case 0:
                ImageView ivLike=helper.getView(R.id.ivLike);
                if (item.getVideo().getState()==100){//like state
                    ivLike.setImageResource(R.drawable.subscribe_like_selected);
                }else{
                    ivLike.setImageResource(R.drawable.subscribe_like);
                }

                ImageView ivCollection=helper.getView(R.id.ivCollection);
                // A post that has a channel shows the selected collection icon. Both branches set
                // the icon so that recycled rows stay correct.
                if (item.getVideo().isHasChannel()){
                    ivCollection.setImageResource(R.drawable.subscribe_collection_selected);
                }else {
                    ivCollection.setImageResource(R.drawable.subscribe_collection);
                }

                ImageView ivPlay=helper.getView(R.id.ivPlay);
                if (item.getVideo().getType()==1){//视频
                    ivPlay.setImageResource(R.drawable.resource_type_video);
                }else {
                    ivPlay.setImageResource(R.drawable.resource_type_image);
                }

                CircleImageView imageView = helper.getView(R.id.head);

                ImageLoader.load(mContext,item.getVideo().getImgUrl(),helper.getView(R.id.ivImg));
                ImageLoader.load(mContext,item.getVideo().getUser().getHeadImgUrl(), imageView);
                helper.setText(R.id.tvName,item.getVideo().getUser().getNickname())
                        .setText(R.id.tvTime, CalculateUtils.getAgoDate(item.getVideo().getCreateTime()))
                        .setText(R.id.tvCollectionNum,CalculateUtils.getHotNum(item.getVideo().getChannelNum()))
                        .setText(R.id.tvCommentNum,CalculateUtils.getHotNum(item.getVideo().getCommentNum()))
                        .setText(R.id.tvLikeNum,CalculateUtils.getHotNum(item.getVideo().getVoteNum()));

                ExpandableTextView tvContent=helper.getView(R.id.expandableTextView);
                // A null story hides the expandable text. An empty but non-null story still leaves
                // the view visible.
                if (item.getVideo().getStory()!=null){
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setContent(item.getVideo().getStory());
                }else{
                    tvContent.setVisibility(View.GONE);
                }

                // Prefers getTitle and falls back to getVideoTitle. Either one is parsed as HTML,
                // so markup in the title renders as styled text.
                if (item.getVideo().getTitle()!=null)
                    helper.setText(R.id.tvTitle, Html.fromHtml(item.getVideo().getTitle()));
                else
                    helper.setText(R.id.tvTitle, Html.fromHtml(item.getVideo().getVideoTitle()));


                RecyclerView rv=helper.getView(R.id.rvCommentInner);
                // A fresh CommentAdapter is built on each bind. It is given the post author's id
                // and the viewer's id so that each comment row can tag "me" or "author".
                if (item.getVideo().getCommentList()==null){
                    rv.setVisibility(View.GONE);
                }else{
                    rv.setVisibility(View.VISIBLE);
                    CommentAdapter commentAdapter =new CommentAdapter(R.layout.item_subscribe_post_inner_comment,item.getVideo().getCommentList());
                    commentAdapter.setVideoUserId(item.getVideo().getUser().getId());
                    commentAdapter.setCurrentUserId(currentUserId);
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.setAdapter(commentAdapter);

                    // Tapping any comment in the preview hands the whole post captured in this
                    // bind to showAllComment, whatever the position.
                    commentAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if (recommendClick!=null){
                            recommendClick.showAllComment(item.getVideo());
                        }
                    });
                }


                // rvCommentInner is registered as well, so a tap on the preview list as a whole
                // also reaches the host's child click listener.
                helper.addOnClickListener(R.id.ivLike,R.id.ivComment,R.id.ivShare,R.id.head,R.id.ivImg,R.id.ivPlay
                ,R.id.ivCollection,R.id.rvCommentInner,R.id.tvName);
                break;

            case 1:

                RecyclerView rvUser=helper.getView(R.id.rvUser);
                rvUser.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                recommendUserAdapter=new SubscribeRecommendUserAdapter(R.layout.item_subscribe_reommend_user_inner,item.getUserList(),0);
                // Only the close, notice and avatar views are forwarded. The cast holds because
                // this listener is attached only to a SubscribeRecommendUserAdapter.
                recommendUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()){
                        case R.id.ivClose:
                        case R.id.tvNotice:
                        case R.id.head:
                            if (recommendClick!=null){
                                recommendClick.onClick((SubscribeRecommendUserAdapter) adapter,view,position);
                            }
                            break;
                    }
                });

                rvUser.setAdapter(recommendUserAdapter);
                break;
        }
    }

    /**
     * Binds the comment preview inside a post row. It uses the viewer id and the post author id,
     * both set before it is attached, to label comments.
     */
    public static class CommentAdapter extends BaseQuickAdapter<CommentBean.EntityListBean,BaseViewHolder> {

        public CommentAdapter(int layoutResId, @Nullable List<CommentBean.EntityListBean> data) {
            super(layoutResId, data);
        }

        int currentUserId;
        public void setCurrentUserId(int currentUserId) {
            this.currentUserId = currentUserId;
        }
        public void setVideoUserId(int videoUserId) {
            this.videoUserId = videoUserId;
        }
        int videoUserId;
        int type;

        @Override
        protected void convert(BaseViewHolder helper, CommentBean.EntityListBean item) {

            helper.setText(R.id.nickName,item.getUser().getNickname())
                    .setText(R.id.tvVoteNum,CalculateUtils.getHotNum(item.getVoteNum())+"点赞");
            ExpandableTextView tvComment=helper.getView(R.id.tvComment);
            tvComment.setContent(item.getContent());
            ImageView ivBrilliant=helper.getView(R.id.ivBrilliant);

            // Only the first comment can earn the badge, with a score of votes × 2 + comments × 5
            // of at least 20. For example, 5 votes and 2 replies give 10 + 10 = 20, so the badge
            // is shown. Rows at other positions keep the badge visibility from the layout.
            if (helper.getAdapterPosition()==0){
                if (item.getVoteNum()*2+item.getCommentNum()*5>=20){
                    ivBrilliant.setVisibility(View.VISIBLE);
                }else{
                    ivBrilliant.setVisibility(View.INVISIBLE);
                }
            }



            TextView textView=helper.getView(R.id.tvUserTag);
            // The viewer check comes first, so a post author reading their own comment sees "我"
            // rather than "作者".
            if (item.getUser().getId()==currentUserId){//自己
                textView.setVisibility(View.VISIBLE);
                textView.setText("我");

            }else if(item.getUser().getId()==videoUserId) {//作者
                textView.setVisibility(View.VISIBLE);
                textView.setText("作者");
            }else{
                textView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Callbacks for the feed host. onClick receives the inner recommended-user adapter, the tapped
     * view and its position, and showAllComment receives the post whose comment preview was
     * tapped.
     */
    public interface OnRecommendClick{
        void onClick(SubscribeRecommendUserAdapter adapter, View view, int position);

        void showAllComment(VideoBean.EntityListBean videoBean);
    }
}
