// Stand-in for the RongCloud IM user info (io.rong.imlib.model.UserInfo); not the SDK itself.
package io.rong.imlib.model;

import android.net.Uri;

/**
 * A chat user: id, display name and avatar address.
 */
public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
