/*
 * Sectioned list of recommended videos. BaseSectionQuickAdapter sends header entries to
 * convertHead, which writes the header string into head_tv. Content entries go to convert, which
 * binds the wrapped video in item.t to the title, the view count with a suffix, and the cover
 * image.
 */
package com.evriro.app.adapter.common;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.VideoRecommendSection;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class RecommendVideoSectionAdapter extends BaseSectionQuickAdapter<VideoRecommendSection,BaseViewHolder> {

    public RecommendVideoSectionAdapter(int layoutResId, int sectionHeadResId, List<VideoRecommendSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VideoRecommendSection item) {
        helper.setText(R.id.head_tv,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoRecommendSection item) {
        helper.setText(R.id.title, item.t.getVideoTitle());
        helper.setText(R.id.look_count,item.t.getViewNum()+"次");
        ImageView imageView = helper.getView(R.id.img);
        ImageLoader.load(mContext, item.t.getImgUrl(), imageView);
    }
}
