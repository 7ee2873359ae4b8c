/*
 * Live-stream video player view built on StandardGSYVideoPlayer that adds a danmaku overlay, a
 * quality and line picker, an error panel and a message input dialog. The inline player and its
 * full-screen copy are both instances of this class, and mIfCurrentIsFullscreen decides which
 * layout is inflated and whether the danmaku view and input dialog are wired. Video lifecycle
 * callbacks drive the danmaku view: onPrepared and startWindowFullscreen prepare it, pause and
 * resume mirror playback, and leaving full screen or release() frees it. Each UI-state override
 * forwards to VisibleCallBack so the host hides or shows the status bar, but only in full screen.
 */
package com.evriro.app.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.evriro.app.R;
import com.evriro.app.model.bean.LiveQxd;
import com.evriro.app.player.danmu.BiliDanmakuParser;
import com.evriro.app.ui.pop.LiveQxdPopup;
import com.evriro.app.widget.BottomDialog;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.ui.widget.DanmakuView;

import razerdp.basepopup.BasePopupWindow;

/**
 * In the inline instance mDanmakuView, mToogleDanmaku, tvMessage, bottomDialog and editText stay
 * null, so each danmaku method checks mDanmakuView before using them.
 */
public class LiveVideoPlayer extends StandardGSYVideoPlayer {
    private long mDanmakuStartSeekPosition = -1;
    /**
     * Desired danmaku visibility, flipped by the toggle button and applied to the view by
     * resolveDanmakuShow; it starts as true.
     */
    private boolean mDanmaKuShow = true;


    //control container
    ImageView ivMore;
    EditText editText;
    /**
     * Holds the error panel while in the error state and is the anchor for the quality popup.
     */
    FrameLayout frameContent;

    /**
     * Inflated once in init and moved in and out of frameContent by changeUiToError and
     * changeUiToNormal.
     */
    View errorView;

    VisibleCallBack visibleCallBack;
    TextView tvQxd,tvMessage;

    Dialog changeQxdDialog;

    Disposable disposable;

    /**
     * Two-level list of qualities, each holding its own list of lines; the popup reads it and the
     * selection callback marks entries in place.
     */
    List<LiveQxd> QxdData = new ArrayList<>();

    /**
     * Created only for the full-screen instance; clicking tvMessage opens it.
     */
    BottomDialog bottomDialog;

    /**
     * Restart calls prepareVideo again for the current source, and the second button opens the
     * same quality popup as the tvQxd label.
     */
    private void initErrorView() {
        errorView = LayoutInflater.from(mContext).inflate(R.layout.view_play_error, null);
        TextView tvRestart = errorView.findViewById(R.id.reStart);
        TextView tvChangeUrl = errorView.findViewById(R.id.changerUrl);
        tvRestart.setOnClickListener((view) -> prepareVideo());
        tvChangeUrl.setOnClickListener((view) -> showQxd());
    }

    public ImageView getIvMore() {
        return ivMore;
    }
    public ViewGroup getTopContainer(){return mTopContainer;}
    public ViewGroup getBottomContainer(){return mBottomContainer;}
    public View getPlayVIew() {
        return mStartButton;
    }

    /**
     * Only the full-screen player shows the volume overlay; inline, this override never reaches
     * the superclass dialog.
     */
    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        if (isIfCurrentIsFullscreen()) {
            super.showVolumeDialog(deltaY, volumePercent);
        }
    }

    /**
     * Same rule as the volume overlay: the brightness dialog appears only in full screen.
     */
    @Override
    protected void showBrightnessDialog(float percent) {
        if (isIfCurrentIsFullscreen())
            super.showBrightnessDialog(percent);
    }

    /**
     * Implemented by the host screen; fullHideBar, fullShowBar and hideAllWidget call it only
     * while this player is full screen.
     */
    public interface VisibleCallBack {
        void showStatusBar();

        void hideStatusBar();
    }


    public LiveVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        // The list is filled after super(...) returns, because QxdData's field initializer runs
        // only at that point.
        initQxtData();
    }

    public LiveVideoPlayer(Context context) {
        super(context);
        initQxtData();
    }

    public LiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initQxtData();
    }

    /**
     * The landscape layout is the one containing danmaku_view, toogle_danmaku and tvMessage, which
     * init looks up only in full screen.
     */
    @Override
    public int getLayoutId() {
        if (mIfCurrentIsFullscreen) {
            return R.layout.video_layout_liveland;
        }
        return R.layout.video_layout_live;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        ivMore = findViewById(R.id.ivMore);
        frameContent = findViewById(R.id.frameContainer);
        tvQxd = findViewById(R.id.qxd);
        tvQxd.setOnClickListener((view) -> {
            showQxd();
        });
        mThreshold = 10;
        initErrorView();
        // Only the full-screen player gets a danmaku view, toggle and message dialog; initDanmaku
        // needs mDanmakuView assigned first, since it builds the cache adapter and prepares the
        // view from it.
        if (mIfCurrentIsFullscreen) {
            mDanmakuView = (DanmakuView) findViewById(R.id.danmaku_view);
            mToogleDanmaku = findViewById(R.id.toogle_danmaku);
            initDanmaku();
            mToogleDanmaku.setOnClickListener(this);
            tvMessage = findViewById(R.id.tvMessage);
            tvMessage.setOnClickListener((view) -> {
                bottomDialog.show();
            });
            initEdtDialog();
        }
    }

    private BaseDanmakuParser mParser;

    private DanmakuContext mDanmakuContext;

    private IDanmakuView mDanmakuView;
    private TextView mSendDanmaku;
    private TextView mToogleDanmaku;
    private File mDumakuFile;

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
    }

    /**
     * Once the video is prepared, this player's own parser and context are handed to its danmaku
     * view if it is not prepared yet.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        onPrepareDanmaku(LiveVideoPlayer.this);
    }

    /**
     * Danmaku scrolling is frozen together with the video, but only after the view finished
     * preparing.
     */
    @Override
    public void onVideoPause() {
        super.onVideoPause();
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    /**
     * Resumes danmaku only if it was actually paused, so a resume before preparation does nothing.
     */
    @Override
    public void onVideoResume() {
        super.onVideoResume();
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }


    /**
     * The superclass handles the standard controls first; the toggle id then flips mDanmaKuShow
     * and reapplies it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toogle_danmaku:
                mDanmaKuShow = !mDanmaKuShow;
                resolveDanmakuShow();
                break;
            default:
                break;
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The superclass builds the full-screen player; the cast relies on that copy being a
        // LiveVideoPlayer.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            LiveVideoPlayer gsyVideoPlayer = (LiveVideoPlayer) gsyBaseVideoPlayer;
            // Passes the send callback on, so messages typed in full screen reach the same
            // listener as the inline player.
            gsyVideoPlayer.setFullLiveCallBack(fullLiveCallBack);
            // Runs on this player: it prepares this player's own danmaku view, if it has one that
            // is not prepared, using the full-screen player's parser and context.
            onPrepareDanmaku(gsyVideoPlayer);
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // Leaving full screen releases the full-screen player's danmaku view.
        if (gsyVideoPlayer instanceof LiveVideoPlayer) {
            ((LiveVideoPlayer) gsyVideoPlayer).releaseDanmaku();
        }

    }

    /**
     * Builds the shared DanmakuContext: stroke style width 3, no duplicate merging, speed and text
     * scale 1.2, at most 5 scrolling rows, and overlap prevention for scrolling and top-fixed
     * danmaku.
     */
    private void initDanmaku() {

        // 设置最大行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuContext = DanmakuContext.create();
        // 设置弹幕的显示效果, BORDER_SHADOW->(描边或阴影), STROKEN->(描边)
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false)// 弹幕重复merge
                .setScrollSpeedFactor(1.2f)// 弹幕的移动速度
                .setScaleTextSize(1.2f)// 弹幕缩放系数
                .setCacheStuffer(new SpannedCacheStuffer(), new DanamakuAdapter(mDanmakuView))
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);// 设置防弹幕重叠

        if (null != mDanmakuView) {
            if (mDumakuFile != null) {
                mParser = createParser(this.getIsStream(mDumakuFile));
            }

            // The parser kept here yields an empty Danmakus, so the view starts with no danmaku
            // and shows only those added through addDanmaku.
            mParser = createParser(null);//如果弹幕只要手动输入发出，该行必须加上

            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                // The view prepares asynchronously; start and the visibility state are applied
                // only once this callback reports it is ready.
                @Override
                public void prepared() {
                    if (null != mDanmakuView) {
                        mDanmakuView.start();
                        // 初始化弹幕的显示状态
                        resolveDanmakuShow();
                    }
                }
            });
            mDanmakuView.enableDanmakuDrawingCache(true);
            mDanmakuView.prepare(mParser, mDanmakuContext);
        }

    }


    /**
     * Reads the whole file into memory and returns it as a byte stream; a missing file or read
     * error is logged and returns null, which createParser turns into an empty parser.
     */
    private InputStream getIsStream(File fileItem) {
        try {
            InputStream is = new FileInputStream(fileItem);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            is.close();

            return new ByteArrayInputStream(builder.toString().getBytes());
        } catch (FileNotFoundException e) {
            Log.d("TestFile", "The File doesn't not exist.");
        } catch (IOException e) {
            Log.d("TestFile", e.getMessage());
        }
        return null;
    }

    /**
     * Posted through View.post so the show or hide and the label change run on the view's message
     * queue, including when called from the danmaku prepared callback; it dereferences
     * mDanmakuView and mToogleDanmaku, so it must only run in the full-screen instance.
     */
    private void resolveDanmakuShow() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mDanmaKuShow) {
                    if (!mDanmakuView.isShown())
                        mDanmakuView.show();
                    mToogleDanmaku.setText("弹幕关");
                } else {
                    if (mDanmakuView.isShown())
                        mDanmakuView.hide();
                    mToogleDanmaku.setText("弹幕开");
                }
            }
        });
    }

    /**
     * Preparation happens at most once per view: an already prepared view, a missing view or a
     * null parser from the other player skips it.
     */
    private void onPrepareDanmaku(LiveVideoPlayer gsyVideoPlayer) {
        if (null != mDanmakuView && !mDanmakuView.isPrepared() && gsyVideoPlayer.getParser() != null) {
            mDanmakuView.prepare(gsyVideoPlayer.getParser(), gsyVideoPlayer.getDanmakuContext());
        }
    }

    /**
     * 创建解析器对象，解析输入流
     *
     * @param stream
     * @return
     */
    private BaseDanmakuParser createParser(InputStream stream) {

        if (stream == null) {
            return new BaseDanmakuParser() {

                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);

        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new BiliDanmakuParser();
        IDataSource<?> dataSource = loader.getDataSource();
        parser.load(dataSource);
        return parser;

    }

    /**
     * 释放弹幕控件
     */
    private void releaseDanmaku() {
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
        }
    }

    /**
     * Lazily parses mDumakuFile when no parser exists yet; with no file and no earlier parser it
     * returns null, and onPrepareDanmaku then skips preparation.
     */
    public BaseDanmakuParser getParser() {
        if (null == mParser) {
            if (mDumakuFile != null) {
                mParser = createParser(this.getIsStream(mDumakuFile));
            }
        }
        return mParser;
    }

    public DanmakuContext getDanmakuContext() {
        return mDanmakuContext;
    }

    public void setDanmaKuShow(boolean danmaKuShow) {
        this.mDanmaKuShow = danmaKuShow;
    }

    public boolean getDanmaKuShow() {
        return mDanmaKuShow;
    }

    /**
     * Builds a right-to-left scrolling danmaku for locally sent text; a missing view or a null
     * result from the factory drops the message silently.
     */
    public void addDanmaku(String danmuText) {
        if (mDanmakuView == null) {
            return;
        }
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = danmuText;
        danmaku.padding = 5;
        danmaku.priority = 8;  // 一定会显示, 一般用于本机发送的弹幕
        danmaku.isLive = false;
        // Scheduled 500 ms past the view's current time, so a message sent at 12000 ms appears at
        // 12500 ms.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 500);
        // Size scales with the displayer density from mParser: density 3.0 gives 16 × 2.4 = 38.4,
        // density 2.0 gives 16 × 1.4 = 22.4.
        danmaku.textSize = 16 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = Color.GREEN;
        mDanmakuView.addDanmaku(danmaku);

    }


    /**
     * Hiding the controls in full screen also asks the host to hide the status bar.
     */
    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        if (visibleCallBack != null & mIfCurrentIsFullscreen) {
            visibleCallBack.hideStatusBar();
        }
    }

    public void setVisibleCallBack(VisibleCallBack visibleCallBack) {
        this.visibleCallBack = visibleCallBack;
    }

    /**
     * Every "Clear" state below hides the status bar and every "Show" state shows it, and only in
     * full screen; the superclass call runs first so the player widgets change before the bar
     * does.
     */
    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        fullHideBar();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        fullShowBar();
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        fullHideBar();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        fullShowBar();
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        fullShowBar();
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        fullHideBar();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        fullShowBar();
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        fullHideBar();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        fullShowBar();
    }

    /**
     * Removing all children first means errorView is never added while it still has a parent,
     * which Android rejects with IllegalStateException; the lock-screen button is hidden in this
     * state.
     */
    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        mTextureViewContainer.setClickable(false);
        setViewShowState(mLockScreen, GONE);
        //addErrorView
        frameContent.removeAllViews();
        frameContent.addView(errorView);
    }


    /**
     * Removes the error panel again and makes the texture container clickable once more, undoing
     * changeUiToError.
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        mTextureViewContainer.setClickable(true);
        frameContent.removeView(errorView);

    }

    private void fullHideBar() {
        if (visibleCallBack != null & mIfCurrentIsFullscreen) {
            visibleCallBack.hideStatusBar();
        }
    }

    private void fullShowBar() {
        if (visibleCallBack != null & mIfCurrentIsFullscreen) {
            visibleCallBack.showStatusBar();
        }
    }

    /**
     * Receives text sent from the input dialog; startWindowFullscreen copies it into the
     * full-screen player.
     */
    fullLiveCallBack fullLiveCallBack;

    public interface fullLiveCallBack {
        void sendMessage(String message);
    }

    public void setFullLiveCallBack(fullLiveCallBack fullLiveCallBack) {
        Log.e("s----", "setFullLiveCallBack");
        this.fullLiveCallBack = fullLiveCallBack;
    }



    /**
     * The confirm button sends the text, clears the field and dismisses, and the dismiss listener
     * copies the field into tvMessage. So after a send tvMessage becomes empty, while closing the
     * dialog another way leaves the unsent draft shown on tvMessage.
     */
    private void initEdtDialog() {


        View view = View.inflate(mContext, R.layout.pop_live_num_edt, null);
        bottomDialog = new BottomDialog(mContext, view, new int[]{R.id.btnSure, R.id.edt});
        editText = view.findViewById(R.id.edt);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);


        bottomDialog.setOnBottomMenuItemClickListener((dialog, v) -> {
            if (v.getId() == R.id.btnSure) {
                String msg = editText.getText().toString();
                if (fullLiveCallBack != null) {
                    fullLiveCallBack.sendMessage(msg);
                }
                editText.setText("");
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setOnDismissListener((dialogInterface) -> {
            String msg = editText.getText().toString();
            tvMessage.setText(msg);
        });
    }


    /**
     * Opens the quality popup sized to the player height, anchored to the top end of frameContent;
     * picking an entry shows the quality name on tvQxd and marks that quality and the chosen line
     * as selected.
     */
    private void showQxd() {
        Log.e("qxd---", "w=" + getWidth() + "  h=" + getHeight());
        LiveQxdPopup qxdPopup = new LiveQxdPopup(getActivityContext(), ViewGroup.LayoutParams.WRAP_CONTENT, getHeight(), QxdData, (parentPosition, childPosition) -> {
            tvQxd.setText(QxdData.get(parentPosition).getName());
            QxdData.get(parentPosition).setSelect(true);
            QxdData.get(parentPosition).getQxdList().get(childPosition).setSelect(true);


        });
        qxdPopup.setBackground(0);
        qxdPopup.setPopupGravity(Gravity.TOP | Gravity.END);
        qxdPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE);
        qxdPopup.showPopupWindow(frameContent);
    }

    private void disMissQxdDialog() {
        if (changeQxdDialog != null) {
            changeQxdDialog.dismiss();
            changeQxdDialog = null;
        }
    }

    /**
     * Three qualities with four, three and one lines respectively; the first quality and its first
     * line start selected.
     */
    private void initQxtData() {
        List<LiveQxd> goodList = new ArrayList<>();
        goodList.add(new LiveQxd("主线路", "111"));
        goodList.add(new LiveQxd("备用线路1", "111"));
        goodList.add(new LiveQxd("备用线路2", "111"));
        goodList.add(new LiveQxd("备用线路3", "111"));
        List<LiveQxd> betList = new ArrayList<>();
        betList.add(new LiveQxd("主线路", "111"));
        betList.add(new LiveQxd("备用线路1", "111"));
        betList.add(new LiveQxd("备用线路2", "111"));
        goodList.get(0).setSelect(true);
        List<LiveQxd> standardList = new ArrayList<>();
        standardList.add(new LiveQxd("主线路", "111"));

        QxdData.add(new LiveQxd("超清", "111", goodList));
        QxdData.add(new LiveQxd("高清", "111", betList));
        QxdData.add(new LiveQxd("标清", "111", standardList));
        QxdData.get(0).setSelect(true);
    }

    private void changeQxd(String url) {
        onVideoPause();
        getGSYVideoManager().releaseMediaPlayer();
        cancelProgressTimer();
        hideAllWidget();
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setUp(url, mCache, mCachePath, mTitle);
                startPlayLogic();
                cancelProgressTimer();
                hideAllWidget();
            }
        }, 500);

    }


    /**
     * Stops parents from intercepting the touch stream, so seek, volume and brightness gestures
     * stay with the player inside scrolling containers.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * After the superclass release it disposes the subscription, gives up audio focus and frees
     * the danmaku view, nulling it so later danmaku calls return early.
     */
    @Override
    public void release() {
        super.release();
        if (disposable != null) {
            disposable.dispose();
        }
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
        if (null != mDanmakuView) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
}
