// Stand-in for PlayerBase's IReceiver (com.kk.taurus.playerbase, not served): a member of a
// ReceiverGroup that a video view binds and feeds with its events.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

import com.kk.taurus.playerbase.player.PlayerStateGetter;

public interface IReceiver {
    void setKey(String key);

    Object getKey();

    void bindGroup(ReceiverGroup receiverGroup);

    void bindStateGetter(PlayerStateGetter stateGetter);

    void bindReceiverEventListener(OnReceiverEventListener listener);

    void onReceiverBind();

    void onReceiverUnBind();

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    /** An event another receiver of the group sent. */
    void onReceiverEvent(int eventCode, Bundle bundle);
}
