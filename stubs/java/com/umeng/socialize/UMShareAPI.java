// Stand-in for the share SDK's entry point (com.umeng.socialize.UMShareAPI); not the library itself.
// The sign-in platforms are not reachable from this build, so every profile request is reported to
// the caller's listener as an unavailable platform; no user data is ever made up.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One instance per process, as returned by {@link #get(Context)}.
 */
public class UMShareAPI {
    /** The action code reported for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext());
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig shareConfig) {
        this.shareConfig = shareConfig;
    }

    /**
     * Asks the platform for the signed-in user's profile. No platform app or service can be reached
     * here, so the user is told that the platform app is not installed, and the listener gets
     * onStart and then onError, as for a platform that is not installed.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Toast.makeText(activity, platform + " is not installed", Toast.LENGTH_SHORT).show();
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE,
                new Throwable(platform + " sign-in is not available here"));
    }

    /**
     * Results of platform screens. None are started by this stand-in, so there is nothing to deliver.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
