// Stand-in for PlayerBase's OnTimerUpdateListener (com.kk.taurus.playerbase, not served):
// receivers implementing it get the playback position while the video plays.
package com.kk.taurus.playerbase.player;

public interface OnTimerUpdateListener {
    void onTimerUpdate(int curr, int duration, int bufferPercentage);
}
