// Stand-in for the chart library's description label (com.github.mikephil.charting.components.Description); not the library itself.
package com.github.mikephil.charting.components;

/**
 * The text a chart draws in its bottom right corner while enabled.
 */
public class Description extends ComponentBase {
    private final String text = "Description Label";

    public String getText() {
        return text;
    }
}
