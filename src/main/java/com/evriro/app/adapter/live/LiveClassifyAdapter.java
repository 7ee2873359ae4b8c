/*
 * Shows each category's type name in a row's text view.
 */
package com.evriro.app.adapter.live;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.ClassifyBean;

import java.util.List;

public class LiveClassifyAdapter extends BaseQuickAdapter<ClassifyBean.EntityListBean, BaseViewHolder> {
    public LiveClassifyAdapter(int layoutResId, @Nullable List<ClassifyBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.EntityListBean item) {
        helper.setText(R.id.text, item.getTypeName());
    }
}
