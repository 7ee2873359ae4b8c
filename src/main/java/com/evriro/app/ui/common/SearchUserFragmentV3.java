/*
 * Shows user search results in a paged list inside a SearchActivityV3 host. When the presenter
 * calls showRecommendUser instead of showSearchData, it shows recommended users under a no-results
 * header. initEventAndData builds the adapter, reads the host's keyword and asks the presenter for
 * the first page. The presenter then calls back with a page of users and its offset. Both
 * callbacks share recommendData and the adapter: offset 0 replaces the list and any other offset
 * appends to it. A search event on the EventBus restarts the query at offset 0 with a new keyword,
 * and the fragment stays registered until onDestroyView.
 */
package com.evriro.app.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.common.SearchUserV3Adapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.common.SearchUserContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.presenter.common.SearchUserPresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserFragmentV3 extends BaseFragment<SearchUserPresenter> implements SearchUserContract.view {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SearchUserV3Adapter adapter;

    /**
     * Holds the rows of whichever result set is on screen; each first page swaps in a new list
     * object, so the adapter always holds the list last passed to setNewData.
     */
    List<UserBean.DataBean> recommendData = new ArrayList<>();

    CircleProgressDialog circleProgressDialog;

    /**
     * Starts as the host's keyword and is overwritten by each search event; the load-more listener
     * reads it at call time.
     */
    String keyWord;

    SearchActivityV3 searchActivity;

    public static SearchUserFragmentV3 newInstance() {
        Bundle args = new Bundle();
        SearchUserFragmentV3 fragment = new SearchUserFragmentV3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_search_result;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Registration lasts until onDestroyView, so search events reach the fragment only while
        // its view exists.
        EventBus.getDefault().register(this);
        circleProgressDialog = new CircleProgressDialog(mActivity);
        // Inflated with no parent so the same view can later be attached as either a header or the
        // adapter's empty view.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_video_view, null);
        TextView tips = emptyView.findViewById(R.id.tips);
        tips.setText("没有找到相关内容哦~");
        adapter = new SearchUserV3Adapter(R.layout.item_search_user_v3, recommendData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Asks for the next page when the list is scrolled to within two items of its end.
        adapter.setPreLoadNumber(2);
        // The offset is the number of rows already shown: after two full pages of 10 it passes 20.
        // This listener always runs the keyword search, even while recommendations are showing.
        adapter.setOnLoadMoreListener(() -> mPresenter.searchKeyWorldV3(keyWord, adapter.getData().size()), recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            UserBean.DataBean bean = (UserBean.DataBean) adapter1.getData().get(position);
            JumpUtils.toUserCenter(mContext,bean.getId());
        });

        recyclerView.setAdapter(adapter);
        searchActivity = (SearchActivityV3) mActivity;
        keyWord = searchActivity.getKeyWord();
        // Both checks reject null and an empty keyword; in that case nothing is requested until a
        // search event arrives.
        if (!TextUtils.isEmpty(keyWord) && !TextUtils.equals("", keyWord)) {
            mPresenter.searchKeyWorldV3(keyWord, 0);
        }
    }

    /**
     * Set to true by showRecommendUser and to false by showSearchData.
     */
    boolean showRecommendData;

    @Override
    public void showRecommendUser(List<UserBean.DataBean> userBean, int currentPage) {
        showRecommendData = true;
        // A view can have only one parent. It may still be attached as the empty view from
        // showSearchData, so it is detached before being added again as the header.
        adapter.removeHeaderView(emptyView);
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        adapter.addHeaderView(emptyView);

        if (currentPage == 0) {
            if (recommendData != null) {
                // Clears the old list object before the reference is swapped, which also empties
                // the list the adapter was holding.
                recommendData.clear();
            }
            recommendData = userBean;
            adapter.setNewData(recommendData);
        } else {
            recommendData.addAll(userBean);
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreComplete();
        // Fewer than 10 rows marks the last page: 7 users turn load-more off, and 10 keep it on.
        if (userBean.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showSearchData(List<UserBean.DataBean> userBean, int currentPage) {
        adapter.removeHeaderView(emptyView);
        // Moves the no-results view from header to empty view, where the adapter shows it only
        // while the list has no rows.
        adapter.setEmptyView(emptyView);
        showRecommendData = false;

        if (currentPage == 0) {
            if (recommendData != null) {
                recommendData.clear();
            }
            recommendData = userBean;
            adapter.setNewData(recommendData);
        } else {
            recommendData.addAll(userBean);
            adapter.notifyDataSetChanged();
        }
        if (userBean.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void showProgress() {
        // The check keeps repeated calls from opening the dialog a second time.
        if (!circleProgressDialog.isShowing())
            circleProgressDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing())
            circleProgressDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread. Only search-type events count, and their
     * message becomes the keyword for a fresh query from offset 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent eventBean) {
        if (eventBean.getType() == UserEvent.search) {
            keyWord = eventBean.getMsg();
            mPresenter.searchKeyWorldV3(keyWord, 0);
        }
    }

    View emptyView;
}
