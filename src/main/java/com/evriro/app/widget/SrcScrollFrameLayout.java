package com.evriro.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose background image (android:background) scrolls upward without end once
 * startScroll() is called. The image is scaled to the view's width and repeated down the height,
 * so the seam between two copies wraps round.
 */
public class SrcScrollFrameLayout extends FrameLayout {

    Drawable mSrc;
    /**
     * Pixels moved per frame.
     */
    /** About one display frame. */
    static final long FRAME_MS = 16;
    float mSpeed;
    float mOffset;
    boolean mScrolling;

    Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mScrolling) {
                return;
            }
            mOffset += mSpeed;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public SrcScrollFrameLayout(Context context) {
        this(context, null);
    }

    public SrcScrollFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SrcScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background is taken over and drawn by onDraw instead of the view itself.
        mSrc = getBackground();
        setBackground(null);
        setWillNotDraw(false);
        mSpeed = getResources().getDisplayMetrics().density;
    }

    public void startScroll() {
        if (mScrolling) {
            return;
        }
        mScrolling = true;
        // Before the view is attached this is queued and runs on attach.
        postDelayed(mScrollRunnable, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mScrolling = false;
        removeCallbacks(mScrollRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (mSrc == null || width == 0 || height == 0) {
            return;
        }
        int tileHeight = height;
        if (mSrc.getIntrinsicWidth() > 0 && mSrc.getIntrinsicHeight() > 0) {
            // e.g. a 720x1600 image in a 1080 px wide view is drawn 2400 px tall.
            tileHeight = mSrc.getIntrinsicHeight() * width / mSrc.getIntrinsicWidth();
        }
        mOffset %= tileHeight;
        int top = -(int) mOffset;
        while (top < height) {
            mSrc.setBounds(0, top, width, top + tileHeight);
            mSrc.draw(canvas);
            top += tileHeight;
        }
    }
}
