/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a vertical axis, left or right. Its
 * range is the data's y range of the sets that depend on it, with 10% room below and above.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mDependency;

    public YAxis(AxisDependency dependency) {
        mDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mDependency;
    }

    @Override
    protected float spaceBelow() {
        return 0.1f;
    }

    @Override
    protected float spaceAbove() {
        return 0.1f;
    }
}
