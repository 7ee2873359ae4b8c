/*
 * Receiver interface with one method per custom message kind, each handed the whole message.
 */
package com.evriro.app.hxchat.cunstommsg;

import com.hyphenate.chat.EMMessage;

public interface OnCustomMsgReceiveListener {
    void onReceiveGiftMsg(EMMessage emMessage);
    void onReceivePraiseMsg(EMMessage emMessage);
    void onReceiveBarrageMsg(EMMessage emMessage);
}
