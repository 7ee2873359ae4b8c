// Stand-in for the chart library's vertical axis (com.github.mikephil.charting.components.YAxis); not the library itself.
package com.github.mikephil.charting.components;

/**
 * A vertical axis, left or right of the chart content.
 */
public class YAxis extends AxisBase {
}
