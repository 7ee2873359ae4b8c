// Stand-in for the Hyphenate (Easemob) chat SDK: its native engine and chat server cannot be had here.
package com.hyphenate;

/** Told when the connection to the chat server comes and goes. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
