/*
 * Binds each special to its cover and its topic name, drawing the cover through either loadHeader
 * or load, depending on a flag fixed at construction.
 */
package com.evriro.app.adapter.classify.music;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.SpecialBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class XianChangSpecialAdapter extends BaseQuickAdapter<SpecialBean.EntityListEntity, BaseViewHolder> {
    public XianChangSpecialAdapter(int layoutResId, @Nullable List<SpecialBean.EntityListEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Only this constructor can set round; the two-argument constructor leaves it false.
     */
    public XianChangSpecialAdapter(int layoutResId, @Nullable List<SpecialBean.EntityListEntity> data, boolean isRound) {
        super(layoutResId, data);
        this.round = isRound;
    }

    /**
     * This flag is read on every bind: true selects ImageLoader.loadHeader for the cover, and
     * false selects the plain load.
     */
    boolean round = false;

    @Override
    protected void convert(BaseViewHolder helper, SpecialBean.EntityListEntity item) {
        if (round) {
            ImageLoader.loadHeader(mContext, item.getCoverUrl(), (ImageView) helper.getView(R.id.ivImg));
        } else {
            ImageLoader.load(mContext, item.getCoverUrl(), (ImageView) helper.getView(R.id.ivImg));
        }
        helper.setText(R.id.tvName, item.getTopicName());
    }
}
