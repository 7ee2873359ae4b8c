/*
 * Connects a live room screen to a Hyphenate chat room and turns its events into view calls.
 * initChat logs in first if needed, then joinRoom joins the room and registers this object for
 * room and message events, unless the view has detached meanwhile. Incoming room messages become
 * LiveMessage objects that mHandler delivers to the view as danmu. Room events go to mView or to
 * the optional OnChatRoomListener. detachView sets the detached flag, leaves the room and
 * unregisters both listeners, so events flow only between a successful join and detachView.
 */
package com.evriro.app.presenter.live;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.contract.live.LiveRoomContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.LiveMessage;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

public class LiveRoomHXPresenter extends RxPresenter<LiveRoomContract.View> implements LiveRoomContract.Presenter, EMChatRoomChangeListener, EMMessageListener {

    /**
     * 监听接口
     */
    private OnChatRoomListener onChatRoomListener;
    /**
     * 房间id
     */
    String chatRoomId;

    /**
     * Written by initChat and detachView and read inside SDK callbacks and posted Runnables, which
     * may run on other threads; volatile keeps the latest value visible to them.
     */
    private volatile boolean detached;
    private EMConversation conversation;//当前房间会话
    /**
     * Filled only after login succeeds or on the already-logged-in path, and compared in
     * onRemovedFromChatRoom.
     */
    private String currentUser;//当前环信用户
    SharedPreferencesUtil sharedPreferencesUtil;
    RetrofitHelper retrofitHelper;
    Gson gson;

    @Inject
    public LiveRoomHXPresenter(SharedPreferencesUtil sharedPreferencesUtil, RetrofitHelper retrofitHelper) {
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.retrofitHelper = retrofitHelper;
        gson = new Gson();
    }

    @Override
    public void initChat(String chatRoomId) {
        this.chatRoomId = chatRoomId;
        detached = false;
        if (!EMClient.getInstance().isLoggedInBefore()) {
            // The user id from preferences is used as both the chat user name and the password.
            EMClient.getInstance().login(String.valueOf(sharedPreferencesUtil.getUserId()),String.valueOf(sharedPreferencesUtil.getUserId()), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    currentUser = EMClient.getInstance().getCurrentUser();
                    // Reads the field, so if initChat ran again before login finished, the latest
                    // room id is the one joined.
                    joinRoom(LiveRoomHXPresenter.this.chatRoomId);
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    // Errors go through showErrorMsg, so the text is shown on the Handler's thread
                    // and dropped once the view is detached.
                    showErrorMsg("聊天登录失败");
                }
            });
        } else {
            currentUser = EMClient.getInstance().getCurrentUser();
            joinRoom(chatRoomId);
        }

    }

    private void joinRoom(String roomId) {
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack<EMChatRoom>() {

            @Override
            public void onSuccess(EMChatRoom value) {
                // A join can finish after detachView already ran; leaving here keeps the client
                // out of a room no screen shows, and no listeners get registered.
                if (detached) {
                    EMClient.getInstance().chatroomManager().leaveChatRoom(roomId);
                    return;
                }
                // Listeners are added only after a successful join, so no room events or messages
                // reach this presenter before that.
                EMClient.getInstance().chatroomManager().addChatRoomChangeListener(LiveRoomHXPresenter.this);
                EMClient.getInstance().chatManager().addMessageListener(LiveRoomHXPresenter.this);
                // The final true asks the SDK to create the local conversation if it does not
                // exist yet.
                conversation = EMClient.getInstance().chatManager().getConversation(roomId, EMConversation.EMConversationType.ChatRoom, true);
            }

            @Override
            public void onError(int error, String errorMsg) {
                showErrorMsg("加入聊天室失败");
            }

        });

    }

    private void showErrorMsg(String text) {
        // The detached and null checks run when the Runnable is delivered on mHandler's looper,
        // not when the error occurred.
        mHandler.post(() -> {
            if (!detached && mView != null) {
                mView.showMsg(text);
            }
        });
    }

    /**
     * 设置监听回调
     *
     * @param onChatRoomListener
     */
    public void setOnChatRoomListener(OnChatRoomListener onChatRoomListener) {
        this.onChatRoomListener = onChatRoomListener;
    }

    @Override
    public void detachView() {
        // Setting the flag before anything else makes a join still in flight undo itself in
        // joinRoom's onSuccess.
        detached = true;
        super.detachView();
        // Leaving the room and removing both listeners stop further room callbacks and messages
        // from reaching this object.
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomId);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(this);
        EMClient.getInstance().chatManager().removeMessageListener(this);
        onChatRoomListener = null;
    }

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
        // Only the room this presenter joined closes the screen; events for other rooms are
        // ignored.
        if (roomId.equals(chatRoomId)) {
            mView.finish();
        }
    }

    @Override
    public void onMemberJoined(String s, String s1) {
        if (onChatRoomListener != null) {
            onChatRoomListener.onChatRoomMemberAdded(s1);
        }
    }

    @Override
    public void onMemberExited(String s, String s1, String s2) {
        if (onChatRoomListener != null) {
            // Of the three arguments, only the third is forwarded as the member that left.
            onChatRoomListener.onChatRoomMemberExited(s2);
        }
    }

    @Override
    public void onRemovedFromChatRoom(int i, String s, String s1, String s2) {
        if (s.equals(chatRoomId)) {
            // When the removed member is this client, the room is left and the screen closed; any
            // other removed member is reported like a normal exit.
            if (currentUser.equals(s2)) {
                EMClient.getInstance().chatroomManager().leaveChatRoom(s);
                mView.showMsg("你已被移除出此房间");
                mView.finish();
            } else {
                if (onChatRoomListener != null) {
                    onChatRoomListener.onChatRoomMemberExited(s2);
                }
            }
        }
    }

    @Override
    public void onMuteListAdded(String s, List<String> list, long l) {
        // Reacts only when the current chat user is in the changed list; changes for other members
        // stay silent. The same check guards the three methods below.
        if (list.contains(EMClient.getInstance().getCurrentUser())) {
            mView.showMsg("被禁言");
        }
    }

    @Override
    public void onMuteListRemoved(String s, List<String> list) {
        if (list.contains(EMClient.getInstance().getCurrentUser())) {
            mView.showMsg("解除禁言");
        }
    }

    @Override
    public void onWhiteListAdded(String s, List<String> list) {
        if (list.contains(EMClient.getInstance().getCurrentUser())) {
            mView.showMsg("加入白名单");
        }
    }

    @Override
    public void onWhiteListRemoved(String s, List<String> list) {
        if (list.contains(EMClient.getInstance().getCurrentUser())) {
            mView.showMsg("从白名单移除");
        }
    }

    @Override
    public void onAllMemberMuteStateChanged(String s, boolean b) {
        // Shows one of two texts depending on b, whichever room raised the event.
        mView.showMsg(b ? "全体禁言" : "解除全体禁言");
    }

    @Override
    public void onAdminAdded(String s, String s1) {
        showMemberChangeEvent(s1, "被提升为房管");
    }

    @Override
    public void onAdminRemoved(String s, String s1) {
        showMemberChangeEvent(s1, "被解除房管");
    }

    @Override
    public void onOwnerChanged(String s, String s1, String s2) {
        if (TextUtils.equals(s, chatRoomId)) {
            if (onChatRoomListener != null) {
                onChatRoomListener.onChatRoomOwnerChanged(s, s1, s2);
            }
        }
    }

    @Override
    public void onAnnouncementChanged(String s, String s1) {
    }

    /**
     * 添加成员变动事件消息
     *
     * @param from 相关成员
     * @param text 事件描述
     */
    public void showMemberChangeEvent(String from, String text) {
        // Builds a received text message that appears to come from the affected member, so it
        // lands in the room's local history.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setTo(chatRoomId);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // Marks these locally made messages so they can be told apart from ones actually received.
        message.setAttribute("member_add", true);
        // saveMessage stores the message in the local conversation; it is not sent.
        EMClient.getInstance().chatManager().saveMessage(message);
        if (onChatRoomListener != null) {
            onChatRoomListener.onMessageSelectLast();
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list) {
            String userName;
            // For group and room messages, getTo() holds the room id; for one-to-one chats, the
            // sender id is compared instead. For example, a room message sent to room 123 yields
            // 123, which must equal chatRoomId to pass the check below.
            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                userName = message.getTo();
            } else {
                userName = message.getFrom();
            }

            if (userName.equals(chatRoomId)) {//如果发往该聊天室
                try {
                    // Each message is expected to carry a JSON string attribute named json holding
                    // a LiveMessage; a null parse result is skipped.
                    String json1 = message.getStringAttribute("json");
                    LiveMessage msj = gson.fromJson(json1, LiveMessage.class);
                    if (msj != null) {
                        insert(msj);
                    }
                } catch (Exception e) {
                    // If reading or parsing the attribute throws, plain text bodies are still
                    // shown with the sender as the user name; other body types are dropped.
                    e.printStackTrace();
                    EMMessageBody body = message.getBody();
                    if (body instanceof EMTextMessageBody) {
                        LiveMessage msj = new LiveMessage();
                        msj.setUserName(message.getFrom());
                        msj.setContent(((EMTextMessageBody) body).getMessage());
                        insert(msj);
                    }

                }
                // The listener is told once per message addressed to this room, even when nothing
                // was inserted.
                if (onChatRoomListener != null) {
                    onChatRoomListener.onMessageReceived();
                }
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        if (onChatRoomListener != null) {
            onChatRoomListener.onMessageChanged();
        }
    }

    /**
     * Bound to the looper of the thread that constructs the presenter, so insertDanmu and posted
     * error messages run there. Only what 1 carries a LiveMessage, and returning false lets the
     * Handler's own handleMessage run too.
     */
    private Handler mHandler = new Handler(message -> {
        if (message.what == 1) {
            LiveMessage msj = (LiveMessage) message.obj;
            mView.insertDanmu(msj);
        }
        return false;
    });

    /**
     * Routes a parsed message from the message callback to mHandler, with what set to 1 so the
     * Handler callback casts obj to LiveMessage.
     */
    private void insert(LiveMessage msj) {
        Message message = new Message();
        message.what = 1;
        message.obj = msj;
        mHandler.sendMessage(message);
    }

    /**
     * Optional hooks for the hosting screen; every call site checks it for null, and detachView
     * clears it.
     */
    public interface OnChatRoomListener {
        /**
         * 当前聊天室成员加入
         *
         * @param member 环信id
         */
        void onChatRoomMemberAdded(String member);

        /**
         * 当前聊天室成员离开，用户退出或被踢出房间
         *
         * @param member 环信id
         */
        void onChatRoomMemberExited(String member);

        /**
         * 聊天室拥有者变动
         *
         * @param roomId   聊天室id
         * @param oldOwner 原拥有者
         * @param newOwner 现拥有者
         */
        void onChatRoomOwnerChanged(String roomId, String oldOwner, String newOwner);

        /**
         * 当前聊天室收到了新消息
         */
        void onMessageReceived();

        /**
         * 消息更新
         */
        void onMessageChanged();

        /**
         * 选择最后
         */
        void onMessageSelectLast();
    }


}
