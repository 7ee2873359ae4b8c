/*
 * Shows one tab's feed of video and resource-post entries in a two-column staggered grid, chosen
 * by the id argument. initEventAndData reads the id, wires pull-to-refresh, load-more and click
 * handlers, then asks the presenter for the first batch with 0 as its second argument. The
 * presenter answers through showTrend, which replaces, prepends or appends depending on pageNo and
 * refresh. Every later request passes the adapter's current item count as that second argument.
 * hideProgress only stops the refresh spinner.
 */
package com.evriro.app.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.home.HomeTabAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.home.HomeTabContract;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.home.HomeTabPresenter;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.JumpUtils;

import java.util.List;

public class HomeTabFrg extends BaseFragment<HomeTabPresenter> implements
        HomeTabContract.View {
    int id;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    HomeTabAdapter adapter;

    /**
     * The id goes into the arguments bundle so it survives fragment recreation; initEventAndData
     * reads it back.
     */
    public static HomeTabFrg newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        HomeTabFrg fragment = new HomeTabFrg();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject(){
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData(){
        // Without arguments, id stays 0 and that value is sent to the presenter.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }
        // adapter is read only when the lambda fires on a user gesture; by then the next statement
        // has assigned it.
        refreshLayout.setOnRefreshListener(() ->mPresenter.getTrend(id, adapter.getData().size(), true));
        adapter = new HomeTabAdapter(R.layout.item_home_tab, null);
        //这里用的是瀑布流的Item 所以要批改下宽度
        adapter.setItemWidth((MyApp.width - ContextUtils.dip2px(mContext, 18)) / 2F);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the manager from shuffling items between columns to close gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        // Load-more starts while four items still remain below the visible ones.
        adapter.setPreLoadNumber(4);
        adapter.setOnLoadMoreListener(() -> {
            mPresenter.getTrend(id, adapter.getData().size(), false);
        }, recyclerView);
        // Type 1 opens the video detail, and any other type opens the resource post detail. Both
        // use the entry's id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean entity = this.adapter.getData().get(position);
            if (entity.getType() == 1) {
                JumpUtils.toVideoDetail(mContext, entity.getId());
            } else {
                JumpUtils.toResourcePostDetail(mContext, entity.getId());
            }
        });
        // Only the avatar and name children react, and both open the author's user centre.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean entity = this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.head:
                case R.id.name:
                    JumpUtils.toUserCenter(mContext, entity.getUser().getId());
                    break;
            }
        });
        recyclerView.setAdapter(adapter);
        // Offset 0 makes showTrend replace the whole list.
        mPresenter.getTrend(id, 0, false);
    }

    @Override
    protected int getLayout(){
        return R.layout.recyclearview_layout_refresh;
    }

    @Override
    public void showTrend(List<VideoBean.EntityListBean> data, int pageNo, boolean refresh) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Example: with 20 items loaded, a pull-to-refresh sends pageNo 20 with refresh true, so
        // the result is inserted at the top and the list scrolls there. A load-more with the same
        // count appends instead.
        if (pageNo == 0) {
            adapter.setNewData(data);
        } else {
            if (refresh) {
                adapter.addData(0, data);
                recyclerView.scrollToPosition(0);
            } else {
                adapter.addData(data);
            }
        }
        // Called on every result so the load-more footer leaves its loading state.
        adapter.loadMoreComplete();
        // A page shorter than PAGESIZE is treated as the last one, so load-more switches off.
        // A prepended refresh result says nothing about older items, so it leaves load-more as is.
        if (pageNo == 0 || !refresh) {
            adapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
        }
    }

    @Override
    public void hideProgress() {
        // Only the spinner is stopped here; the load-more footer is left as it is.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
