package com.evriro.app.utils;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Animations of the live gift cards: a card slides in from the left and leaves upwards, fading.
 */
public class AnimUtils {

    private static final long IN_DURATION = 500;

    private static final long OUT_DURATION = 400;

    /**
     * Slides a view in from one full width left of its place, overshooting a little. Each call
     * returns a new animation, so callers may change its start time or listener.
     */
    public static Animation getInAnimation(Context context) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(IN_DURATION);
        animation.setInterpolator(new OvershootInterpolator());
        return animation;
    }

    /**
     * Moves a view 30 dp up while it fades out, and keeps it hidden at the end.
     */
    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation translate = new TranslateAnimation(0, 0, 0, -ContextUtils.dip2px(context, 30));
        translate.setInterpolator(new DecelerateInterpolator());
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(translate);
        set.addAnimation(alpha);
        set.setDuration(OUT_DURATION);
        set.setFillAfter(true);
        return set;
    }
}
