/*
 * Binds help posts in a list: author name, avatar, school, time, text, a reply count, and a grid
 * of up to three post images. Each bind builds a fresh InnerImageAdapter for the row's nested
 * RecyclerView. Taps on those images are routed back into this adapter's own item-click handling
 * for the enclosing row.
 */
package com.evriro.app.adapter.school;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.adapter.community.InnerImageAdapter;
import com.evriro.app.model.bean.CommunityListBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<CommunityListBean.EntityList, BaseViewHolder> {

    public HelpAdapter(int layoutResId, @Nullable List<CommunityListBean.EntityList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityListBean.EntityList item) {
        helper.setText(R.id.tvName, item.getUser().getNickname())
                .setText(R.id.tvSchoolName, item.getSchoolName())
                .setText(R.id.tvTime, item.getCreateTime())
                .setText(R.id.tvContent, item.getText())
                .setText(R.id.tvCommentNum, CalculateUtils.getAgoDate(item.getCreateTime()));
        // A count of zero shows a reply prompt in place of the number, so the field never reads 0.
        if (item.getCommentNum() == 0) {
            helper.setText(R.id.tvCommentNum, "回复TA");
        } else {
            helper.setText(R.id.tvCommentNum, item.getCommentNum() + "");
        }
        ImageLoader.loadHeader(mContext, item.getUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
        RecyclerView recyclerView = helper.getView(R.id.inner_recycler_view);
        if (item.getUrlList() != null && item.getUrlList().size() > 0) {
            // show at most three images
            int picSize = Math.min(item.getUrlList().size(), 3);
            // With five URLs, picSize is 3 and the first three are copied into a new list, which
            // fills one row of the three-column grid.
            ArrayList<String> images = new ArrayList<>(item.getUrlList().subList(0, picSize));
            recyclerView.setVisibility(View.VISIBLE);
            InnerImageAdapter innerImageAdapter = new InnerImageAdapter(R.layout.item_post_inner_image, images);
            innerImageAdapter.setOnItemClickListener((adapter1, view, position) -> {
                // Passes the outer row's position, so tapping any image acts like tapping the post
                // itself.
                setOnItemClick(recyclerView, helper.getAdapterPosition());
            });
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(innerImageAdapter);
        } else {
            // Hiding the grid when there are no URLs keeps a recycled row from showing the images
            // of an earlier post.
            recyclerView.setVisibility(View.GONE);
        }
    }

}
