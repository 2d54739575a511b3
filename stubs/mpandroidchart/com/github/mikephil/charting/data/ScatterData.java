/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the point sets of a scatter chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterData extends ChartData<IScatterDataSet> {

    public ScatterData(IScatterDataSet... dataSets) {
        super(listOf(dataSets));
    }

    public ScatterData(List<IScatterDataSet> dataSets) {
        super(dataSets);
    }
}
