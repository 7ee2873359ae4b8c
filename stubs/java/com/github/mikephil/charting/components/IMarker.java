// Stand-in for the chart library's marker interface (com.github.mikephil.charting.components.IMarker); not the library itself.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * What a chart draws at the entry a touch selected.
 */
public interface IMarker {

    /** Where the marker goes relative to the point, in pixels. */
    MPPointF getOffset();

    /** The offset to use for a point at (posX, posY), kept inside the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Shows the selected entry; called before each draw. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
