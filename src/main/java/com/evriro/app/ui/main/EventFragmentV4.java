/*
 * Vertical event list with pull-to-refresh. initEventAndData wires the refresh gesture, item
 * clicks, likes and load-more to EventPresenter, then requests page 0. showEvents stops the
 * refresh spinner, replaces or appends rows, and turns load-more off after a short page. liked
 * marks one row voted and redraws it.
 */
package com.evriro.app.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.main.EventsAdapterV3;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.main.EventContract;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.EventBeanV3;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.presenter.main.EventPresenter;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.ArrayList;
import java.util.List;

public class EventFragmentV4 extends BaseFragment<EventPresenter> implements EventContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayoutWithVP swipeRefreshLayoutWithVP;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    EventsAdapterV3 adapter;
    List<EventBeanV3.EntityList> eventsListBeans = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;

    public static EventFragmentV4 newInstance() {
        Bundle bundle = new Bundle();
        EventFragmentV4 fragment = new EventFragmentV4();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        swipeRefreshLayoutWithVP.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 0 makes showEvents replace the list rather than append to it.
                mPresenter.getEvents(0);
            }
        });
        adapter = new EventsAdapterV3(R.layout.item_event_v4, eventsListBeans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Uses this.adapter because the lambda parameter named adapter hides the field.
            EventBeanV3.EntityList listBean = this.adapter.getData().get(position);
            startActivity(new Intent(mContext, EventDetails.class).putExtra("id", listBean.getId()));
        });

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            EventBeanV3.EntityList eventsListBean = adapter.getData().get(i);
            boolean isLike = eventsListBean.isVote();
            boolean isClick = (view.getId() == R.id.eventLike);
            // Sends a like only for a tap on eventLike in a row that is not yet voted.
            if (!isLike&isClick) {
                mPresenter.eventLike(adapter.getData().get(i).getId(), i);
            }

        });
        setRecyclerView();
        // Starts load-more when the list is within two items of its end.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            // Passes the count already shown as the offset; for example, 40 loaded items gives
            // getMoreData(40).
            mPresenter.getMoreData(adapter.getData().size());
        }, recyclerView);
        mPresenter.getEvents(0);

    }

    private void setRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void showBanner(BannerBean bean) {

    }

    @Override
    public void showEvents(List<EventBeanV3.EntityList> list, int page) {
        // Stops the spinner whichever request delivered this result.
        if (swipeRefreshLayoutWithVP.isRefreshing()) {
            swipeRefreshLayoutWithVP.setRefreshing(false);
        }
        // page 0 replaces the list; any other value appends to it.
        if (page == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
        // A result shorter than PAGESIZE means there are no more pages, so load-more is switched
        // off.
        adapter.setEnableLoadMore(list.size() >= Constants.PAGESIZE);
    }

    @Override
    public void showData(List<EventsListBean> list) {

    }

    @Override
    public void showMoreData(List<EventsListBean> list) {

    }

    @Override
    public void liked(int position) {
        adapter.getData().get(position).setVote(true);
        // Header rows shift adapter positions, so their count is added to the data index.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_event_v4;
    }
}
