/*
 * Shows videos from followed users in a vertical list, with a horizontal strip of recommended
 * users above it. Both lists page as the user scrolls, and pull-to-refresh reloads both. The
 * presenter fetches the data and calls back into showRecommendUser, showRecommendUserMore and
 * showAttVideo, which fill the adapters and stop the refresh spinner. If no token is stored,
 * nothing loads at start. A UserEvent of type 1 or 3 reloads both lists once a token exists. The
 * EventBus registration made in initEventAndData is removed in onDestroy.
 */
package com.evriro.app.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.main.RecommendAdapter;
import com.evriro.app.adapter.main.RecommendUserAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.main.NoticeContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.main.NoticePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends BaseFragment<NoticePresenter> implements NoticeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewAttVideo;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayoutWithVP;

    RecommendAdapter attVideoAdapter;
    /**
     * This is the backing list handed to recommendUserAdapter; later results replace or extend it
     * through the adapter.
     */
    List<UserBean.DataBean> recommendUserData = new ArrayList<>();
    View headerView;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    View emptyView;
    @BindView(R.id.recyclerView_recommend)
    RecyclerView recyclerViewRecommend;
    RecommendUserAdapter recommendUserAdapter;
    @BindView(R.id.notice_all)
    TextView noticeAll;

    /**
     * The Bundle is empty, so the fragment reads no arguments; this only gives it the usual
     * arguments object.
     */
    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fra_notice;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        swipeRefreshLayoutWithVP.setOnRefreshListener(() -> {
            swipeRefreshLayoutWithVP.setRefreshing(true);
            // Resetting the page means the next load-more asks for page 1 again. getAttVideo(0)
            // makes showAttVideo replace the video list instead of appending to it.
            recommendUserPage = 0;
            mPresenter.getRecommendUser();
            mPresenter.getAttVideo(0);
        });
        // videoData is declared further down, but field initializers run before this method, so
        // the adapter gets a non-null list.
        attVideoAdapter = new RecommendAdapter(R.layout.item_video_list, videoData);
        recyclerViewAttVideo.setLayoutManager(new LinearLayoutManager(mContext));
        attVideoAdapter.setPreLoadNumber(2);
        // Videos page by offset: with 20 items loaded, the next request is getAttVideo(20).
        // showAttVideo appends for any non-zero value.
        attVideoAdapter.setOnLoadMoreListener(() -> mPresenter.getAttVideo(attVideoAdapter.getData().size()), recyclerViewAttVideo);
        recyclerViewAttVideo.setAdapter(attVideoAdapter);
        emptyView = View.inflate(mContext, R.layout.empty_notice_view, null);
        attVideoAdapter.setEmptyView(emptyView);

        // The lambda reads recommendUserAdapter when clicked, so creating the adapter on the next
        // lines is fine. It sends the users currently shown.
        noticeAll.setOnClickListener(view -> mPresenter.noticeAll(recommendUserAdapter.getData()));


        recommendUserAdapter = new RecommendUserAdapter(RecommendUserAdapter.TYPE_NORMAL, recommendUserData);
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recommendUserAdapter.setPreLoadNumber(2);
        // The pre-increment means the first scroll request after the initial load asks for page 1;
        // a refresh resets the counter to 0.
        recommendUserAdapter.setOnLoadMoreListener(() -> mPresenter.getRecommendUserMore(++recommendUserPage), recyclerViewRecommend);
        recyclerViewRecommend.setAdapter(recommendUserAdapter);


        // Without a token, both lists stay empty and show only their empty state until a type 1 or
        // 3 event arrives.
        if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) return;
        mPresenter.getRecommendUser();
        mPresenter.getAttVideo(0);
    }

    @Override
    public void showData(List<UserBean.DataBean> data) {
    }

    @Override
    public void showDataMore(List<UserBean.DataBean> data) {
    }

    //获取推荐用户
    int recommendUserPage = 0;
    List<VideoBean.EntityListBean> videoData = new ArrayList<>();

    @Override
    public void showRecommendUser(List<UserBean.DataBean> dataBeanList) {
        recommendUserAdapter.setNewData(dataBeanList);
        // A page is treated as full at 10 users. For example, 7 results turn load-more off, while
        // 10 keep it on.
        recommendUserAdapter.setEnableLoadMore(dataBeanList.size() >= 10);
        swipeRefreshLayoutWithVP.setRefreshing(false);
    }

    @Override
    public void showRecommendUserMore(List<UserBean.DataBean> dataBeanList) {
        recommendUserAdapter.addData(dataBeanList);
        recommendUserAdapter.loadMoreComplete();
        recommendUserAdapter.setEnableLoadMore(dataBeanList.size() >= 10);
        swipeRefreshLayoutWithVP.setRefreshing(false);
    }

    @Override
    public void showAttVideo(VideoBean videoBean, int page) {
        // Page 0 replaces the list and broadcasts a type-102 UserEvent with count 0. This
        // fragment's own onEvent ignores it, since it reacts only to types 1 and 3.
        if (page == 0) {
            attVideoAdapter.setNewData(videoBean.getEntityList());
            UserEvent userEvent = new UserEvent(102);
            userEvent.setMessageCount(0);
            EventBus.getDefault().post(userEvent);
        }
        else {
            attVideoAdapter.addData(videoBean.getEntityList());
        }
        // The same 10-item rule as for users: a page of 9 videos ends paging, and a page of 10
        // allows another request.
        attVideoAdapter.setEnableLoadMore(videoBean.getEntityList().size() >= 10);
        attVideoAdapter.loadMoreComplete();
        // The empty view is set again after each result so it appears whenever the adapter ends up
        // with no items.
        attVideoAdapter.setEmptyView(emptyView);
        swipeRefreshLayoutWithVP.setRefreshing(false);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        // This is delivered on the main thread because it leads to presenter calls whose results
        // update views. Both lists restart from their first page.
        if ((userEvent.getType() == 1 || userEvent.getType() == 3) && !sharedPreferencesUtil.getToken().isEmpty()) {
            mPresenter.getRecommendUser();
            mPresenter.getAttVideo(0);
        }
    }
}
