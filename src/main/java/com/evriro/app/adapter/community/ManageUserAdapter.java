/*
 * Binds each community member to a row with a head image and a nickname, plus one action control
 * chosen by the type given at construction.
 */
package com.evriro.app.adapter.community;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommunityUser;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class ManageUserAdapter extends BaseQuickAdapter<CommunityUser.EntityListEntity, BaseViewHolder> {
    int type;

    public ManageUserAdapter(int layoutResId, List<CommunityUser.EntityListEntity> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityUser.EntityListEntity item) {
        // Type 1 shows and registers the cancel control, and any other type shows and registers
        // the more icon. Only one view is ever made visible here, so the other keeps the
        // visibility it has in the layout.
        if (type == 1) {
            helper.getView(R.id.tvCancel).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tvCancel);
        } else {
            helper.getView(R.id.ivMore).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ivMore);
        }

        ImageLoader.load(mContext, item.getHeadImgUrl(), (ImageView) helper.getView(2131362378));
        helper.setText(R.id.tvName, item.getNickname());
    }
}
