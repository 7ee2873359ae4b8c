/*
 * Activity screen, although named as a fragment, that lists videos for the id passed in its
 * intent. They appear in a two-column grid topped by a header holding a second two-column grid of
 * tags. initEventAndData reads the id, wires refresh, load-more and item clicks, builds the
 * header, then asks the presenter for tags and for the first trend page. The presenter answers
 * through showTags and showTrend. Trend paging is offset-based: offset 0 replaces the list, and
 * any other offset appends to it.
 */
package com.evriro.app.ui.classify.music;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.classify.music.GaiBianTopicAdapter;
import com.evriro.app.adapter.classify.music.MusicRecommendAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.music.GaibianContract;
import com.evriro.app.model.bean.TagBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.classify.music.GaiBianPresenter;
import com.evriro.app.ui.classify.TagVideoActivity;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.GridDeconration;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.List;

/**
 * @Description: 改编/翻唱 二级页面
 */

public class GaiBanFragment extends BaseActivity<GaiBianPresenter> implements GaibianContract.View {

    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Inflated in initHeader and added to the main adapter, so the tag grid scrolls above the
     * videos.
     */
    View headerView;

    GaiBianTopicAdapter gaiBianTopicAdapter;
    /**
     * Read from the "id" intent extra, 0 when absent, and passed to every presenter request.
     */
    int id;
    MusicRecommendAdapter adapter;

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
        toolTitle.setText("改编/翻唱");
        toolTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // Pull-to-refresh reloads the tags and restarts the video list at offset 0, which
        // showTrend treats as a replacement.
        refreshLayout.setOnRefreshListener(() -> {
            mPresenter.getTags(id);
            mPresenter.getTrend(id, 0);
        });

        // Starts with no data. initHeader must run after this line, since it adds its header to
        // this adapter.
        adapter = new MusicRecommendAdapter(R.layout.item_secondary_inner_video, null);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        // The next page is requested while 6 items are still left below the visible ones.
        adapter.setPreLoadNumber(6);
        // the offset of the next page is the number of items already loaded
        adapter.setOnLoadMoreListener(() -> {
            mPresenter.getTrend(id, adapter.getData().size());
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes getData, and the cast is needed because the lambda's adapter
            // parameter is untyped.
            VideoBean.EntityListBean entityListBean = (VideoBean.EntityListBean) adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id",entityListBean.getId()));
        });
        recyclerView.setAdapter(adapter);
        // Runs after adapter is created and set, because the header is attached to it.
        initHeader();
        // Initial load: tags for the header and the first trend page at offset 0.
        mPresenter.getTags(id);
        mPresenter.getTrend(id, 0);
    }

    private void initHeader() {
        headerView = View.inflate(mContext, R.layout.header_fra_gaibian, null);
        RecyclerView rvFanchang = headerView.findViewById(R.id.rvFanchang);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvFanchang.setLayoutManager(manager);

        // Takes two dp values converted to pixels, plus a column count of 2 matching the layout
        // manager's span count.
        GridDeconration gridDeconration = new GridDeconration(ContextUtils.dip2px(mContext, 20), ContextUtils.dip2px(mContext, 16), 2);
        gridDeconration.drawRect(true, ContextCompat.getColor(mContext, R.color.ui_separator));
        rvFanchang.addItemDecoration(gridDeconration);
        gaiBianTopicAdapter = new GaiBianTopicAdapter(R.layout.item_rv_gaibian, null);
        gaiBianTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from gaiBianTopicAdapter directly, because the lambda's adapter parameter
            // shadows the field name, and opens TagVideoActivity with the tag's id.
            TagBean.EntityListEntity listEntity = gaiBianTopicAdapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, TagVideoActivity.class).putExtra("id",listEntity.getId()));
        });
        rvFanchang.setAdapter(gaiBianTopicAdapter);

        // Attaching the header to the video adapter makes tags and videos scroll as one list.
        adapter.addHeaderView(headerView);
    }

    @Override
    public void showTrend(List<VideoBean.EntityListBean> videoList, int pageNo) {
        // The refresh spinner stops on every result, first page or not.
        refreshLayout.setRefreshing(false);
        // Offset 0 comes from the first load or a refresh, so the list is replaced. Any other
        // offset came from load-more, so items are appended.
        if (pageNo == 0) {
            adapter.setNewData(videoList);
        } else {
            adapter.addData(videoList);
        }
        adapter.loadMoreComplete();
        // A short page means there is no more data. With a page size of 10, a page of 10 keeps
        // load-more on and a page of 7 or 0 turns it off. videoList must not be null, since size()
        // is called on it.
        adapter.setEnableLoadMore(videoList.size() >= Constants.PAGESIZE);
    }

    @Override
    public void showTags(List<TagBean.EntityListEntity> tagBean) {
        // Replaces the header's tag grid with the new tags.
        gaiBianTopicAdapter.setNewData(tagBean);
    }

    @OnClick(R.id.lvBack)
    public void onClick() {
        // The back arrow defers to the base class's back handling.
        onBackPressedSupport();
    }
}
