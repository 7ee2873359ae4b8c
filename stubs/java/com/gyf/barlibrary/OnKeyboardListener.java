// Stand-in for the 2.x API of the ImmersionBar library (com.gyf.barlibrary, not served): the
// soft-keyboard listener, passed on to the served 3.x com.gyf.immersionbar.OnKeyboardListener.
package com.gyf.barlibrary;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
