// Stand-in for PlayerBase's OnPlayerEventListener (com.kk.taurus.playerbase, not served): player
// events of a video view, also given to each bound receiver.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    /** Bundle: EventKey.SERIALIZABLE_DATA is the DataSource. */
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    /** Opening the data source began. */
    int PLAYER_EVENT_ON_PREPARE_START = -99002;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_STOP = -99007;
    int PLAYER_EVENT_ON_DESTROY = -99009;
    /** Bundle: EventKey.INT_DATA is the position sought to. */
    int PLAYER_EVENT_ON_SEEK_TO = -99013;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
