/*
 * Implements the animation interface as one shared instance built on Android property animators.
 * Rotations keep their animator in a static field so stopRotateAnimation can end the latest one.
 * The other calls start a new animator or AnimatorSet and keep no reference to it. The alpha calls
 * and clearAnimation only act on a legacy view Animation, and the height helpers resize the view
 * through its layout params on every frame.
 */
package com.evberia.lib.common.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class AnimationUtil implements AnimationInterface {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AnimationUtil instance;

    /**
     * The second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static AnimationUtil getInstance() {
        if (instance == null) {
            synchronized (AnimationUtil.class) {
                if (instance == null) {
                    instance = new AnimationUtil();
                }
            }
        }
        return instance;
    }

    /**
     * These are the speedType values for the alpha calls; any other value keeps the set's default
     * interpolator.
     */
    public static final int ACCELERATE = 1;//加速器
    public static final int DECELERATE = 2;//减速器
    /**
     * Shared by every caller, it points only at the latest rotation: a new rotation replaces it
     * without stopping the old one, which stopRotateAnimation can then no longer reach.
     */
    private static ObjectAnimator localObjectAnimator;

    /**
     * 旋转动画
     */
    @Override
    public void startRotateAnimation(View $this, float from_degrees, float to_degrees, int duration, int repeatCount, Animator.AnimatorListener AnimatorListener) {
        localObjectAnimator = ObjectAnimator.ofFloat($this, "rotation", from_degrees, to_degrees);
        if (AnimatorListener != null) {
            localObjectAnimator.addListener(AnimatorListener);
        }
        localObjectAnimator.setDuration(duration);
        // A null interpolator means linear timing, so the spin keeps a constant speed across
        // repeats.
        localObjectAnimator.setInterpolator(null);
        // The count is of extra runs, so 2 plays three times; ValueAnimator.INFINITE spins until
        // stopRotateAnimation.
        localObjectAnimator.setRepeatCount(repeatCount);
        localObjectAnimator.start();
    }

    @Override
    public void startRotateAnimation(View $this, float from_degrees, float to_degrees, int duration, int repeatCount) {
        localObjectAnimator = ObjectAnimator.ofFloat($this, "rotation", from_degrees, to_degrees);
        localObjectAnimator.setDuration(duration);
        localObjectAnimator.setInterpolator(null);
        localObjectAnimator.setRepeatCount(repeatCount);
        localObjectAnimator.start();
    }

    @Override
    public void stopRotateAnimation() {
        if (localObjectAnimator != null) {
            // end jumps the view to the final angle and runs any end listener.
            localObjectAnimator.end();
        }
    }

    /**
     * 渐变透明度动画
     */
    @Override
    public void startAlphaAnima(View $this, float from_alpha, float to_alpha, int speedType, int duration, Animator.AnimatorListener AnimatorListener) {
        if (null == $this) {
            return;
        }
        // A view Animation on the view is cancelled and cleared and nothing fades, so the call
        // only stops it. Property animators from this class never set getAnimation, so they never
        // take this branch.
        if ($this.getAnimation() != null) {
            $this.getAnimation().cancel();
            $this.clearAnimation();
            return;
        }
        AnimatorSet localAnimatorSet = new AnimatorSet();
        if (AnimatorListener != null) {
            localAnimatorSet.addListener(AnimatorListener);
        }
        // Alpha runs from 0, transparent, to 1, opaque; the set's duration overrides the child's.
        localAnimatorSet.play(ObjectAnimator.ofFloat($this, "alpha", from_alpha, to_alpha));
        localAnimatorSet.setDuration(duration);
        if (speedType == ACCELERATE) {
            localAnimatorSet.setInterpolator(new AccelerateInterpolator());
        } else if (speedType == DECELERATE) {
            localAnimatorSet.setInterpolator(new DecelerateInterpolator());
        }
        localAnimatorSet.start();
    }

    @Override
    public void startAlphaAnima(View $this, float from_alpha, float to_alpha, int speedType, int duration) {
        if (null == $this) {
            return;
        }
        // Same early return as the listener overload.
        if ($this.getAnimation() != null) {
            $this.getAnimation().cancel();
            $this.clearAnimation();
            return;
        }
        AnimatorSet localAnimatorSet = new AnimatorSet();
        localAnimatorSet.play(ObjectAnimator.ofFloat($this, "alpha", from_alpha, to_alpha));
        localAnimatorSet.setDuration(duration);
        if (speedType == ACCELERATE) {
            localAnimatorSet.setInterpolator(new AccelerateInterpolator());
        } else if (speedType == DECELERATE) {
            localAnimatorSet.setInterpolator(new DecelerateInterpolator());
        }
        localAnimatorSet.start();
    }

    @Override
    public void clearAnimation(View $this) {
        if (null == $this) {
            return;
        }
        // Running property animators, including the stored rotation, are not touched.
        if ($this.getAnimation() == null) {
            return;
        }
        $this.getAnimation().cancel();
        $this.clearAnimation();
        return;
    }

    /**
     * 横向左右滑动动画
     */
    @Override
    public void startTransXAnimation(View $this, int Starx, int EndX, int duration, Animator.AnimatorListener AnimatorListener) {
        // The values are pixel offsets from the laid-out position, widened to float; the view
        // keeps EndX afterwards.
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat($this, "translationX", Starx, EndX);
        AnimatorSet set = new AnimatorSet();
        if (AnimatorListener != null) {
            set.addListener(AnimatorListener);
        }
        // The set passes its interpolator and duration to its children when it starts, so setting
        // them before play still applies.
        set.setInterpolator(new DecelerateInterpolator());
        set.play(localObjectAnimator);
        set.setDuration(duration);
        set.start();
    }

    @Override
    public void startTransXAnimation(View $this, int Starx, int EndX, int duration) {
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat($this, "translationX", Starx, EndX);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.play(localObjectAnimator);
        set.setDuration(duration);
        set.start();
    }

    @Override
    public void startTransXAnimation(View $this, int Starx, int EndX, int duration, AnimatorListenerAdapter
            AnimatorListenerAdapter) {
        // The adapter implements AnimatorListener, so this overload is chosen whenever the
        // argument's static type is the adapter; it behaves like the listener version.
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat($this, "translationX", Starx, EndX);
        AnimatorSet set = new AnimatorSet();
        if (AnimatorListenerAdapter != null) {
            set.addListener(AnimatorListenerAdapter);
        }
        set.setInterpolator(new DecelerateInterpolator());
        set.play(localObjectAnimator);
        set.setDuration(duration);
        set.start();
    }

    /**
     * 纵向上下滑动动画
     */
    @Override
    public void startTransYAnimation(View $this, int Starx, int EndX, int duration, Animator.AnimatorListener AnimatorListener) {
        // Works like the X version but on translationY, with Starx and EndX as the vertical
        // offsets.
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat($this, "translationY", Starx, EndX);
        AnimatorSet set = new AnimatorSet();
        if (AnimatorListener != null) {
            set.addListener(AnimatorListener);
        }
        set.setInterpolator(new DecelerateInterpolator());
        set.play(localObjectAnimator);
        set.setDuration(duration);
        set.start();
    }

    @Override
    public void startTransYAnimation(final View $this, int Starx, int EndX, int duration) {

        // Drives translationY from an update listener with the default interpolator; with the
        // default repeat count of zero it plays once from Starx to EndX.
        ValueAnimator anim = ValueAnimator.ofFloat(Starx, EndX);
        anim.setTarget($this);
        anim.setDuration(duration);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is a Float because the animator was built with ofFloat.
                float val = (Float) animation.getAnimatedValue();
                $this.setTranslationY(val);
            }
        });
        anim.start();
    }

    /**
     * 左右上下滑动动画
     */
    @Override
    public void startTransXYAnimation(View $this, int StartX, int EndX, int StartY, int EndY, int duration, Animator.AnimatorListener AnimatorListener) {
        // Both axes share one duration and one decelerating curve, so a move from (0,0) to
        // (100,50) ends both on the same frame.
        ObjectAnimator localObjectAnimatorX = ObjectAnimator.ofFloat($this, "translationX", StartX, EndX);
        ObjectAnimator localObjectAnimatorY = ObjectAnimator.ofFloat($this, "translationY", StartY, EndY);
        AnimatorSet set = new AnimatorSet();
        if (AnimatorListener != null) {
            set.addListener(AnimatorListener);
        }
        set.setInterpolator(new DecelerateInterpolator());
        set.playTogether(localObjectAnimatorX, localObjectAnimatorY);
        set.setDuration(duration);
        set.start();
    }

    @Override
    public void startTransXYAnimation(View $this, int StartX, int EndX, int StartY, int EndY, int duration) {
        ObjectAnimator localObjectAnimatorX = ObjectAnimator.ofFloat($this, "translationX", StartX, EndX);
        ObjectAnimator localObjectAnimatorY = ObjectAnimator.ofFloat($this, "translationY", StartY, EndY);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.playTogether(localObjectAnimatorX, localObjectAnimatorY);
        set.setDuration(duration);
        set.start();
    }

    /**
     * 根据高度来控制显示隐藏
     */
    @Override
    public void animHeightToView(final View $this, final int start, final int end, final boolean is_to_show, long duration) {
        //原理就是通过属性动画，每次一点一点改变view的高度以达到动态变化的效果
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        // The same params object is changed on every frame and must be non-null, so the view needs
        // a parent or params before the call. Afterwards the height stays fixed at end pixels.
        final ViewGroup.LayoutParams layoutParams = $this.getLayoutParams();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // With the default accelerate-decelerate curve, 0 to 300 reaches 150 halfway
                // through.
                int val = (Integer) valueAnimator.getAnimatedValue();
                layoutParams.height = val;
                $this.setLayoutParams(layoutParams);
                $this.requestLayout();//通过改变View的高度从而达到动画
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (is_to_show) {//如果是显示则在动画开始前显示对应view
                    $this.setVisibility(View.VISIBLE);
                }
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!is_to_show) {//如果是隐藏则在动画结束后隐藏对应view
                    $this.setVisibility(View.GONE);
                }
            }
        });

        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void animHeightToView(final Activity context, final View $this, final boolean is_to_show, final long duration) {

        // Showing measures the view with AT_MOST bounds of the full display size and grows it from
        // 0 to that height. Hiding starts from getHeight, which is 0 before the first layout, so
        // an unlaid view just turns GONE.
        if (is_to_show) {
            Display defaultDisplay = context.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            $this.measure(View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(point.y, View.MeasureSpec.AT_MOST)); //调用measure计算相关尺寸
            int measuredHeight = $this.getMeasuredHeight();
            // The measured height is in pixels and becomes the layout height once the animation
            // ends.
            animHeightToView($this, 0, measuredHeight, is_to_show, duration);
        } else {
            // Shrinks from the view's current laid-out height in pixels.
            animHeightToView($this, $this.getHeight(), 0, is_to_show, duration);
        }
    }


}
