// Stand-in for PlayerBase's BaseVideoView (com.kk.taurus.playerbase, not served). It plays
// nothing. It is a FrameLayout that stacks the covers of its ReceiverGroup over an empty video
// area, hands player and error events to the receivers and its listeners, hands receiver events
// to its event handler, its listener and the other receivers, and sends touch gestures to the
// receivers that want them. Opening a data source always ends, on the main thread, in
// STATE_ERROR with ERROR_EVENT_UNSUPPORTED, since nothing can be decoded here; position and
// duration stay 0.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.player.PlayerStateGetter;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoView extends FrameLayout implements PlayerStateGetter {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout mRenderContainer;
    private final FrameLayout mCoverContainer;
    private final List<BaseCover> mCovers = new ArrayList<>();
    private final GestureDetector mGestureDetector;

    private ReceiverGroup mReceiverGroup;
    private OnVideoViewEventHandler mEventHandler;
    private OnReceiverEventListener mOnReceiverEventListener;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;

    private DataSource mDataSource;
    private int mState = IPlayer.STATE_IDLE;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRenderContainer = new FrameLayout(context);
        addView(mRenderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCoverContainer = new FrameLayout(context);
        addView(mCoverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    /** Unbinds the covers of the previous group and binds those of this one. */
    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        if (mReceiverGroup == receiverGroup) {
            return;
        }
        unbindReceivers();
        mReceiverGroup = receiverGroup;
        for (IReceiver receiver : receiverGroup.getReceivers()) {
            receiver.bindGroup(receiverGroup);
            receiver.bindStateGetter(this);
            receiver.bindReceiverEventListener((eventCode, bundle) -> onReceiverEvent(receiver, eventCode, bundle));
            if (receiver instanceof BaseCover) {
                addCover((BaseCover) receiver);
            }
            receiver.onReceiverBind();
        }
    }

    private void addCover(BaseCover cover) {
        int index = 0;
        while (index < mCovers.size() && mCovers.get(index).getCoverLevel() <= cover.getCoverLevel()) {
            index++;
        }
        mCovers.add(index, cover);
        mCoverContainer.addView(cover.getView(), index,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void unbindReceivers() {
        if (mReceiverGroup == null) {
            return;
        }
        for (IReceiver receiver : mReceiverGroup.getReceivers()) {
            receiver.onReceiverUnBind();
            receiver.bindReceiverEventListener(null);
        }
        mCoverContainer.removeAllViews();
        mCovers.clear();
        mReceiverGroup = null;
    }

    private List<IReceiver> receivers() {
        return mReceiverGroup == null ? new ArrayList<>() : mReceiverGroup.getReceivers();
    }

    private List<OnTouchGestureListener> gestureListeners() {
        List<OnTouchGestureListener> listeners = new ArrayList<>();
        for (IReceiver receiver : receivers()) {
            if (receiver instanceof OnTouchGestureListener) {
                listeners.add((OnTouchGestureListener) receiver);
            }
        }
        return listeners;
    }

    private void onReceiverEvent(IReceiver sender, int eventCode, Bundle bundle) {
        if (mEventHandler != null) {
            mEventHandler.onAssistHandle(this, eventCode, bundle);
        }
        if (mOnReceiverEventListener != null) {
            mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
        for (IReceiver receiver : receivers()) {
            if (receiver != sender) {
                receiver.onReceiverEvent(eventCode, bundle);
            }
        }
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (IReceiver receiver : receivers()) {
            receiver.onPlayerEvent(eventCode, bundle);
        }
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void dispatchErrorEvent(int eventCode, Bundle bundle) {
        for (IReceiver receiver : receivers()) {
            receiver.onErrorEvent(eventCode, bundle);
        }
        if (mOnErrorEventListener != null) {
            mOnErrorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener listener : gestureListeners()) {
                listener.onEndGesture();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        mEventHandler = eventHandler;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        mOnErrorEventListener = listener;
    }

    public void setDataSource(DataSource dataSource) {
        mDataSource = dataSource;
        mState = IPlayer.STATE_INITIALIZED;
        Bundle bundle = new Bundle();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
    }

    public void start() {
        start(0);
    }

    /** Opens the data source to play from msc. */
    public void start(int msc) {
        // msc is not used in this stub. In PlayerBase, start(msc) begins playback at that
        // position.
        if (mDataSource != null) {
            open();
        }
    }

    /** Opens the data source again, to play from msc. */
    public void rePlay(int msc) {
        // msc is not used in this stub. In PlayerBase, rePlay opens the source again and plays
        // from that position.
        if (mDataSource != null) {
            open();
        }
    }

    private void open() {
        mState = IPlayer.STATE_INITIALIZED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARE_START, null);
        DataSource dataSource = mDataSource;
        mHandler.post(() -> {
            // Dropped when the source changed or the view was stopped meanwhile.
            if (mDataSource != dataSource || mState != IPlayer.STATE_INITIALIZED) {
                return;
            }
            mState = IPlayer.STATE_ERROR;
            Bundle bundle = new Bundle();
            bundle.putString(EventKey.STRING_DATA, dataSource.getData());
            dispatchErrorEvent(OnErrorEventListener.ERROR_EVENT_UNSUPPORTED, bundle);
        });
    }

    public void pause() {
        if (mState == IPlayer.STATE_STARTED || mState == IPlayer.STATE_PREPARED) {
            mState = IPlayer.STATE_PAUSED;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void resume() {
        if (mState == IPlayer.STATE_PAUSED) {
            mState = IPlayer.STATE_STARTED;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
    }

    /** Seeks the playing media; only media in playback can seek. */
    public void seekTo(int msc) {
        if (isInPlaybackState()) {
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_DATA, msc);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        }
    }

    public void stop() {
        if (mState != IPlayer.STATE_IDLE && mState != IPlayer.STATE_END && mState != IPlayer.STATE_STOPPED) {
            mState = IPlayer.STATE_STOPPED;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
    }

    /** Stops for good and lets go of the covers. */
    public void stopPlayback() {
        stop();
        mHandler.removeCallbacksAndMessages(null);
        mState = IPlayer.STATE_END;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
        unbindReceivers();
    }

    @Override
    public int getState() {
        return mState;
    }

    public boolean isInPlaybackState() {
        return mState == IPlayer.STATE_PREPARED || mState == IPlayer.STATE_STARTED
                || mState == IPlayer.STATE_PAUSED || mState == IPlayer.STATE_PLAYBACK_COMPLETE;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }
}
