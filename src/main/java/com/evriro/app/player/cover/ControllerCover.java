/*
 * onReceiverBind wires the controls, subscribes to two group values (whether the top bar may show,
 * and landscape) and starts with the controls hidden. onReceiverUnBind cancels the pending hide
 * and unsubscribes. setControllerState is the one place that shows or hides both bars, restarts or
 * cancels the 5 s timer, and reports the change to the other receivers. Timer updates feed the
 * seek bar and time labels in milliseconds, except while the user holds the seek bar. Player
 * events set the title and the play/pause icon, and end of playback hides the controls.
 */
package com.evriro.app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.evriro.app.R;

/**
 * Playback controls: a top bar (back, title, more) and a bottom bar (play/pause, time, seek bar,
 * full screen). A tap shows or hides them; shown, they hide again after 5 s. Back, more and full
 * screen go to the screen as receiver events; play/pause and seeking go to the video view as
 * requests.
 */
public class ControllerCover extends BaseCover implements OnTimerUpdateListener, OnTouchGestureListener {

    /** Receiver events the screen handles. */
    private static final int EVENT_CODE_REQUEST_BACK = -100;
    private static final int EVENT_CODE_REQUEST_TOGGLE_SCREEN = -104;
    private static final int EVENT_CODE_REQUEST_MORE = -222;
    /** Bundle: "controller_view_show" tells whether the controls are now shown. */
    private static final int EVENT_CODE_CONTROLLER_SHOW_CHANGE = -223;

    /**
     * Group value keys shared with the screen: whether the top bar may show at all, and whether
     * the screen is in landscape. Both values are read as booleans.
     */
    private static final String KEY_TOP_ENABLE = "controller_top_enable";
    private static final String KEY_IS_LANDSCAPE = "isLandscape";

    /**
     * The what of the delayed hide message, the only message mHandler acts on.
     */
    private final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 101;

    private View topContainer;
    private View bottomContainer;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivMore;
    private ImageView ivPlayState;
    private TextView tvCurrentTime;
    private SeekBar seekBar;
    private TextView tvTotalTime;
    private ImageView ivSwitchScreen;

    /**
     * Whether the controls are meant to be shown; the top bar also needs KEY_TOP_ENABLE.
     */
    private boolean controllerShow;
    /**
     * True while the finger is on the seek bar, so timer updates do not move the thumb under it.
     */
    private boolean trackingSeek;

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }

    public View getIvMore() {
        return ivMore;
    }

    private final GroupValue.OnGroupValueUpdateListener groupValueListener = new GroupValue.OnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            // Only these two keys reach onValueUpdate.
            return new String[]{KEY_TOP_ENABLE, KEY_IS_LANDSCAPE};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (KEY_TOP_ENABLE.equals(key)) {
                // The top bar follows a new value only while the controls are shown. While they
                // are hidden it stays gone, and setControllerState reads the value again the next
                // time they show.
                topContainer.setVisibility(controllerShow && (Boolean) value ? View.VISIBLE : View.GONE);
            } else if (KEY_IS_LANDSCAPE.equals(key)) {
                // Activated shows the "leave full screen" state of the button.
                ivSwitchScreen.setActivated((Boolean) value);
            }
        }
    };

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        View view = getView();
        topContainer = view.findViewById(R.id.controller_top);
        bottomContainer = view.findViewById(R.id.controller_bottom);
        ivBack = view.findViewById(R.id.controller_back);
        tvTitle = view.findViewById(R.id.controller_title);
        ivMore = view.findViewById(R.id.controller_more);
        ivPlayState = view.findViewById(R.id.controller_play_state);
        tvCurrentTime = view.findViewById(R.id.controller_current);
        seekBar = view.findViewById(R.id.controller_seek);
        tvTotalTime = view.findViewById(R.id.controller_total);
        ivSwitchScreen = view.findViewById(R.id.controller_switch_screen);

        // Back, more and full screen are only reported; the screen decides what they do.
        ivBack.setOnClickListener(v -> notifyReceiverEvent(EVENT_CODE_REQUEST_BACK, null));
        ivMore.setOnClickListener(v -> notifyReceiverEvent(EVENT_CODE_REQUEST_MORE, null));
        ivSwitchScreen.setOnClickListener(v -> notifyReceiverEvent(EVENT_CODE_REQUEST_TOGGLE_SCREEN, null));
        ivPlayState.setOnClickListener(v -> {
            // Any state other than started leads to a resume request, so a click while paused or
            // prepared resumes.
            if (getPlayerStateGetter().getState() == IPlayer.STATE_STARTED) {
                requestPause(null);
            } else {
                requestResume(null);
            }
            // Restarts the 5 s hide, so the controls stay up after a click.
            sendDelayHiddenMessage();
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress is in ms, like the timer values, so 95000 shows 01:35. Only the
                    // label follows the drag; the seek is requested on release.
                    tvCurrentTime.setText(DateUtils.formatElapsedTime(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                trackingSeek = true;
                // The controls must not hide while the thumb is being dragged.
                removeDelayHiddenMessage();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                trackingSeek = false;
                Bundle bundle = new Bundle();
                bundle.putInt(EventKey.INT_DATA, seekBar.getProgress());
                // Seeks to the thumb's position in ms.
                requestSeek(bundle);
                sendDelayHiddenMessage();
            }
        });
        getGroupValue().registerOnGroupValueUpdateListener(groupValueListener);
        // Set from the current value at bind time.
        ivSwitchScreen.setActivated(getGroupValue().getBoolean(KEY_IS_LANDSCAPE));
        // Starts hidden, which also tells the other receivers that the controls are hidden.
        setControllerState(false);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // Cancels the pending hide so that setControllerState does not run after unbind.
        removeDelayHiddenMessage();
        getGroupValue().unregisterOnGroupValueUpdateListener(groupValueListener);
    }

    private void setControllerState(boolean show) {
        controllerShow = show;
        boolean topEnable = getGroupValue().getBoolean(KEY_TOP_ENABLE);
        topContainer.setVisibility(show && topEnable ? View.VISIBLE : View.GONE);
        bottomContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            sendDelayHiddenMessage();
        } else {
            removeDelayHiddenMessage();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("controller_view_show", show);
        // Sent on every call, show or hide, even when the state does not change.
        notifyReceiverEvent(EVENT_CODE_CONTROLLER_SHOW_CHANGE, bundle);
    }

    /** The main looper makes the delayed hide run on the UI thread. */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE_DELAY_HIDDEN_CONTROLLER) {
                setControllerState(false);
            }
        }
    };

    private void sendDelayHiddenMessage() {
        removeDelayHiddenMessage();
        // Removing first keeps a single pending hide, so each call restarts the 5 s count.
        mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000);
    }

    private void removeDelayHiddenMessage() {
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
    }

    private void updateTime(int curr, int duration) {
        // The max is set on every update, so the bar always spans the current duration in ms.
        seekBar.setMax(duration);
        if (!trackingSeek) {
            seekBar.setProgress(curr);
            tvCurrentTime.setText(DateUtils.formatElapsedTime(curr / 1000));
        }
        // Whole seconds: 185000 ms shows 03:05.
        tvTotalTime.setText(DateUtils.formatElapsedTime(duration / 1000));
    }

    @Override
    public void onTimerUpdate(int curr, int duration, int bufferPercentage) {
        updateTime(curr, duration);
        // Buffered part in ms, e.g. a 200000 ms video that is 40% buffered gives 80000. The
        // product is an int, so it only holds while duration × 100 stays within the int range.
        seekBar.setSecondaryProgress(duration * bufferPercentage / 100);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                DataSource dataSource = (DataSource) bundle.getSerializable(EventKey.SERIALIZABLE_DATA);
                // A DataSource missing from the bundle leaves the title empty.
                tvTitle.setText(dataSource == null ? "" : dataSource.getTitle());
                // Resets the bar and both labels to zero for the new video.
                updateTime(0, 0);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
                // Selected on pause and cleared on resume; the icon's drawable states decide how
                // each looks.
                ivPlayState.setSelected(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                ivPlayState.setSelected(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                // Playback ends with the controls hidden and the hide timer cancelled.
                setControllerState(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // The error cover takes over; the controls stay as they are but stop hiding themselves.
        removeDelayHiddenMessage();
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // A tap toggles the controls; showing them restarts the 5 s timer.
        setControllerState(!controllerShow);
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    @Override
    public void onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
    }

    @Override
    public void onEndGesture() {
    }
}
