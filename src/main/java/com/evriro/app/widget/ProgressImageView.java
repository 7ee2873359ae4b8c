/*
 * Image view that shows a looping drawable only while it runs. start makes the view visible and
 * starts the animation, and stop halts it and hides the view.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ProgressImageView extends androidx.appcompat.widget.AppCompatImageView {
    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        setVisibility(View.VISIBLE);
        Drawable drawable = getDrawable();
        // The drawable must implement Animatable. Any other drawable throws a ClassCastException,
        // and a null drawable fails on the next line.
        Animatable animatable = (Animatable) drawable;
        // Start is skipped when already running, so repeated calls do not restart the animation.
        if (!animatable.isRunning()) {
            animatable.start();
        }
    }

    public void stop() {
        Drawable drawable = getDrawable();
        Animatable animatable = (Animatable) drawable;
        if (animatable.isRunning()) {
            animatable.stop();
        }
        // Hidden only after stopping, so no stopped frame is left showing.
        setVisibility(View.GONE);
    }
}
