// Stand-in for GSYVideoPlayer's engines (com.shuyu.gsyvideoplayer, not served). There is no
// decoder here: opening reads the first byte of the media at its url (a file path, or any scheme
// the JDK can open, such as http) and decodes nothing, so media that can be read opens and any
// other url (e.g. rtmp) fails. The position is the time spent playing since the open; the
// duration and the video size stay 0, as only decoding would tell them.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public abstract class BasePlayerManager implements IPlayerManager {
    private boolean mOpen;
    /** Position (ms) at the last pause or seek. */
    private long mPosition;
    /** Uptime of the last start, or -1 while not playing. */
    private long mStartedAt = -1;

    @Override
    public boolean openVideo(Context context, String url, List<VideoOptionModel> optionModelList) {
        try (InputStream media = url.contains("://") ? new URL(url).openStream() : new FileInputStream(url)) {
            mOpen = media.read() != -1;
        } catch (IOException | RuntimeException e) {
            Debuger.printfError(getClass().getSimpleName() + " cannot open " + url + ": " + e);
            mOpen = false;
        }
        return mOpen;
    }

    @Override
    public void start() {
        if (mOpen && mStartedAt < 0) {
            mStartedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void pause() {
        mPosition = getCurrentPosition();
        mStartedAt = -1;
    }

    @Override
    public long getCurrentPosition() {
        return mStartedAt < 0 ? mPosition : mPosition + SystemClock.uptimeMillis() - mStartedAt;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void seekTo(long position) {
        if (!mOpen) {
            Debuger.printfError(getClass().getSimpleName() + " has no media to seek to " + position);
            return;
        }
        mPosition = Math.max(0, position);
        if (mStartedAt >= 0) {
            mStartedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void release() {
        mOpen = false;
        mStartedAt = -1;
        mPosition = 0;
        Debuger.printfError(getClass().getSimpleName() + " released");
    }
}
