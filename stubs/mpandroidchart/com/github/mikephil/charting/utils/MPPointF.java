/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a point in pixels, used as the
 * anchor of axis labels.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
