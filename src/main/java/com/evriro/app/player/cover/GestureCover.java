/*
 * Gestures arrive in order. onDown records the volume, brightness and position; onScroll measures
 * the drag from the down point; and onEndGesture hides the boxes and sends any pending seek. The
 * first move of a drag fixes its kind in horizontalSlide and rightVerticalSlide, so a drag cannot
 * switch, for example, from volume to seek partway through. Views are bound with ButterKnife on
 * bind and unbound on unbind.
 */
package com.evriro.app.player.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.evriro.app.R;

/**
 * Drag gestures on the video. A vertical drag on the right half changes the volume and on the
 * left half the window brightness; a horizontal drag seeks, once the video has a duration. Each
 * shows its box while the finger is down; the seek is requested when it lifts.
 */
public class GestureCover extends BaseCover implements OnTouchGestureListener {

    @BindView(R.id.cover_player_gesture_operation_volume_box)
    View mVolumeBox;
    @BindView(R.id.cover_player_gesture_operation_brightness_box)
    View mBrightnessBox;
    @BindView(R.id.cover_player_gesture_operation_volume_icon)
    ImageView mVolumeIcon;
    @BindView(R.id.cover_player_gesture_operation_volume_text)
    TextView mVolumeText;
    @BindView(R.id.cover_player_gesture_operation_brightness_text)
    TextView mBrightnessText;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_box)
    View mFastForwardBox;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_text_view_step_time)
    TextView mFastForwardStepTime;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time)
    TextView mFastForwardProgressTime;

    private Unbinder unbinder;
    /**
     * Looked up once per bind and used for both reading and setting the music stream volume.
     */
    private AudioManager audioManager;

    /**
     * Set by onDown; the first onScroll after it chooses the gesture kind.
     */
    private boolean firstScroll;
    private boolean horizontalSlide;
    private boolean rightVerticalSlide;
    /**
     * Values recorded at onDown. Each drag update is applied to these rather than to the live
     * values, so the result depends only on the total drag.
     */
    private int startVolume;
    private float startBrightness;
    private int startPosition;
    /**
     * Target position in ms for the seek sent when the finger lifts; -1 means no seek is pending.
     */
    private int seekPosition = -1;

    public GestureCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_gesture_cover, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = ButterKnife.bind(this, getView());
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        unbinder.unbind();
    }

    @Override
    public int getCoverLevel() {
        return levelLow(0);
    }

    @Override
    public void onDown(MotionEvent event) {
        firstScroll = true;
        seekPosition = -1;
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        startBrightness = currentBrightness();
        startPosition = getPlayerStateGetter().getCurrentPosition();
    }

    @Override
    public void onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        // Without the down event there is no start point to measure from.
        if (firstEvent == null) {
            return;
        }
        float deltaX = currentEvent.getX() - firstEvent.getX();
        // Y is flipped so that an upward drag is positive and raises volume or brightness.
        float deltaY = firstEvent.getY() - currentEvent.getY();
        int width = getView().getWidth();
        int height = getView().getHeight();
        // Width and height are divisors below, so a view with no size yet is skipped.
        if (width == 0 || height == 0) {
            return;
        }
        if (firstScroll) {
            // The first move decides the gesture for the whole drag.
            horizontalSlide = Math.abs(distanceX) >= Math.abs(distanceY);
            // The half is judged by where the drag began, not by where the finger is now.
            rightVerticalSlide = firstEvent.getX() > width * 0.5f;
            firstScroll = false;
        }
        if (horizontalSlide) {
            int duration = getPlayerStateGetter().getDuration();
            // A duration of 0 or less, meaning not known yet, disables drag seeking.
            if (duration > 0) {
                onHorizontalSlide(deltaX / width, duration);
            }
        } else if (rightVerticalSlide) {
            onVolumeSlide(deltaY / height);
        } else {
            onBrightnessSlide(deltaY / height);
        }
    }

    /** A drag across the whole width moves 1/3 of the duration, e.g. 60 s of a 3 min video. */
    private void onHorizontalSlide(float percent, int duration) {
        // step can be negative and the result is clamped to 0..duration. E.g. from 10 s, a
        // leftward drag of half the width on a 180000 ms video gives step -30000 and seeks to 0.
        int step = (int) (percent * duration / 3);
        seekPosition = Math.max(0, Math.min(duration, startPosition + step));
        mFastForwardBox.setVisibility(View.VISIBLE);
        // Whole seconds, truncated toward zero: a step of 1500 ms shows +1s.
        mFastForwardStepTime.setText((step >= 0 ? "+" : "-") + Math.abs(step / 1000) + "s");
        mFastForwardProgressTime.setText(DateUtils.formatElapsedTime(seekPosition / 1000) + "/"
                + DateUtils.formatElapsedTime(duration / 1000));
    }

    /** A drag over the whole height spans the whole volume range. */
    private void onVolumeSlide(float percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // E.g. with max 15 and a start of 5, a drag up half the height adds (int)7.5 = 7, giving
        // 12.
        int volume = Math.max(0, Math.min(max, startVolume + (int) (percent * max)));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        mVolumeBox.setVisibility(View.VISIBLE);
        mVolumeIcon.setImageResource(volume == 0 ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
        // Percent of max, truncated: 12 of 15 shows 80%.
        mVolumeText.setText(volume * 100 / max + "%");
    }

    private void onBrightnessSlide(float percent) {
        // Brightness is set through an Activity's window; with any other context the drag does
        // nothing.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();
        // Clamped to 0.01..1. E.g. a start of 0.5 plus a drag up 30% of the height gives 0.8,
        // shown as 80%.
        lpa.screenBrightness = Math.max(0.01f, Math.min(1f, startBrightness + percent));
        activity.getWindow().setAttributes(lpa);
        mBrightnessBox.setVisibility(View.VISIBLE);
        mBrightnessText.setText((int) (lpa.screenBrightness * 100) + "%");
    }

    /** The window's brightness, 0.5 while it follows the system setting. */
    private float currentBrightness() {
        if (!(getContext() instanceof Activity)) {
            return 0.5f;
        }
        float brightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
        return brightness < 0 ? 0.5f : brightness;
    }

    @Override
    public void onEndGesture() {
        mVolumeBox.setVisibility(View.GONE);
        mBrightnessBox.setVisibility(View.GONE);
        mFastForwardBox.setVisibility(View.GONE);
        // Only a horizontal drag on a video with a known duration sets seekPosition.
        if (seekPosition >= 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_DATA, seekPosition);
            requestSeek(bundle);
            // Reset so that the next gesture does not repeat this seek.
            seekPosition = -1;
        }
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
