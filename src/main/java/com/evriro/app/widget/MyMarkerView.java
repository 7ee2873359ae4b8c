package com.evriro.app.widget;

import android.content.Context;
import android.widget.TextView;

import com.evriro.app.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Chart marker showing the selected point's value as a whole number, centred above the point.
 * The layout must hold a TextView with the id tvContent.
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    private MPPointF mOffset = new MPPointF();

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The series are daily counts, so 12.0 is shown as "12".
        tvContent.setText(String.valueOf((int) e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Read after refreshContent has laid the marker out, so the size fits the new text.
        mOffset.x = -(getWidth() / 2f);
        mOffset.y = -getHeight();
        return mOffset;
    }
}
