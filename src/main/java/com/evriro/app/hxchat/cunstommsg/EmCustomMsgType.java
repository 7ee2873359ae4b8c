/*
 * Maps each live-room custom message kind to the string name it carries, and turns a received name
 * back into its constant.
 */
package com.evriro.app.hxchat.cunstommsg;

import android.text.TextUtils;

public enum EmCustomMsgType {
    CHATROOM_GIFT("chatroom_gift"), //直播送礼物
    CHATROOM_PRAISE("chatroom_praise"),//直播点赞
    CHATROOM_BARRAGE("chatroom_barrage"); //直播发布灵动

    private String name;

    EmCustomMsgType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Searches the constants in order. It returns null when nothing matches; a null msgName also
     * gives null, because every constant's name is a non-null literal.
     */
    public static EmCustomMsgType fromName(String msgName) {
        for (EmCustomMsgType emType : EmCustomMsgType.values()) {
            if (TextUtils.equals(emType.getName(), msgName)) return emType;
        }

        return null;
    }
}
