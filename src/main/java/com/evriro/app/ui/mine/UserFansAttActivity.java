/*
 * Shows a user's fan list or follow list as a pull-to-refresh list that loads more pages as the
 * user scrolls. initEventAndData reads the user id and title from the launching Intent. It then
 * asks the presenter for fans or follows at offset 0, depending on which keyword the title
 * contains. Pull-to-refresh repeats that request, and scrolling near the end requests the next
 * page at the current item count. The presenter answers through showFans or showAtt, which replace
 * the list on offset 0, append otherwise, and stop paging once a page returns fewer than ten
 * items.
 */
package com.evriro.app.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.mine.UserFansAttAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.mine.UserFansAttContract;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.presenter.mine.UserFansAttPresenter;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.ArrayList;
import java.util.List;

public class UserFansAttActivity extends BaseActivity<UserFansAttPresenter> implements UserFansAttContract.View {

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;

    CommToolBar commToolBar;

    UserFansAttAdapter adapter;

    /**
     * Backing list handed to the adapter when it is built; on a fresh first page it is replaced by
     * the returned list.
     */
    List<UserBean.DataBean> datas = new ArrayList<>();

    int userId;
    String title;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Falls back to 0 when the Intent carries no user id.
        userId = getIntent().getIntExtra("userId",0);
        // The title doubles as the mode switch: the listeners and the first load all call contains
        // on it, so the launching Intent must supply it.
        title = getIntent().getStringExtra("title");
        commToolBar = new CommToolBar(this, view -> {
            if (view.getId() == R.id.toolbar_left_ll) {
                onBackPressedSupport();
            }
        });
        commToolBar.getTitleTV().setText(title);
        adapter = new UserFansAttAdapter(R.layout.item_fans, datas);
        // Fires the load-more callback once only two items remain below the visible area.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            if (title.contains("粉丝")){
                // The offset is the number of rows already loaded, so after one full page of 10
                // the next request starts at 10.
                mPresenter.getFans(userId,adapter.getData().size());
            }else if (title.contains("关注")){
                mPresenter.getAtt(userId,adapter.getData().size());
            }

        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Refresh always restarts at offset 0, which makes showFans or showAtt replace the rows
        // rather than append.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (title.contains("粉丝")){
                mPresenter.getFans(userId,0);
            }else if (title.contains("关注")){
                mPresenter.getAtt(userId,0);
            }
        });
        // A title containing neither keyword sends no request, so the list stays empty.
        if (title.contains("粉丝")){
            mPresenter.getFans(userId,0);
        }else if (title.contains("关注")){
            mPresenter.getAtt(userId,0);
        }
    }

    @Override
    public void showFans(List<UserBean.DataBean> dataList, int offset) {
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        // Offset 0 means a first load or a refresh, so the old rows are dropped instead of kept.
        if (offset == 0){
            datas.clear();
            datas = dataList;
            adapter.setNewData(dataList);
        }else {
            datas.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
        // Ends the load-more spinner before deciding whether another page may be requested.
        adapter.loadMoreComplete();
        // A page shorter than 10 is treated as the last one: a page of 7 turns load-more off,
        // while exactly 10 keeps it on.
        if (dataList.size() < 10){
            adapter.setEnableLoadMore(false);
        }else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showAtt(List<UserBean.DataBean> dataList, int offset) {
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        // Same replace-or-append and last-page rules as showFans, applied to the follow list.
        if (offset == 0){
            datas.clear();
            datas = dataList;
            adapter.setNewData(dataList);
        }else {
            datas.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreComplete();
        if (dataList.size() < 10){
            adapter.setEnableLoadMore(false);
        }else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_recyclerview;
    }
}
