/*
 * Binds each talent type to a cell showing its image, loaded with ImageLoader.loadC, and its name.
 */
package com.evriro.app.adapter.common;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.TalentTypeBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class TalentTypeAdapter extends BaseQuickAdapter<TalentTypeBean.EntityList, BaseViewHolder> {
    public TalentTypeAdapter(int layoutResId, List<TalentTypeBean.EntityList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentTypeBean.EntityList item) {

        // The image and name are set on every bind, so a recycled cell never keeps a previous
        // type's picture or label.
        ImageLoader.loadC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName, item.getName());
    }
}
