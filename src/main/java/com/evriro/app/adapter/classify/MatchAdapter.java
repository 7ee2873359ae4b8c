/*
 * Binds match areas as rows holding a title, a heat count and a horizontal nested list of the
 * area's videos. Each bind builds a fresh EventsInnerAdapter and layout manager for the row's
 * inner RecyclerView. Tapping any video opens MatchDetailsActivity for the whole area rather than
 * for the video, passing the area title and an id chosen by the area id.
 */
package com.evriro.app.adapter.classify;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.MatchBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.ui.main.MatchDetailsActivity;
import com.evriro.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MatchAdapter extends BaseQuickAdapter<MatchBean.UserAreaVOBean, BaseViewHolder> {
    public MatchAdapter(int layoutResId, @Nullable List<MatchBean.UserAreaVOBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchBean.UserAreaVOBean item) {
        // A layout manager can be attached to only one RecyclerView, so each bind creates its own.
        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        helper.setText(R.id.title, item.getName())
                .setText(R.id.heat_num, item.getPickNum() + "");
        RecyclerView rv = helper.getView(R.id.inner_recycler_view);
        List<VideoBean.EntityListBean> videos = new ArrayList<>();
        videos = item.getVideos();
        // With no videos, three beans with an empty image and title are added to the list returned
        // by getVideos, so the row shows three blank cards.
        if (item.getVideos().size() == 0) {
            //默认展示三个空数据
            for (int i = 0; i < 3; i++) {
                VideoBean.EntityListBean bean = new VideoBean.EntityListBean();
                bean.setImgUrl("");
                bean.setVideoTitle("");
                videos.add(bean);
            }
        }
        EventsInnerAdapter itemVideoAdapter = new EventsInnerAdapter(R.layout.item_match_inner, videos);

        itemVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, MatchDetailsActivity.class);
            intent.putExtra("title", item.getName());
            // For area id 30, the user id goes in "id" and goodVoice is set to true; any other
            // area sends its own id with no goodVoice extra.
            if (item.getId() == 30) {
                //心动好声音
                intent.putExtra("id", item.getUserId());
                intent.putExtra("goodVoice", true);
            } else {
                intent.putExtra("id", item.getId());
            }
            mContext.startActivity(intent);
        });

        rv.setLayoutManager(llm);
        rv.setAdapter(itemVideoAdapter);

    }

    /**
     * Binds one video card with its title, view count and cover image. As a non-static inner
     * class, each instance is tied to the MatchAdapter that created it.
     */
    public class EventsInnerAdapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {
        public EventsInnerAdapter(int layoutResId, @Nullable List<VideoBean.EntityListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
            helper.setText(R.id.title, item.getVideoTitle())
                    .setText(R.id.lookNum, item.getViewNum() + "");
            ImageView img = helper.getView(R.id.img);
            ImageLoader.load(mContext, item.getImgUrl(), img);
        }
    }


}
