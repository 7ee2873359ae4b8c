// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served). It owns
// the one current media and the player listening to it. Opening goes through the engine chosen
// in PlayerFactory, on a media thread of its own; the engines decode nothing but open media they
// can read, so the listening player is told, on the main thread, onPrepared for a readable url
// and an error for any other.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final ExecutorService mMediaThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GSYVideoManager media");
        thread.setDaemon(true);
        return thread;
    });

    private List<VideoOptionModel> mOptionModelList;

    private boolean mNeedMute;

    private IPlayerManager mPlayerManager;

    private GSYMediaPlayerListener mListener;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * Leaves the fullscreen copy shown in this context's activity, if there is one. Returns true
     * when it did.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        View content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View full = content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    /** Engine options given to every later open. */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        mOptionModelList = optionModelList;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    public GSYMediaPlayerListener getListener() {
        return mListener;
    }

    /** Hands the current media to another player, e.g. the fullscreen copy. */
    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    /**
     * Opens url for listener. A different player that held the media is told onCompletion
     * first. The answer (onPrepared or onError) is posted to the main thread and dropped if the
     * media was released or replaced meanwhile.
     */
    public void prepare(Context context, String url, GSYMediaPlayerListener listener) {
        GSYMediaPlayerListener previous = mListener;
        releaseMediaPlayer();
        if (previous != null && previous != listener) {
            previous.onCompletion();
        }
        mListener = listener;
        IPlayerManager playerManager = PlayerFactory.getPlayManager();
        mPlayerManager = playerManager;
        List<VideoOptionModel> options = mOptionModelList;
        mMediaThread.execute(() -> {
            boolean opened = playerManager.openVideo(context, url, options);
            mMainHandler.post(() -> {
                if (mPlayerManager != playerManager || mListener == null) {
                    return;
                }
                if (opened) {
                    mListener.onPrepared();
                    mListener.onVideoSizeChanged();
                } else {
                    mListener.onError(MediaPlayer.MEDIA_ERROR_UNSUPPORTED, 0);
                }
            });
        });
    }

    /** Plays the open media. */
    public void start() {
        if (mPlayerManager != null) {
            mPlayerManager.start();
        }
    }

    public void pause() {
        if (mPlayerManager != null) {
            mPlayerManager.pause();
        }
    }

    public long getCurrentPosition() {
        return mPlayerManager == null ? 0 : mPlayerManager.getCurrentPosition();
    }

    public long getDuration() {
        return mPlayerManager == null ? 0 : mPlayerManager.getDuration();
    }

    public int getVideoWidth() {
        return mPlayerManager == null ? 0 : mPlayerManager.getVideoWidth();
    }

    public int getVideoHeight() {
        return mPlayerManager == null ? 0 : mPlayerManager.getVideoHeight();
    }

    public void seekTo(long position) {
        if (mPlayerManager != null) {
            mPlayerManager.seekTo(position);
        }
    }

    /** Releases the engine and forgets the listening player. */
    public void releaseMediaPlayer() {
        if (mPlayerManager != null) {
            mPlayerManager.release();
            mPlayerManager = null;
        }
        mListener = null;
    }
}
