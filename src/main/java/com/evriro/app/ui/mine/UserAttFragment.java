/*
 * Shows the current user's list of followed users in a paged list that can be refreshed by
 * pulling. The user id is read from shared preferences at setup and again when a type-1 user event
 * arrives. Each load goes through the presenter's getAtt with an offset, and results return
 * through showAtt, where offset 0 replaces the list and any other offset appends. The fragment
 * registers with the event bus in initEventAndData and unregisters in onDestroy.
 */
package com.evriro.app.ui.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.mine.UserFansAttAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.mine.UserFansAttContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.presenter.mine.UserFansAttPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAttFragment extends BaseFragment<UserFansAttPresenter> implements UserFansAttContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;
    UserFansAttAdapter adapter;
    /**
     * Rows backing the adapter. A first-page result replaces them wholesale, and later pages
     * append to them.
     */
    List<UserBean.DataBean> datas = new ArrayList<>();
    /**
     * Zero means no stored user, and in that case the first load is skipped.
     */
    int userId;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    public static UserAttFragment newInstance() {
        Bundle bundle = new Bundle();
        UserAttFragment fragment = new UserAttFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        userId = sharedPreferencesUtil.getUserId();
        adapter = new UserFansAttAdapter(R.layout.item_fans, datas);
        // Load-more fires when the list scrolls within two rows of its end.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset passed is the number of rows already shown. With 10 rows loaded, for
                // example, the next request starts from 10.
                mPresenter.getAtt(userId, adapter.getData().size());
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads from offset 0.
                mPresenter.getAtt(userId, 0);
            }
        });
        if (userId != 0) {
            mPresenter.getAtt(userId, 0);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_attention;
    }

    @Override
    public void showFans(List<UserBean.DataBean> fans, int page) {
        // Follows the same paging rules as showAtt, but does not stop the refresh spinner.
        if (page == 0) {
            datas.clear();
            datas = fans;
            adapter.setNewData(datas);
        } else {
            datas.addAll(fans);
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreComplete();
        // Fewer than 10 results is taken as the last page. For example, 7 rows turns load-more
        // off, while 10 keeps it on.
        if (fans.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showAtt(List<UserBean.DataBean> atts, int page) {
        if (page == 0) {
            datas.clear();
            datas = atts;
            adapter.setNewData(datas);
        } else {
            datas.addAll(atts);
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreComplete();
        // Stops the pull-to-refresh spinner started by onRefresh.
        swipeRefreshLayout.setRefreshing(false);
        if (atts.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initEventAndData; without it the bus would keep a
        // reference to the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        if (event.getType() == 1) {
            userId = sharedPreferencesUtil.getUserId();
            mPresenter.getAtt(userId, 0);
        }
    }
}
