/*
 * Binds each video part to a row showing its name, and styles the row as selected or normal from
 * the item's select flag, using a different background shape and a highlighted or grey text
 * colour.
 */
package com.evriro.app.adapter.common;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public class VideoPartAdapter extends BaseQuickAdapter<VideoBean.EntityListBean.ListPart, BaseViewHolder> {

    public VideoPartAdapter(int layoutResId, List<VideoBean.EntityListBean.ListPart> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.EntityListBean.ListPart item) {
        View itemView = helper.getView(R.id.itemView);
        TextView tvPart = helper.getView(R.id.tvPart);
        tvPart.setText(item.getName());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of the part it showed before.
        if (item.isSelect()){
            itemView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_video_part_select));
            tvPart.setTextColor(Color.parseColor("#FFB80A"));
        }else {
            itemView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_video_part_normal));
            tvPart.setTextColor(Color.parseColor("#7A7A7A"));
        }
    }
}
