/*
 * Joins and quits one chat room through RongIMClient and keeps the room id and a list of handlers
 * in static fields. joinChatRoom records the room id only when the join succeeds. quitChatRoom
 * quits that recorded room, then forgets it and drops every handler, so screens must add their
 * handlers again after a quit.
 */
package com.evriro.app.utils;

import android.os.Handler;
import android.os.Message;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The one chat room the user is in. Room errors reach every added handler as what -1 with the
 * error code in arg1.
 */
public class ChatroomKit {
    private static final List<Handler> handlers = new ArrayList<>();
    private static UserInfo currentUser;
    private static String currentRoomId;

    public static void addEventHandler(Handler handler) {
        // A handler added twice stays in the list once, so it gets one message per error.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    public static void joinChatRoom(final String roomId, int defMessageCount, final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                currentRoomId = roomId;
                callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                for (Handler handler : handlers) {
                    // Each message is delivered on its handler's own looper, not on the thread
                    // that runs this callback.
                    Message.obtain(handler, -1, errorCode.getValue(), 0).sendToTarget();
                }
                callback.onError(errorCode);
            }
        });
    }

    public static void quitChatRoom(final RongIMClient.OperationCallback callback) {
        // The id is read before it is cleared, because the quit call needs it; it is null if no
        // join has succeeded.
        String roomId = currentRoomId;
        currentRoomId = null;
        handlers.clear();
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }
}
