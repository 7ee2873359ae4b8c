/*
 * The DanmakuView is found on bind and released on unbind. It runs only after startDanmuku has
 * loaded a file and prepared it, and the prepared callback then starts it at the player's current
 * position. Player and error events act only on a prepared view, so events that arrive before any
 * file is loaded are ignored. Calling startDanmuku again releases the current set before preparing
 * the new one.
 */
package com.evriro.app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.evriro.app.R;
import com.evriro.app.player.danmu.BiliDanmakuParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Danmaku over the video, read from an XML danmaku file. They start at the video's position and
 * pause, resume and stop with it.
 */
public class DanmaCover extends BaseCover {
    private DanmakuView danmakuView;
    /**
     * Used for every prepare: stroked text with width 3, and scroll speed and text size both
     * scaled by 1.2.
     */
    private final DanmakuContext danmakuContext = DanmakuContext.create()
            .setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
            .setScrollSpeedFactor(1.2f)
            .setScaleTextSize(1.2f);

    public DanmaCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_danma_cover, null);
    }

    @Override
    public int getCoverLevel() {
        // Low level 0, the same as GestureCover and below ControllerCover's low level 1.
        return levelLow(0);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        danmakuView = getView().findViewById(R.id.danmaku_view);
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // Starts at the player's position in ms, so danmaku line up with the video even
                // when loaded mid-play.
                danmakuView.start(getPlayerStateGetter().getCurrentPosition());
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
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        danmakuView.release();
    }

    /** Loads the file's danmaku, replacing any shown before. An unreadable file loads none. */
    public void startDanmuku(File file) {
        // The loader for the data format that BiliDanmakuParser reads below.
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(new FileInputStream(file));
        } catch (FileNotFoundException | IllegalDataException e) {
            Log.d("DanmaCover", "danmaku file not loaded: " + e.getMessage());
            return;
        }
        BaseDanmakuParser parser = new BiliDanmakuParser();
        parser.load(loader.getDataSource());
        // Releases the previous set before preparing the new one.
        if (danmakuView.isPrepared()) {
            danmakuView.release();
        }
        danmakuView.prepare(parser, danmakuContext);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Before the first prepare there is nothing to pause, resume or release.
        if (!danmakuView.isPrepared()) {
            return;
        }
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
                danmakuView.pause();
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                danmakuView.resume();
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY:
                // Stop and destroy release the view; a later startDanmuku prepares it again.
                danmakuView.release();
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        if (danmakuView.isPrepared()) {
            // Danmaku pause on an error and resume only on a later RESUME event.
            danmakuView.pause();
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
