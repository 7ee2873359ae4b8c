/*
 * Binds match videos into rows showing the cover image, the title and the poll count as plain
 * number text.
 */
package com.evriro.app.adapter.classify;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class MatchVideosAdapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {

    public MatchVideosAdapter(int layoutResId, @Nullable List<VideoBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoader.loadC(mContext, item.getImgUrl(), img);
        // The poll count, not the view count, fills commentNum, turned into text by concatenation
        // with "".
        helper.setText(R.id.title, item.getVideoTitle())
                .setText(R.id.commentNum, item.getPollNum() + "");
    }

}
