// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer, not served): turns the
// activity between portrait and landscape, on request and, while enabled and the player rotates
// automatically, from the device orientation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private final OrientationEventListener mOrientationEventListener;

    private boolean mEnable = true;
    private boolean mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
        mVideoPlayer = gsyVideoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || !mVideoPlayer.isRotateViewAuto() || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (rotation <= 30 || rotation >= 330) {
                    if (mIsLand && !mVideoPlayer.isLockLand()) {
                        backToProtVideo();
                    }
                } else if (rotation >= 230 && rotation <= 310) {
                    setLand(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (rotation >= 50 && rotation <= 130) {
                    setLand(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void setLand(int orientation) {
        mIsLand = true;
        mActivity.setRequestedOrientation(orientation);
    }

    /** Whether the sensor may turn the screen. */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** The fullscreen button: landscape from portrait, portrait from landscape. */
    public void resolveByClick() {
        if (mIsLand) {
            backToProtVideo();
        } else {
            setLand(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Back to portrait if the screen was turned to landscape. Returns how long (ms) the turn
     * takes, 0 when nothing turned.
     */
    public int backToProtVideo() {
        if (!mIsLand) {
            return 0;
        }
        mIsLand = false;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    /** Stops following the sensor. */
    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
