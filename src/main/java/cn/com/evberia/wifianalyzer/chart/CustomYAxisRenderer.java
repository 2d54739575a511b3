/*
 * Adds nothing to ValueFormatter, so its default formatting applies.
 */
package cn.com.evberia.wifianalyzer.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class CustomYAxisRenderer extends ValueFormatter {

}
