/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): easing curves for the chart's
 * build-up animations. Only the curves the project uses.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /** Starts fast and slows down: 1 - (1 - t)^3. */
    public static final EasingFunction EaseOutCubic = input -> {
        float t = 1f - input;
        return 1f - t * t * t;
    };
}
