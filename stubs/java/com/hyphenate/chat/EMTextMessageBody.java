// Stand-in for the Hyphenate (Easemob) chat SDK: its native engine and chat server cannot be had here.
package com.hyphenate.chat;

/** A text body. */
public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
