/*
 * Drives a feed screen with a banner header above a vertical list of videos that can play
 * themselves, plus pull-to-refresh and paging. The presenter's replies arrive in showBanner,
 * showData and showMoreData. showData replaces the list and saves the whole reply as JSON in
 * SpCacheUtils, and initEventAndData reads that cache back so a list can show before the network
 * answers. Scroll events reach ScrollCalculatorHelper only while autoPlay is set and no page is
 * loading. The network receiver callbacks and startPlay/stopPlay flip autoPlay, and the receiver
 * is registered once at setup and unregistered in onDestroy.
 */
package com.evriro.app.ui.main;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.evriro.app.R;
import com.evriro.app.adapter.main.RecommendAdapterPlay;
import com.evriro.app.adapter.main.VideoHolder;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.main.HotContract;
import com.evriro.app.emun.PageType;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.HotLocalBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.player.ScrollCalculatorHelper;
import com.evriro.app.presenter.main.HotPresenter;
import com.evriro.app.push.NetworkConnectChangedReceiver;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SpCacheUtils;
import com.evriro.app.utils.SystemUtil;
import com.evriro.app.utils.UMEventHelper;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HotFragment extends BaseFragment<HotPresenter> implements HotContract.View, VideoHolder.holderCallBack
        ,NetworkConnectChangedReceiver.ConnectChangedListener{
    RecommendAdapterPlay adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;
    /**
     * Starts empty and is replaced by the cached list at setup and by each reply in showData.
     * showMoreData appends to whatever list is held here at that moment.
     */
    List<VideoBean.EntityListBean> recommendData = new ArrayList<>();
    LinearLayoutManager layoutManager;
    SpCacheUtils spCacheUtils;
    BannerBean data;
    View view;
    XBanner banner;
    ScrollCalculatorHelper scrollCalculatorHelper ;
    /**
     * Set only by wifiNetwork and startPlay, and cleared by dataNetwork, notNetWork and stopPlay,
     * so auto-play follows the most recent of these calls.
     */
    boolean autoPlay = false;
    /**
     * Raised when load-more asks for a page and lowered in showMoreData; in between, no scroll
     * event is passed to the helper.
     */
    boolean loading = false;
    /**
     * Guards registerReceiver against running twice and keeps onDestroy from unregistering a
     * receiver that was never registered.
     */
    private boolean mReceiverTag = false;
    private boolean isConnect;
    private NetworkConnectChangedReceiver connectChangedReceiver;


    @Override
    protected int getLayout() {
        return R.layout.recyclearview_layout;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public static HotFragment newInstance() {
        Bundle args = new Bundle();
        HotFragment fragment = new HotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        spCacheUtils = new SpCacheUtils(mContext);
        // With no cached reply the empty list above stays and the screen waits for getData.
        if (spCacheUtils.getData() != null) {
            recommendData = spCacheUtils.getData().getEntityList();
        }

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.getData();
            mPresenter.getBanner();

        });
        // The adapter receives the same list object held in recommendData.
        adapter = new RecommendAdapterPlay(R.layout.item_video_list_play, recommendData,this);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        //大于正中间
        int topBound = ContextUtils.getSreenHeight(mContext)/2-ContextUtils.dip2px(mContext,180);
        //小于正中间
        int bottomBound = ContextUtils.getSreenHeight(mContext)/2+ContextUtils.dip2px(mContext,180);
        // The play band is half the screen height plus or minus 180dp; on a 1920px screen where
        // 180dp is 540px, that gives a top of 420 and a bottom of 1500.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.videoView, topBound, bottomBound);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Recomputed on every scroll, even when autoplay is off; positions count the banner
            // header as item 0.
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(autoPlay && !loading) {
                    scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The count passed below is last minus first, one less than the rows on screen;
                // for example, positions 3 to 6 give 3.
                this.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                this.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if(autoPlay && !loading) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });
        // Must run before addHeaderView below, because it creates the header view and the banner
        // that showBanner later fills.
        initBanner();
        // Registers for connectivity changes, whose callbacks set autoPlay.
        initReceiver();
        // Asks for the next page while two items are still left, before the end of the list is
        // reached.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            loading=true;
            // 上拉加载的逻辑
            mPresenter.getMoreData(adapter.getData().size());

        }, recyclerView);
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);

        // The banner and the list are fetched independently, so their replies may arrive in either
        // order.
        mPresenter.getBanner();
        mPresenter.getData();
    }






        @Override
    public void showBanner(BannerBean data) {
        // Kept because the click and image callbacks look up entries by position in this object.
        this.data = data;
        // Auto-play is off for one image and also for an empty list, since 0 > 1 is false.
        banner.setAutoPlayAble(data.getEntityList().size() > 1);
        banner.setBannerData(R.layout.banner_item, this.data.getEntityList());
        banner.startAutoPlay();
    }

    @Override
    public void showData(List<HotLocalBean> list, int page) {
    }

    @Override
    public void showData(VideoBean bean) {
        // Ends the pull-to-refresh spinner whether or not this call came from a refresh.
        swipeRefreshLayout.setRefreshing(false);
        if (recommendData != null) {
            recommendData.clear();
        }
        recommendData = bean.getEntityList();
        adapter.setNewData(recommendData);
        // A reply of fewer than 10 items counts as the last page; exactly 10 keeps load-more on.
        if (bean.getEntityList().size() < 10) {
            adapter.setEnableLoadMore(false);
        }else{
            adapter.setEnableLoadMore(true);
        }
        // The cached JSON is what initEventAndData reads at the next start.
        Gson gson = new Gson();
        spCacheUtils.put(gson.toJson(bean));
    }

    @Override
    public void showMoreData(VideoBean bean) {

        // Appends in place and redraws the whole list. Load-more is only turned off here, never
        // back on; showData turns it back on.
        recommendData.addAll(bean.getEntityList());
        adapter.loadMoreComplete();
        adapter.notifyDataSetChanged();
        if(bean.getEntityList().size()<10){
            adapter.setEnableLoadMore(false);
        }
        // Resumes forwarding scroll events to the auto-play helper.
        loading = false;
    }
    private void initBanner() {
        // The RecyclerView is passed as parent only for layout params (attach is false), because
        // the adapter adds the view itself as a header.
        view = getLayoutInflater().inflate(R.layout.banner1, recyclerView, false);
        banner = view.findViewById(R.id.banner);
        LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(140));
        banner.setLayoutParams(layoutLp);
        banner.setPageTransformer(Transformer.Default);
        banner.setOnItemClickListener((banner, model, view, position) -> {
            // Uses the data stored by showBanner, which is in place once the banner has entries to
            // click.
            BannerBean.EntityListBean mdata = data.getEntityList().get(position);
            UMEventHelper.onBannerClick(PageType.PAGE_HOT,mdata.getId());
            JumpUtils.dealBannerClick(mContext,mdata);
        });
        banner.loadImage((banner, model, view, position) -> {
            ImageView imageView=view.findViewById(R.id.banner_img);
            ImageLoader.loadC(mContext,data.getEntityList().get(position).getImgUrl(),imageView);
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts the rotation paused in onStop.
        if (banner != null){
            banner.startAutoPlay();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (banner != null){
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onComplete(int position) {
        // When a video reports completion at a position, that row is scrolled so its top sits at
        // the top of the list.
        this.layoutManager.scrollToPositionWithOffset(position, 0);

    }

    @Override
    public void startPlay() {
        autoPlay = true;

    }

    @Override
    public void stopPlay() {
        autoPlay = false;
    }

    /**
     * getChildAt takes an index among attached child views, not an adapter position. Playback
     * starts only when the player is idle or in the error state, so a video already playing is not
     * restarted.
     */
    private void startPlay(int position) {
        if(adapter.getData().size()==0) return;
        if(layoutManager.getChildAt(position) != null && layoutManager.getChildAt(position).findViewById(R.id.videoView) != null) {
            GSYBaseVideoPlayer currentVideo = layoutManager.getChildAt(position).findViewById(R.id.videoView);
            if(currentVideo.getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_NORMAL || currentVideo.getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_ERROR) {
                currentVideo.startPlayLogic();
            }
        }


    }
    private void initReceiver() {
        if (connectChangedReceiver == null) {
            connectChangedReceiver = new NetworkConnectChangedReceiver();
        }
        if (!mReceiverTag) {
            mReceiverTag = true;
            // mReceiverTag is set before registering, so a second call to this method skips
            // registration.
            isConnect = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            mContext.registerReceiver(connectChangedReceiver, filter);
            // From here on, network changes call wifiNetwork, dataNetwork or notNetWork.
            connectChangedReceiver.setConnectChangeListener(this);
        }

    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Resumes the video the helper last tracked when the fragment becomes visible again;
        // onSupportInvisible pauses the same one.
        if(scrollCalculatorHelper!=null&&scrollCalculatorHelper.getCurrentVideoView() != null) {
            scrollCalculatorHelper.getCurrentVideoView().onVideoResume();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if(scrollCalculatorHelper!=null&&scrollCalculatorHelper.getCurrentVideoView() != null) {
            scrollCalculatorHelper.getCurrentVideoView().onVideoPause();
        }
    }

    @Override
    public void wifiNetwork(boolean isConnect) {
        // Only the kind of network matters; the isConnect argument is ignored.
        autoPlay=true;

    }

    @Override
    public void dataNetwork(boolean isConnect) {
        autoPlay=false;
    }

    @Override
    public void notNetWork() {
        autoPlay=false;
    }

    @Override
    public void onDestroy() {
        // Releases the tracked player before unregistering the receiver and calling through to the
        // base class.
        if(scrollCalculatorHelper!=null && scrollCalculatorHelper.getCurrentVideoView() != null) {
            scrollCalculatorHelper.getCurrentVideoView().release();

        }
        if (connectChangedReceiver != null && mReceiverTag) {
            mContext.unregisterReceiver(connectChangedReceiver);

        }

        super.onDestroy();
    }

    @Override
    public void onJoinCommunity(int position) {}

}
