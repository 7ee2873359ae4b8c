/*
 * Binds each SpecialBean into a row of the caller-given layout: the cover URL goes to imageView17
 * through ImageLoader.loadC, the topic name to surface_view and the total view count to clearText.
 */
package com.evriro.app.adapter.classify;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.SpecialBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class SpecialAdapter extends BaseQuickAdapter<SpecialBean, BaseViewHolder> {
    public SpecialAdapter(int layoutResId, List<SpecialBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialBean item) {
        ImageView itemImg = helper.getView(R.id.imageView17);
        ImageLoader.loadC(mContext, item.getCoverUrl(), itemImg);
        // The count is followed by a fixed Chinese suffix meaning people are watching, e.g. 120
        // gives 120人正在观看.
        helper.setText(R.id.surface_view, item.getTopicName()).setText(R.id.clearText,
                item.getTotalView() + "人正在观看");

    }
}
