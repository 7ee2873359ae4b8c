/*
 * Plays a pop animation that scales a view from 1.6 times its size down to normal over 400 ms,
 * with X and Y scale running together and an overshoot at the end. Each instance remembers the
 * last animation it started, so a new start call stops the previous one first.
 */
package com.evriro.app.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class NumAnim {
    private Animator lastAnimator = null;

    public void start(View view) {
        // Listeners are removed before end(), so ending the old set fires no end callbacks. end()
        // jumps it to its final scale of 1.0 before the new set starts.
        if (this.lastAnimator != null) {
            this.lastAnimator.removeAllListeners();
            this.lastAnimator.end();
            this.lastAnimator.cancel();
        }

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.6F, 1.0F});
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.6F, 1.0F});
        AnimatorSet animatorSet = new AnimatorSet();
        // Stored before start so that the next call can stop this set.
        this.lastAnimator = animatorSet;
        animatorSet.setDuration(400L);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(new Animator[]{scaleXAnim, scaleYAnim});
        animatorSet.start();
    }
}
