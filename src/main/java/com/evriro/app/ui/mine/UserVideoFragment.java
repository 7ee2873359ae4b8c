/*
 * Shows one user's posts as a two-column staggered grid, with paging and an empty-state view.
 * newInstance stores the user id in the fragment arguments, and initEventAndData reads it, builds
 * the grid and adapter, and requests offset 0. Load-more requests again at the current item count.
 * showData replaces or appends rows and turns paging off after a short page. Tapping an item opens
 * a video detail or a resource post detail, depending on its type.
 */
package com.evriro.app.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.home.HomeTabAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.mine.UserVideoContract;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.mine.UserVideoPresenter;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class UserVideoFragment extends BaseFragment<UserVideoPresenter> implements UserVideoContract.View {
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    HomeTabAdapter adapter;
    List<VideoBean.EntityListBean> data = new ArrayList<>();

    int userId;

    View emptyView;

    /**
     * Use this rather than the constructor, so the id travels in the arguments and survives
     * fragment recreation.
     */
    public static UserVideoFragment newInstance(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        UserVideoFragment fragment = new UserVideoFragment();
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
            // Without arguments, userId stays 0.
            userId = getArguments().getInt("userId");
        }
        // The empty view is built once and registered only in showData, so it cannot show before
        // the first response arrives.
        emptyView = View.inflate(mContext, R.layout.empty_video_view, null);
        ((ImageView)emptyView.findViewById(R.id.ivImg)).setImageResource(R.drawable.empty_video);
        ((TextView)emptyView.findViewById(R.id.tips)).setText("TA没有发布任何动态~");
        // This linear manager is replaced a few lines below by the staggered grid, which is the
        // one that takes effect.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HomeTabAdapter(R.layout.item_home_tab, null);
        // Column width is half of the screen width minus 18dp of total spacing; if dip2px yields
        // 54px, a 1080px screen gives (1080 - 54) / 2 = 513px.
        adapter.setItemWidth((MyApp.width - ContextUtils.dip2px(mContext, 18)) / 2f);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the grid from moving items between columns to close gaps while
        // scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter.setPreLoadNumber(4);
        // The offset equals the rows already shown, so after two pages of 10 the next request
        // starts at 20.
        adapter.setOnLoadMoreListener(() -> mPresenter.getData(adapter.getData().size(), userId), recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean content = this.adapter.getData().get(position);
            // Type 1 opens the video detail screen; every other type opens the resource post
            // detail screen.
            if (content.getType() == 1) {
                JumpUtils.toVideoDetail(mContext, content.getId());
            } else {
                JumpUtils.toResourcePostDetail(mContext, content.getId());
            }
        });
        recyclerView.setAdapter(adapter);

        mPresenter.getData(0, userId);
    }

    @Override
    public void showData(List<VideoBean.EntityListBean> data,int offset) {
        adapter.setEmptyView(emptyView);
        if (offset == 0) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

        // A page of 10 or more keeps paging on, while a page of 6, for example, marks the end of
        // the list.
        adapter.setEnableLoadMore(data.size() >= 10);
        adapter.loadMoreComplete();
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_recycler_view;
    }
}
