// Stand-in for the chart library's horizontal axis (com.github.mikephil.charting.components.XAxis); not the library itself.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels go above or below the chart content.
 */
public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
