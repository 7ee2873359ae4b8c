/*
 * Shows each data-center figure as a tile with its number and name over a gradient background
 * chosen by the row's position.
 */
package com.evriro.app.adapter.community;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommunityDataCenterBean;

import java.util.List;
import java.util.Random;

public class DataCenterAdapter extends BaseQuickAdapter<CommunityDataCenterBean, BaseViewHolder> {

    public DataCenterAdapter(int layoutResId, List<CommunityDataCenterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDataCenterBean item) {
        ((ViewGroup)helper.getView(R.id.itemView)).setBackground(getBackGround(helper.getAdapterPosition()));

        // Appending an empty string turns the number into text, so setText gets a CharSequence
        // instead of an int that would be read as a string resource id.
        helper.setText(R.id.tvData,item.getNumber()+"")
                .setText(R.id.tvName,item.getName());
    }

    /**
     * 设置背景
     */
    private Drawable getBackGround(int index){
        Drawable[] ds = {ContextCompat.getDrawable(mContext,R.drawable.shape_community_gradient_bg0),
                ContextCompat.getDrawable(mContext,R.drawable.shape_community_gradient_bg1),
                ContextCompat.getDrawable(mContext,R.drawable.shape_community_gradient_bg2),
                ContextCompat.getDrawable(mContext,R.drawable.shape_community_gradient_bg3)};
        // Positions 0 to 3 each get their own fixed gradient, so position 2 gets bg2. From
        // position 4 on, one of the four is picked at random on every bind, so such a tile may
        // change colour whenever it is rebound.
        if (index<ds.length){
            return ds[index];
        }else {
            return ds[new Random().nextInt(4)];
        }
    }
}
