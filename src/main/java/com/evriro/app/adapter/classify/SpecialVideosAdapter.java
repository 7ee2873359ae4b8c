/*
 * Binds TopicBean1.EntityListEntity rows into a plain video tile with cover image, title and view
 * count, with no display modes or click registration.
 */
package com.evriro.app.adapter.classify;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.TopicBean1;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class SpecialVideosAdapter extends BaseQuickAdapter<TopicBean1.EntityListEntity, BaseViewHolder> {

    public SpecialVideosAdapter(int layoutResId, List<TopicBean1.EntityListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean1.EntityListEntity item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoader.loadC(mContext, item.getImgUrl(), img);
        // The count is joined onto an empty string because an int passed to setText would be taken
        // as a string resource id.
        helper.setText(R.id.title, item.getVideoTitle()).setText(R.id.commentNum, "" + item.getViewNum());
    }
}
