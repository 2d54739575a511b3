/*
 * Stops the endless blink on a FloatingView's content once the configured blink period runs out,
 * and clears the static blink flag that FloatingView shares across instances.
 */
package cn.cytenix.commonbase.floatingview;

import android.view.animation.Animation;

public class FlickAnimationListener implements Animation.AnimationListener
{
    public final FloatingView floatingView;

    public FlickAnimationListener(FloatingView floatingView)
    {
        this.floatingView = floatingView;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {

    }

    // 每次循环时判断闪烁时间是否结束
    @Override
    public void onAnimationRepeat(Animation animation)
    {
        if (FloatingView.isFlickTimeUp())
        {
            // Clearing the animation ends the infinite repeat, and resetting the flag keeps a
            // later show() from restarting the blink.
            floatingView.content.clearAnimation();
            FloatingView.setShouldStartFlick(false);
        }
    }

}
