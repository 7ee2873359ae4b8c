/*
 * Shows each tag as "#" plus its label name, over one of four gradient backgrounds chosen by the
 * row's position.
 */
package com.evriro.app.adapter.classify.music;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.TagBean;

import java.util.List;
import java.util.Random;

public class GaiBianTopicAdapter extends BaseQuickAdapter<TagBean.EntityListEntity, BaseViewHolder> {
    public GaiBianTopicAdapter(int layoutResId, @Nullable List<TagBean.EntityListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean.EntityListEntity item) {
        ((TextView) helper.getView(R.id.tvName)).setText("#" + item.getLabelName());

        ((LinearLayout) helper.getView(R.id.itemView)).setBackground(getBackGround(helper.getAdapterPosition()));
    }

    /**
     * All four drawables are fetched on every call. Positions 0 to 3 get backgrounds 0 to 3 in
     * order, so the first four tags always differ. From position 4 on, a new Random picks any of
     * the four. For example, position 6 may get bg1 now and bg3 after being rebound, and
     * neighbouring tags can match.
     */
    private Drawable getBackGround(int adapterPosition) {
        Drawable[] backgrounds = new Drawable[]{
                ContextCompat.getDrawable(mContext, R.drawable.shape_gaibian_gradient_bg0),
                ContextCompat.getDrawable(mContext, R.drawable.shape_gaibian_gradient_bg1),
                ContextCompat.getDrawable(mContext, R.drawable.shape_gaibian_gradient_bg2),
                ContextCompat.getDrawable(mContext, R.drawable.shape_gaibian_gradient_bg3)
        };
        if (adapterPosition < 4) {
            return backgrounds[adapterPosition];
        } else {
            Random random = new Random();
            return backgrounds[random.nextInt(4)];
        }
    }
}
