/*
 * The cover changes only its own visibility, in response to player events: the end of playback
 * shows it, and a new data source or a prepare start hides it. The replay button hides it before
 * asking for a replay. Error and receiver events are ignored.
 */
package com.evriro.app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.evriro.app.R;

/**
 * Shown when the video has played to the end, with a replay button. Hidden again as soon as a
 * video starts opening.
 */
public class CompleteCover extends BaseCover {

    public CompleteCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_complete_cover, null);
    }

    @Override
    public int getCoverLevel() {
        // Medium level 2 puts it above the low-level controller and gesture covers and below the
        // high-level error cover.
        return levelMedium(2);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        getView().findViewById(R.id.complete_replay).setOnClickListener(v -> {
            // Hidden first, so it does not stay over the video while the replay opens.
            setCoverVisibility(View.GONE);
            requestReplay(null);
        });
        // Starts hidden; only PLAY_COMPLETE shows it.
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setCoverVisibility(View.VISIBLE);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARE_START:
                setCoverVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
