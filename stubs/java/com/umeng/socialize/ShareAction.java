// Stand-in for the share SDK's share builder (com.umeng.socialize.ShareAction); not the library itself.
// The share platforms are not reachable from this build, so share() reports an unavailable platform
// through the listener and tells the user, as the service does for a platform app that is not
// installed; it never reports a share as done.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Collects the platform, the content and the callback of one share, then starts it with {@link #share()}.
 */
public class ShareAction {
    private static final String TAG = "ShareAction";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.media = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Sends the content to the platform. No platform app or service can be reached here, so the
     * user is told, and the callback (when set) gets onStart and then onError, as for a platform
     * that is not installed.
     */
    public void share() {
        Throwable error = new Throwable(platform + " 客户端未安装");
        Log.w(TAG, "share of " + media + " from " + activity + " not sent: " + error.getMessage());
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onStart(platform);
            callback.onError(platform, error);
        }
    }
}
