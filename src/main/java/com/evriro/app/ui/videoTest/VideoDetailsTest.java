/*
 * Shows one video's detail screen: the player sits in a collapsing app bar, and a tab pager below
 * holds an info tab and a comment tab for the same video id. initEventAndData resolves the id from
 * intent extras or a deep-link URI and builds both tabs; if the database has a fully downloaded
 * copy of the file, it plays that at once. Otherwise showVideoInfo, a contract view callback,
 * supplies the stream URL and calls initPlayer. Once the player first reports the video size,
 * setAutoFullPlayer fixes the app bar height, and the offset listener then shrinks the player as
 * the bar collapses. Lifecycle callbacks pause, resume or rebuild playback, and onDestroy saves
 * the play position.
 */
package com.evriro.app.ui.videoTest;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.common.VideoDetailsContract;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.model.db.CacheVideo;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.player.LocalVideoPlayerTest;
import com.evriro.app.player.VideoSwitchListener;
import com.evriro.app.presenter.common.VideoDetailsPresenter;
import com.evriro.app.ui.common.VideoCommentFragment;
import com.evriro.app.ui.common.VideoInfoFragment1;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.mine.EditChannelActivity;
import com.evriro.app.ui.pop.CollectPopUp;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;
import com.evriro.app.widget.CircleProgressDialog;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class VideoDetailsTest extends BaseActivity<VideoDetailsPresenter> implements VideoDetailsContract.View {

    /**
     * Tab pages in pager order: index 0 is info and index 1 is comments, which setCommentTitle and
     * the commentId check depend on.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.videoPlayer)
    public LocalVideoPlayerTest videoPlayer;
    /**
     * Set in onPause and cleared in onResume; onPrepared pauses again if the screen was left while
     * the video was still preparing.
     */
    private boolean isPause;
    /**
     * Becomes true at the first onPrepared; until then onConfigurationChanged does not pass
     * rotation to the player.
     */
    private boolean isPlay;
    /**
     * Null until initPlayer runs, so every use outside it checks for null; it stays disabled until
     * the video is prepared.
     */
    private OrientationUtils orientationUtil;
    /**
     * Loaded from the database in initPlayer, overwritten with the live position in onPause, and
     * used as the seek target when onResume rebuilds the player.
     */
    long playPosition;


    /**
     * When true, onResume sets the player up again from videoUrl and seeks to playPosition instead
     * of just resuming.
     */
    public boolean isResetPlayer() {
        return resetPlayer;
    }

    public void setResetPlayer(boolean resetPlayer) {
        this.resetPlayer = resetPlayer;
    }

    String[] titles;
    VideoCommentFragment videoCommentFragment;
    VideoInfoFragment1 videoInfoFragment;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @Inject
    RealmHelper realmHelper;
    int start;
    /**
     * Makes setAutoFullPlayer run only on the first size report, so later size changes do not
     * resize the app bar.
     */
    boolean autoFullSize = false;
    /**
     * Expanded player height in pixels, which is also applied to the collapsing toolbar.
     */
    int controllerHeight;
    /**
     * Player height floor of 230dp, also used when the bar is fully collapsed.
     */
    int playerMinHeight1;
    /**
     * Last app bar offset that was handled, so repeated offsets cause no extra layout pass.
     */
    int lastScrollHeight;
    /**
     * Saved with the play position; it is only read when not playing from cache, so cached
     * playback stores 0.
     */
    int duration;

    int id;//视频Id
    int commentId;//回复评论Id
    int videoUser;
    String videoUrl;
    String form;
    int pageTag;
    String videoTitle;
    String thumbUrl;
    int voteNum;
    /**
     * How many pixels the player may shrink; 0 means the player keeps the floor height for every
     * offset.
     */
    int canScrollHeight;
    CircleProgressDialog circleProgressDialog;
    AppBarLayout.Behavior behavior;

    CollectPopUp collectPopUp;

    boolean resetPlayer;
    boolean backFlag;//标记是否从分享的外联点击链接进入的
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    /**
     * Taken from the intent and cleared if the cached file is gone; when true, showVideoInfo does
     * not start the player and playback may start without Wi-Fi.
     */
    boolean useCache;

    VideoSwitchListener videoSwitchListener;
    CacheVideo cacheVideo;

    @BindView(R.id.content_view)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_video_details_test;
    }

    @Override
    protected void beforeSetContentView() {
        initImmersionBar = false;
    }


    @Override
    protected void initEventAndData() {
        // Status bar becomes transparent, and closing the soft keyboard hides the status bar
        // again.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.setOnKeyboardListener((isOpen, keyboardHeight) -> {
            if (!isOpen) mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        });
        mImmersionBar.init();
        Intent intent = getIntent();
        // A missing extra yields the built-in sample id 27632 for a plain start; the deep-link
        // branch below still runs then, so a link's id takes its place.
        id = getIntent().getIntExtra("id", 27632);
        useCache = getIntent().getBooleanExtra("useCache",false);
        pageTag = getIntent().getIntExtra("fromTag", 0);
        form = getIntent().getStringExtra("from");
        voteNum = getIntent().getIntExtra("voteNum", 0);
        commentId = intent.getIntExtra("commentId", 0);
        // A link id is used only when the URI contains the video deep-link scheme and has an id
        // query parameter; a non-numeric id makes Integer.valueOf throw NumberFormatException.
        if (id == 0 || !intent.hasExtra("id")) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String uriString = uri.toString();
                String videoId = uri.getQueryParameter("id");
                if (uriString.contains("fankcool://video") && videoId != null) {
                    id = Integer.valueOf(videoId);
                    backFlag = true;
                }
            }
        }
        circleProgressDialog = new CircleProgressDialog(mContext);
        thumbUrl = getIntent().getStringExtra("thumbUrl");
        // Both tabs receive the id only after any deep-link id has replaced the extra.
        videoInfoFragment = VideoInfoFragment1.newInstance(id);
        videoCommentFragment = VideoCommentFragment.newInstance(id);
        fragments.add(videoInfoFragment);
        fragments.add(videoCommentFragment);
        titles = new String[]{"详情","评论"};
        slidingTabLayout.setViewPager(viewPager,titles,this,fragments);
        // A nonzero commentId opens the comment tab.
        if (commentId != 0) {
            slidingTabLayout.setCurrentTab(1,true);
        }
        videoPlayer.setSeekRatio(5);
        setAppBarLayout();
        // Only a download at progress 100 counts; its path is the directory plus separator plus
        // file name, and a missing file drops the cache, leaving playback to showVideoInfo.
        cacheVideo = realmHelper.getCaCheVideo(id);
        if (cacheVideo !=null && cacheVideo.getCacheProgress() == 100){
            videoUrl =  cacheVideo.getDir()+ File.separator+cacheVideo.getFileName();
            File file = new File(videoUrl);
            if (!file.exists()){
                useCache = false;
                return ;
            }
            videoTitle = cacheVideo.getTitle();
            initPlayer();
        }

    }


    private void setAppBarLayout() {
        // verticalOffset is 0 when expanded and grows negative as the bar collapses. Example with
        // controllerHeight 1920, playerMinHeight1 690 and canScrollHeight 1230: offset -500 gives
        // a 1420 px player, and offset -1300 gives 690.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset != 0 && lastScrollHeight != verticalOffset) {
                    Log.e("AppbarScroll", "    " + verticalOffset);
                    if (Math.abs(verticalOffset) < canScrollHeight) {
                        setVideoParams(controllerHeight + verticalOffset);
                    } else {
                        setVideoParams(playerMinHeight1);
                    }
                    lastScrollHeight = verticalOffset;
                }
            }
        });

    }


    /**
     * Resets every label to the normal colour and then highlights the one at clickId, which must
     * be a valid index into views.
     */
    private void setTextColor(TextView[] views, int clickId) {
        for (TextView view : views) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
        }
        views[clickId].setTextColor(ContextCompat.getColor(mContext, R.color.redE6));
    }

    private void initPlayer() {
        // Selects the system media player and the default scaling before setUp, then reads the
        // saved position for this id.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        playPosition = realmHelper.getPalyPosition(id);
        orientationUtil = new OrientationUtils(this, videoPlayer);
        orientationUtil.setEnable(false);
        //外部辅助的旋转，帮助全屏
        videoPlayer.setNeedShowWifiTip(true);
        videoPlayer.setIsTouchWiget(true);
        //设置横竖切换是否需要传感器控制
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(false);
        // videoUrl and videoTitle must already be set, either from the cache entry or from
        // showVideoInfo.
        videoPlayer.setUp(videoUrl, false, null, videoTitle);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                Debuger.printfError("***** onPrepared **** " + objects[0]);
                Debuger.printfError("***** onPrepared **** " + objects[1]);
                super.onPrepared(url, objects);
                // Rotation is enabled only after preparation; if the activity was paused
                // meanwhile, the video is paused right away.
                if (videoPlayer != null) {
                    orientationUtil.setEnable(true);
                    if (isPause) videoPlayer.onVideoPause();
                    isPlay = true;
                    if (!useCache)
                        duration = videoPlayer.getDuration();
                }

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Full screen is left first, so the portrait layout is showing when playback ends.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                ShowNextVideo();

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);

                if (playPosition > 0) {
                }
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // Stores the position reached before the error, with duration, under this video
                // id.
                realmHelper.insertPlayPosition(id, videoPlayer.getCurrentPositionWhenPlaying(), duration);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtil != null) {
                    orientationUtil.backToProtVideo();
                }
            }
        });
        videoPlayer.setVisibleCallBack(new LocalVideoPlayerTest.VisibleCallBack() {
            @Override
            public void showStatusBar() {
                // The status bar follows the player's control visibility.
                mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
            }

            @Override
            public void hideStatusBar() {
                mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
            }

            @Override
            public void onSizeChange(int width, int height) {
                // Only the first reported video size sizes the app bar.
                if (!autoFullSize) setAutoFullPlayer(width, height);
            }
        });
        // Without Wi-Fi, a stream is set up but not started; a cached file always starts.
        if (SystemUtil.isWifiConnected() || useCache)
            videoPlayer.startPlayLogic();
    }

    /**
     * Scales the video to screen width and derives the player and app bar heights from it. Example
     * on a 1080 px screen at density 3: a 640x360 video scales by 1.6875 to 607 px, below the 690
     * px floor, so controllerHeight is 690 and nothing scrolls.
     */
    private void setAutoFullPlayer(int videoWidth, int videoHeight) {
        Log.e("sizeChange", "   videoSize  " + videoWidth + "  " + videoHeight);
        float realWidth = videoWidth;
        float screenWidth = ContextUtils.getScreenW(mContext);
        int realHeight = videoHeight;
        float scale_ratio = screenWidth / realWidth;
        // Only narrower videos are scaled; a video wider than the screen keeps its raw height for
        // the comparison.
        if (realWidth < screenWidth) {
            realHeight = (int) (videoHeight * scale_ratio);
        }
        Log.e("realSize", "   videoSize  " + screenWidth + "  " + realHeight);
        if (videoPlayer == null) return;
        playerMinHeight1 = ContextUtils.dip2px(mContext, 230);
        if (realHeight < playerMinHeight1) {
            controllerHeight = playerMinHeight1;
            canScrollHeight = 0;
        } else {
            // A tall video gets a 16:9 portrait height, for example 1080 * 16 / 9 = 1920, leaving
            // 1920 - 690 = 1230 px to collapse.
            controllerHeight =(int) ((screenWidth * 16 )/9 ) ;
            canScrollHeight = controllerHeight - playerMinHeight1;
            setVideoParams(controllerHeight);
        }
        Log.e("controllerHeight", controllerHeight + "   canScrollHeight  " + canScrollHeight);
        // The collapsing toolbar gets the same height, so the app bar scroll range matches the
        // player.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        if (params != null) {
            params.height = controllerHeight;
            collapsingToolbarLayout.setLayoutParams(params);
        }
        autoFullSize = true;
    }

    /**
     * Plays another part of the video, from its start.
     */
    public void changePart(String videoUrl) {
        // Keeping the new URL lets onResume rebuild the player with this part.
        this.videoUrl = videoUrl;
        videoPlayer.setUp(videoUrl, false, null, videoTitle);
        videoPlayer.startPlayLogic();
    }

    public void setCommentTitle(String num) {
                // Replaces the whole title text of tab 1, the comment tab.
                TextView textView = slidingTabLayout.getTitleView(1);
                textView.setText(num);
    }


    private void setVideoParams(int value) {
        // Width matches the parent, and the height is the given pixel value.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, value);
        videoPlayer.setLayoutParams(lp);
        videoPlayer.requestLayout();
    }

    @Override
    public void showVideoInfo(VideoBean.EntityListBean entityListBean) {
        videoUser = entityListBean.getUser().getId();
        videoUrl = entityListBean.getListVideoUrl().get(0);//播放正常视频地址
        thumbUrl = entityListBean.getImgUrl();
        videoTitle = entityListBean.getVideoTitle();
        if (!useCache)
            initPlayer();

    }

    @Override
    public void showCollect(Channel channel, int pos) {
        if (collectPopUp != null) collectPopUp.showData(channel, pos);
    }

    @Override
    public void onCollected() {

    }

    @Override
    public void showDanmu() {

    }

    @Override
    public void showProgress() {
        circleProgressDialog.showDialog();
    }

    @Override
    public void dismissProgress() {
        // Dismisses only a dialog that is showing, so a repeated call does nothing.
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    /**
     * 获取弹幕时间
     */
    public int getBarrageTime() {
        // Reads from the inline player, even while a full-screen window player is active.
        return videoPlayer.getCurrentPositionWhenPlaying();
    }

    /**
     * A full-screen window player, when one exists, takes the lifecycle calls instead of the
     * inline view.
     */
    private GSYVideoPlayer getCurPlay() {
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }

    @Override
    protected void onPause() {
        // Pausing comes before reading the position, so the saved value is where playback stopped.
        getCurPlay().onVideoPause();
        super.onPause();
        playPosition = getCurPlay().getCurrentPositionWhenPlaying();
        isPause = true;
    }

    @Override
    protected void onResume() {
        if (resetPlayer) {
            Log.e(" videoPlayer reset ", playPosition + "");
            getCurPlay().setUp(videoUrl, false, videoTitle);
            getCurPlay().setSeekOnStart(playPosition);
            getCurPlay().startPlayLogic();
        } else {
            getCurPlay().onVideoResume();
        }
        super.onResume();
        isPause = false;
    }

    /**
     * The popup is built once and reused; its callbacks pass this video id and channel ids to the
     * presenter.
     */
    public void showCollect() {
        if (collectPopUp == null) {
            collectPopUp = new CollectPopUp(mContext, new CollectPopUp.CallBack() {
                @Override
                public void selected(int channelId) {
                    mPresenter.addChannelVideo(channelId, id);
                }

                @Override
                public void loadData(int channelId) {
                    mPresenter.getChannel(channelId);
                }

                @Override
                public void addChannel() {
                    // Request code 1 is matched in onActivityResult to add the new channel to this
                    // popup.
                    mContext.startActivityForResult(new Intent(mContext, EditChannelActivity.class), 1);
                }
            });
        }
        collectPopUp.setPopupGravity(Gravity.CENTER);
        collectPopUp.showPopupWindow();
    }

    @Override
    public Object getSystemService(String name) {
        // The audio service comes from the application context, so it does not keep a reference to
        // this activity.
        if ("audio".equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }


    @Override
    protected void onDestroy() {
        // The position is saved before release; orientationUtil is null if the player was never
        // set up.
        realmHelper.insertPlayPosition(id, videoPlayer.getCurrentPositionWhenPlaying(), duration);
        getCurPlay().release();
        if (orientationUtil != null) orientationUtil.releaseListener();
        super.onDestroy();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is forwarded only after preparation and while the screen is not paused.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtil, true, true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the share SDK, and then checked for a new channel.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == EditChannelActivity.resultCode) {
            if (collectPopUp != null && data != null) {
                Channel.PageDataBean edit = (Channel.PageDataBean) data.getSerializableExtra("data");
                collectPopUp.addData(edit);
            }
        }

    }

    @Override
    public void onBackPressedSupport() {
        if (orientationUtil != null) {
            orientationUtil.backToProtVideo();
        }
        // If a full-screen window was closed, the back press ends there.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // A screen entered from a shared link or an ad page opens MainActivity before closing, so
        // there is a screen left to return to.
        if (backFlag || TextUtils.equals(form, Constants.PAGE_AD)) {
            startActivity(new Intent(mContext, MainActivity.class));
        }
        super.onBackPressedSupport();
    }

    private void ShowNextVideo() {
    }

}
