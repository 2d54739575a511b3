/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the data sets of a chart, with their
 * combined x and y ranges. Value-text settings made here apply to every set.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {
    protected List<T> mDataSets;
    protected float mXMin, mXMax;
    private final float[] mYMin = new float[2];
    private final float[] mYMax = new float[2];

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    /** Recomputes the ranges after entries were changed. */
    public void notifyDataChanged() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin[0] = mYMin[1] = Float.MAX_VALUE;
        mYMax[0] = mYMax[1] = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            int i = set.getAxisDependency().ordinal();
            mYMin[i] = Math.min(mYMin[i], set.getYMin());
            mYMax[i] = Math.max(mYMax[i], set.getYMax());
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /** The lowest y of the sets on that axis, or of all sets when none depends on it. */
    public float getYMin(YAxis.AxisDependency axis) {
        float v = mYMin[axis.ordinal()];
        return v == Float.MAX_VALUE ? mYMin[1 - axis.ordinal()] : v;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float v = mYMax[axis.ordinal()];
        return v == -Float.MAX_VALUE ? mYMax[1 - axis.ordinal()] : v;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : mDataSets) set.setValueFormatter(formatter);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) set.setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) set.setValueTextSize(size);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    protected static <S> List<S> listOf(S[] sets) {
        List<S> list = new ArrayList<>();
        if (sets != null) {
            for (S s : sets) list.add(s);
        }
        return list;
    }
}
