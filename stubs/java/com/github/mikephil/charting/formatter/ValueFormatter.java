// Stand-in for the chart library's value formatter (com.github.mikephil.charting.formatter.ValueFormatter); not the library itself.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Turns a value into the text of an axis label or a value label. Subclasses override
 * {@link #getFormattedValue(float)}; this one writes whole numbers without decimals and others
 * with up to two.
 */
public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("0.##");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
