package com.evriro.app.ui.draw;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.draw.LimitDrawListAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.draw.LimitTimeDrawListContract;
import com.evriro.app.model.bean.LimitDrawListBean;
import com.evriro.app.presenter.draw.LimitTimeDrawListPresenter;
import com.evriro.app.ui.pop.LimitTimeDrawPopUp;
import com.evriro.app.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The limited-time draws of one day (a tab of LimitTimeDrawActivity), loaded page by page. A draw
 * that has not started (state 1) can be marked as wanted; a running one (state 2) can be grabbed,
 * and the outcome is shown in LimitTimeDrawPopUp.
 */
public class LimitTimeDrawListFragment extends BaseFragment<LimitTimeDrawListPresenter> implements LimitTimeDrawListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    LimitDrawListAdapter adapter;
    List<LimitDrawListBean.EntityList> data = new ArrayList<>();

    /**
     * The day of this tab, sent as startTime with every page request.
     */
    String startTime;
    int page = 1;

    /**
     * The day goes into the arguments under "startTime", so it survives re-creation.
     */
    public static LimitTimeDrawListFragment newInstance(String startTime) {
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        LimitTimeDrawListFragment fragment = new LimitTimeDrawListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_limit_time_draw_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            startTime = getArguments().getString("startTime");
        }
        adapter = new LimitDrawListAdapter(R.layout.item_limit_draw_list, data);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            LimitDrawListBean.EntityList item = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ivWant:
                case R.id.tvWant:
                    // Only a draw that has not started and is not wanted yet can be wanted.
                    if (item.getState() == 1 && !item.getIsWish() && JumpUtils.checkLogin(mContext)) {
                        mPresenter.addWish(item.getId(), position);
                    }
                    break;
                case R.id.tvExchange:
                    if (item.getState() == 2 && JumpUtils.checkLogin(mContext)) {
                        mPresenter.contendOrder(item.getId(), position);
                    }
                    break;
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getData(page, startTime);
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        mPresenter.getData(page, startTime);
    }

    /**
     * code is the page that was asked for: page 1 replaces the list, later pages are appended.
     */
    @Override
    public void showData(List<LimitDrawListBean.EntityList> dataList, int code) {
        if (code == 1) {
            adapter.setNewData(dataList);
        } else {
            adapter.addData(dataList);
        }
        adapter.loadMoreComplete();
        // A page shorter than a full one is the last.
        adapter.setEnableLoadMore(dataList.size() >= Constants.PAGESIZE);
    }

    @Override
    public void onAddWish(Boolean is, int position) {
        if (Boolean.TRUE.equals(is)) {
            adapter.getData().get(position).setIsWish(true);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * A successful grab turns the row into 已抢到 (state 4). Either way the result popup shows.
     */
    @Override
    public void onContend(Boolean is, int position) {
        boolean contend = Boolean.TRUE.equals(is);
        LimitDrawListBean.EntityList item = adapter.getData().get(position);
        if (contend) {
            item.setState(4);
            adapter.notifyItemChanged(position);
        }
        new LimitTimeDrawPopUp(mContext, contend, item).showPopupWindow();
    }
}
