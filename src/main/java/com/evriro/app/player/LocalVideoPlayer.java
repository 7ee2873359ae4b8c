package com.evriro.app.player;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.evriro.app.R;
import com.evriro.app.player.danmu.BiliDanmakuParser;
import com.evriro.app.widget.BottomDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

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
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Video detail player: TestVideoPlayer with danmaku. The inline and the fullscreen layout both
 * carry a danmaku view; the fullscreen one also has a danmaku switch and a field that opens an
 * input for sending a danmaku. Danmaku run only once setDanmaKuStream has prepared them.
 */
public class LocalVideoPlayer extends TestVideoPlayer {
    private boolean mDanmaKuShow = true;

    private IDanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    private BaseDanmakuParser mParser;
    private TextView mToogleDanmaku;
    private TextView tvSendDanmu;
    private EditText editText;
    private BottomDialog bottomDialog;

    VisibleCallBack danmuCallBack;

    /**
     * Adds danmaku events to TestVideoPlayer's status bar calls: a danmaku typed in fullscreen,
     * and the danmaku switch.
     */
    public interface VisibleCallBack extends TestVideoPlayer.VisibleCallBack {
        void onSendDanmu(String danmuTxt, long barrageTime);

        void setDanmuShow(boolean isOpen);
    }

    public LocalVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LocalVideoPlayer(Context context) {
        super(context);
    }

    public LocalVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        if (mIfCurrentIsFullscreen) {
            return R.layout.video_layout_local_land;
        }
        return R.layout.video_layout_local;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mDanmakuView = (DanmakuView) findViewById(R.id.danmaku_view);
        initDanmakuContext();
        if (mIfCurrentIsFullscreen) {
            // The switch and the send field exist only in the fullscreen layout.
            mToogleDanmaku = findViewById(R.id.toogle_danmaku);
            mToogleDanmaku.setOnClickListener(this);
            tvSendDanmu = findViewById(R.id.tvMessage);
            tvSendDanmu.setOnClickListener(v -> bottomDialog.show());
            initEdtDialog();
        }
    }

    public void setVisibleCallBack(VisibleCallBack visibleCallBack) {
        super.setVisibleCallBack(visibleCallBack);
        this.danmuCallBack = visibleCallBack;
    }

    /** The thumb shows over the video area when visibility is VISIBLE. */
    public void showThumbView(int visibility) {
        setViewShowState(mThumbImageViewLayout, visibility);
    }

    private void initDanmakuContext() {
        // Scrolling danmaku use at most 5 lines; scrolling and top danmaku never overlap.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanmakuContext = DanmakuContext.create();
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
    }

    /**
     * Loads the danmaku file into this player's danmaku view and starts them at the video's
     * position. A null or unreadable file gives an empty set, to which sent danmaku are added.
     */
    public void setDanmaKuStream(File file) {
        mParser = createParser(file);
        prepareDanmaku(mParser, mDanmakuContext);
    }

    private void prepareDanmaku(BaseDanmakuParser parser, DanmakuContext danmakuContext) {
        if (mDanmakuView.isPrepared()) {
            mDanmakuView.release();
        }
        mDanmakuContext = danmakuContext;
        mParser = parser;
        mDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                mDanmakuView.start(getCurrentPositionWhenPlaying());
                if (mCurrentState == CURRENT_STATE_PAUSE) {
                    mDanmakuView.pause();
                }
                resolveDanmakuShow();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {
            }
        });
        mDanmakuView.enableDanmakuDrawingCache(true);
        mDanmakuView.prepare(parser, danmakuContext);
    }

    private BaseDanmakuParser createParser(File file) {
        if (file != null) {
            ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
            try {
                loader.load(new FileInputStream(file));
                BaseDanmakuParser parser = new BiliDanmakuParser();
                parser.load(loader.getDataSource());
                return parser;
            } catch (FileNotFoundException | IllegalDataException e) {
                Log.d("LocalVideoPlayer", "danmaku file not loaded: " + e.getMessage());
            }
        }
        return new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        };
    }

    private void resolveDanmakuShow() {
        if (mDanmaKuShow) {
            mDanmakuView.show();
        } else {
            mDanmakuView.hide();
        }
        if (mToogleDanmaku != null) {
            mToogleDanmaku.setText(mDanmaKuShow ? "弹幕关" : "弹幕开");
        }
    }

    /** The danmaku switch: shows or hides them and tells the screen the new state. */
    public void clickDanmuState() {
        mDanmaKuShow = !mDanmaKuShow;
        resolveDanmakuShow();
        if (danmuCallBack != null) {
            danmuCallBack.setDanmuShow(mDanmaKuShow);
        }
    }

    /**
     * Shows a danmaku sent from this device at once, on the fullscreen copy while it is up. It is
     * dropped while the danmaku are not prepared yet.
     */
    public void addDanmaku(String danmuText) {
        LocalVideoPlayer current = (LocalVideoPlayer) getCurrentPlayer();
        if (current != this) {
            current.addDanmaku(danmuText);
            return;
        }
        if (!mDanmakuView.isPrepared()) {
            return;
        }
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = danmuText;
        danmaku.padding = 5;
        danmaku.priority = 8;
        danmaku.isLive = false;
        danmaku.setTime(mDanmakuView.getCurrentTime() + 500);
        danmaku.textSize = 16 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.BLACK;
        // The own danmaku is framed.
        danmaku.borderColor = Color.GREEN;
        mDanmakuView.addDanmaku(danmaku);
    }

    private void initEdtDialog() {
        View view = View.inflate(mContext, R.layout.pop_live_num_edt, null);
        bottomDialog = new BottomDialog(mContext, view, new int[]{R.id.btnSure, R.id.edt});
        editText = view.findViewById(R.id.edt);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        bottomDialog.setOnBottomMenuItemClickListener((dialog, v) -> {
            if (v.getId() == R.id.btnSure) {
                String msg = editText.getText().toString();
                // Empty input only closes the dialog.
                if (msg.length() > 0 && danmuCallBack != null) {
                    danmuCallBack.onSendDanmu(msg, getCurrentPositionWhenPlaying());
                }
                editText.setText("");
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toogle_danmaku) {
            clickDanmuState();
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        if (mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void onVideoResume(boolean seek) {
        super.onVideoResume(seek);
        if (mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        LocalVideoPlayer fullPlayer = (LocalVideoPlayer) gsyBaseVideoPlayer;
        // The copy reports to the same screen and shows the same danmaku.
        fullPlayer.setVisibleCallBack(danmuCallBack);
        fullPlayer.mDanmaKuShow = mDanmaKuShow;
        if (mDanmakuView.isPrepared()) {
            fullPlayer.prepareDanmaku(mParser, mDanmakuContext);
        } else {
            fullPlayer.resolveDanmakuShow();
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The switch may have changed in fullscreen; the copy's danmaku end with it.
        LocalVideoPlayer fullPlayer = (LocalVideoPlayer) gsyVideoPlayer;
        mDanmaKuShow = fullPlayer.mDanmaKuShow;
        fullPlayer.mDanmakuView.release();
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        resolveDanmakuShow();
    }

    @Override
    public void release() {
        super.release();
        mDanmakuView.release();
    }
}
