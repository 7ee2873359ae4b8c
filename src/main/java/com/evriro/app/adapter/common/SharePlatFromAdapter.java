/*
 * Binds each share platform entry to a cell, showing its icon and its name.
 */
package com.evriro.app.adapter.common;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.ui.pop.SharePopUp;

import java.util.List;

public class SharePlatFromAdapter extends BaseQuickAdapter<SharePopUp.SharePlatFromBean,BaseViewHolder> {

    public SharePlatFromAdapter(int layoutResId, List<SharePopUp.SharePlatFromBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SharePopUp.SharePlatFromBean sharePlatFromBean) {
        ImageView iv=baseViewHolder.getView(R.id.ivImg);
        // getImageId is passed to setImageResource, so it must be a drawable resource id, not a
        // URL.
        iv.setImageResource(sharePlatFromBean.getImageId());
        baseViewHolder.setText(R.id.tvName,sharePlatFromBean.getName());
    }
}
