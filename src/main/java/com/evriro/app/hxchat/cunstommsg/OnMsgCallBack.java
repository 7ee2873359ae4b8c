/*
 * Base for SDK callbacks that leaves the no-argument success and progress events empty and makes
 * subclasses handle success with the message.
 */
package com.evriro.app.hxchat.cunstommsg;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;

public abstract class OnMsgCallBack implements EMCallBack {

    @Override
    @Deprecated
    public void onSuccess() {

    }
    public abstract void onSuccess(EMMessage mMessage);

    @Override
    public void onProgress(int progress, String status) {

    }

}
