package com.evberia.lib.common.animation.listener;

import android.animation.Animator;

/**
 * Animator listener for callers that only care about the end of the animation.
 */
public abstract class EndAnimatorListener implements Animator.AnimatorListener {

    public abstract void animationEnd(Animator animation);

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
