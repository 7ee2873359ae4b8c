/*
 * Activity screen, although named as a fragment, listing tutorial videos for the intent's id in a
 * two-column grid. Section header rows span the whole width. Paging counts pages from 1: refresh
 * resets page to 1 and load-more increments it, both before calling getVideos. The presenter
 * answers through showVideos. Tapping a video opens its details, and tapping a header's tvMore
 * opens the full list for that type.
 */
package com.evriro.app.ui.classify.music;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.classify.music.GaiBianTopicAdapter;
import com.evriro.app.adapter.classify.music.JiaoChengAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.music.JiaoChengContract;
import com.evriro.app.model.bean.ClassifySectionVideo;
import com.evriro.app.presenter.classify.music.JiaoChengPresenter;
import com.evriro.app.ui.classify.VideosActivity;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.List;

/**
 * @Description: 教程二级页面
 */

public class JiaoChengFragment extends BaseActivity<JiaoChengPresenter> implements JiaoChengContract.View {

    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    View headerView;

    GaiBianTopicAdapter gaiBianTopicAdapter;
    int id;
    /**
     * Next page to request, starting at 1. The same field drives the first load, refresh and
     * load-more.
     */
    int page = 1;
    JiaoChengAdapter adapter;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_recyclerview1;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        id = getIntent().getIntExtra("id", 0);
        toolTitle.setText("教程");
        toolTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        refreshLayout.setOnRefreshListener(() -> {
            // Reset before the request so that showVideos sees page 1 and replaces the list.
            page = 1;
            mPresenter.getVideos(id, page);
        });

        adapter = new JiaoChengAdapter( null);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        // The next page is requested while 4 items are still left below the visible ones.
        adapter.setPreLoadNumber(4);
        adapter.setOnLoadMoreListener(() -> {
            // Incremented before the request, so after the first page the first load-more asks for
            // page 2.
            page++;
            mPresenter.getVideos(id, page);
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is used because the lambda parameter shadows the field. Header rows
            // don't open a video.
            ClassifySectionVideo.EntityListEntity.VideoListEntity videoListEntity = this.adapter.getData().get(position);
            if (!videoListEntity.isHeader()) {
                mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", videoListEntity.getId()));
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClassifySectionVideo.EntityListEntity.VideoListEntity videoListEntity = this.adapter.getData().get(position);
            // Only the tvMore child opens VideosActivity, passing this item's type id and type
            // name.
            if (view.getId() == R.id.tvMore) {
                mContext.startActivity(new Intent(mContext, VideosActivity.class)
                        .putExtra("type", videoListEntity.getTypeId())
                        .putExtra("name", videoListEntity.getTypeName()));
            }
        });

        // section headers span the full row
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            ClassifySectionVideo.EntityListEntity.VideoListEntity entityListEntity = adapter.getData().get(position);
            // With a span count of 2, a header fills 2 cells and a video fills 1.
            return entityListEntity.isHeader()?2:1;
        });
        recyclerView.setAdapter(adapter);
        // Initial load of page 1.
        mPresenter.getVideos(id, page);
    }


    @Override
    public void showVideos(List<ClassifySectionVideo.EntityListEntity.VideoListEntity> videoList, int pageNo) {
        refreshLayout.setRefreshing(false);
        // Page 1 comes from the first load or a refresh, so the list is replaced. Later pages are
        // appended.
        if (pageNo == 1) {
            adapter.setNewData(videoList);
        } else {
            adapter.addData(videoList);
        }
        adapter.loadMoreComplete();
        // A page shorter than PAGESIZE ends load-more. With a page size of 10, 10 items keep it on
        // and 6 turn it off. videoList must not be null.
        adapter.setEnableLoadMore(videoList.size() >= Constants.PAGESIZE);
    }

    @OnClick(R.id.lvBack)
    public void onClick() {
        // The back arrow defers to the base class's back handling.
        onBackPressedSupport();
    }
}
