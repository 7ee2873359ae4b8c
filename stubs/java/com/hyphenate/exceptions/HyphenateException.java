// Stand-in for the Hyphenate (Easemob) chat SDK: its native engine and chat server cannot be had here.
package com.hyphenate.exceptions;

/** A failed call, such as reading an attribute a message does not have. */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
