/*
 * Shows a pull-to-refresh staggered grid of videos in one of three modes chosen from the "name"
 * extra: a user's submissions, a user's likes, or a general list by type and order. Each mode has
 * its own presenter call. Every call takes an offset: 0 for the first load and for refresh, and
 * the current item count for load-more. showVideos replaces the list at offset 0 and appends
 * otherwise, while showProgress and hideProgress drive the refresh spinner. The empty view's image
 * and tip text follow the same name-based mode.
 */
package com.evriro.app.ui.classify;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.classify.SecondaryLiveAdapter1;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.classify.VideosContract;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.classify.VideosPresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.ArrayList;
import java.util.List;

public class VideosActivity extends BaseActivity<VideosPresenter> implements VideosContract.View, View.OnClickListener {
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;
    SecondaryLiveAdapter1 adapter;
    RecyclerView.LayoutManager layoutManager;
    String orderType;
    int type;
    String typeName;
    View emptyView;
    List<VideoBean.EntityListBean> recommendData = new ArrayList<>();
    /**
     * 0 means the general list, 1 submissions and 2 likes. The same three-way branch appears in
     * refresh, load-more and the first load, so a new mode needs all three changed.
     */
    int pageTag = 0;
    /**
     * Read only in the submission and like modes; it stays 0 otherwise.
     */
    int userId;


    @Override
    protected int getLayout() {
        return R.layout.aty_videos;
    }

    @Override
    protected void beforeSetContentView() {
    }

    @Override
    protected void initEventAndData() {
        type = getIntent().getIntExtra("type", 0);
        orderType = getIntent().getStringExtra("orderType");
        typeName = getIntent().getStringExtra("name");
        title.setText(typeName);
        // Matching uses exact title strings, so any other name, including null, falls to the
        // general mode with pageTag 0.
        if (TextUtils.equals(typeName, "我的投稿") || TextUtils.equals(typeName, "Ta的投稿")) {
            pageTag = 1;
        } else if (TextUtils.equals(typeName, "我的点赞") || TextUtils.equals(typeName, "Ta的点赞")) {
            pageTag = 2;
        }
        if (pageTag != 0) {
            userId = getIntent().getIntExtra("id", 0);
        }
        initEmptyView();
        ivBack.setOnClickListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is set before the request. showProgress checks the flag first, so a
            // presenter call to it does not set the spinner a second time.
            swipeRefreshLayout.setRefreshing(true);
            if (pageTag == 1) {
                // Offset 0 makes showVideos replace the list instead of appending.
                mPresenter.getUserVideo(userId, 0);
            } else if (pageTag == 2) {
                mPresenter.getUserLike(userId, 0);
            } else {
                mPresenter.getVideos(type, orderType, 0);
            }
        });
        adapter = new SecondaryLiveAdapter1(R.layout.item_resource_list, 0);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean entityListBean = this.adapter.getData().get(position);
            // Type 1 opens the video detail screen; any other type opens the resource post detail.
            if(entityListBean.getType()==1){
                JumpUtils.toVideoDetail(mContext,entityListBean.getId());
            }else{
                JumpUtils.toResourcePostDetail(mContext,entityListBean.getId());
            }
        });
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Load-more fires while two items remain below the visible ones, rather than at the very
        // end.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            // The offset is the number of items already shown. For example, after two full pages
            // of 10 the next request asks from offset 20.
            int offset = adapter.getData().size();
            if (pageTag == 1) {
                mPresenter.getUserVideo(userId, offset);
            } else if (pageTag == 2) {
                mPresenter.getUserLike(userId, offset);
            } else {
                mPresenter.getVideos(type, orderType, offset);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        if (pageTag == 1) {
            mPresenter.getUserVideo(userId, 0);
        } else if (pageTag == 2) {
            mPresenter.getUserLike(userId, 0);
        } else {
            mPresenter.getVideos(type, orderType, 0);
        }
    }

    private void initEmptyView() {
        emptyView = View.inflate(mContext, R.layout.empty_video_view, null);
        ImageView ivImg = (ImageView) emptyView.findViewById(R.id.ivImg);
        TextView tips = (TextView) emptyView.findViewById(R.id.tips);
        if (TextUtils.equals(typeName, "我的投稿") || TextUtils.equals(typeName, "Ta的投稿")) {
            ivImg.setImageResource(R.drawable.empty_video);
            // typeName cannot be null here because it just matched an exact label. Its first
            // character picks the own-profile wording over the other-user wording.
            if (typeName.startsWith("我")) {
                tips.setText("你没有发布任何动态~");
            } else {
                tips.setText("TA没有发布任何动态~");
            }
        } else if (TextUtils.equals(typeName, "我的点赞") || TextUtils.equals(typeName, "Ta的点赞")) {
            ivImg.setImageResource(R.drawable.empty_collection);
            if (typeName.startsWith("我")) {
                tips.setText("你没有点赞~");
            } else {
                tips.setText("TA没有点赞~");
            }
        } else {
            ivImg.setImageResource(R.drawable.empty_content);
            tips.setText("什么内容都没有~");
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showVideos(List<VideoBean.EntityListBean> data, int offset) {
        // Attaching the empty view on each result means it can appear only after the first
        // response, and only while the list has no items.
        adapter.setEmptyView(emptyView);
        if (offset == 0) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // A response with fewer than 10 items ends paging. A full 10-item page keeps it on, so
        // paging stops only when a later response comes back short.
        adapter.setEnableLoadMore(data.size() >= 10);
        adapter.loadMoreComplete();
    }

    @Override
    public void showProgress() {
        // Both guards change the spinner only when its state differs, so repeated calls are
        // harmless.
        if (!swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, so any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
        }
    }

}
