package com.evberia.lib.common.animation.listener;

import android.animation.Animator;

/**
 * Animator listener for callers that only care about the start of the animation.
 */
public abstract class SrartAnimatorListener implements Animator.AnimatorListener {

    public abstract void animationStart(Animator animation);

    @Override
    public void onAnimationStart(Animator animation) {
        animationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
