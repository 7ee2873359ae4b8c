/*
 * Lists either areas or schools in one text cell, depending on a mode fixed at construction. Area
 * mode paints the selected row white and the other rows grey, while school mode only sets the
 * name.
 */
package com.evriro.app.adapter.up;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.SchoolBean;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {

    /**
     * The two-argument constructor leaves this at 0, so that constructor gives area mode.
     */
    int type;// 0区域  1学校

    public SchoolAdapter(int layoutResId, @Nullable List<SchoolBean> data) {
        super(layoutResId, data);
    }

    public SchoolAdapter(int layoutResId, @Nullable List<SchoolBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean item) {

        TextView itemView = helper.getView(R.id.itemView);

        if (type == 0) {
            if (item.isSelect()) {
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#EAEAEA"));
            }
            itemView.setText(item.getAreaName());
        } else {
            itemView.setText(item.getSchoolName());
        }
    }
}
