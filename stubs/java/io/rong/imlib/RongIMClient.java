// Stand-in for the RongCloud IM client (io.rong.imlib.RongIMClient); not the SDK itself. The chat
// service is not available here, so connecting and joining report an error through the callback.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

/**
 * The IM client. No chat service can be reached from here: {@link #connect} and every room
 * operation answer, on the main thread, with {@link ErrorCode#RC_NET_UNAVAILABLE} through the
 * callback's onError.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, final ConnectCallbackEx callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            }
        });
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        fail(callback);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        fail(callback);
    }

    private static void fail(final OperationCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            }
        });
    }

    /**
     * The outcome of {@link #connect}.
     */
    public abstract static class ConnectCallbackEx {

        public abstract void onTokenIncorrect();

        public abstract void OnDatabaseOpened(DatabaseOpenStatus status);

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * The outcome of an operation with no result value.
     */
    public abstract static class OperationCallback {

        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    /**
     * Error codes (the numbers are this stand-in's own).
     */
    public enum ErrorCode {
        /** The chat service cannot be reached. */
        RC_NET_UNAVAILABLE(30002),
        /** The chat room does not exist (any more). */
        RC_CHATROOM_NOT_EXIST(23410);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
