/*
 * A FrameLayout whose measured height is capped by a maxHeight attribute given in pixels. A value
 * of 0, the default, leaves measurement unchanged. Otherwise onMeasure rewrites the height spec to
 * AT_MOST the cap before delegating to FrameLayout.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.app.R;

public class MaxHeightFrameLayout extends FrameLayout {

    int maxHeight;

    public MaxHeightFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout);
        // Rounded down to whole pixels; 0 or any negative value disables the cap in onMeasure.
        maxHeight = t.getDimensionPixelOffset(R.styleable.MaxHeightFrameLayout_maxHeight, 0);
        t.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // Caps the parent's spec at maxHeight, so even an EXACTLY 500 px parent spec with
            // maxHeight 300 measures to at most 300 px.
            int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
            // An UNSPECIFIED spec carries no usable size, so maxHeight alone is the cap. Otherwise
            // the smaller value wins, for example parent 200 and maxHeight 300 gives 200.
            int cap = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? maxHeight : Math.min(parentHeight, maxHeight);
            // AT_MOST lets shorter content measure below the cap instead of being stretched to it.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
