/*
 * Shows one video above two tabbed fragments, details and comments, which are both built for the
 * same id. The id comes from the intent or a deep link. If a fully downloaded local copy exists,
 * its file is played at once. Otherwise showVideoInfo supplies the URL and either sets up the
 * in-app player or a start button that hands the URL to an outside app. Player callbacks forward
 * danmu actions to the details fragment and save the playback position through realmHelper.
 * Lifecycle methods pause, resume or rebuild the player, and a back press posts a RefreshEvent
 * with vote data.
 */
package com.evriro.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.common.VideoDetailsContract;
import com.evriro.app.eventbus.RefreshEvent;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.model.db.CacheVideo;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.player.LocalVideoPlayer;
import com.evriro.app.player.VideoSwitchListener;
import com.evriro.app.presenter.common.VideoDetailsPresenter;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.mine.EditChannelActivity;
import com.evriro.app.ui.pop.CollectPopUp;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleProgressDialog;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class VideoDetails extends BaseActivity<VideoDetailsPresenter> implements VideoDetailsContract.View {
  @BindView(R.id.videoPlayer)
  LocalVideoPlayer videoPlayer;
  @BindView(R.id.content_view)
  ViewPager viewPager;
  @BindView(R.id.slidingTabLayout)
  SlidingTabLayout slidingTabLayout;

  VideoInfoFragment1 videoInfoFragment;
  ArrayList<Fragment> fragments = new ArrayList<>();
  CollectPopUp collectPopUp;
  CircleProgressDialog circleProgressDialog;
  VideoCommentFragment videoCommentFragment;
  VideoSwitchListener videoSwitchListener;
  String[] titles;
  /**
   * Becomes true at the first onPrepared and stays true. Together with isPause it decides whether
   * onConfigurationChanged passes rotation to the player.
   */
  private boolean isPlay;
  /**
   * Set in onPause and cleared in onResume. If preparation finishes while the screen is paused,
   * onPrepared pauses the player at once.
   */
  private boolean isPause;

  /**
   * When set, onResume rebuilds the player from videoUrl and seeks to the position saved in
   * onPause, instead of simply resuming.
   */
  boolean resetPlayer;

  public boolean isResetPlayer() {
    return resetPlayer;
  }

  public void setResetPlayer(boolean resetPlayer) {
    this.resetPlayer = resetPlayer;
  }

  int childPageIndex;// 视频详情分页 0 ：详情 1： 评论


  /**
   * 0 means no id extra was passed; the deep-link step may then fill it in.
   */
  int id;
  /**
   * Compared with Constants.PAGE_AD on back press to decide whether MainActivity is started.
   */
  String form;
  /**
   * Loaded from realmHelper in initPlayer to show a resume tip, then overwritten with the live
   * position in onPause.
   */
  long playPosition;
  String videoUrl;
  String thumbUrl;
  String videoTitle;
  /**
   * Cleared when the cached file is missing. While true, showVideoInfo sets up no player,
   * initPlayer starts playback even without Wi-Fi, and onPrepared skips reading the duration.
   */
  boolean useCache;
  int voteNum;
  /**
   * Read from the player only when not playing from cache, so it stays 0 for cached playback. It
   * is stored next to the position by insertPlayPosition.
   */
  int duration;
  /**
   * Set only by a deep-link launch, so that back opens MainActivity.
   */
  boolean backFlag;
  CacheVideo cacheVideo;

  int pageTag;

  @Inject
  RealmHelper realmHelper;
  @Inject
  SharedPreferencesUtil sharedPreferencesUtil;
  /**
   * Uploader id from showVideoInfo, 0 until then. The more menu compares it with the logged-in
   * user to offer delete or report, and a report is sent only when it is nonzero.
   */
  int videoUser;


  private OrientationUtils orientationUtil;
  /**
   * -1 means the caller wants no RefreshEvent on back.
   */
  int eventTag = -1;
  int position;


  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void beforeSetContentView() {
    initImmersionBar = false;
  }

  @Override
  protected int getLayout() {
    return R.layout.aty_video_details;
  }

  @Override
  protected void initEventAndData() {
    // eventTag and position are sent back unchanged in the RefreshEvent posted on back press.
    eventTag = getIntent().getIntExtra("eventTag", -1);
    position = getIntent().getIntExtra("position", -1);
    mImmersionBar = ImmersionBar.with(this);
    mImmersionBar.transparentStatusBar();
    mImmersionBar.keyboardEnable(true);
    mImmersionBar.setOnKeyboardListener((isShow, keyboardHeight) -> {
      if (!isShow) {
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
      }
    });
    mImmersionBar.init();
    Intent intent = getIntent();
    id = getIntent().getIntExtra("id", 0);
    useCache = getIntent().getBooleanExtra("useCache", false);
    pageTag = getIntent().getIntExtra("fromTag", 0);
    form = getIntent().getStringExtra("from");
    voteNum = getIntent().getIntExtra("voteNum", 0);
    childPageIndex = intent.getIntExtra("childPageIndex", 0);
    // With no id extra, the id comes from a video deep link's query, e.g. "?id=42" gives id 42.
    // backFlag then makes back open MainActivity. A non-numeric id is ignored and id stays 0.
    if (id == 0) {
      Uri data = getIntent().getData();
      if (data != null) {
        String s = data.toString();
        String result = data.getQueryParameter("id");
        if (s.contains("fankcool://video") && result != null) {
          try {
            id = Integer.valueOf(result);
            backFlag = true;
          } catch (NumberFormatException e) {
            Log.e("VideoDetails", "invalid id: " + result);
          }
        }
      }
    }
    circleProgressDialog = new CircleProgressDialog(mContext);
    thumbUrl = getIntent().getStringExtra("thumbUrl");
    // Both fragments receive the id after the deep-link step, so an id from a link reaches them
    // too.
    videoInfoFragment = VideoInfoFragment1.newInstance(id);
    videoCommentFragment = VideoCommentFragment.newInstance(id);
    fragments.add(videoInfoFragment);
    fragments.add(videoCommentFragment);
    titles = new String[]{"详情", "评论"};
    slidingTabLayout.setViewPager(viewPager, titles, this, fragments);
    slidingTabLayout.setCurrentTab(childPageIndex, true);
    ViewGroup topView = videoPlayer.getTopContainer();
    RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) topView
            .getLayoutParams();
    // Moves the player's top bar down by the status bar height, below the transparent status bar.
    flp.setMargins(0, ImmersionBar
            .getStatusBarHeight(this), 0, 0);
    topView.setLayoutParams(flp);
    // A cache entry counts only at progress 100. videoUrl is then dir, separator and fileName
    // joined; for example, dir /x and name a.mp4 give /x/a.mp4.
    cacheVideo = realmHelper.getCaCheVideo(id);
    if (cacheVideo != null && cacheVideo.getCacheProgress() == 100) {
      videoUrl = cacheVideo.getDir() + File.separator + cacheVideo.getFileName();
      File cache = new File(videoUrl);
      // If the file is gone, useCache is cleared so that showVideoInfo later sets up playback from
      // the network URL. The early return skips setting up the player here.
      if (!cache.exists()) {
        useCache = false;
        return;
      }
      videoTitle = cacheVideo.getTitle();
      // initPlayer needs videoUrl set first, because it checks the URL for flv and passes it to
      // setUp.
      initPlayer();
    }
  }

  /**
   * Builds a new focusable popup each time it is called, anchored under the player's more button.
   */
  private void showDialog() {
    PopupWindow popupWindow;
    View view = LayoutInflater.from(mContext)
            .inflate(R.layout.v_more_menu, null, false);
    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            true);
    popupWindow.setTouchable(true);
    TextView tvShare = view.findViewById(R.id.v_share);
    TextView tvReport = view.findViewById(R.id.v_report);
    tvShare.setOnClickListener(view1 -> {
      videoInfoFragment.share();
    });
    TextView tvCache = view.findViewById(R.id.v_cache);
    tvCache.setOnClickListener(view12 -> {
      // Caching works only once videoTitle is known, from the cache entry or from showVideoInfo.
      // Until then the tap does nothing and the popup stays open.
      if (videoTitle != null) {
        mPresenter.cacheVideo(id, videoUrl, videoTitle, thumbUrl);
        showMsg("已添加缓存");
        popupWindow.dismiss();
      }
    });
    // The uploader gets a delete item in place of report.
    if (sharedPreferencesUtil.getUserId() == videoUser) {
      tvReport.setText("删除");
      tvReport.setOnClickListener(view13 -> {
        mPresenter.deleteVideo(id);

      });
    } else {
      tvReport.setOnClickListener(view13 -> {
        showReport();

      });
    }
    popupWindow.showAsDropDown(videoPlayer.getIvMore());
  }

  private void showReport() {

    // Holds five reason views plus the save button. All six ids go to BottomDialog so that each
    // one reports clicks, but only the first five are collected into tvs.
    int[] ids = new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.save};

    TextView[] tvs = new TextView[5];
    View view = View.inflate(mContext, R.layout.dialog_report, null);
    for (int i = 0; i < 5; i++) {
      tvs[i] = (TextView) view.findViewById(ids[i]);
    }
    // Reset to 0, meaning nothing chosen, every time the dialog opens.
    reason = 0;
    BottomDialog bottomDialog = new BottomDialog(mContext, view, ids);
    bottomDialog.setOnBottomMenuItemClickListener((dialog, item) -> {
      switch (item.getId()) {
        // Each option highlights its own view and stores a 1-based reason; for example, tv3
        // highlights index 2 and sets reason 3.
        case R.id.tv1:
          setTextColor(tvs, 0);
          reason = 1;
          break;
        case R.id.tv2:
          setTextColor(tvs, 1);
          reason = 2;
          break;
        case R.id.tv3:
          setTextColor(tvs, 2);
          reason = 3;
          break;
        case R.id.tv4:
          setTextColor(tvs, 3);
          reason = 4;
          break;
        case R.id.tv5:
          setTextColor(tvs, 4);
          reason = 5;
          break;
        case R.id.save:
          if (reason == 0) {
            showMsg("请选择举报类型！");
            return;
          }
          if (videoUser != 0) {
            // The report text is the label of the chosen view, found at reason minus one. The
            // dialog closes only when the uploader id is known.
            mPresenter.reports(videoUser, tvs[reason - 1].getText().toString());
            dialog.dismiss();
          }
          break;
        default:
          break;
      }
    });
    bottomDialog.show();

  }

  /**
   * A field rather than a local, because the dialog's click lambda must change it.
   */
  int reason;

  /**
   * Resets every view to the normal colour, then marks the one at index in red, so only one stays
   * highlighted.
   */
  private void setTextColor(TextView tvs[], int index) {
    for (TextView textView : tvs) {
      textView.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
    }
    tvs[index].setTextColor(ContextCompat.getColor(mContext, R.color.redE6));
  }

  private void initPlayer() {
    // Any URL containing flv anywhere in the string selects the Ijk engine; every other URL
    // selects Exo2. The choice is made through a static PlayerFactory call.
    if (videoUrl.contains("flv")) {
      PlayerFactory.setPlayManager(IjkPlayerManager.class);
    } else {
      PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }
    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    GSYVideoType.enableMediaCodec();
    videoPlayer.getIvMore().setOnClickListener(view1 -> showDialog());
    videoPlayer.setSeekRatio(5);

    videoPlayer.getBackButton().setOnClickListener(view -> onBackPressedSupport());
    videoPlayer.setShrinkImageRes(R.drawable.video_enlarge);
    videoPlayer.setEnlargeImageRes(R.drawable.video_enlarge);

    // The saved position for this id is used only for the resume tip, in onPrepared and when the
    // start icon is clicked.
    playPosition = realmHelper.getPalyPosition(id);

    // Rotation handling starts disabled and is enabled in onPrepared, so turning the device before
    // the video is ready has no effect.
    orientationUtil = new OrientationUtils(this, videoPlayer);
    orientationUtil.setEnable(false);
    videoPlayer.setNeedShowWifiTip(true);
    videoPlayer.setIsTouchWiget(true);

    videoPlayer.setRotateViewAuto(false);
    videoPlayer.setAutoFullWithSize(true);
    videoPlayer.setNeedAutoAdaptation(false);
    videoPlayer.setLockLand(false);
    videoPlayer.setShowFullAnimation(false);
    videoPlayer.setUp(videoUrl, false, null, videoTitle);
    videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
      @Override
      public void onPrepared(String url, Object... objects) {
        Debuger.printfError("***** onPrepared **** " + objects[0]);
        Debuger.printfError("***** onPrepared **** " + objects[1]);
        super.onPrepared(url, objects);
        if (videoPlayer != null) {
          orientationUtil.setEnable(true);
          // Clears the danmu stream and asks the presenter for this id's danmu data. showDanmu
          // attaches the file at Constants.DANMUPATH.
          videoPlayer.setDanmaKuStream(null);
          mPresenter.downLoadJson(id);
          if (isPause) {
            videoPlayer.onVideoPause();
          }
          isPlay = true;
          if (playPosition > 0)
            videoPlayer.showTips(playPosition);
          if (!useCache) {
            duration = videoPlayer.getDuration();
          }
        }
      }

      @Override
      public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
      }

      @Override
      public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        // When the video ends in fullscreen, the player first returns to the inline view.
        if (videoPlayer.isIfCurrentIsFullscreen()) {
          videoPlayer.onBackFullscreen();
          ShowNextVideo();
        } else {
          ShowNextVideo();
        }

      }

      @Override
      public void onClickStartIcon(String url, Object... objects) {
        super.onClickStartIcon(url, objects);
        if (playPosition > 0)
          videoPlayer.showTips(playPosition);
      }

      @Override
      public void onClickStartError(String url, Object... objects) {
        super.onClickStartError(url, objects);

      }

      @Override
      public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        // On a play error, the current position and duration are saved, as they are in onDestroy.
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

    // Status-bar visibility follows the player's controls, and danmu sending and toggling go to
    // the details fragment when it exists.
    videoPlayer.setVisibleCallBack(new LocalVideoPlayer.VisibleCallBack() {
      @Override
      public void showStatusBar() {
        mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
      }

      @Override
      public void hideStatusBar() {
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
      }

      @Override
      public void onSendDanmu(String danmuTxt, long barrageTime) {
        if (videoInfoFragment != null) {
          videoInfoFragment.sendDanmu(danmuTxt, barrageTime);
        }
      }

      @Override
      public void setDanmuShow(boolean isOpen) {
        if (videoInfoFragment != null) {
          videoInfoFragment.setDanmuShow(isOpen);
        }
      }
    });

    videoPlayer.setLockClickListener((view1, lock) -> {
      if (orientationUtil != null) {
        //配合下方的onConfigurationChanged
        orientationUtil.setEnable(!lock);
      }
    });

    videoPlayer.getFullscreenButton().setOnClickListener(view -> {
      orientationUtil.resolveByClick();
      videoPlayer.startWindowFullscreen(mContext, true, true);

    });
    // 仅在WiFi或使用缓存时自动播放
    if (SystemUtil.isWifiConnected()||useCache){
      videoPlayer.startPlayLogic();
    }

  }

  /**
   * Plays another part's URL at once. videoUrl is updated so that a later rebuild in onResume uses
   * the new part.
   */
  public void changePart(String videoUrl) {
    this.videoUrl = videoUrl;
    videoPlayer.setUp(videoUrl, false, null, videoTitle);
    videoPlayer.startPlayLogic();
  }

  /**
   * Replaces the label of the tab at index 1.
   */
  public void setCommentTitle(String name) {
    TextView title = slidingTabLayout.getTitleView(1);
    title.setText(name);
  }

  @Override
  public void showVideoInfo(VideoBean.EntityListBean entityListBean) {
    // The uploader id reaches the comment fragment and videoUser before any playback decision is
    // made.
    int userId = entityListBean.getUser().getId();
    videoUser = userId;
    if (videoCommentFragment != null) {
      videoCommentFragment.setVideoUserId(userId);
    }
    // Only the first URL in the list is used; an empty list throws here.
    videoUrl = entityListBean.getListVideoUrl().get(0);
    thumbUrl = entityListBean.getImgUrl();
    videoTitle = entityListBean.getVideoTitle();
    // A new ImageView loaded with the thumbnail becomes the player's cover.
    ImageView imageView = new ImageView(mContext);
    ImageLoader.load(mContext, thumbUrl, imageView);
    videoPlayer.setThumbImageView(imageView);
    // In-app playback is set up only for linkType 0 without cache. Every other uncached case gets a
    // start button that opens the URL outside the app; a cached video keeps its player.
    if (!(useCache) & entityListBean.getLinkType() == 0) {
      initPlayer();
    } else if (!useCache) {
      showOtherApp(entityListBean.getListVideoUrl().get(0));
    }
  }

  /**
   * Leaves the player unconfigured, hides the more control together with its parent frame, and
   * turns the start button into a launcher.
   */
  private void showOtherApp(String videoUrl) {
    videoPlayer.showThumbView(View.VISIBLE);
    videoPlayer.getIvMore().setVisibility(View.INVISIBLE);
    // The word 更多 lies under the transparent more button, in the frame that holds both.
    ((View) videoPlayer.getIvMore().getParent()).setVisibility(View.INVISIBLE);
    videoPlayer.getBackButton().setOnClickListener(view -> onBackPressedSupport());
    videoPlayer.getStartButton().setOnClickListener(view -> {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      Uri content_url = Uri.parse(videoUrl);
      intent.setData(content_url);
      // A chooser lets the user pick an app that opens the URL, so playback happens outside this
      // screen.
      startActivity(Intent.createChooser(intent, "请选择浏览器"));
    });
  }

  @Override
  public void showDanmu() {
    // The danmu file is attached to whatever getCurrentPlayer returns, after a cast to
    // LocalVideoPlayer.
    LocalVideoPlayer localVideoPlayer = (LocalVideoPlayer) videoPlayer.getCurrentPlayer();
    if (localVideoPlayer != null) {
      localVideoPlayer.setDanmaKuStream(new File(Constants.DANMUPATH));
    }
  }

  /**
   * Ignored until showCollect has created the popup.
   */
  @Override
  public void showCollect(Channel channel, int position) {
    if (collectPopUp != null) {
      collectPopUp.showData(channel, position);
    }
  }

  @Override
  public void showProgress() {
    circleProgressDialog.showDialog();
  }

  @Override
  public void dismissProgress() {
    if (circleProgressDialog.isShowing())
      circleProgressDialog.dismiss();
  }

  @Override
  public void onCollected() {
    videoInfoFragment.onCollected();
  }

  public int getBarrageTime() {

    return videoPlayer.getCurrentPositionWhenPlaying();
  }

  /**
   * Returns the fullscreen window player when it exists, otherwise the inline one, so lifecycle
   * calls reach the player that is shown.
   */
  private GSYVideoPlayer getCurPlay() {
    if (videoPlayer.getFullWindowPlayer() != null) {
      return videoPlayer.getFullWindowPlayer();
    }
    return videoPlayer;
  }


  @Override
  protected void onPause() {
    getCurPlay().onVideoPause();
    super.onPause();
    // The position is read after pausing and kept for a possible rebuild in onResume.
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
   * Creates the popup once and reuses it. Its callbacks send the selected channel and page loads
   * to the presenter and open EditChannelActivity with request code 1, which onActivityResult
   * handles.
   */
  public void showCollect() {
    if (collectPopUp == null) {
      collectPopUp = new CollectPopUp(mContext, new CollectPopUp.CallBack() {
        @Override
        public void selected(int channelId) {
          mPresenter.addChannelVideo(channelId, id);

        }

        @Override
        public void loadData(int page) {
          mPresenter.getChannel(page);

        }

        @Override
        public void addChannel() {
          mContext.startActivityForResult(new Intent(mContext, EditChannelActivity.class), 1);
        }
      });
    }
    collectPopUp.setPopupGravity(Gravity.CENTER);
    collectPopUp.showPopupWindow();
  }

  @Override
  public Object getSystemService(String name) {
    // Only the audio service is taken from the application context; every other service comes from
    // this activity.
    if (Context.AUDIO_SERVICE.equals(name)) {
      return getApplicationContext().getSystemService(name);
    } else {
      return super.getSystemService(name);
    }
  }

  @Override
  protected void onDestroy() {
    // Position and duration are saved before the player is released.
    realmHelper.insertPlayPosition(id, videoPlayer.getCurrentPositionWhenPlaying(), duration);
    getCurPlay().release();
    if (orientationUtil != null) {
      orientationUtil.releaseListener();

    }
    super.onDestroy();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    //如果旋转了就全屏
    if (isPlay && !isPause) {
      videoPlayer.onConfigurationChanged(this, newConfig, orientationUtil, true, true);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is also passed to the share SDK.
    UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    // A channel created in EditChannelActivity comes back as a serialized PageDataBean under data
    // and is appended to the open popup.
    if (requestCode == 1 && resultCode == EditChannelActivity.resultCode && collectPopUp != null && data != null) {
      Channel.PageDataBean pageDataBean = (Channel.PageDataBean) data.getSerializableExtra("data");
      collectPopUp.addData(pageDataBean);
    }
  }

  @Override
  public void onBackPressedSupport() {
    // The order matters: the orientation returns to portrait, then a fullscreen window takes the
    // press and returns. Only when there is none does the activity close.
    if (orientationUtil != null) {
      orientationUtil.backToProtVideo();
    }
    if (GSYVideoManager.backFromWindowFull(this)) {
      return;
    }
    // Deep-link and ad launches open MainActivity before the activity finishes.
    if (backFlag || TextUtils.equals(form, Constants.PAGE_AD)) {
      startActivity(new Intent(mContext, MainActivity.class));
    }
    super.onBackPressedSupport();
    // After finishing, a caller that passed an eventTag receives the list position and the details
    // fragment's current vote and vote count through EventBus.
    if (videoInfoFragment != null && eventTag != -1) {
      RefreshEvent refreshEvent = new RefreshEvent(eventTag);
      refreshEvent.setPosition(position);
      refreshEvent.setVote(videoInfoFragment.info.getVote());
      refreshEvent.setVoteNum(videoInfoFragment.info.getVoteNum());
      EventBus.getDefault().post(refreshEvent);
    }
  }

  private void ShowNextVideo() {

  }


}
