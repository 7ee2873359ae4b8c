/*
 * Binds each manager entry to a row that shows a local drawable, taken from the item's image
 * resource id, together with the item's name. No image URL is involved, so the icon is set
 * directly on the view without any loading step.
 */
package com.evriro.app.adapter.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.ui.community.CommunityInformationActivity;

import java.util.List;

public class CommunityManagerAdapter extends BaseQuickAdapter<CommunityInformationActivity.ManagerBean, BaseViewHolder> {
    public CommunityManagerAdapter(int layoutResId, List<CommunityInformationActivity.ManagerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInformationActivity.ManagerBean item) {
        ((ImageView)helper.getView(R.id.ivImg)).setImageResource(item.getImgId());
        helper.setText(R.id.tvName,item.getName());
    }
}
