// Stand-in for PlayerBase's InterEvent (com.kk.taurus.playerbase, not served): the receiver
// events that ask the video view to act; OnVideoViewEventHandler carries them out.
package com.kk.taurus.playerbase.assist;

public interface InterEvent {
    int CODE_REQUEST_PAUSE = -66001;
    int CODE_REQUEST_RESUME = -66003;
    /** Bundle: EventKey.INT_DATA is the position. */
    int CODE_REQUEST_SEEK = -66005;
    int CODE_REQUEST_STOP = -66007;
    /** Bundle: EventKey.INT_DATA is the position to open at. */
    int CODE_REQUEST_RETRY = -66011;
    int CODE_REQUEST_REPLAY = -66013;
}
