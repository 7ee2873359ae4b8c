/*
 * Binds event rows: the name, the heat count and a horizontal inner list of the event's videos,
 * drawn by the nested EventsInnerAdapter. When an event has no videos, three blank entries are
 * shown so the row keeps its shape. Taps on those blank entries are ignored, and taps on real
 * entries open VideoDetails with the video id.
 */
package com.evriro.app.adapter.main;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends BaseQuickAdapter<EventsListBean, BaseViewHolder> {
    public EventsAdapter(int layoutResId, @Nullable List<EventsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventsListBean item) {
        // A fresh manager is built per bind because a RecyclerView cannot share one with another
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

        helper.setText(R.id.title, item.getName())
                .setText(R.id.heat_num, item.getHeat() + "");
        RecyclerView recyclerView = helper.getView(R.id.inner_recycler_view);
        List<VideoBean.EntityListBean> innerList = new ArrayList<>();
        innerList = item.getVideos();
        // Null and empty video lists are treated alike. Each gets three beans with an empty image
        // url and title, which the inner adapter draws as blank cards.
        if (item.getVideos() == null || item.getVideos().size() == 0) {
            innerList = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                VideoBean.EntityListBean entityListBean = new VideoBean.EntityListBean();
                entityListBean.setImgUrl("");
                entityListBean.setVideoTitle("");
                innerList.add(entityListBean);
            }
        }
        // A new inner adapter is created on every bind, so it always reflects this event's list
        // rather than a recycled row's.
        EventsInnerAdapter eventsInnerAdapter = new EventsInnerAdapter(R.layout.item_events_inner, innerList);
        eventsInnerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem can return null and padded entries have no id, so only a real entry opens VideoDetails with its id.
            VideoBean.EntityListBean entityListBean = (VideoBean.EntityListBean) adapter.getItem(position);
            if (entityListBean != null && item.getVideos() != null && item.getVideos().size() > 0) {
                mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", entityListBean.getId()));
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(eventsInnerAdapter);
    }

    /**
     * Shows each video's title and cover; it is not static, so it holds a reference to the outer
     * adapter.
     */
    public class EventsInnerAdapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {
        public EventsInnerAdapter(int layoutResId, @Nullable List<VideoBean.EntityListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
            helper.setText(R.id.title, item.getVideoTitle());
            ImageView img = helper.getView(R.id.img);
            ImageLoader.load(mContext, item.getImgUrl(), img);

        }
    }
}
