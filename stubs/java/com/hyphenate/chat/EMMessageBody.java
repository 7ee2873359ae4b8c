// Stand-in for the Hyphenate (Easemob) chat SDK: its native engine and chat server cannot be had here.
package com.hyphenate.chat;

/** The content of a message. */
public abstract class EMMessageBody {
}
