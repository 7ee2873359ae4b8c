/*
 * Turns the AppBarLayout's continuous vertical offset into three states and calls onStateChanged
 * only when the state differs from the last one seen, so subclasses react to transitions rather
 * than to every scroll step.
 */
package com.evriro.app.utils;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeEvent implements AppBarLayout.OnOffsetChangedListener {

    //当前的状态
    private State mCurrentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means fully expanded; an absolute offset at or beyond getTotalScrollRange means
        // collapsed, and anything in between is IDLE.
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout,State.EXPANDED,verticalOffset);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout,State.COLLAPSED,verticalOffset);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            // Because the state starts as IDLE, offsets between the two limits report nothing
            // until the bar has first reached an end.
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout,State.IDLE,verticalOffset);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

    /*
     * 枚举类
     */
    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE
    }
}
