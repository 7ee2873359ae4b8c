/*
 * Search-result event rows that show the event name parsed as HTML and a heat number. A nested
 * adapter binds the title and cover of each video in a video list.
 */
package com.evriro.app.adapter.common;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class SearchEventsAdapter extends BaseQuickAdapter<EventsListBean, BaseViewHolder> {
    public SearchEventsAdapter(int layoutResId, @Nullable List<EventsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventsListBean item) {
        // fromHtml yields a Spanned, so markup in the name is rendered rather than shown as raw
        // tags. The empty-string concatenation passes the heat as text, because an int would be
        // read as a string resource id.
        helper.setText(R.id.title, Html.fromHtml(item.getName()))
                .setText(R.id.heat_num,""+ item.getHeat());
    }


    /**
     * This is a non-static inner class, so each instance needs an enclosing SearchEventsAdapter,
     * for example outer.new EventsInnerAdapter(...).
     */
    public class EventsInnerAdapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {
        public EventsInnerAdapter(int layoutResId, @Nullable List<VideoBean.EntityListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
            helper.setText(R.id.title, item.getVideoTitle());
            ImageView imageView = helper.getView(R.id.img);
            ImageLoader.load(mContext, item.getImgUrl(), imageView);
        }
    }
}
