// Stand-in for the share SDK's settings (com.umeng.socialize.UMShareConfig); not the library itself.
package com.umeng.socialize;

/**
 * Settings handed to {@link UMShareAPI#setShareConfig(UMShareConfig)}.
 */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    /**
     * Whether fetching the user's profile asks the platform to sign in again first.
     */
    public void isNeedAuthOnGetUserInfo(boolean needAuthOnGetUserInfo) {
        this.needAuthOnGetUserInfo = needAuthOnGetUserInfo;
    }
}
