/*
 * Binds recommended-user rows with avatar, decoded nickname and a follow button whose text, color
 * and background follow isAtt. The constructor's type picks the extra content: type 0 fills a
 * signature line, and type 1 fills a tag plus a three-column grid of that user's posts, whose taps
 * open the matching detail screen. Follow, close and avatar taps go to the adapter's child-click
 * listener.
 */
package com.evriro.app.adapter.home;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.SubscribeUserBean;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

public class SubscribeRecommendUserAdapter extends BaseQuickAdapter<SubscribeUserBean.EntityList, BaseViewHolder> {
    /**
     * Layout mode fixed at construction. Values other than 0 or 1 bind only the common views.
     */
    int type;

    public SubscribeRecommendUserAdapter(int layoutResId, @Nullable List<SubscribeUserBean.EntityList> data, int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeUserBean.EntityList item) {
        CircleImageView head = helper.getView(R.id.head);
        ImageLoader.load(mContext, item.getHeadImgUrl(), head);
        // The nickname is passed through Html.fromHtml, so markup in it is removed and entities
        // are decoded before display.
        helper.setText(R.id.tvName, Html.fromHtml(item.getNickname()).toString());
        helper.addOnClickListener(R.id.tvNotice,R.id.ivClose);
        TextView tvNotice = helper.getView(R.id.tvNotice);
        // Both branches set text, color and background, because recycled rows keep whatever the
        // previous item set.
        if (item.isAtt()) {
            tvNotice.setText("已关注");
            tvNotice.setTextColor(Color.parseColor("#AAAAAA"));
            tvNotice.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_subscribe_selected));
        } else {
            tvNotice.setText("关注");
            tvNotice.setTextColor(Color.parseColor("#333333"));
            tvNotice.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_subscribe_normal));
        }

        helper.addOnClickListener(R.id.tvNotice,R.id.ivClose,R.id.head);
        if (type==0){
            helper.setText(R.id.tvSign, item.getLabelDesc());
        }else if (type==1){
            helper.setText(R.id.tvRecommendTag, item.getLabelDesc());

            RecyclerView recyclerViewInner = helper.getView(R.id.recyclerViewInner);
            // An empty post list hides the grid. Otherwise a new inner adapter is built on each
            // bind, and its click handler reads from this item's list.
            if (item.getVideoList().size()  > 0) {
                recyclerViewInner.setVisibility(View.VISIBLE);
                InnerImageAdapter adapter = new InnerImageAdapter(R.layout.item_post_inner_image, item.getVideoList());
                adapter.setOnItemClickListener((a, v, position) -> {
                    // A post of type 1 opens the video detail screen; any other type opens the
                    // resource post detail screen, both using the post's id.
                    if (item.getVideoList().get(position).getType() == 1){
                        JumpUtils.toVideoDetail(mContext,item.getVideoList().get(position).getId());
                    }else {
                        JumpUtils.toResourcePostDetail(mContext,item.getVideoList().get(position).getId());
                    }
                });
                recyclerViewInner.setLayoutManager(new GridLayoutManager(mContext,3));
                recyclerViewInner.setAdapter(adapter);
            }else {
                recyclerViewInner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows each post's image in the grid cell by calling ImageLoader.loadC.
     */
    public static class InnerImageAdapter extends BaseQuickAdapter<SubscribeUserBean.VideoList, BaseViewHolder> {
        public InnerImageAdapter(int layoutResId, @Nullable List<SubscribeUserBean.VideoList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubscribeUserBean.VideoList item) {
            ImageLoader.loadC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.ivImg),5);
        }
    }
}
