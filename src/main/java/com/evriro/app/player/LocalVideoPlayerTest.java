package com.evriro.app.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * LocalVideoPlayer for the test detail screen, which sizes its layout from the video: the screen
 * is told the video size each time it becomes known.
 */
public class LocalVideoPlayerTest extends LocalVideoPlayer {

    VisibleCallBack sizeCallBack;

    /**
     * TestVideoPlayer's status bar calls plus the video size, in pixels.
     */
    public interface VisibleCallBack extends TestVideoPlayer.VisibleCallBack {
        void onSizeChange(int width, int height);
    }

    public LocalVideoPlayerTest(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LocalVideoPlayerTest(Context context) {
        super(context);
    }

    public LocalVideoPlayerTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibleCallBack(VisibleCallBack visibleCallBack) {
        super.setVisibleCallBack(visibleCallBack);
        this.sizeCallBack = visibleCallBack;
    }

    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();
        if (sizeCallBack != null) {
            sizeCallBack.onSizeChange(getCurrentVideoWidth(), getCurrentVideoHeight());
        }
    }
}
