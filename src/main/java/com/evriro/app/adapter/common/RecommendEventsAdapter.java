/*
 * Binds a recommended event card: the title, the cover image loaded through ImageLoader.loadC with
 * 10 dp converted to pixels, and a tag badge.
 */
package com.evriro.app.adapter.common;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.SystemUtil;

import java.util.List;

public class RecommendEventsAdapter extends BaseQuickAdapter<EventsListBean,BaseViewHolder> {
    public RecommendEventsAdapter(int layoutResId, @Nullable List<EventsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventsListBean item) {
        helper.setText(R.id.title, item.getName());
        TextView tag = helper.getView(R.id.tag);
        ImageView imageView = helper.getView(R.id.img);
        // SystemUtil.dp2px scales 10 dp by the screen density before it is passed to loadC.
        ImageLoader.loadC(mContext, item.getImgUrl(), imageView, SystemUtil.dp2px(10));

        // Each branch sets both the background and the text, so a recycled badge never mixes the
        // two styles. Every tag value other than 1 gets the new-event style.
        if (item.getTag()==1) { //1.热门活动 其余为新活动
            tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.event_tag_hot));
            helper.setText(R.id.tag,"热门");
        }else{
            tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.event_tag_new));
            helper.setText(R.id.tag,"新");
        }

    }
}
