/*
 * Binds a recommended video card: its title, view count and cover, the uploader when there is one,
 * and an optional remark tag.
 */
package com.evriro.app.adapter.classify.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class MusicRecommendAdapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {
    public MusicRecommendAdapter(int layoutResId, @Nullable List<VideoBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
        helper.setText(R.id.title, item.getVideoTitle())
                .setText(R.id.commentNum, item.getViewNum() + "");
        ImageLoader.loadC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img), 5);

        // With no user, the avatar and name are cleared explicitly, so a recycled view holder does
        // not show the previous card's uploader.
        if (item.getUser() != null) {
            ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
            helper.setText(R.id.name, item.getUser().getNickname());
        } else {
            ((ImageView) helper.getView(R.id.head)).setImageDrawable(null);
            helper.setText(R.id.name, "");
        }

        TextView tag = helper.getView(R.id.tag);

        // Remarks 1 to 3 map to labels. A remark of 0 or any other value leaves the tag INVISIBLE,
        // which keeps its space so the card layout does not shift. Remark 4, which has a label in
        // MoviesAdapter, falls to the default branch here and stays hidden.
        if (item.getRemark() != 0) {
            tag.setVisibility(View.VISIBLE);
            switch (item.getRemark()) {
                case 1:
                    tag.setText("热度飙升");
                    break;
                case 2:
                    tag.setText("同校");
                    break;
                case 3:
                    tag.setText("关注");
                    break;
                default:
                    tag.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            tag.setVisibility(View.INVISIBLE);
        }
    }


}
