/*
 * Plays one video and hosts its details. initEventAndData reads the video id and origin from the
 * intent, or from a deep-link URI when no id extra is given. It then loads VideoInfoFragment1 for
 * that id and sets up the player. showVideoInfo, reached through the view contract, records the
 * uploader and starts playback. Receiver events open a share/report/delete popup or toggle the
 * status bar. The event handler tracks user pauses, back and full-screen requests. Orientation
 * changes resize the player and publish isLandscape to the receivers, while onPause and onResume
 * pause or resume unless playback has completed.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.kk.taurus.playerbase.assist.InterEvent;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.orhanobut.logger.Logger;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.common.VideoDetailsContract;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.player.cover.ControllerCover;
import com.evriro.app.player.cover.DanmaCover;
import com.evriro.app.player.play.ReceiverGroupManager;
import com.evriro.app.presenter.common.VideoDetailsPresenter;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.BottomDialog;

import java.io.File;

import javax.inject.Inject;

@Deprecated
public class VideoDetails1 extends BaseActivity<VideoDetailsPresenter> implements VideoDetailsContract.View, OnPlayerEventListener {
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    String videoUrl;
    String thumbUrl;
    String videoTitle;
    /**
     * Uploader id, 0 until showVideoInfo runs. The more-menu compares it with the logged-in user
     * to offer delete or report, and report submission waits for it to be non-zero.
     */
    int videoUser;
    /** The text of the report reason picked last; empty until one is picked. */
    String reportReason = "";
    /**
     * Origin read from the from extra. Constants.PAGE_AD makes back navigation also open
     * MainActivity.
     */
    String form;
    int pageTag;
    int id;
    int voteNum;
    int matchId;
    /**
     * True when the id came from the deep link, so back navigation also opens MainActivity.
     */
    boolean backFlag;


    @BindView(R.id.videoView)
    BaseVideoView mVideoView;
    /**
     * Changed only in onConfigurationChanged, so it follows the real orientation rather than the
     * requested one.
     */
    private boolean isLandscape;
    /**
     * Set when the user pauses through the controller, so onResume does not restart playback by
     * itself.
     */
    private boolean userPause;
    private ReceiverGroup mReceiverGroup;
    VideoInfoFragment1 videoInfoFragment;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_video_details1;
    }

    @Override
    protected void beforeSetContentView() {
        // Cleared before the layout is set; initEventAndData then builds mImmersionBar itself.
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.keyboardEnable(true);
        // Each time the soft keyboard closes, the status bar is hidden again.
        mImmersionBar.setOnKeyboardListener((isPopup, keyboardHeight) -> {
            if (!isPopup) {
                mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
            }
        });
        mImmersionBar.init();
        id = getIntent().getIntExtra("id", 0);
        form = getIntent().getStringExtra("from");
        pageTag = getIntent().getIntExtra("fromTag", 0);
        voteNum = getIntent().getIntExtra("voteNum", 0);
        matchId = getIntent().getIntExtra("matchId", 0);
        // Only when the id extra is missing (default 0) is the launch URI read. It must contain
        // the video deep-link prefix and an id query parameter. For example, ?id=42 sets id to 42
        // and backFlag to true.
        if (id == 0) {
            Uri intentUri = getIntent().getData();
            if (intentUri!=null) {
                String intentUriString = intentUri.toString();
                String idString = intentUri.getQueryParameter("id");
                if (intentUriString.contains("fankcool://video")) {
                    if (idString != null) {
                        id = Integer.valueOf(idString);
                        backFlag = true;
                    }
                }
            }
        }
        thumbUrl = getIntent().getStringExtra("thumbUrl");


        // The fragment gets the id as resolved above, which is still 0 if neither the extra nor
        // the URI supplied one.
        videoInfoFragment = VideoInfoFragment1.newInstance(id);


        loadRootFragment(R.id.content_view, videoInfoFragment);
        // The player is set up after the fragment is loaded.
        initPlayer();
    }


    /**
     * Shows a focusable popup under the controller's more icon, with share and either delete or
     * report.
     */
    private void showDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.v_more_menu, null, false);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        TextView vShare = (TextView) view.findViewById(R.id.v_share);
        TextView vReport = (TextView) view.findViewById(R.id.v_report);
        vShare.setOnClickListener(view1 -> videoInfoFragment.share());
        // When the stored user id equals videoUser, the second entry is relabelled and deletes the
        // video by id; otherwise it opens the report dialog.
        if (sharedPreferencesUtil.getUserId() == videoUser) {
            vReport.setText("删除");
            vReport.setOnClickListener(view1 -> mPresenter.deleteVideo(id));
        } else {
            vReport.setOnClickListener(v -> showReport());
        }

        // Expects the receiver group to hold a ControllerCover under controller_cover.
        ControllerCover controllerCover = (ControllerCover) mReceiverGroup.getReceiver("controller_cover");
        popupWindow.showAsDropDown(controllerCover.getIvMore());
    }

    private void showReport() {
        // Five reason rows come first and the commit button last. reports holds only the rows (6 -
        // 1 = 5 entries), so reports[i] is the view for resIds[i].
        int[] resIds = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tvCommit};
        TextView[] reports = new TextView[resIds.length - 1];
        View view = View.inflate(mContext, R.layout.dialog_report, null);
        for (int i = 0; i < reports.length; i++) {
            reports[i] = (TextView) view.findViewById(resIds[i]);
        }
        // Cleared each time so a choice from an earlier dialog does not carry into this one.
        reportReason = "";
        BottomDialog bottomDialog = new BottomDialog(mContext, view, resIds);
        // Tapping a row greys all five, whitens the tapped one and stores its text. Commit sends
        // videoUser and reportReason, which is still empty if no row was tapped.
        bottomDialog.setOnBottomMenuItemClickListener((dialog, content) -> {
            switch (content.getId()) {
                case R.id.tv1:
                    setTextColor(reports);
                    reports[0].setTextColor(Color.WHITE);
                    reportReason = reports[0].getText().toString();
                    break;
                case R.id.tv2:
                    setTextColor(reports);
                    reports[1].setTextColor(Color.WHITE);
                    reportReason = reports[1].getText().toString();
                    break;
                case R.id.tv3:
                    setTextColor(reports);
                    reports[2].setTextColor(Color.WHITE);
                    reportReason = reports[2].getText().toString();
                    break;
                case R.id.tv4:
                    setTextColor(reports);
                    reports[3].setTextColor(Color.WHITE);
                    reportReason = reports[3].getText().toString();
                    break;
                case R.id.tv5:
                    setTextColor(reports);
                    reports[4].setTextColor(Color.WHITE);
                    reportReason = reports[4].getText().toString();
                    break;
                case R.id.tvCommit:
                    // While videoUser is 0 the commit tap does nothing and the dialog stays open.
                    if (videoUser != 0) {
                        mPresenter.reports(videoUser, reportReason);
                        bottomDialog.dismiss();
                    }
                    break;

            }
        });
        bottomDialog.show();
    }

    /**
     * Resets every reason row to the gray8c colour before one is highlighted.
     */
    private void setTextColor(TextView[] reports) {
        for (TextView report : reports) {
            report.setTextColor(ContextCompat.getColor(mContext, R.color.gray8c));
        }

    }


    private void initPlayer() {
        mReceiverGroup = ReceiverGroupManager.get().getReceiverGroup(this);
        // Settings passed to the receivers through the shared group value, which they read by key.
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        mReceiverGroup.getGroupValue().putString("thumb_url", thumbUrl);
        mVideoView.setReceiverGroup(mReceiverGroup);
        mVideoView.setEventHandler(onVideoViewEventHandler);
        mVideoView.setOnReceiverEventListener(new OnReceiverEventListener() {
            @Override
            public void onReceiverEvent(int eventCode, Bundle bundle) {
                if (eventCode == -222) {//更多菜单
                    showDialog();
                } else if (eventCode == -223) {//控制栏显示状态改变
                    // A visible controller shows the bars again; a hidden one hides the status
                    // bar.
                    boolean isShow = bundle.getBoolean("controller_view_show", false);
                    if (isShow) {
                        mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
                    } else {
                        mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
                    }
                }
            }
        });
        mVideoView.setOnPlayerEventListener(this);

        // Sizes the player for portrait before any configuration change arrives.
        updateVideo(false);
    }

    private OnVideoViewEventHandler onVideoViewEventHandler = new OnVideoViewEventHandler() {

        @Override
        public void onAssistHandle(BaseVideoView baseVideoView, int eventCode, Bundle bundle) {
            // The base handling runs first for every code; the switch only adds reactions in this
            // activity.
            super.onAssistHandle(baseVideoView, eventCode, bundle);
            switch (eventCode) {
                case InterEvent.CODE_REQUEST_PAUSE://暂停播放
                    userPause = true;
                    break;
                case InterEvent.CODE_REQUEST_RESUME:
                    userPause = false;
                    break;
                case -111:
                    mVideoView.stop();
                    break;
                case -100://返回键
                    // Back while landscape only rotates to portrait and does not leave the screen.
                    if (isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        onBackPressed();
                    }
                    break;
                case -104://全屏
                    // Requests the opposite of the current orientation. isLandscape itself changes
                    // only when onConfigurationChanged reports the new orientation.
                    setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
            }
        }

        @Override
        public void requestRetry(BaseVideoView videoView, Bundle bundleNull) {
            // Retry is passed on only while ContextUtils.isTopActivity reports true for this
            // context.
            if (ContextUtils.isTopActivity(mContext)) {
                super.requestRetry(videoView, bundleNull);
            }
        }
    };

    @Override
    public void showVideoInfo(VideoBean.EntityListBean bean) {
        // The uploader id is what the more-menu and report commit depend on.
        videoUser = bean.getUser().getId();
        videoUrl = bean.getVideoUrl();
        // The server image replaces the thumbnail from the intent, and it is also set as the data
        // source tag.
        thumbUrl = bean.getImgUrl();
        videoTitle = bean.getVideoTitle();

        DataSource dataSource = new DataSource(videoUrl);
        dataSource.setTitle(videoTitle);
        dataSource.setTag(bean.getImgUrl());
        mVideoView.setDataSource(dataSource);


        mVideoView.start();
    }

    @Override
    public void showDanmu() {
        // Does nothing when the group has no danmaku_cover receiver; otherwise it starts from the
        // file at Constants.DANMUPATH.
        DanmaCover danmaCover = (DanmaCover) mReceiverGroup.getReceiver("danmaku_cover");
        if (danmaCover != null) {
            danmaCover.startDanmuku(new File(Constants.DANMUPATH));

        }
    }


    @Override
    public void showCollect(Channel response, int flag) {
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {

    }



    private void updateVideo(boolean isLandscape){
        // The cast requires the video view to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoView.getLayoutParams();
        if (isLandscape) {
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ContextUtils.getScreenW(this);
            // Portrait keeps a 16:9 box based on screen width. A 1080-pixel-wide screen gives
            // 1080*9/16 = 607 after integer division.
            layoutParams.height = layoutParams.width*9/16;
            Logger.e("screen", "width = " + ContextUtils.getScreenW(this),"  height = "+layoutParams.width *9/16);
        }
        mVideoView.setLayoutParams(layoutParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横竖屏切换时改变当前播放模式
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {//横屏
            // Updates the flag and the player size together, so back handling and layout agree
            // with the actual orientation.
            isLandscape = true;
            updateVideo(true);
        } else {
            isLandscape = false;
            updateVideo(false);
        }
        //通知播放器当前是否为全屏
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);

    }

    @Override
    public void onBackPressedSupport() {
        // In landscape, back only rotates to portrait.
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressedSupport();
        // The normal back runs first. Then, after a deep-link launch or with the ad origin,
        // MainActivity is also started.
        if (backFlag || TextUtils.equals(form, Constants.PAGE_AD)) {
            startActivity(new Intent(mContext, MainActivity.class));
        }

    }

    @Override
    public void onCollected() {
        videoInfoFragment.onCollected();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }


    @Override
    protected void onPause() {
        super.onPause();

        // 播放完成
        if (mVideoView.getState() == IPlayer.STATE_PLAYBACK_COMPLETE) {
            return;
        }
        if (mVideoView.isInPlaybackState()) {
            mVideoView.pause();
        } else {
            mVideoView.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 播放完成
        if (mVideoView.getState() == IPlayer.STATE_PLAYBACK_COMPLETE) {
            return;
        }
        // Playback resumes only if the user had not paused it. A player outside playback state
        // restarts from position 0.
        if (mVideoView.isInPlaybackState()) {
            if (!userPause) {
                mVideoView.resume();
            }
        } else {
            mVideoView.rePlay(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class tears the activity down.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
