/*
 * Binds one event row in a search result list: loads the event image, shows the name parsed as
 * HTML, a date range, the description and the participant total, and registers the join button so
 * its taps reach the adapter's child-click listener.
 */
package com.evriro.app.adapter.common;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class SearchEventsV3Adapter extends BaseQuickAdapter<EventsListBean, BaseViewHolder> {
    public SearchEventsV3Adapter(int layoutResId, List<EventsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EventsListBean eventsListBean) {
        ImageLoader.loadC(mContext, eventsListBean.getImgUrl(), (ImageView) baseViewHolder.getView(R.id.img));
        // Only the part before the first space of each time is kept, with hyphens turned into
        // dots, so "a-b-c x" and "d-e-f y" show as "a.b.c-d.e.f".
        String time ="时间: "
                + eventsListBean.getBeginTime().split(" ")[0].replaceAll("-", ".") + "-"
                + eventsListBean.getEndTime().split(" ")[0].replaceAll("-", ".");
        baseViewHolder.setText(R.id.title, Html.fromHtml(eventsListBean.getName()))
                .setText(R.id.time, time)
                .setText(R.id.desc, eventsListBean.getDesc())
                .setText(R.id.usersNum, eventsListBean.getTotalCount() + "");
        baseViewHolder.addOnClickListener(R.id.join);
    }
}
