/*
 * Shows video and resource-post search results for a SearchActivityV3 host in a paged list. When
 * the presenter calls showData, it shows recommended items under a no-results header instead. The
 * showRecommendData flag, set by the two callbacks, picks which presenter call load-more makes.
 * The initial search and search events go through searchKeyWorldV3, while later search pages go
 * through searchKeyWorld. One emptyView instance serves as the header for recommendations and as
 * the adapter's empty view for search results. Offset 0 replaces recommendData, and any other
 * offset appends to it.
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
import com.evriro.app.adapter.common.SearchVideoV3Adapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.common.SearchVideoContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.common.SearchVideoPresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoFragmentV3 extends BaseFragment<SearchVideoPresenter> implements SearchVideoContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SearchVideoV3Adapter adapter;

    List<VideoBean.EntityListBean> recommendData = new ArrayList<>();

    CircleProgressDialog circleProgressDialog;

    String keyWord;

    public static SearchVideoFragmentV3 newInstance() {
        Bundle args = new Bundle();
        SearchVideoFragmentV3 fragment = new SearchVideoFragmentV3();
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
        // Inflated with no parent so the same view can move between header and empty-view roles.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_video_view, null);
        TextView tips = emptyView.findViewById(R.id.tips);
        tips.setText("没有找到相关内容哦~");
        adapter = new SearchVideoV3Adapter(R.layout.item_search_video_v3, recommendData);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            VideoBean.EntityListBean entityListBean = recommendData.get(position);
            // A type of 1 opens the video detail screen; any other value opens the resource post
            // detail screen, both with the row's id.
            if (entityListBean.getType() == 1) {
                JumpUtils.toVideoDetail(mContext, entityListBean.getId());
            } else {
                JumpUtils.toResourcePostDetail(mContext, entityListBean.getId());
            }
        });
        adapter.setPreLoadNumber(2);
        // The offset is the number of rows already shown, so with 20 search rows on screen this
        // calls searchKeyWorld(keyWord, 20).
        adapter.setOnLoadMoreListener(() -> {
            if (showRecommendData) {
                mPresenter.getData(adapter.getData().size());
            } else {
                mPresenter.searchKeyWorld(keyWord, adapter.getData().size());
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
        SearchActivityV3 searchActivity = (SearchActivityV3) mActivity;
        keyWord = searchActivity.getKeyWord();
        // Both checks reject null and an empty keyword; in that case nothing is requested until a
        // search event arrives.
        if (!TextUtils.isEmpty(keyWord) && !TextUtils.equals("", keyWord)) {
            mPresenter.searchKeyWorldV3(keyWord, 0);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    boolean showRecommendData;

    @Override
    public void showData(VideoBean videoBean, int currentPage) {
        showRecommendData = true;
        adapter.removeHeaderView(emptyView);
        // A view can have only one parent. It may still be attached as the empty view from
        // showSearchData, so it is detached before being added as the header.
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        adapter.addHeaderView(emptyView);
        // The header layout is made visible again because showSearchData hides it.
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
        // Fewer than 10 rows marks the last page: 7 items turn load-more off, and 10 keep it on.
        if (videoBean.getEntityList().size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showSearchData(List<VideoBean.EntityListBean> beanList, int currentPage) {
        if (beanList.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.removeHeaderView(emptyView);
        // Moves the no-results view from header to empty view, where the adapter shows it only
        // when the list has no rows, such as a first page with zero results.
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
        showRecommendData = false;
        // The header layout is hidden, not removed, so showData can reuse it. The header layout is null
        // before any header exists.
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
            mPresenter.searchKeyWorldV3(keyWord, 0);
        }
    }

    View emptyView;
}
