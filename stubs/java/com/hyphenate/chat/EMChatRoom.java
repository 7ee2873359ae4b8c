// Stand-in for the Hyphenate (Easemob) chat SDK: its native engine and chat server cannot be had here.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** A chat room: its id and the users in it. */
public class EMChatRoom {
    private final String id;
    final List<String> members = new ArrayList<>();

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public List<String> getMemberList() {
        return new ArrayList<>(members);
    }
}
