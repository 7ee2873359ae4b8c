/*
 * An error event records the player's position and shows the cover. The retry button hides it and
 * requests a retry with that position in EventKey.INT_DATA. A new data source or a prepare start
 * hides it again, and receiver events are ignored.
 */
package com.evriro.app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.evriro.app.R;

/**
 * Shown when the video cannot be played, with a retry button that opens it again at the
 * position it had reached. Hidden as soon as a video starts opening.
 */
public class ErrorCover extends BaseCover {
    /**
     * Position in ms when the last error arrived; 0 until the first error.
     */
    private int errorPosition;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_error_cover, null);
    }

    @Override
    public int getCoverLevel() {
        // High level 0 puts it above the medium CompleteCover and the low ControllerCover.
        return levelHigh(0);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        getView().findViewById(R.id.error_retry).setOnClickListener(v -> {
            setCoverVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_DATA, errorPosition);
            requestRetry(bundle);
        });
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Read at error time, so the retry asks for the point where playback stopped, e.g. 42000
        // ms.
        errorPosition = getPlayerStateGetter().getCurrentPosition();
        setCoverVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET
                || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PREPARE_START) {
            // A video that starts opening by any route, not only through retry, clears the error.
            setCoverVisibility(View.GONE);
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
