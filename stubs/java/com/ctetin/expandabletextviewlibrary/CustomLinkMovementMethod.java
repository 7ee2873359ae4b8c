// Stand-in for the expandable text view library's movement method
// (com.ctetin.expandabletextviewlibrary.CustomLinkMovementMethod); not the library itself.
package com.ctetin.expandabletextviewlibrary;

import android.text.method.LinkMovementMethod;

/**
 * A LinkMovementMethod: taps on ClickableSpans call their onClick.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod instance;

    public static CustomLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new CustomLinkMovementMethod();
        }
        return instance;
    }
}
