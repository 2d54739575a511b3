package com.evberia.lib.common.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

/**
 * Property-animation helpers acting on one view; durations are in milliseconds and positions are
 * pixel offsets.
 */
public interface AnimationInterface {
    /**
     * 旋转动画
     *
     * @param $this          view
     * @param from_degrees   开始角度
     * @param to_degrees     到那个角度
     * @param duration       动画持续时间
     * @param repeatCount    重复播放几次
     * @param AnimatorListener 动画结束回调监听
     */
    void startRotateAnimation(View $this, float from_degrees, float to_degrees, int duration, int repeatCount, Animator.AnimatorListener AnimatorListener);

    /**
     * Same rotation without a completion listener.
     */
    void startRotateAnimation(View $this, float from_degrees, float to_degrees, int duration, int repeatCount);

    /**
     * Ends only the latest rotation started through the implementation.
     */
    void stopRotateAnimation();

    /**
     * 渐变透明度动画
     *
     * @param $this          view
     * @param from_alpha     开始透明度
     * @param to_alpha       到那个透明度
     * @param speedType      类型(1-加速器，2-减速器)
     * @param duration       动画持续时间
     * @param AnimatorListener 动画监听
     */
    void startAlphaAnima(View $this, float from_alpha, float to_alpha, int speedType, int duration, Animator.AnimatorListener AnimatorListener);

    /**
     * 渐变透明度动画
     */
    void startAlphaAnima(View $this, float from_alpha, float to_alpha, int speedType, int duration);

    /**
     * 清除动画
     *
     * @param $this
     */
    void clearAnimation(View $this);

    /**
     * 横向左右滑动动画
     *
     * @param $this      view
     * @param Starx        从哪个x轴
     * @param EndX         到那个x轴
     * @param duration   持续时间
     * @param AnimatorListener 动画监听
     */
    void startTransXAnimation(View $this, int Starx, int EndX, int duration, Animator.AnimatorListener AnimatorListener);

    void startTransXAnimation(View $this, int Starx, int EndX, int duration);

    /**
     * A plain null listener picks this overload, since the adapter type is more specific.
     */
    void startTransXAnimation(View $this, int Starx, int EndX, int duration, AnimatorListenerAdapter AnimatorListenerAdapter);

    /**
     * 纵向上下滑动动画
     *
     * @param $this      view
     * @param Starx        从哪个y轴
     * @param EndX         到那个y轴
     * @param duration   持续时间
     * @param AnimatorListener 动画监听
     */
    void startTransYAnimation(View $this, int Starx, int EndX, int duration, Animator.AnimatorListener AnimatorListener);

    /**
     * Starx and EndX carry y offsets here, as in the overload above.
     */
    void startTransYAnimation(View $this, int Starx, int EndX, int duration);

    /**
     * 左右上下滑动动画
     *
     * @param $this      view
     * @param StartX       从哪个x轴
     * @param EndX         到那个x轴
     * @param StartY       从哪个y轴
     * @param EndY         到那个y轴
     * @param duration   持续时间
     * @param AnimatorListener 动画监听
     */
    void startTransXYAnimation(View $this, int StartX, int EndX, int StartY, int EndY, int duration, Animator.AnimatorListener AnimatorListener);

    void startTransXYAnimation(View $this, int StartX, int EndX, int StartY, int EndY, int duration);

    /**
     * Animates layout height from start to end; is_to_show makes the view visible first or gone
     * afterwards.
     */
    void animHeightToView(View $this, int start, int end, boolean is_to_show, long duration);

    /**
     * Works out start and end heights itself, from a measurement or the current layout height.
     */
    void animHeightToView(Activity context, View $this, boolean is_to_show, long duration);

}
