// Stand-in for PlayerBase's OnTouchGestureListener (com.kk.taurus.playerbase, not served):
// receivers implementing it get the touch gestures on the video view.
package com.kk.taurus.playerbase.touch;

import android.view.MotionEvent;

public interface OnTouchGestureListener {
    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /** The finger left the screen, or the gesture was cancelled. */
    void onEndGesture();
}
