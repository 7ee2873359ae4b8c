/*
 * Binds each community category to a row with its name. The selected row gets a white background
 * and a visible line view, and every other row gets a light grey background with the line removed.
 */
package com.evriro.app.adapter.community;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommunityClassifyBean;

import java.util.List;

public class ComClassifyZoneAdapter extends BaseQuickAdapter<CommunityClassifyBean.EntityListEntity, BaseViewHolder> {

    public ComClassifyZoneAdapter(int layoutResId, List<CommunityClassifyBean.EntityListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityClassifyBean.EntityListEntity item) {
        helper.setText(R.id.tvName, item.getName());
        TextView line = helper.getView(R.id.line);
        ConstraintLayout itemView = helper.getView(R.id.itemView);
        // Each branch sets both the background and the line's visibility because rows are recycled
        // and would otherwise keep a previous item's selected look. GONE also frees the line's
        // space.
        if (item.isSelect()){
            itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            line.setVisibility(View.VISIBLE);
        }else {
            itemView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            line.setVisibility(View.GONE);
        }
    }
}
