/*
 * Shows the following feed, or a recommended-user list in its place, inside one RecyclerView, and
 * switches between the two as presenter results arrive. A stored user id of 0 goes straight to
 * recommendations, paged by pageDetail. Otherwise getAttVideo fetches followed posts by item
 * offset, and showAttVideo attaches the feed adapter on the first page and asks for a
 * recommendation row to insert at index 1. Click handlers pass an adapter position to the
 * presenter, and the matching result callback (resultAttention, resultLike, onCollected) uses it
 * to update that row. A type-1 UserEvent repeats the start-up choice with new adapters.
 */
package com.evriro.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.evriro.app.R;
import com.evriro.app.adapter.home.SubscribeAdapter;
import com.evriro.app.adapter.home.SubscribeRecommendUserAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.home.SubscribeContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.LocalSubscribeBean;
import com.evriro.app.model.bean.SubscribeUserBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.home.SubscribePresenter;
import com.evriro.app.ui.mine.EditChannelActivity;
import com.evriro.app.ui.pop.CollectPopUp;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CircleProgressDialog;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//关注
public class SubscribeFragment extends BaseFragment<SubscribePresenter> implements SubscribeContract.View {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.toolTitle)
    TextView toolTitle;

    CircleProgressDialog circleProgressDialog;

    SubscribeAdapter subscribeAdapter;
    SubscribeRecommendUserAdapter recommendUserAdapter;

    CollectPopUp collectPopUp;
    /**
     * The popup's callbacks read these two fields rather than captured values, because the popup
     * is built once and reused; each showCollect call overwrites them so a channel pick applies to
     * the post tapped last.
     */
    int collectVideoId;
    int collectPosition;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    //分页
    int pageDetail = 1;
    int pageUser = 1;

    View header;

    /**
     * Set once the recommendation row sits in subscribeAdapter's data, so getOffset can leave that
     * row out of the post count.
     */
    boolean hasInsertRecommendUser;

    int pageTag;//0 关注 1 推荐

    public static SubscribeFragment newInstance() {
        Bundle args = new Bundle();
        SubscribeFragment fragment = new SubscribeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_subscribe;
    }

    @Override
    protected void initEventAndData() {
        circleProgressDialog = new CircleProgressDialog(mContext);
        ivBack.setVisibility(View.INVISIBLE);
        toolTitle.setText("关注");

        // Registered here and unregistered in onDestroyView, so UserEvents reach onEvent only
        // while the view exists.
        EventBus.getDefault().register(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A pull always asks for offset 0, even in recommendation mode; showAttVideo then either
        // reloads the feed or falls back to recommendations if nothing is followed.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getAttVideo(0, false);
            }
        });

        // The feed adapter is only built here; it is attached to the RecyclerView in showAttVideo
        // once the first page arrives.
        if (sharedPreferencesUtil.getUserId() == 0) {
            initRecommendUserAdapter();
            recyclerView.setAdapter(recommendUserAdapter);
            mPresenter.fetchRecommendUserDetail(pageDetail, false);
        } else {
            initSubscribeAdapter();
            mPresenter.getAttVideo(0, false);
        }

    }

    /**
     * Builds a fresh adapter on each call, so its items and load-more state start empty;
     * pageDetail is reset to the first page here.
     */
    private void initRecommendUserAdapter() {
        pageDetail = 1;
        recommendUserAdapter = new SubscribeRecommendUserAdapter(R.layout.item_subscribe_recommend, null, 1);
        recommendUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pre-increment requests the next page, e.g. after page 1 has loaded this asks for
                // page 2.
                mPresenter.fetchRecommendUserDetail(++pageDetail, false);
            }
        }, recyclerView);
        recommendUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Log.e("sub----", position + " pos ");
            // position indexes getData() directly; resultAttention adds the header count back when
            // it refreshes the row.
            SubscribeUserBean.EntityList item = recommendUserAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.head:
                    JumpUtils.toUserCenter(mContext,item.getId());
                    break;
                case R.id.tvNotice:
                    //关注或取消关注
                    if (JumpUtils.checkLogin(mContext)) {
                        if (item.isAtt()) {
                            // Passing true routes the answer to recommendUserAdapter in
                            // resultAttention, together with this data position.
                            mPresenter.disAtt(item.getId(), true, position);
                        } else {
                            mPresenter.addAtt(item.getId(), true, position);
                        }
                    }
                    break;
            }
        });
    }

    private void initSubscribeAdapter() {
        subscribeAdapter = new SubscribeAdapter(null);
        // Gives the adapter the stored user id at build time; onEvent rebuilds the adapter, so a
        // changed id is picked up there.
        subscribeAdapter.setCurrentUserId(sharedPreferencesUtil.getUserId());
        subscribeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging is by item offset, not page number; see getOffset for how the inserted
                // recommendation row is excluded.
                mPresenter.getAttVideo(getOffset(), false);
            }
        }, recyclerView);
        subscribeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LocalSubscribeBean item = subscribeAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ivImg:
                case R.id.ivPlay:
                    // Type 1 opens the video detail screen; every other type opens the resource
                    // post screen.
                    if (item.getVideo().getType() == 1) {//视频
                        JumpUtils.toVideoDetail(mContext, item.getVideo().getId());
                    } else {
                        JumpUtils.toResourcePostDetail(mContext, item.getVideo().getId());
                    }
                    break;
                case R.id.tvName:
                case R.id.head:
                    JumpUtils.toUserCenter(mContext, item.getVideo().getUser().getId());
                    break;
                case R.id.ivLike:
                    // resultLike sets state 100 after a like, so a second tap shows a message
                    // instead of sending another request.
                    if (item.getVideo().getState() == 100) {//已经点赞过
                        showMsg("不能重复点赞!");
                    } else {
                        mPresenter.like(item.getVideo().getId(), position);
                    }
                    break;
                case R.id.ivCollection:
                    if (JumpUtils.checkLogin(mContext)) {
                        // Collecting is only offered while the post has no channel; onCollected
                        // sets hasChannel to true, which blocks repeats.
                        if (! item.getVideo().isHasChannel()) {
                            showCollect(item.getVideo().getId(), position);
                        }
                    }
                    break;
                case R.id.ivComment:
                case R.id.rvCommentInner:
                    // An existing comment sheet found in this fragment is reused; a new one is
                    // only built when none is found.
                    SubscribeCommentFragment subscribeCommentFragment = findFragment(SubscribeCommentFragment.class);
                    if(subscribeCommentFragment == null) {
                        subscribeCommentFragment = SubscribeCommentFragment.newInstance(item.getVideo().getId(), item.getVideo().getUser().getId());
                    }
                    subscribeCommentFragment.show(getChildFragmentManager(),"comment");
                    break;
                case R.id.ivShare:
                    share(item.getVideo().getId(), item.getVideo().getTitle(), item.getVideo().getImgUrl(),
                            item.getVideo().getUser().getNickname(), item.getVideo().getUser().getHeadImgUrl());
                    break;
            }
        });
        subscribeAdapter.setRecommendClick(new SubscribeAdapter.OnRecommendClick() {
            @Override
            public void onClick(SubscribeRecommendUserAdapter adapter, View view, int position) {
                SubscribeUserBean.EntityList item = adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.head:
                        JumpUtils.toUserCenter(mContext, item.getId());
                        break;
                    case R.id.tvNotice:
                        // Passing false makes resultAttention update the nested adapter held by
                        // subscribeAdapter rather than recommendUserAdapter.
                        mPresenter.addAtt(item.getId(), false, position);
                        break;
                    case R.id.ivClose:
                        //不感兴趣
                        mPresenter.uninterested(item.getId(), item.getLabelType());
                        // The user is removed locally right away, without waiting for the
                        // presenter's result.
                        adapter.remove(position);
                        break;
                }
            }

            @Override
            public void showAllComment(VideoBean.EntityListBean item) {
                SubscribeCommentFragment subscribeCommentFragment = findFragment(SubscribeCommentFragment.class);
                if(subscribeCommentFragment == null) {
                    subscribeCommentFragment = SubscribeCommentFragment.newInstance(item.getId(), item.getUser().getId());
                }
                // The isVisible check keeps show from being called again on a sheet that is
                // already on screen.
                if (!subscribeCommentFragment.isVisible()) subscribeCommentFragment.show(getChildFragmentManager(),"comment");
            }
        });
    }

    /**
     * Counts only posts; e.g. 11 items where one is the recommendation row gives offset 10.
     */
    private int getOffset() {
        return hasInsertRecommendUser ? subscribeAdapter.getData().size() - 1 : subscribeAdapter.getData().size();
    }

    @Override
    public void showAttVideo(List<LocalSubscribeBean> data, int page, boolean isRefresh) {
        // An empty first page replaces the list with recommended users.
        if (data.size() == 0 && page == 0) {//没有关注  直接显示推荐
            initRecommendUserAdapter();
            recyclerView.setAdapter(recommendUserAdapter);
            mPresenter.fetchRecommendUserDetail(pageDetail, false);
        } else {
            if(swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
            // A first page replaces all data and then requests the recommendation row, which
            // showRecommendUser inserts at index 1.
            if (page == 0) {
                recyclerView.setAdapter(subscribeAdapter);
                subscribeAdapter.setNewData(data);
                mPresenter.fetchRecommendUser(pageUser);
            } else {
                // A refresh result for a later page is put at the top and the list scrolls there;
                // otherwise it is appended.
                if (isRefresh) {
                    subscribeAdapter.addData(0, data);
                    recyclerView.scrollToPosition(0);
                } else {
                    subscribeAdapter.addData(data);
                }
            }
            // Ends the current load-more state before deciding whether another load may run.
            subscribeAdapter.loadMoreComplete();
            // A page shorter than Constants.PAGESIZE is taken as the last one and turns load-more
            // off.
            subscribeAdapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
            pageTag = 0;
        }
    }

    /**
     * Inflates a new header view on every call and keeps the latest one in the header field.
     */
    private View getHeader() {
        header = View.inflate(mContext, R.layout.header_subscribe, null);
        return header;
    }


    @Override
    public void showRecommendUserDetail(List<SubscribeUserBean.EntityList> data, int page, boolean isRefresh) {
        if(swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        // Removing all headers before adding one keeps exactly one header however many pages
        // arrive.
        recommendUserAdapter.removeAllHeaderView();
        recommendUserAdapter.addHeaderView(getHeader());
        // Page 1 and refreshes replace the data; other pages append.
        if (page == 1) {
            recommendUserAdapter.setNewData(data);
        } else {
            if(isRefresh) {
                recommendUserAdapter.setNewData(data);
            }else {
                recommendUserAdapter.addData(data);
            }
        }
        recommendUserAdapter.loadMoreComplete();
        recommendUserAdapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
        // Marks the recommendation list as the one last filled; showAttVideo sets 0 for the feed.
        pageTag = 1;
    }

    @Override
    public void showRecommendUserDetailMore(SubscribeUserBean.EntityList item) {
        recommendUserAdapter.addData(item);
    }

    /**
     * Wraps the list in a type-1 bean placed after the first post; this is reached only after a
     * non-empty first page, so index 1 is valid.
     */
    @Override
    public void showRecommendUser(List<SubscribeUserBean.EntityList> data, int page) {
        LocalSubscribeBean localBean = new LocalSubscribeBean(1, null, data);
        subscribeAdapter.addData(1, localBean);
        hasInsertRecommendUser = true;
    }

    @Override
    public void showRecommendUserMore(SubscribeUserBean.EntityList item) {
        // A user already in the row is not added twice; instead another fetch is made for that
        // user's label type.
        boolean hasInserted = false;
        for (SubscribeUserBean.EntityList entityList : subscribeAdapter.getRecommendUserAdapter().getData()) {
            if (entityList.getId() == item.getId()) {
                hasInserted = true;
                mPresenter.fetchRecommendUserMore(entityList.getLabelType());
                break;
            }
        }
        if (!hasInserted) {
            subscribeAdapter.getRecommendUserAdapter().addData(item);
        }
        hasInsertRecommendUser = true;
    }

    @Override
    public void resultAttention(boolean isAttention, boolean fromUser, int pos) {
        if (fromUser) {
            // Data position plus header count gives the adapter row, e.g. data position 3 with one
            // header refreshes row 4.
            recommendUserAdapter.getData().get(pos).setAtt(isAttention);
            recommendUserAdapter.notifyItemChanged(pos + recommendUserAdapter.getHeaderLayoutCount());
        } else {
            subscribeAdapter.getRecommendUserAdapter().getData().get(pos).setAtt(isAttention);
            subscribeAdapter.getRecommendUserAdapter().notifyItemChanged(pos);
        }
    }

    @Override
    public void resultLike(LikeBean bean, int pos) {
        // The count is raised and state set to 100 locally, without reloading the post.
        int num = subscribeAdapter.getData().get(pos).getVideo().getVoteNum();
        subscribeAdapter.getData().get(pos).getVideo().setVoteNum(num + 1);
        subscribeAdapter.getData().get(pos).getVideo().setState(100);
        subscribeAdapter.notifyItemChanged(pos);
    }

    @Override
    public void showCollect(Channel channel, int page) {
        // Channel pages are only shown once the popup exists, i.e. after showCollect has run.
        if (collectPopUp != null) collectPopUp.showData(channel, page);
    }

    @Override
    public void onCollected(int pos) {
        // Raises the collect count locally and marks the post as collected, which hides the
        // collect action for it.
        int num = subscribeAdapter.getData().get(pos).getVideo().getChannelNum();
        subscribeAdapter.getData().get(pos).getVideo().setChannelNum(num + 1);
        subscribeAdapter.getData().get(pos).getVideo().setHasChannel(true);
        subscribeAdapter.notifyItemChanged(pos);
    }

    @Override
    public void hideSwipe() {
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        if (circleProgressDialog != null) circleProgressDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) circleProgressDialog.dismiss();
    }

    //收藏
    public void showCollect(int id, int position) {
        collectVideoId = id;
        collectPosition = position;
        if (collectPopUp == null)
            collectPopUp = new CollectPopUp(mContext, new CollectPopUp.CallBack() {
                @Override
                public void selected(int channelId) {
                    mPresenter.addChannelVideo(channelId, collectVideoId, collectPosition);
                }

                @Override
                public void loadData(int page) {
                    mPresenter.getChannel(page);
                }

                // Request code 1 is the one onActivityResult checks for a newly created channel.
                @Override
                public void addChannel() {
                    //去创建
                    startActivityForResult(new Intent(mContext, EditChannelActivity.class), 1);
                }
            });

        collectPopUp.setPopupGravity(Gravity.CENTER);
        collectPopUp.showPopupWindow();
    }

    /**
     * Builds a share link carrying the post id, entity type 2, the current user id and the current
     * time, plus a mini-program card whose path opens the video detail page for this id.
     */
    public void share(int id, String title, String url, String nickName, String userHeadUrl) {
        String shareUrl = "https://ops.sharehost.example/share" + "?entityId=" + id + "&entityType=2" + "&createId="
                + sharedPreferencesUtil.getUserId() + "&timestamp=" + System.currentTimeMillis();

        UMMin umMin = new UMMin(shareUrl);
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        umMin.setPath("pages/video-detail/index?videoId=" + id);
        umMin.setTitle(title);
        umMin.setDescription("放克");
        umMin.setThumb(new UMImage(mContext, url));
        Share share = new Share(umMin);
        share.shareVideo(mActivity, shareUrl, url, title,"", nickName, userHeadUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the channel editor started with request code 1 is handled; the new
        // channel is added to the open popup when both it and the result data exist.
        if (requestCode == 1 && resultCode == EditChannelActivity.resultCode) {
            //编辑框新建的分组
            if (collectPopUp != null && data != null) {
                Channel.PageDataBean p = (Channel.PageDataBean) data.getSerializableExtra("data");
                collectPopUp.addData(p);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only type 1 is handled: it rebuilds the adapters and reloads data by the same user-id rule
     * used at start-up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        if (event.getType() == 1) {
            if (sharedPreferencesUtil.getUserId() == 0) {
                initRecommendUserAdapter();
                recyclerView.setAdapter(recommendUserAdapter);
                mPresenter.fetchRecommendUserDetail(pageDetail, false);
            } else {
                initSubscribeAdapter();
                mPresenter.getAttVideo(0, false);
            }
        }
    }
}
