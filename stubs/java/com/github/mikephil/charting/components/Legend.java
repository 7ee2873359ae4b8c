// Stand-in for the chart library's legend (com.github.mikephil.charting.components.Legend); not the library itself.
package com.github.mikephil.charting.components;

/**
 * While enabled, a chart draws below its content a colour square and the label of each data set.
 */
public class Legend extends ComponentBase {
}
