// Stand-in for the Hyphenate (Easemob) chat SDK: its native engine and chat server cannot be had here.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends and keeps messages. There is no chat server and one user per process: a message sent into a
 * room the user is in is kept in the room's conversation and reported sent; as with the server,
 * the sender's own message listeners are not told of it (they hear only others).
 */
public class EMChatManager {
    private final EMClient client;
    private final Map<String, EMConversation> conversations = new HashMap<>();
    final List<EMMessageListener> listeners = new ArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean create) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && create) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Keeps the message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        String id = message.getChatType() == EMMessage.ChatType.Chat && message.getTo() != null
                && message.getTo().equals(client.getCurrentUser()) ? message.getFrom() : message.getTo();
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.ChatRoom
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        getConversation(id, type, true).messages.add(message);
    }

    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null) {
            fail(message, EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        message.setFrom(user);
        if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            EMChatRoom room = client.chatroomManager().rooms.get(message.getTo());
            if (room == null || !room.members.contains(user)) {
                fail(message, 603, "not in the chat room " + message.getTo());
                return;
            }
        }
        saveMessage(message);
        if (message.statusCallback != null) {
            message.statusCallback.onSuccess();
        }
    }

    private static void fail(EMMessage message, int code, String error) {
        if (message.statusCallback != null) {
            message.statusCallback.onError(code, error);
        }
    }
}
