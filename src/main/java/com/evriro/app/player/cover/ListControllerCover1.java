/*
 * A list-item player cover that shows a single play button, which a single tap on the cover shows
 * or hides. Showing it schedules a main-looper handler message that hides it again after 5000 ms,
 * and hiding it cancels that message. ButterKnife binds the button when the receiver is bound and
 * unbinds it on receiver unbind. Detaching from the window hides the button and cancels any
 * pending hide. Clicking the button issues a pause request followed by a resume request, while
 * timer, player, error, receiver and the other gesture callbacks do nothing.
 */
package com.evriro.app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kk.taurus.playerbase.log.PLog;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.evriro.app.R;

public class ListControllerCover1 extends BaseCover implements OnTimerUpdateListener,
        OnTouchGestureListener {

    /**
     * What code the handler matches, and what the send and remove helpers schedule and cancel.
     */
    private final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 101;

    public ListControllerCover1(Context context) {
        super(context);
    }

    private Unbinder unbinder;
    @BindView(R.id.list_play)
    ImageView listPlay;

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // listPlay stays null until this bind runs, because the binding needs the cover view from
        // getView().
        unbinder = ButterKnife.bind(this, getView());
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // GONE on detach, versus INVISIBLE when hidden by a tap; isControllerShow treats both as
        // hidden, so the next tap shows the button.
        listPlay.setVisibility(View.GONE);
        // Without this, a hide message queued before detach would still fire afterwards.
        removeDelayHiddenMessage();
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        removeDelayHiddenMessage();
        // Pending messages are removed first so the handler cannot touch listPlay after the
        // binding nulls it.
        unbinder.unbind();
    }

    @OnClick(R.id.list_play)
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.list_play) {
            requestPause(null);
            requestResume(null);
        }
    }

    /**
     * Showing starts the 5000 ms auto-hide; hiding cancels it so a stale message cannot fire
     * later.
     */
    private void setControllerState(boolean show) {
        if (show) {
            sendDelayHiddenMessage();
        } else {
            removeDelayHiddenMessage();
        }
        setListPlayShow(show);
    }

    private void setListPlayShow(boolean show) {
        // INVISIBLE keeps the button's layout space while hidden.
        listPlay.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The button's visibility is the only record of whether the controller is shown.
     */
    private boolean isControllerShow() {
        return listPlay.getVisibility() == View.VISIBLE;
    }

    private void toggleController() {
        if (isControllerShow()) {
            setControllerState(false);
        } else {
            setControllerState(true);
        }
    }

    /**
     * Bound to the main looper so the delayed hide changes the view on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE_DELAY_HIDDEN_CONTROLLER) {
                PLog.d(getTag().toString(), "msg_delay_hidden...");
                setControllerState(false);
            }
        }
    };

    private void sendDelayHiddenMessage() {
        // Clearing any queued message first means a show always counts a fresh 5000 ms from now,
        // e.g. shown at 0 ms hides at 5000 ms.
        removeDelayHiddenMessage();
        mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000);
    }

    private void removeDelayHiddenMessage() {
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
    }

    @Override
    public void onTimerUpdate(int currentPosition, int duration, int bufferPercentage) {

    }

    @Override
    public View onCreateCoverView(Context context) {
        // Inflated with no parent; the base cover places the returned view.
        return View.inflate(context, R.layout.layout_list_controller_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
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

    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public void onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {

    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // Each single tap flips the state: visible becomes INVISIBLE, and INVISIBLE or GONE
        // becomes visible with the auto-hide timer.
        toggleController();
    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    public void onEndGesture() {

    }
}
