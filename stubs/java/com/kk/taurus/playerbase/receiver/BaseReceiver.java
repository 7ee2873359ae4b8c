// Stand-in for PlayerBase's BaseReceiver (com.kk.taurus.playerbase, not served): a receiver that
// sends its events, and its requests to the video view, to the view it is bound to.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

import com.kk.taurus.playerbase.assist.InterEvent;
import com.kk.taurus.playerbase.player.PlayerStateGetter;

public abstract class BaseReceiver implements IReceiver {
    private final Context mContext;
    private String mKey;
    private ReceiverGroup mReceiverGroup;
    private PlayerStateGetter mStateGetter;
    private OnReceiverEventListener mOnReceiverEventListener;

    public BaseReceiver(Context context) {
        mContext = context;
    }

    protected final Context getContext() {
        return mContext;
    }

    @Override
    public final void setKey(String key) {
        mKey = key;
    }

    @Override
    public final Object getKey() {
        return mKey;
    }

    /** The key this receiver was added under. */
    public Object getTag() {
        return mKey;
    }

    @Override
    public final void bindGroup(ReceiverGroup receiverGroup) {
        mReceiverGroup = receiverGroup;
    }

    @Override
    public final void bindStateGetter(PlayerStateGetter stateGetter) {
        mStateGetter = stateGetter;
    }

    @Override
    public final void bindReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    protected final GroupValue getGroupValue() {
        return mReceiverGroup.getGroupValue();
    }

    protected final PlayerStateGetter getPlayerStateGetter() {
        return mStateGetter;
    }

    /** Hook: the video view has bound this receiver. */
    @Override
    public void onReceiverBind() {
    }

    /** Hook: the video view has let go of this receiver. */
    @Override
    public void onReceiverUnBind() {
    }

    /** Sends an event to the video view's listeners and the group's other receivers. */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mOnReceiverEventListener != null) {
            mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RESUME, bundle);
    }

    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    protected final void requestStop(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_STOP, bundle);
    }

    protected final void requestRetry(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RETRY, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_REPLAY, bundle);
    }
}
