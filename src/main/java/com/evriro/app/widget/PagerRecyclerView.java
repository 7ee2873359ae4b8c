/*
 * RecyclerView that decides per gesture whether its parent may intercept touches. On ACTION_DOWN
 * it records the start point and blocks interception. While the horizontal travel stays under 80
 * px, each move re-checks whether the list can still scroll in the drag direction. If it cannot,
 * interception is allowed again so the parent can take over. Every event still reaches
 * RecyclerView's own dispatch.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class PagerRecyclerView extends RecyclerView {


    /**
     * Start point of the current gesture, set on ACTION_DOWN and used on each later move.
     */
    private int startX;
    private int startY;

    public PagerRecyclerView(Context context) {
        this(context, null);
    }

    public PagerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                //不允许父类布局拦截
                getParent().requestDisallowInterceptTouchEvent(true);


                break;
            case MotionEvent.ACTION_MOVE:

                int toX = (int) event.getX();
                int dx = Math.abs(toX - startX);

                Log.e("xy", "endX= " + toX + "  startX= " + startX);
                // Re-checked only within 80 px of the start. Beyond that, the last decision holds
                // for the rest of the gesture.
                if (dx < 80) {
                    // For example, a start at 300 and a move to 260 gives direction 40. If the
                    // list is already at its end in that direction, the parent is allowed to
                    // intercept.
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - toX));
                }

                break;
        }


        // Always delegates, so RecyclerView's own touch handling is unchanged.
        return super.dispatchTouchEvent(event);
    }


}
