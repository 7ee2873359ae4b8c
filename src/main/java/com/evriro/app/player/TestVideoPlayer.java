/*
 * Customizes the GSY standard player. It picks a landscape or portrait layout by full-screen
 * state, exposes its top and bottom bars, start button and a more icon to callers, and shows
 * volume and brightness popups only in full screen. Each show or clear UI transition is passed to
 * an optional VisibleCallBack, so the host can show or hide the status bar along with the
 * controls. Drag gestures are reworked for seeking, volume and brightness. showTips offers a popup
 * to resume from a saved position and closes itself after 10 s; release also cancels that timer
 * and abandons audio focus.
 */
package com.evriro.app.player;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evriro.app.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TestVideoPlayer extends StandardGSYVideoPlayer {
    ImageView ivMore;
    Disposable disposable;

    public TestVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TestVideoPlayer(Context context) {
        super(context);
    }

    public TestVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Full-screen instances get the landscape layout; inline ones get the portrait layout.
        if (mIfCurrentIsFullscreen) {
            return R.layout.video_layout_loaclland;
        }
        return R.layout.video_layout_loacl;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Looked up after super.init so the layout from getLayoutId is already in place;
        // mThreshold is the pixel distance the brightness branch of touchSurfaceMove must exceed.
        ivMore = findViewById(R.id.more);
        mThreshold = 10;
    }

    public ImageView getIvMore() {
        return ivMore;
    }

    public ViewGroup getTopContainer() {
        return mTopContainer;
    }

    public ViewGroup getBottomContainer() {
        return mBottomContainer;
    }

    public View getPlayVIew() {
        return mStartButton;
    }

    //只在全屏时显示音量和亮度弹窗
    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        if (isIfCurrentIsFullscreen()) {
            super.showVolumeDialog(deltaY, volumePercent);
        }
    }

    @Override
    protected void showBrightnessDialog(float percent) {

        if (isIfCurrentIsFullscreen()) {
            super.showBrightnessDialog(percent);
        }
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

    }

    public void showTips(long position) {
        PopupWindow pop = new PopupWindow(mContext);
        View contentView = View.inflate(mContext, R.layout.video_tip_pop, null);
        ImageView ivClose = contentView.findViewById(R.id.close);
        TextView tvDesc = contentView.findViewById(R.id.desc);
        TextView tvSkip = contentView.findViewById(R.id.skip);
        ivClose.setOnClickListener(v -> pop.dismiss());
        // Splits the millisecond position into minutes and seconds, e.g. 754000 ms gives 754 s and
        // the text 12:34.
        int sec = (int) (position / 1000);
        String timeStr = sec / 60 + ":" + sec % 60;
        tvDesc.setText("记录您上次播放到:" + timeStr);
        // Skip jumps playback to the saved position and closes the popup; the close icon only
        // closes it.
        tvSkip.setOnClickListener(v -> {
            seekTo(position);
            pop.dismiss();

        });
        pop.setContentView(contentView);
        // Anchored under the bottom control bar, shifted 20 px right and 180 px up.
        pop.showAsDropDown(mBottomContainer, 20, -180);
        // The first tick, 10 s after showing, closes the popup and ends the timer. release()
        // disposes the latest timer if it is still pending.
        disposable = Observable.interval(10, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> pop.dismiss());


    }
    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // Each clear state below calls hideStatusBar and each show state calls showStatusBar, so
        // the host's status bar stays in step with the player controls.
        if (visibleCallBack != null) {
            visibleCallBack.hideStatusBar();
        }
    }

    /**
     * Optional callback. Every UI state change checks it for null. Playing-buffering-show shows
     * the status bar like the other show states do.
     */
    VisibleCallBack visibleCallBack;

    public void setVisibleCallBack(VisibleCallBack visibleCallBack) {
        this.visibleCallBack = visibleCallBack;
    }

    public interface VisibleCallBack {
        void showStatusBar();

        void hideStatusBar();
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();

        if (visibleCallBack != null) {
            visibleCallBack.hideStatusBar();
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (visibleCallBack != null) {
            visibleCallBack.showStatusBar();
        }
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();

        if (visibleCallBack != null) {
            visibleCallBack.hideStatusBar();
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (visibleCallBack != null) {
            visibleCallBack.showStatusBar();
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (visibleCallBack != null) {
            visibleCallBack.showStatusBar();
        }
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        if (visibleCallBack != null) {
            visibleCallBack.hideStatusBar();
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        if (visibleCallBack != null) {
            visibleCallBack.showStatusBar();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        if (visibleCallBack != null) {
            visibleCallBack.hideStatusBar();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (visibleCallBack != null) {
            visibleCallBack.showStatusBar();
        }
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        int curWidth, curHeight;
        // curWidth ends as mScreenWidth in landscape and mScreenHeight in portrait; that value is
        // the divisor for both the volume and brightness steps below.
        if (CommonUtil.getCurrentScreenLand((Activity) getActivityContext())) {
            curHeight = mScreenHeight;
        } else {
            curWidth = mScreenWidth;
        }
        if (CommonUtil.getCurrentScreenLand((Activity) getActivityContext())) {
            curWidth = mScreenWidth;
        } else {
            curWidth = mScreenHeight;
        }

        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            // Every 10 px of horizontal drag moves the seek target by one second, e.g. deltaX 150
            // from a down position of 30000 ms gives 45000 ms; the result is then capped at the
            // duration.
            mSeekTimePosition = (int) (mDownPosition + (deltaX / 10) * 1000);
            if (mSeekTimePosition > totalTimeDuration) {
                mSeekTimePosition = totalTimeDuration;
            }
            String seekTime = CommonUtil.stringForTime(mSeekTimePosition);
            String totalTime = CommonUtil.stringForTime(totalTimeDuration);

            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration);
        } else if (mChangeVolume) {
            // deltaY is negated so an upward drag raises the volume. With max 15, a down volume of
            // 6 and an upward drag of 180 px over curWidth 1080, deltaV is 15*180*3/1080 = 7.5,
            // truncated to 7, so the volume becomes 13 and the dialog shows 40 + 50 = 90 percent.
            deltaY = -deltaY;
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int deltaV = (int) (max * deltaY * 3 / curWidth);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + (deltaV), 0);
            //dialog中显示百分比
            int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / curWidth);
            // Passing -deltaY gives the dialog the drag's original sign.
            showVolumeDialog(-deltaY, volumePercent);
        } else if (!mChangePosition && mBrightness) {
            // Brightness changes only once the drag exceeds mThreshold (10 px). Resetting mDownY
            // makes the next delta start from this point. An upward drag of 108 px over curWidth
            // 1080 gives percent 0.1.
            if (Math.abs(deltaY) > mThreshold) {
                float percent = (-deltaY) / curWidth;
                onBrightnessSlide(percent);
                mDownY = y;
            }
        }
    }

    @Override
    protected void dismissProgressDialog() {
        Log.e("dismissProgressDialog ", "dismissProgressDialog");
        // The null check makes repeated calls harmless, and clearing the field drops the dismissed
        // dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void release() {
        super.release();
        if (disposable != null) {
            disposable.dispose();
        }
        // After playback is released, focus is abandoned through the application-context audio
        // manager with a null listener.
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }


    }
}
