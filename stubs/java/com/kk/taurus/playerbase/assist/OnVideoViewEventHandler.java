// Stand-in for PlayerBase's OnVideoViewEventHandler (com.kk.taurus.playerbase, not served): gets
// every receiver event of a video view and carries out the InterEvent requests on it.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler {

    public void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case InterEvent.CODE_REQUEST_PAUSE:
                videoView.pause();
                break;
            case InterEvent.CODE_REQUEST_RESUME:
                videoView.resume();
                break;
            case InterEvent.CODE_REQUEST_SEEK:
                if (bundle != null) {
                    videoView.seekTo(bundle.getInt(EventKey.INT_DATA));
                }
                break;
            case InterEvent.CODE_REQUEST_STOP:
                videoView.stop();
                break;
            case InterEvent.CODE_REQUEST_RETRY:
                requestRetry(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_REPLAY:
                videoView.rePlay(0);
                break;
            default:
                break;
        }
    }

    /** Opens the data source again, at EventKey.INT_DATA of the bundle when there is one. */
    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        int position = bundle == null ? 0 : bundle.getInt(EventKey.INT_DATA);
        videoView.rePlay(position);
    }
}
