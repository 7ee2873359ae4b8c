/*
 * Audience screen for a live room. It reads the room from the launching intent, sizes a 16:9
 * header holding an ijkplayer-backed live video player, builds two tabbed fragments for
 * interaction and ranking, and has the presenter join the chat room. Outgoing chat, whether typed
 * in the fullscreen player or passed to the public sendMsg, goes into the interaction list first
 * and then to the chat room as a text message that carries the whole message as JSON. Messages to
 * display come in through the contract method insertDanmu. Most player calls go through
 * getCurPlay, so they act on the fullscreen player when one exists. EventBus delivers gift events
 * between the register in initEventAndData and the unregister in onDestroy.
 */
package com.evriro.app.ui.live.audience;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.NetUtils;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.evriro.app.R;
import com.evriro.app.adapter.common.MyPagerAdapter;
import com.evriro.app.base.PlayerActivity;
import com.evriro.app.contract.live.LiveRoomContract;
import com.evriro.app.eventbus.LiveEvent;
import com.evriro.app.model.bean.GiftBean;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.model.bean.LiveMessage;
import com.evriro.app.player.LiveVideoPlayer;
import com.evriro.app.presenter.live.LiveRoomHXPresenter;
import com.evriro.app.ui.live.audience.assist.TicketsActivity;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播页面
 */
public class LiveActivity extends PlayerActivity<LiveVideoPlayer, LiveRoomHXPresenter> implements LiveRoomContract.View {
    /**
     * Status bar height in pixels. It is set in initEventAndData before initPlayer uses it as the
     * top margin of the player's top controls.
     */
    int statusBarHeight;
    @BindView(R.id.videoPlayer)
    LiveVideoPlayer player;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.content_view)
    ViewPager viewPager;
    /**
     * Created in initViewPager. sendMsg and onEvent use it without a null check, so they rely on
     * initViewPager having run.
     */
    LiveInteractFragment liveInteractFragment;
    LiveRankingFragment liveRankingFragment;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.include)
    FrameLayout includeView;
    /**
     * Room passed as the "bean" extra. It stays null when the activity is started with only an
     * "id" extra, and setUrl replaces it.
     */
    LiveListBean.PageDataBean liveListBean;
    int liveRoomId;

    /**
     * Chat room joined when no bean is passed; otherwise it is replaced by the bean's chat room id
     * before initChat runs.
     */
    String chatRoomID = "115377058152449";
    /**
     * Stream address, read from the evriro.live.url system property with a fixed fallback. setUrl
     * plays this value.
     */
    String url= System.getProperty("evriro.live.url", "rtmp://203.0.113.10:1935/livetv/discovery");
    @Override
    protected void beforeSetContentView() {
        // Clears the base flag so the status bar is configured here in initEventAndData rather
        // than by default.
        initImmersionBar = false;
    }

    @Override
    public LiveVideoPlayer getGSYVideoPlayer() {
        return player;
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_live;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarColor(R.color.translucent50);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.init();
        liveListBean = (LiveListBean.PageDataBean) getIntent().getSerializableExtra("bean");
        // Without a "bean" extra (an ad sends the room's "id"), the default chatRoomID is kept.
        if(liveListBean!=null){
            chatRoomID = liveListBean.getChatRoomId();
            Log.e("---room",chatRoomID);
            liveRoomId = liveListBean.getId();
        } else {
            liveRoomId = getIntent().getIntExtra("id", 0);
        }

        // Order matters from here on: statusBarHeight feeds initPlayer, liveRoomId feeds
        // initViewPager, and chatRoomID must be final before initChat.
        statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();
        // Header height is width*9/16 in integer math. For example, a 1080 px wide screen gives
        // 9720/16 = 607 px.
        layoutParams.height = ContextUtils.getSreenWidth(mContext)*9/16;
        collapsingToolbarLayout.setLayoutParams(layoutParams);
        initVideoBuilderMode();
        initPlayer();
        initViewPager();
        mPresenter.setOnChatRoomListener(onChatRoomListener);
        mPresenter.initChat(chatRoomID);


    }

    private void initPlayer() {
        ViewGroup topContainer = player.getTopContainer();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
        // Pushes the top controls below the transparent status bar.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        topContainer.setLayoutParams(layoutParams);
        // Selects ijkplayer as the engine. The option list below is set on the shared
        // GSYVideoManager instance, so it applies to every player that uses that manager, not only
        // this one.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        // ijkplayer options for low-latency live playback
        List<VideoOptionModel> overrideExtension = new ArrayList<>();
        overrideExtension.add(new VideoOptionModel(4, "fast", 1));
        overrideExtension.add(new VideoOptionModel(1, "probesize", 10240));
        overrideExtension.add(new VideoOptionModel(1, "flush_packets", 1));
        overrideExtension.add(new VideoOptionModel(4, "packet-buffering", 0));
        overrideExtension.add(new VideoOptionModel(4, "framedrop", 1));
        overrideExtension.add(new VideoOptionModel(4, "start-on-prepared", 1));
        overrideExtension.add(new VideoOptionModel(2, "skip_loop_filter", 48));
        overrideExtension.add(new VideoOptionModel(4, "max-buffer-size", 0));
        overrideExtension.add(new VideoOptionModel(4, "min-frames", 2));
        overrideExtension.add(new VideoOptionModel(4, "max_cached_duration", 30));
        overrideExtension.add(new VideoOptionModel(4, "infbuf", 1));
        overrideExtension.add(new VideoOptionModel(1, "fflags", "nobuffer"));
        overrideExtension.add(new VideoOptionModel(1, "analyzedmaxduration", 100));
        GSYVideoManager.instance().setOptionModelList(overrideExtension);
        // Handles text typed in the fullscreen player. It builds a LiveMessage from the stored
        // user level and name and sends it, and it draws the text as a danmaku only while
        // fullscreen, because the embedded view shows messages in the interaction list.
        player.setFullLiveCallBack(new LiveVideoPlayer.fullLiveCallBack() {
            @Override
            public void sendMessage(String msg) {
                LiveMessage liveMessage = new LiveMessage();
                liveMessage.setUserLevel(sharedPreferencesUtil.getInteger("userLv"));
                liveMessage.setUserName(sharedPreferencesUtil.getUserName());
                liveMessage.setTagName("一个观众");
                liveMessage.setContent(msg);
                sendMsg(liveMessage);
                if (getCurPlay().isIfCurrentIsFullscreen())
                    ((LiveVideoPlayer) getCurPlay()).addDanmaku(liveMessage.getContent());
            }
        });
        // Lets the player show or hide the status bar as its controls appear and disappear.
        player.setVisibleCallBack(new LiveVideoPlayer.VisibleCallBack() {
            @Override
            public void showStatusBar() {
                mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
            }

            @Override
            public void hideStatusBar() {
                mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
            }
        });
        // Back on the player follows the activity's own back handling.
        player.getBackButton().setOnClickListener(v -> onBackPressedSupport());
        GSYVideoType.setShowType(1);
        GSYVideoType.enableMediaCodec();
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Builder for the detail player: no caching while playing, no automatic rotation, and a
        // fullscreen lock shown.
        return new GSYVideoOptionBuilder()
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setNeedShowWifiTip(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true);
    }

    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        // In fullscreen the bar is reset to a plain transparent status bar with keyboard handling
        // turned on.
        mImmersionBar.reset().keyboardEnable(true).transparentStatusBar().init();
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        // Restores the same bar setup that initEventAndData applies.
        mImmersionBar.reset().transparentStatusBar().statusBarColor(R.color.translucent50).keyboardEnable(false).init();
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added in the same order, so tab 0 is the interaction fragment
        // and tab 1 is the ranking fragment.
        liveInteractFragment = LiveInteractFragment.newInstance(liveRoomId);
        liveRankingFragment = LiveRankingFragment.newInstance();
        List<String> tabsTitle = new ArrayList<>();
        tabsTitle.add("互动");
        tabsTitle.add("贡献榜");
        fragments.add(liveInteractFragment);
        fragments.add(liveRankingFragment);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabsTitle);
        viewPager.setAdapter(myPagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(0);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        Logger.e("---playError",objects);
    }

    @OnClick({R.id.tvBuyTickets})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBuyTickets:
                // Passes liveListBean as "data"; it is null when the activity was started with
                // only an "id".
                mContext.startActivity(new Intent(mContext, TicketsActivity.class).putExtra("data",liveListBean));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes whichever player is current, fullscreen or embedded.
        getCurPlay().onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * On any disconnect other than the user being removed or logged in on another device, it
     * checks network state on the UI thread.
     */
    private class MyConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(final int error) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (error != EMError.USER_REMOVED && error != EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        NetUtils.hasNetwork(mContext);
                    }
                }
            });
        }
    }


    @Override
    public void insertDanmu(LiveMessage danmu) {
        // Runs on the UI thread because it updates the fragment list and the player views. Every
        // message goes into the list, gift messages also trigger onLiveSend, and in fullscreen the
        // text is also drawn as a danmaku.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveInteractFragment != null){
                    liveInteractFragment.insertMessage(danmu);
                    if (danmu.getGift() != null){
                        liveInteractFragment.onLiveSend(danmu);
                    }
                }
                if (getCurPlay().isIfCurrentIsFullscreen())
                    ((LiveVideoPlayer) getCurPlay()).addDanmaku(danmu.getContent());
            }
        });
    }

    /**
     * Stores the room and sets up the stream from url. When isView() is true, playback starts and
     * the include overlay is hidden; otherwise the overlay stays visible and nothing plays.
     */
    public void setUrl(LiveListBean.PageDataBean liveListBean) {
        this.liveListBean = liveListBean;
        player.setUp(url, false, "");
        if (liveListBean.isView()) {
            player.startPlayLogic();
            includeView.setVisibility(View.GONE);
        } else {
            includeView.setVisibility(View.VISIBLE);
        }
    }
    public void sendMsg(LiveMessage liveMessage) {
        Gson gson = new Gson();
        Log.e("---", gson.toJson(liveMessage));
        // Shows the message locally before sending, so it appears even if the send fails. The
        // status callback below only logs.
        liveInteractFragment.insertMessage(liveMessage);
        EMMessage message = EMMessage.createTxtSendMessage(liveMessage.getContent(), chatRoomID);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // The full LiveMessage travels as JSON in the "json" attribute, while the text body holds
        // only the content.
        message.setAttribute("json", gson.toJson(liveMessage));
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("sendMessage", "-----onSuccess");
            }

            @Override
            public void onError(int i, String s) {
                Log.e("sendMessageError", i + s);
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("sendMessageProgress", s);
            }
        });
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
    }
    /**
     * Every callback of this chat room listener is empty.
     */
    LiveRoomHXPresenter.OnChatRoomListener onChatRoomListener = new LiveRoomHXPresenter.OnChatRoomListener() {
        @Override
        public void onMessageReceived() {
        }

        @Override
        public void onMessageSelectLast() {

        }

        @Override
        public void onChatRoomMemberAdded(String s) {

        }

        @Override
        public void onChatRoomMemberExited(String s) {

        }

        @Override
        public void onChatRoomOwnerChanged(String s, String s1, String s2) {

        }

        @Override
        public void onMessageChanged() {

        }
    };

    /**
     * Type 1 is treated as a gift. For example, a gift named Rose with send size 3 gives the
     * content 送出了Rosex3. The message goes only to insertGift, not through sendMsg, and other event
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveEvent liveEvent) {
        if (liveEvent.getType() == 1) {
            GiftBean giftBean = liveEvent.getGiftBean();
            LiveMessage liveMessage = new LiveMessage();
            liveMessage.setUserLevel(sharedPreferencesUtil.getInteger("userLv"));
            liveMessage.setUserName(sharedPreferencesUtil.getUserName());
            liveMessage.setTagName("一个观众");
            liveMessage.setContent("送出了" + giftBean.getGiftName() + "x" + giftBean.getTheSendGiftSize());
            liveMessage.setGift(giftBean);
            liveInteractFragment.insertGift(liveMessage);
        }
    }

    /**
     * Reuses a GiftFragment that is already attached, if one is found, and shows it only when it
     * is not visible, so repeated calls don't stack dialogs.
     */
    public void showGift() {
        GiftFragment fragment = findFragment(GiftFragment.class);
        if (fragment == null)
            fragment = GiftFragment.newInstance();
        if (!fragment.isVisible()) {
            fragment.show(getSupportFragmentManager(), "Gift");
        }
    }

    /**
     * Fullscreen uses a separate window player. This returns that player when present, else the
     * embedded one.
     */
    private GSYVideoPlayer getCurPlay() {
        if (player.getFullWindowPlayer() != null) {
            return player.getFullWindowPlayer();
        }
        return player;
    }


    @Override
    protected void onDestroy() {
        // Releases the current player, then after the base teardown stops EventBus delivery,
        // pairing the register in initEventAndData.
        getCurPlay().release();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
