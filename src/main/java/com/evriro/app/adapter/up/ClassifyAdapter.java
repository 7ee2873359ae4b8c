/*
 * Renders each classification entry as a label plus a check icon, and colours both from the
 * entry's select flag. The list and the flags belong to the caller, which must change a flag and
 * then refresh the row before the look updates.
 */
package com.evriro.app.adapter.up;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.ClassifyBean;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean.EntityListBean, BaseViewHolder> {

    public ClassifyAdapter(int layoutResId, @Nullable List<ClassifyBean.EntityListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.EntityListBean item) {
        TextView textView = helper.getView(R.id.tvCheck);
        ImageView img = helper.getView(R.id.ivCheck);
        helper.setText(R.id.tvCheck, item.getTypeName());
        // Both branches set the colour and the icon, so a recycled row never keeps the previous
        // item's selected look.
        if (item.isSelect()) {
            textView.setTextColor(Color.parseColor("#FFB80A"));
            img.setImageResource(R.drawable.check_community_select);
        } else {
            textView.setTextColor(Color.parseColor("#BFBFBF"));
            img.setImageResource(R.drawable.check_community_normal);
        }
    }
}
