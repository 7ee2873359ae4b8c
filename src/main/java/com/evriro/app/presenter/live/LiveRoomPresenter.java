/*
 * Connects a live-room screen to an EMClient chat room. initChat first logs in when no earlier
 * session exists, then joins the room, and only after a successful join registers this presenter
 * for room-change events. Incoming messages for the room become LiveMessage danmaku in the view.
 * Member, owner and message changes go to an optional OnChatRoomListener. chatRoomId, set by
 * initChat, is the value the room-filtered callbacks compare against. currentUser is filled only
 * after login, so removal handling can tell whether the local user was the one removed. detachView
 * unregisters and leaves the room.
 */
package com.evriro.app.presenter.live;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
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

public class LiveRoomPresenter extends RxPresenter<LiveRoomContract.View> implements LiveRoomContract.Presenter, EMChatRoomChangeListener, EMMessageListener {

    /**
     * EMClient user name of the local user; it stays null until initChat has logged in or found an
     * existing session.
     */
    private String currentUser;
    SharedPreferencesUtil sharedPreferencesUtil;
    RetrofitHelper retrofitHelper;
    /**
     * Parses the json string attribute of incoming room messages into LiveMessage.
     */
    Gson gson;
    /**
     * Room this presenter serves. initChat sets it before any join. The destroy, removal, owner
     * and message callbacks compare against it, and locally saved notices use it as their
     * recipient.
     */
    String chatRoomId;
    /**
     * Optional UI hook. Every use null-checks it, so its events are dropped while it is unset.
     */
    private OnChatRoomListener onChatRoomListener;


    /**
     * Called by LiveRoomPresenter_Factory with the injected dependencies; it builds its own Gson.
     */
    @Inject
    public LiveRoomPresenter(SharedPreferencesUtil sharedPreferencesUtil, RetrofitHelper retrofitHelper) {
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.retrofitHelper = retrofitHelper;
        gson = new Gson();
    }


    @Override
    public void initChat(String chatRoomId) {
        // Stored before the login call so the asynchronous success callback can read it through
        // LiveRoomPresenter.this.
        this.chatRoomId = chatRoomId;
        //登录聊天
        if (!EMClient.getInstance().isLoggedInBefore()) {
            // The stored user id, turned into a string, is both login name and password. On error
            // the view only gets the message text, and the room is never joined.
            EMClient.getInstance().login(String.valueOf(sharedPreferencesUtil.getUserId()), String.valueOf(sharedPreferencesUtil.getUserId()), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // currentUser is set before joining, so removal events that arrive after the
                    // join can compare against it.
                    currentUser = EMClient.getInstance().getCurrentUser();
                    joinRoom(LiveRoomPresenter.this.chatRoomId);
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    if (mView != null) {
                        mView.showMsg("聊天登录失败：" + message);
                    }
                }
            });
        } else {
            currentUser = EMClient.getInstance().getCurrentUser();
            joinRoom(this.chatRoomId);
        }
    }

    @Override
    public void addConnectListener(EMConnectionListener connectionListener) {
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * The room-change listener is added only on a successful join. A failed join reports the error
     * and registers nothing.
     */
    private void joinRoom(String chatRoomId) {
        EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                EMClient.getInstance().chatroomManager().addChatRoomChangeListener(LiveRoomPresenter.this);
            }

            @Override
            public void onError(int error, String errorMsg) {
                if (mView != null) {
                    mView.showMsg("加入聊天室失败：" + errorMsg);
                }
            }
        });
    }

    /**
     * 监听聊天室成员
     *
     * @param onChatRoomListener 能通知界面的事件有：成员加入，成员退出，房主改变，聊天信息
     */
    public void setOnChatRoomListener(OnChatRoomListener onChatRoomListener) {
        this.onChatRoomListener = onChatRoomListener;
    }


    @Override
    public void detachView() {
        // Leaving is skipped when initChat never ran, because chatRoomId is still null then.
        super.detachView();
        EMClient.getInstance().chatroomManager().removeChatRoomListener(this);
        if (chatRoomId != null) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomId);
        }
    }


    /**
     * 聊天室被销毁的回调
     */
    @Override
    public void onChatRoomDestroyed(String chatroomId, String roomName) {
        // Destroy events can name other rooms, so only the destruction of this room closes the
        // screen.
        if (chatroomId.equals(this.chatRoomId)) {
            mView.finish();
        }
    }


    @Override
    public void onMemberJoined(String s, String s1) {
        if (onChatRoomListener != null) {
            // Forwards the second callback argument as the joined member, for any room.
            onChatRoomListener.onChatRoomMemberAdded(s1);
        }
    }

    @Override
    public void onMemberExited(String s, String s1, String s2) {
        if (onChatRoomListener != null) {
            onChatRoomListener.onChatRoomMemberExited(s2);
        }
    }

    /**
     * 被移除聊天室
     *
     * @param reason        移除原因
     * @param groupId       聊天室ID
     * @param groupName     聊天室名称
     * @param participant   被移除的环信用户名
     */
    @Override
    public void onRemovedFromChatRoom(int reason, String groupId, String groupName, String participant){
        // Only the removal of the local user leaves the room and closes the screen. Removing
        // anyone else is reported to the listener like an ordinary exit.
        if (groupId.equals(this.chatRoomId)){//是否是本房间
            if (currentUser.equals(participant)){//当前用户
                EMClient.getInstance().chatroomManager().leaveChatRoom(groupId);//退出环信房间
                mView.showMsg("你已被移除出此房间");
                mView.finish();
            }else{
                if (onChatRoomListener != null) {
                    onChatRoomListener.onChatRoomMemberExited(participant);
                }
            }
        }

    }

    /**
     * 增加禁言列表
     */
    @Override
    public void onMuteListAdded(String s, List<String> list, long l) {
        // Reacts only when the logged-in user is in the changed list. The room argument is not
        // checked, and the white-list callbacks below follow the same rule.
        if (list.contains(EMClient.getInstance().getCurrentUser()))
            mView.showMsg("被禁言");
    }

    /**
     * 移除禁言列表
     */
    @Override
    public void onMuteListRemoved(String s, List<String> list) {
        if (list.contains(EMClient.getInstance().getCurrentUser()))
            mView.showMsg("解除禁言");
    }

    /**
     * 增加白名单列表
     */
    @Override
    public void onWhiteListAdded(String s, List<String> list) {
        if (list.contains(EMClient.getInstance().getCurrentUser()))
            mView.showMsg("加入白名单");
    }

    /**
     * 移除白名单列表
     */
    @Override
    public void onWhiteListRemoved(String s, List<String> list) {
        if (list.contains(EMClient.getInstance().getCurrentUser()))
            mView.showMsg("从白名单移除");
    }

    /**
     * 全员禁言的聊天室
     */
    @Override
    public void onAllMemberMuteStateChanged(String s, boolean b) {
        // Fires for any room, with no room-id check.
        mView.showMsg(b ? "全体禁言" : "解除全体禁言");
    }

    /**
     * 管理员添加
     */
    @Override
    public void onAdminAdded(String chatRoom, String admin) {
        // Admin changes are not passed to the listener directly; they become locally stored
        // notices through showMemberChangeEvent.
        showMemberChangeEvent(admin, "被提升为房管");
    }

    /**
     * 管理员移除
     */
    @Override
    public void onAdminRemoved(String chatRoom, String admin) {
        showMemberChangeEvent(admin, "被解除房管");

    }

    /**
     * 房主改变
     */
    @Override
    public void onOwnerChanged(String chatRoom, String newOwner, String oldOwner) {
        if (TextUtils.equals(chatRoom, chatRoomId)) {
            if (onChatRoomListener != null) {
                onChatRoomListener.onChatRoomOwnerChanged(chatRoom, newOwner, oldOwner);
            }
        }
    }


    /**
     * Builds an incoming text message from the affected user to this room, with the reason as its
     * body and member_add set to true. It stores the message locally without sending it, then asks
     * the listener to select the last message. Example: onAdminAdded(room, "u1") stores a message
     * from u1 whose body is 被提升为房管.
     */
    public void showMemberChangeEvent(String username, String reason) {
        //创建一条本地接收的文本消息并保存
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setTo(chatRoomId);//接收者
        message.setFrom(username);//产生者
        EMTextMessageBody body = new EMTextMessageBody(reason);
        message.addBody(body);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setAttribute("member_add", true);
        EMClient.getInstance().chatManager().saveMessage(message);
        if (onChatRoomListener != null) {
            onChatRoomListener.onMessageSelectLast();
        }

    }


    /**
     * 收到新消息
     */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list) {
            // Group and chat-room messages are matched by their recipient, other chat types by
            // their sender, against chatRoomId.
            String userName = message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom ? message.getTo() : message.getFrom();
            if (userName.equals(chatRoomId)) {
                try {
                    // Main path: the json attribute parsed as a LiveMessage. A null result is
                    // skipped. If the lookup or the parsing throws, the catch below falls back to
                    // the plain text body.
                    String json = message.getStringAttribute("json");
                    LiveMessage liveMessage = gson.fromJson(json, LiveMessage.class);
                    if (liveMessage != null) {
                        mView.insertDanmu(liveMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    EMMessageBody body = message.getBody();
                    String msg = "";
                    if (body instanceof EMTextMessageBody) {
                        msg = ((EMTextMessageBody) body).getMessage();
                        // The fallback keeps only text bodies and uses the sender as the user
                        // name. Other body types insert nothing.
                        LiveMessage lm = new LiveMessage();
                        lm.setUserName(message.getFrom());
                        lm.setContent(msg);
                        mView.insertDanmu(lm);

                    }
                }

                // Runs once per matching message, whichever path ran and even when nothing was
                // inserted.
                if (onChatRoomListener != null) {
                    onChatRoomListener.onMessageReceived();
                }
            }

        }

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        // Forwarded for every changed message, with no room check.
        if (onChatRoomListener != null) {
            onChatRoomListener.onMessageChanged();
        }
    }

    /**
     * 公告
     */
    @Override
    public void onAnnouncementChanged(String chatroomId, String announcement) {

    }

    /**
     * Events raised to the UI. Member arguments are EMClient user names.
     */
    public interface OnChatRoomListener {
        void onChatRoomMemberAdded(String username);

        void onChatRoomMemberExited(String username);

        void onMessageReceived();


        void onMessageChanged();

        void onMessageSelectLast();

        void onChatRoomOwnerChanged(String chatRoom, String newOwner, String oldOwner);
    }
}
