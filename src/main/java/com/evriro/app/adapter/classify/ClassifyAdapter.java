/*
 * Binds category entries with an image, the type name and a watching count; the constructor's type
 * decides whether the description view is filled.
 */
package com.evriro.app.adapter.classify;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean.EntityListBean, BaseViewHolder> {
    int type;

    public ClassifyAdapter(int layoutResId, @Nullable List<ClassifyBean.EntityListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.EntityListBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoader.loadCNoCache(mContext, item.getImageUrl(), img);
        helper.setText(R.id.title, item.getTypeName())
                .setText(R.id.commentNum, item.getTotalView() + "人正在观看");
        // Only mode 0 writes desc; other modes leave that view untouched.
        if (type == 0) helper.setText(R.id.desc, item.getComment());
    }
}
