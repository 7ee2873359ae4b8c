/*
 * Shows a combined result page for one search keyword with at most three users, three videos and
 * three events, hiding each block when its list is absent. initEventAndData registers on the
 * EventBus, takes the keyword from the host SearchActivityV3 and asks the presenter to search. The
 * presenter answers through showSearchData, which builds or hides each block and then switches
 * between the scroll content and the empty view. A later UserEvent of type search re-runs the
 * search with the new keyword. The header views move the host to another tab, and the bus
 * registration is dropped in onDestroyView.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.common.SearchEventsV3Adapter;
import com.evriro.app.adapter.common.SearchUserV3Adapter;
import com.evriro.app.adapter.common.SearchVideoV3Adapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.common.SearchAllContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SearchBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.common.SearchAllPresenter;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAllFragmentV3  extends BaseFragment<SearchAllPresenter> implements
        SearchAllContract.View {
    @BindView(R.id.recyclerUser)
    RecyclerView recyclerUser;
    @BindView(R.id.userLin)
    LinearLayout userLin;
    @BindView(R.id.recyclerVideo)
    RecyclerView recyclerVideo;
    @BindView(R.id.videoLin)
    LinearLayout videoLin;
    @BindView(R.id.recyclerEvent)
    RecyclerView recyclerEvent;
    @BindView(R.id.eventLin)
    LinearLayout eventLin;
    @BindView(R.id.videoLine)
    TextView videoLine;
    @BindView(R.id.eventLine)
    TextView eventLine;
    @BindView(R.id.contentView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tips)
    TextView tvTips;
    /**
     * This is the host activity, cast in initEventAndData. Its keyword seeds the first search, and
     * onClick switches its tabs.
     */
    SearchActivityV3 searchActivity;
    CircleProgressDialog circleProgressDialog;
    String keyWord;
    boolean showRecommendData;

    /**
     * The argument bundle stays empty; the keyword is read from the host activity, not from
     * arguments.
     */
    public static SearchAllFragmentV3 newInstance() {
        Bundle bundle = new Bundle();
        SearchAllFragmentV3 fragment = new SearchAllFragmentV3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_search_all_v3;
    }

    @Override
    protected void initEventAndData() {
        // This registration is matched by unregister in onDestroyView. Without that pair the bus
        // would keep a reference to the fragment and go on delivering search events after its
        // views are gone.
        EventBus.getDefault().register(this);
        tvTips.setText("没有找到相关内容哦~");
        circleProgressDialog = new CircleProgressDialog(mActivity);
        // The cast assumes the host is a SearchActivityV3; any other host throws
        // ClassCastException here.
        searchActivity = (SearchActivityV3) mActivity;
        keyWord = searchActivity.getKeyWord();
        // With a null or empty keyword no request is made, and the page waits for a UserEvent
        // search to supply one. The 0 is passed unchanged to the presenter.
        if (!TextUtils.isEmpty(keyWord) && !TextUtils.equals("", keyWord)) {
            mPresenter.searchKeyWorld(keyWord, 0);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void showData(VideoBean models, int type) {

    }

    @Override
    public void showSearchData(RootBean<SearchBean> data, int type) {

        // A null list hides its recycler and its header, and for videos and events also its line
        // view. A non-null list goes to its init method, which does nothing when the list is
        // empty, so that block keeps whatever visibility it had before.
        if (data.getData().getUsers() != null) {
            initUser(data);
        } else {
            recyclerUser.setVisibility(View.GONE);
            userLin.setVisibility(View.GONE);
        }
        if (data.getData().getVideos() != null) {
            initVideo(data);
        } else {
            recyclerVideo.setVisibility(View.GONE);
            videoLin.setVisibility(View.GONE);
            videoLine.setVisibility(View.GONE);
        }
        if (data.getData().getActivities() != null) {
            initEvent(data);
        } else {
            recyclerEvent.setVisibility(View.GONE);
            eventLin.setVisibility(View.GONE);
            eventLine.setVisibility(View.GONE);
        }

        // The page counts as empty only when all three lists are null or empty; & rather than &&
        // makes every isEmpty call run. Example: users null, 2 videos and no activities gives
        // false, so the scroll content is shown and the empty view hidden.
        boolean isEmpty = isEmpty(data.getData().getVideos())
                & isEmpty(data.getData().getUsers());
        isEmpty &= isEmpty(data.getData().getActivities());
        if (isEmpty) {
            nestedScrollView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
        }
    }

    private boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Shows at most three users. With 5 users, the first three are copied into a new list and the
     * userLin header is made visible. With 2, the presenter's list goes to the adapter as is and
     * the header is hidden.
     */
    private void initUser(RootBean<SearchBean> root) {
        if (root.getData().getUsers().size() > 0) {
            recyclerUser.setVisibility(View.VISIBLE);
            List<UserBean.DataBean> datas = new ArrayList<>();
            if (root.getData().getUsers().size() > 3) {
                userLin.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    datas.add(root.getData().getUsers().get(i));
                }
            } else {
                datas = root.getData().getUsers();
                userLin.setVisibility(View.GONE);
            }
            SearchUserV3Adapter userAdapter = new SearchUserV3Adapter(R.layout.item_search_user_v3, datas);
            recyclerUser.setLayoutManager(new LinearLayoutManager(mContext));
            // A tap reads the item at that position from the adapter and opens the user center for
            // its id.
            userAdapter.setOnItemClickListener((adapter, view, position) -> {

                UserBean.DataBean item = (UserBean.DataBean) adapter.getData().get(position);
                JumpUtils.toUserCenter(mContext, item.getId());
            });
            recyclerUser.setAdapter(userAdapter);
        }

    }

    /**
     * Uses the same three-item cap as initUser, with videoLin as the header. videoLine is made
     * visible when the user list is non-null and has items, and hidden when that list is null.
     */
    private void initVideo(RootBean<SearchBean> root) {
        if (root.getData().getVideos().size() > 0) {
            recyclerVideo.setVisibility(View.VISIBLE);
            if (root.getData().getUsers() != null) {
                if (root.getData().getUsers().size() > 0)
                    videoLine.setVisibility(View.VISIBLE);
            } else {
                videoLine.setVisibility(View.GONE);
            }
            List<VideoBean.EntityListBean> datas = new ArrayList<>();
            if (root.getData().getVideos().size() > 3) {
                videoLin.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    datas.add(root.getData().getVideos().get(i));
                }
            } else {
                datas = root.getData().getVideos();
                videoLin.setVisibility(View.GONE);
            }
            SearchVideoV3Adapter searchAdapter = new SearchVideoV3Adapter(R.layout.item_search_video_v3, datas);
            recyclerVideo.setLayoutManager(new LinearLayoutManager(mContext));
            searchAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoBean.EntityListBean bean = (VideoBean.EntityListBean) adapter.getData().get(position);
                // Rows with type 1 open the video detail page and any other type opens the
                // resource post detail, both with the row's id.
                if (bean.getType() == 1) {
                    JumpUtils.toVideoDetail(mContext, bean.getId());

                } else {
                    JumpUtils.toResourcePostDetail(mContext, bean.getId());
                }
            });
            recyclerVideo.setAdapter(searchAdapter);
        }

    }

    private void initEvent(RootBean<SearchBean> root) {

        if (root.getData().getActivities().size() > 0) {
            recyclerEvent.setVisibility(View.VISIBLE);
            // eventLine is shown when either the user or the video list has items, with a null
            // list counting as none. Example: users null and 4 videos gives true.
            boolean isShow = false;
            if (root.getData().getUsers() != null) {
                isShow |= root.getData().getUsers().size() > 0;
            }
            if (root.getData().getVideos() != null) {
                isShow |= root.getData().getVideos().size() > 0;
            }
            if (isShow)
                eventLine.setVisibility(View.VISIBLE);
            else
                eventLine.setVisibility(View.GONE);


            List<EventsListBean> datas = new ArrayList<>();
            if (root.getData().getActivities().size() > 3) {
                eventLin.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    datas.add(root.getData().getActivities().get(i));
                }
            } else {
                datas = root.getData().getActivities();
                eventLin.setVisibility(View.GONE);
            }
            SearchEventsV3Adapter eventsAdapter = new SearchEventsV3Adapter(R.layout.item_search_event_v3, datas);
            recyclerEvent.setLayoutManager(new LinearLayoutManager(mContext));
            // Only a click on the join child inside a row is handled. It starts EventDetails with
            // the event's id and name as the id and eventsName extras.
            eventsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.join) {
                    EventsListBean bean = (EventsListBean) adapter.getData().get(position);
                    mContext.startActivity(new Intent(mContext, EventDetails.class).
                            putExtra("id", bean.getId()).
                            putExtra("eventsName", bean.getName()));
                }
            });
            recyclerEvent.setAdapter(eventsAdapter);
        }

    }

    @Override
    public void showProgress() {
        // The isShowing check means a second showProgress does not call showDialog again, and
        // hideProgress does nothing while the dialog is hidden.
        if (!circleProgressDialog.isShowing())
            circleProgressDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing())
            circleProgressDialog.dismiss();
    }

    @OnClick({R.id.userLin, R.id.videoLin, R.id.eventLin})
    public void onClick(View view) {
        // Each header maps to a host tab index: users to 1, videos to 2 and events to 3.
        switch (view.getId()) {
            case R.id.userLin:
                searchActivity.setCurrentTab(1);
                break;
            case R.id.videoLin:
                searchActivity.setCurrentTab(2);
                break;
            case R.id.eventLin:
                searchActivity.setCurrentTab(3);
                break;
            default:

                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent message) {
        // Runs on the main thread, as the Subscribe annotation asks. Only the search type is
        // handled, by replacing keyWord and searching again; other types are ignored.
        switch (message.getType()) {
            case UserEvent.search:
                keyWord = message.getMsg();
                mPresenter.searchKeyWorld(keyWord, 0);
                break;
            default:
                break;
        }
    }
}
