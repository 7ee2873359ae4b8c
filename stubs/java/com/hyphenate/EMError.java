// Stand-in for the Hyphenate (Easemob) chat SDK: its native engine and chat server cannot be had here.
package com.hyphenate;

/** Error codes the app compares with. */
public class EMError {
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int USER_NOT_LOGIN = 201;
    public static final int CHATROOM_MEMBERS_FULL = 704;
}
