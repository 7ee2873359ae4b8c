/*
 * Shows classification entries as single text cells. In mode 0 the selected entry gets a white
 * background and the rest get grey; any other mode leaves the background alone.
 */
package com.evriro.app.adapter.up;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.ClassifyBean;

import java.util.List;

public class ZoneAdapter extends BaseQuickAdapter<ClassifyBean.EntityListBean, BaseViewHolder> {

    /**
     * The two-argument constructor leaves this at 0, which turns the selection background on.
     */
    int type;// 0 时显示选中背景

    public ZoneAdapter(int layoutResId, @Nullable List<ClassifyBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    public ZoneAdapter(int layoutResId, @Nullable List<ClassifyBean.EntityListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.EntityListBean item) {

        TextView itemView = helper.getView(R.id.itemView);
        // A null or empty name becomes an empty string, so a recycled cell never keeps the
        // previous entry's name.
        if (!TextUtils.isEmpty(item.getTypeName())) {
            itemView.setText(item.getTypeName());
        } else {
            itemView.setText("");
        }
        if (type == 0) {
            if (item.isSelect()) {
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#EAEAEA"));
            }
        }
    }
}
