/*
 * Shows another user's collected items in a two-column staggered grid with paging, and tapping an
 * item opens either a video detail or a resource post detail depending on its type. The user id
 * comes from the arguments set by newInstance. Loads go through the presenter's getData with the
 * item offset first and the user id second. showData replaces the grid at offset 0 and appends
 * otherwise.
 */
package com.evriro.app.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.home.HomeTabAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.mine.UserCollectionContract;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.mine.UserCollectionPresenter;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人主页-收藏
 */
public class UserCollectionFragment extends BaseFragment<UserCollectionPresenter> implements UserCollectionContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    HomeTabAdapter adapter;
    View emptyView;
    List<VideoBean.EntityListBean> recommendData = new ArrayList<>();
    /**
     * Stays 0 when no arguments are set, and requests are still made with it.
     */
    int userId = 0;

    public static UserCollectionFragment newInstance(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        UserCollectionFragment fragment = new UserCollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            userId = getArguments().getInt("userId", 0);
        }
        emptyView = View.inflate(mContext, R.layout.empty_video_view, null);
        ((ImageView) emptyView.findViewById(R.id.ivImg)).setImageResource(R.drawable.empty_content);
        ((TextView) emptyView.findViewById(R.id.tips)).setText("什么内容都没有~");
        // Starts with no data; items arrive through showData.
        adapter = new HomeTabAdapter(R.layout.item_home_tab, null);
        // Each column is half the screen width after 18dp of margins. For example, 1080px wide at
        // density 3 gives (1080 - 54) / 2 = 513px.
        adapter.setItemWidth((MyApp.width - ContextUtils.dip2px(mContext, 18.0F)) / 2.0F);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, the layout manager does not move items between columns to fill
        // gaps as more rows load.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        // Load-more fires within four items of the end, which is two rows in this grid.
        adapter.setPreLoadNumber(4);
        // The offset is the count of items already shown.
        adapter.setOnLoadMoreListener(() -> mPresenter.getData(adapter.getData().size(), userId), recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field, so the field is reached through
            // this.adapter.
            VideoBean.EntityListBean entityBean = this.adapter.getData().get(position);
            // Type 1 opens the video detail, and any other type is opened as a resource post.
            if (entityBean.getType() == 1) {
                JumpUtils.toVideoDetail(mContext, entityBean.getId());
            } else {
                JumpUtils.toResourcePostDetail(mContext, entityBean.getId());
            }
        });
        recyclerView.setAdapter(adapter);
        mPresenter.getData(0, userId);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_recycler_view;
    }

    @Override
    public void showData(List<VideoBean.EntityListBean> list, int page) {
        // Setting the empty view on each result makes it appear only after a load has finished,
        // not while the first one is pending.
        adapter.setEmptyView(emptyView);
        if (page == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Fewer than 10 items marks the last page and turns load-more off.
        adapter.setEnableLoadMore(list.size() < 10? false : true);
        adapter.loadMoreComplete();
    }
}
