// Stand-in for PlayerBase's OnErrorEventListener (com.kk.taurus.playerbase, not served): error
// events of a video view, also given to each bound receiver.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    int ERROR_EVENT_COMMON = -88000;
    /** The media could not be decoded. Bundle: EventKey.STRING_DATA is the url. */
    int ERROR_EVENT_UNSUPPORTED = -88011;

    void onErrorEvent(int eventCode, Bundle bundle);
}
