/*
 * Binds each topic entry to a cover image, its video title and its view count.
 */
package com.evriro.app.adapter.classify.movies;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.TopicBean1;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class InnerSpecialAdapter extends BaseQuickAdapter<TopicBean1.EntityListEntity, BaseViewHolder> {
    public InnerSpecialAdapter(int layoutResId, @Nullable List<TopicBean1.EntityListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean1.EntityListEntity item) {
        ImageView imageView = helper.getView(R.id.img);
        ImageLoader.loadC(mContext, item.getImgUrl(), imageView);
        // The view count is concatenated with an empty string so the CharSequence overload of
        // setText is used, because an int would be taken as a string resource id.
        helper.setText(R.id.title, item.getVideoTitle())
                .setText(R.id.commentNum, item.getViewNum() + "");
    }
}
