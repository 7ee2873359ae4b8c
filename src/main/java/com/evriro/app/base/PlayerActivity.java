package com.evriro.app.base;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Base of a screen with a presenter that plays one GSY video player (P) inline and in fullscreen.
 * The subclass hands out its player and the options to build it with; after its views are bound it
 * calls initVideoBuilderMode(), which applies the options to the player, routes the player's
 * callbacks to the on… methods here and wires the fullscreen button and device rotation.
 */
public abstract class PlayerActivity<P extends GSYBaseVideoPlayer, T extends BasePresenter> extends BaseActivity<T> {

    /**
     * Turns the player to landscape fullscreen and back, by the fullscreen button or by rotating
     * the device. Set by initVideoBuilderMode.
     */
    protected OrientationUtils orientationUtils;

    /**
     * True once the video is prepared, false again after a playback error.
     */
    protected boolean isPlay;

    protected boolean isPause;

    /**
     * Builds the player from getGSYVideoOptionBuilder(). Rotation stays off until the video is
     * prepared, so turning the device before that does not go fullscreen.
     */
    public void initVideoBuilderMode() {
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        orientationUtils.setEnable(false);
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        PlayerActivity.this.onPrepared(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        PlayerActivity.this.onEnterFullscreen(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        PlayerActivity.this.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onComplete(String url, Object... objects) {
                        super.onComplete(url, objects);
                        PlayerActivity.this.onComplete(url, objects);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        PlayerActivity.this.onPlayError(url, objects);
                    }
                })
                .build(getGSYVideoPlayer());
        getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> {
            showFull();
            clickForFullScreen();
        });
    }

    /**
     * Turns the screen to landscape and moves playback into the fullscreen player.
     */
    public void showFull() {
        orientationUtils.resolveByClick();
        getGSYVideoPlayer().startWindowFullscreen(this, true, true);
    }

    /**
     * From here on rotating the device goes fullscreen, if the subclass allows it.
     */
    public void onPrepared(String url, Object... objects) {
        isPlay = true;
        orientationUtils.setEnable(getDetailOrientationRotateAuto());
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    /**
     * Leaving fullscreen turns the screen back to portrait.
     */
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * A failed video no longer rotates to fullscreen.
     */
    public void onPlayError(String url, Object... objects) {
        isPlay = false;
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
        }
    }

    public abstract void onComplete(String url, Object... objects);

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    /**
     * The subclass resumes the player it shows (inline or fullscreen) after calling this.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a playing video follows the device into fullscreen.
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * In fullscreen, back only returns to the inline player.
     */
    @Override
    public void onBackPressedSupport() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }

    /**
     * The subclass releases its player; this only stops listening to the device's rotation.
     */
    @Override
    protected void onDestroy() {
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    public abstract P getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * Called after the fullscreen button has switched to fullscreen.
     */
    public abstract void clickForFullScreen();

    /**
     * Whether rotating the device turns a prepared video to fullscreen and back.
     */
    public abstract boolean getDetailOrientationRotateAuto();
}
