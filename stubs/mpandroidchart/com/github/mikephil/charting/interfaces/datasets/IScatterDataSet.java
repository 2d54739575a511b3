/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a scatter chart's data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IScatterDataSet extends IDataSet {
}
