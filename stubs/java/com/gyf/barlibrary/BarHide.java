// Stand-in for the 2.x API of the ImmersionBar library (com.gyf.barlibrary, not served): the
// bar-hiding modes the app uses, handed on as the same-named constants of the served 3.x
// com.gyf.immersionbar.BarHide.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_SHOW_BAR;

    com.gyf.immersionbar.BarHide toServed() {
        return com.gyf.immersionbar.BarHide.valueOf(name());
    }
}
