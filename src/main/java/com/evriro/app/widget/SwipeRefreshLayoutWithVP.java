/*
 * A SwipeRefreshLayout that stops intercepting a touch gesture once its sideways travel passes the
 * system touch slop, so children that scroll horizontally keep the gesture. The x position at
 * touch-down is stored in mPrevX, and each move event is measured against it. Every other case
 * falls back to the normal pull-to-refresh interception.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 自定义的SwipeRefreshLayout，目的是为了避免与ViewPager的冲突, 拦截处理swipeRefreshLayout,
 * 防止其和内嵌ViewPager滑动冲突
 */
public class SwipeRefreshLayoutWithVP extends SwipeRefreshLayout {

    private float mPrevX;
    private int mTouchSlop;

    public SwipeRefreshLayoutWithVP(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutWithVP(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The gesture's starting x; moves are compared to this point, not to the previous
                // move.
                mPrevX = MotionEvent.obtain(ev).getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final float eventX = ev.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // With a slop of 8px, a touch down at x=100 that moves to x=110 gives 10 > 8 and
                // returns false, while a mostly vertical pull drifting 3px falls through to super.
                if (xDiff > mTouchSlop) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
