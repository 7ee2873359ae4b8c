/*
 * Shows video search results for a SearchActivity1 host in a paged list. When the presenter calls
 * showData, it shows recommended videos under a header instead. The two callbacks set
 * showRecommendData, and the load-more listener reads it to pick the presenter call, so later
 * pages extend the list that is on screen. Both callbacks share recommendData and the adapter:
 * offset 0 replaces the list and any other offset appends to it. Search events on the EventBus
 * rerun the keyword query from offset 0 while the view exists.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.main.RecommendAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.common.SearchVideoContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.common.SearchVideoPresenter;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoFragment extends BaseFragment<SearchVideoPresenter> implements SearchVideoContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    RecommendAdapter adapter;

    List<VideoBean.EntityListBean> recommendData = new ArrayList<>();

    CircleProgressDialog circleProgressDialog;

    String keyWord;

    public static SearchVideoFragment newInstance() {
        Bundle args = new Bundle();
        SearchVideoFragment fragment = new SearchVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_search_result;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        circleProgressDialog = new CircleProgressDialog(mActivity);
        // Inflated with no parent so it can later be added to the adapter as a header.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.search_video_empty_head, null);
        TextView tips = emptyView.findViewById(R.id.tips);
        tips.setText("没有找到相关内容哦~");
        adapter = new RecommendAdapter(R.layout.item_video_list, recommendData);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Looks the row up in recommendData by the clicked position and opens VideoDetails
            // with that row's id as the "id" extra.
            VideoBean.EntityListBean entityListBean = recommendData.get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", entityListBean.getId()));
        });
        adapter.setPreLoadNumber(2);
        // The offset is the number of rows already shown. For example, with 10 recommended videos
        // on screen this calls getData(10), while search results go to searchKeyWorld with the
        // keyword.
        adapter.setOnLoadMoreListener(() -> {
            if (showRecommendData) {
                mPresenter.getData(adapter.getData().size());
            } else {
                mPresenter.searchKeyWorld(keyWord, adapter.getData().size());
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
        keyWord = ((SearchActivity1) mActivity).getKeyWord();
        // Starts a search right away with whatever keyword the host holds; there is no emptiness
        // check here.
        mPresenter.searchKeyWorld(keyWord, 0);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    boolean showRecommendData;

    @Override
    public void showData(VideoBean videoBean, int currentPage) {
        showRecommendData = true;
        // Removing before adding keeps a single copy of the header. The header layout is made
        // visible again because showSearchData may have hidden it.
        adapter.removeHeaderView(emptyView);
        adapter.addHeaderView(emptyView);
        adapter.getHeaderLayout().setVisibility(View.VISIBLE);
        if (currentPage == 0) {
            if (recommendData != null) {
                // Clears the old list object before the reference is swapped, which also empties
                // the list the adapter was holding.
                recommendData.clear();
            }
            recommendData = videoBean.getEntityList();
            adapter.setNewData(recommendData);
        } else {
            recommendData.addAll(videoBean.getEntityList());
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreComplete();
        // Fewer than 10 rows marks the last page: 7 videos turn load-more off, and 10 keep it on.
        if (videoBean.getEntityList().size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showSearchData(List<VideoBean.EntityListBean> beanList, int currentPage) {
        // In this callback the load-more state is set before loadMoreComplete, unlike showData.
        if (beanList.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.loadMoreComplete();
        showRecommendData = false;
        // getHeaderLayout stays null until showData has added a header, so a search result
        // arriving first would fail without this check.
        if (adapter.getHeaderLayout() != null) {
            adapter.getHeaderLayout().setVisibility(View.GONE);
        }
        if (currentPage == 0) {
            // At offset 0 the new list replaces the reference without clearing the old one, unlike
            // showData.
            recommendData = beanList;
            adapter.setNewData(recommendData);
        } else {
            recommendData.addAll(beanList);
            adapter.notifyDataSetChanged();
        }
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

    RecyclerView.LayoutManager layoutManager;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent eventBean) {
        if (eventBean.getType() == UserEvent.search) {
            keyWord = eventBean.getMsg();
            mPresenter.searchKeyWorld(keyWord, 0);
        }
    }

    View emptyView;
}
