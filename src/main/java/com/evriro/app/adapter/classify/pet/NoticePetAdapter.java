/*
 * Binds one pet-notice entity per list row. The row style depends on the uiType given at
 * construction: every style shows the head image and name, and any uiType other than 1 also fills
 * the fans count and the description.
 */
package com.evriro.app.adapter.classify.pet;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class NoticePetAdapter extends BaseQuickAdapter<NoticePetBean.EntityListEntity,BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime. The layoutResId passed in must contain the view ids that
     * the chosen branch uses.
     */
    int uiType;

    public NoticePetAdapter(int layoutResId, @Nullable List<NoticePetBean.EntityListEntity> data,int uiType) {
        super(layoutResId, data);
        this.uiType = uiType;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticePetBean.EntityListEntity item) {
        if (uiType==1) {
            ImageLoader.load(mContext, item.getHeadImgUrl(), (ImageView) helper.getView(R.id.ivHead));
            helper.setText(R.id.tvName, item.getName());
        }else {
            ImageLoader.load(mContext, item.getHeadImgUrl(), (ImageView) helper.getView(R.id.ivHead));
            // This branch needs tvFansNum and tvSign in the layout. CalculateUtils.getFansNum
            // formats the raw count before the fixed label is put in front of it.
            helper.setText(R.id.tvName, item.getName())
                    .setText(R.id.tvFansNum, "粉丝" + CalculateUtils.getFansNum(item.getFansNum()))
                    .setText(R.id.tvSign, item.getDesc());
        }
    }
}
