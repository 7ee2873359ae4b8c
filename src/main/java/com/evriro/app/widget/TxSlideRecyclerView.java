package com.evriro.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list whose rows slide left to reveal a menu. A row slides when its root is a horizontal
 * LinearLayout with more than one child: the last child is the menu, laid out past the right edge
 * by a first child that matches the parent's width. Other rows (headers, for example) never slide.
 * At most one row is open; touching another row closes it.
 */
public class TxSlideRecyclerView extends RecyclerView {

    private static final int ANIM_DURATION = 200;

    private int mTouchSlop;
    private int mMinFlingVelocity;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;

    /**
     * The slidable row under the finger, or null.
     */
    private LinearLayout mTouchItem;
    private int mMenuWidth;
    /**
     * The row left open by the last gesture, or null.
     */
    private LinearLayout mOpenItem;
    /**
     * The row the scroller is moving.
     */
    private View mAnimItem;

    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mSliding;

    public TxSlideRecyclerView(Context context) {
        this(context, null);
    }

    public TxSlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxSlideRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // ACTION_DOWN always passes through here, even when no child takes the gesture.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(e);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && checkSlide(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSliding && e.getActionMasked() == MotionEvent.ACTION_MOVE && checkSlide(e)) {
            // The list may have seen the gesture start, so it is told to drop it.
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mSliding) {
            return super.onTouchEvent(e);
        }
        mVelocityTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float x = e.getX();
                int scrollX = mTouchItem.getScrollX() + (int) (mLastX - x);
                scrollX = Math.max(0, Math.min(scrollX, mMenuWidth));
                mTouchItem.scrollTo(scrollX, 0);
                mLastX = x;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                boolean open;
                if (velocityX < -mMinFlingVelocity) {
                    open = true;
                } else if (velocityX > mMinFlingVelocity) {
                    open = false;
                } else {
                    // A slow release snaps to the nearer end.
                    open = mTouchItem.getScrollX() > mMenuWidth / 2;
                }
                smoothScrollItem(mTouchItem, open ? mMenuWidth : 0);
                mOpenItem = open ? mTouchItem : null;
                mSliding = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            }
        }
        return true;
    }

    private void onDown(MotionEvent e) {
        mDownX = e.getX();
        mDownY = e.getY();
        mLastX = mDownX;
        mSliding = false;
        View child = findChildViewUnder(mDownX, mDownY);
        if (mOpenItem != null && mOpenItem != child) {
            smoothScrollItem(mOpenItem, 0);
            mOpenItem = null;
        }
        mTouchItem = null;
        mMenuWidth = 0;
        if (child instanceof LinearLayout) {
            LinearLayout item = (LinearLayout) child;
            if (item.getOrientation() == LinearLayout.HORIZONTAL && item.getChildCount() > 1) {
                mTouchItem = item;
                mMenuWidth = item.getChildAt(item.getChildCount() - 1).getWidth();
            }
        }
    }

    /**
     * Starts a slide once the finger has moved past the touch slop more sideways than up or down,
     * unless the list is already scrolling.
     */
    private boolean checkSlide(MotionEvent e) {
        if (mTouchItem == null || mMenuWidth == 0 || getScrollState() == SCROLL_STATE_DRAGGING) {
            return false;
        }
        float dx = e.getX() - mDownX;
        float dy = e.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mSliding = true;
            mLastX = e.getX();
            mVelocityTracker = VelocityTracker.obtain();
            mVelocityTracker.addMovement(e);
            if (mAnimItem == mTouchItem && !mScroller.isFinished()) {
                mScroller.abortAnimation();
                mAnimItem = null;
            }
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    private void smoothScrollItem(View item, int targetX) {
        if (mAnimItem != null && !mScroller.isFinished()) {
            // A running animation jumps to its end before the next one starts.
            mAnimItem.scrollTo(mScroller.getFinalX(), 0);
            mScroller.abortAnimation();
        }
        mAnimItem = item;
        int startX = item.getScrollX();
        mScroller.startScroll(startX, 0, targetX - startX, 0, ANIM_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mAnimItem != null && mScroller.computeScrollOffset()) {
            mAnimItem.scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // A recycled row comes back closed.
        if (child.getScrollX() != 0) {
            child.scrollTo(0, 0);
        }
        if (child == mAnimItem) {
            mScroller.abortAnimation();
            mAnimItem = null;
        }
        if (child == mOpenItem) {
            mOpenItem = null;
        }
    }
}
