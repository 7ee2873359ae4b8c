/*
 * Shows the loading layout as a player cover and switches its visibility only from the player and
 * error events it receives, keeping no state beyond that visibility. It starts hidden on bind,
 * appears on prepare start, and hides again on stop, destroy, completion or any error.
 */
package com.evriro.app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.evriro.app.R;

/**
 * A spinner from the moment a video starts opening until it fails, stops or ends.
 */
public class LoadingCover extends BaseCover {

    public LoadingCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_loading_cover, null);
    }

    @Override
    public int getCoverLevel() {
        // levelMedium(1) decides where this cover stacks among the player's other covers.
        return levelMedium(1);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Hidden on bind so nothing shows before a prepare starts.
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARE_START:
                setCoverVisibility(View.VISIBLE);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setCoverVisibility(View.GONE);
                break;
            default:
                // Any other player event leaves the current visibility as it is.
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Every error hides the cover, whatever its code.
        setCoverVisibility(View.GONE);
    }

    /**
     * Events sent by other receivers are ignored.
     */
    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
