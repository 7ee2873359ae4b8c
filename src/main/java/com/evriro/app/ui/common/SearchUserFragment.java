/*
 * Shows user search results in a horizontal list for the keyword held by the host SearchActivity1,
 * fetched page by page through the injected presenter. initEventAndData builds the list, wires
 * load-more and a row click that opens the user's page, and sends the first request at offset 0.
 * The presenter answers through showRecommendUser or showSearchData, which replace the list at
 * offset 0 and append otherwise, and which place the shared tip view either as a header or as the
 * empty view. Search-type UserEvent posts restart the search at offset 0. The EventBus
 * registration is released in onDestroyView.
 */
package com.evriro.app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.main.RecommendUserAdapter;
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

public class SearchUserFragment extends BaseFragment<SearchUserPresenter> implements SearchUserContract.view {

    boolean firstLoad = true;
    String keyWord;
    RecommendUserAdapter adapter;
    /**
     * The list given to the adapter at setup; a fresh result at offset 0 reassigns this field to
     * the new list, so appends go to the list last passed to setNewData.
     */
    List<UserBean.DataBean> recommendData = new ArrayList<>();
    boolean showRecommendData;
    int recommendUserPage = 0;
    /**
     * One inflated view, used as a list header by showRecommendUser and as the adapter's empty
     * view by showSearchData.
     */
    View emptyView;
    CircleProgressDialog circleProgressDialog;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    public static SearchUserFragment newInstance(){
        Bundle args = new Bundle();
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Paired with the unregister in onDestroyView, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        circleProgressDialog = new CircleProgressDialog(mActivity);
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_video_view, null);
        TextView tips = emptyView.findViewById(R.id.tips);
        tips.setText("没有找到相关内容哦~");
        adapter = new RecommendUserAdapter(RecommendUserAdapter.TYPE_NORMAL, recommendData);
        // A horizontal layout, so load-more triggers near the right-hand end of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            // The current item count is the offset: after 10 users the next call is
            // searchKeyWorld(keyWord, 10).
            mPresenter.searchKeyWorld(keyWord,adapter.getData().size());
        }, recyclerView);
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            UserBean.DataBean bean = (UserBean.DataBean) adapter1.getData().get(position);
            // Opens the tapped user's page by id, reading the item from the adapter's current
            // data.
            JumpUtils.toUserCenter(mContext,bean.getId());
        }));
        recyclerView.setAdapter(adapter);
        // Precondition: the host activity must be a SearchActivity1, or the cast throws
        // ClassCastException.
        keyWord = ((SearchActivity1)mActivity).getKeyWord();
        mPresenter.searchKeyWorld(keyWord,0);
    }


    @Override
    public void showRecommendUser(List<UserBean.DataBean> beanList, int page) {
        showRecommendData = true;
        // A view can have only one parent, so the tip view is detached from any current parent,
        // such as the empty-view slot, before it is re-added as a header; adding it while it is
        // still attached would throw.
        adapter.removeHeaderView(emptyView);
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        adapter.addHeaderView(emptyView);
        // Offset 0 replaces the list with the new result; any other offset appends the page and
        // redraws.
        if (page == 0) {
            if (recommendData != null)
                recommendData.clear();
            this.recommendData = beanList;
            adapter.setNewData(beanList);
        } else {
            recommendData.addAll(beanList);
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreComplete();
        // Fewer than 10 users on a page ends paging: 4 results turn load-more off, while 10 keep
        // it on.
        if (beanList.size() < 10)
            adapter.setEnableLoadMore(false);
        else
            adapter.setEnableLoadMore(true);
    }

    @Override
    public void showSearchData(List<UserBean.DataBean> list, int page) {
        // The header is removed and the empty view is set before the data changes, so the tip
        // appears only if the resulting list is empty.
        adapter.removeHeaderView(emptyView);
        adapter.setEmptyView(emptyView);
        showRecommendData  = false;
        if (page == 0) {
            if (recommendData != null)
                recommendData.clear();
            this.recommendData = list;
            adapter.setNewData(list);
        } else {
            recommendData.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // The same rule as above: a page shorter than 10 turns load-more off.
        if (list.size() < 10)
            adapter.setEnableLoadMore(false);
        else
            adapter.setEnableLoadMore(true);
        adapter.loadMoreComplete();

    }

    @Override
    public void showProgress() {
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

    @Override
    protected int getLayout() {
        return R.layout.fra_search_result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event){
        // Only search-type events act here; the new keyword restarts at offset 0 on the UI thread,
        // replacing the current list.
        if (event.getType() == UserEvent.search){
            keyWord = event.getMsg();
            mPresenter.searchKeyWorld(keyWord,0);
        }
    }
}
