/*
 * Stand-in for Android-SpinKit: the spinner animations that SpriteFactory draws.
 */
package com.github.ybq.android.spinkit;

public enum Style {
    ROTATING_PLANE, DOUBLE_BOUNCE, WAVE
}
