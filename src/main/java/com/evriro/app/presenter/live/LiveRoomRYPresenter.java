/*
 * Connects to the RongIM chat service, joins a live room's chat, and turns the room's events into
 * danmu or notices on the view. initChat stores the room id and starts the connection, and only a
 * successful connect runs init. init sets the current user from stored preferences, joins the room
 * and registers this presenter's Handler with ChatroomKit. Events then reach handleMessage, which
 * checks that the view is still attached and dispatches on message.what. detachView detaches the
 * view and then leaves the room.
 */
package com.evriro.app.presenter.live;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.live.LiveRoomContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.LiveMessage;
import com.evriro.app.utils.ChatroomKit;
import com.evriro.app.utils.SharedPreferencesUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import javax.inject.Inject;

public class LiveRoomRYPresenter extends RxPresenter<LiveRoomContract.View>
        implements LiveRoomContract.Presenter, Handler.Callback {

    /**
     * Uses this presenter as its Callback, so any message that ChatroomKit posts to it after init
     * reaches handleMessage. The no-argument constructor binds it to the Looper of the thread that
     * builds the presenter.
     */
    Handler handler = new Handler(this);
    RetrofitHelper retrofitHelper;

    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Written by initChat before connecting, because init reads it later from the connect success
     * callback.
     */
    String chatRoomId;
    Gson gson;

    @Inject
    public LiveRoomRYPresenter(SharedPreferencesUtil sharedPreferencesUtil, RetrofitHelper retrofitHelper) {
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.retrofitHelper = retrofitHelper;
        gson = new Gson();
    }

    private String currentUser;

    public void setOnChatRoomListener(OnChatRoomListener onChatRoomListener) {
        this.onChatRoomListener = onChatRoomListener;
    }

    private OnChatRoomListener onChatRoomListener;

    /**
     * The view is detached before the quit request, and both quit callbacks are empty, so a failed
     * quit is not reported.
     */
    @Override
    public void detachView() {
        super.detachView();
        ChatroomKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Returns false on every path, so the Handler's own handleMessage also runs after this
     * callback.
     */
    @Override
    public boolean handleMessage(Message message) {
        // Events that arrive after detachView are dropped here rather than touching a null view.
        if (mView == null) {
            return false;
        }

        switch (message.what) {
            // chat messages
            case 0:
            case 1:
                // Codes 0 and 1 share this branch and require obj to be a RongIM Message. Only
                // TextMessage content becomes a danmu, and other content types are ignored.
                MessageContent content = ((io.rong.imlib.model.Message) message.obj).getContent();
                if (content instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) content;
                    LiveMessage liveMessage = new LiveMessage();
                    liveMessage.setContent(textMessage.getContent());
                    mView.insertDanmu(liveMessage);
                }
                break;
            // chat room errors
            case -1:
               // For code -1, arg1 carries the numeric RongIM error code. Only the "chat room does
               // not exist" code produces a notice, telling the user the room was dissolved after
               // an hour of silence and to leave and re-enter.
               if (message.arg1 == RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST.getValue())
               {
                   mView.showMsg("1 小时内无人讲话，聊天室已被解散，请退出后重进");
               }
                break;
        }
        return false;
    }


    @Override
    public void initChat(String chatRoomId) {
        this.chatRoomId = chatRoomId;

        // The room is joined only from onSuccess; connection failures are shown to the user.
        RongIMClient.connect(Constants.RONG_YUN_TEST_TOKEN, new RongIMClient.ConnectCallbackEx() {
            @Override
            public void onTokenIncorrect() {
                // A connect callback can arrive after detachView, so the view is checked before
                // showing the failure.
                if (mView != null) {
                    mView.showMsg("聊天室连接失败! token 无效");
                }
            }

            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (mView != null) {
                    mView.showMsg("聊天室连接失败! errorCode = " + errorCode);
                }
            }

            @Override
            public void onSuccess(String s) {
                init();
            }
        });
    }

    private void init() {
        // The user id is converted to a String, and the name comes from preferences, with an empty
        // avatar Uri.
        ChatroomKit.setCurrentUser(new UserInfo(String.valueOf(sharedPreferencesUtil.getUserId()), sharedPreferencesUtil.getUserName(), Uri.EMPTY));

        ChatroomKit.joinChatRoom(chatRoomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                mView.showMsg("聊天室加入! ");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mView.showMsg("聊天室加入失败! errorCode = " + errorCode);
            }
        });

        // The Handler is registered right after the join request is issued, without waiting for
        // the join result.
        ChatroomKit.addEventHandler(handler);
    }


    public interface OnChatRoomListener {

        void onChatRoomMemberAdded(String memberId);

        void onChatRoomMemberExited(String memberId);

        void onChatRoomOwnerChanged(String newOwnerId, String userId, String liveId);

        void onMessageSelectLast();

        void onMessageChanged();

        void onMessageReceived();
    }

}
