// Stand-in for the chart library's line chart view (com.github.mikephil.charting.charts.LineChart); not the library itself.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws each data set of its {@link LineData} as a line through its entries, with a circle at each
 * entry (and the value above it when the set draws values).
 * <p>
 * The x axis spans the entries' x values; its labels, from its formatter, sit at multiples of a
 * step no smaller than its granularity, as many as fit. The y axis spans from its fixed minimum
 * (or just below the lowest value) to a little above the highest value, with about six labels at
 * a round step no smaller than the granularity; the left and right axes show the same scale.
 * Each enabled axis draws its labels and its axis line, and grid lines when those are on.
 * <p>
 * Touching the chart selects the entry nearest the finger: highlight lines are drawn through it
 * (when its set draws them) and the marker, if one is set, is drawn there.
 */
public class LineChart extends Chart {
    private static final int LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private boolean drawGridBackground;
    private Highlight highlight;

    private final float density;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final Path path = new Path();
    private final RectF content = new RectF();

    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float yStep;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        labelPaint.setColor(Color.BLACK);
        valuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        gridPaint.setColor(Color.rgb(160, 160, 160));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1f);
        axisLinePaint.setColor(Color.GRAY);
        axisLinePaint.setStrokeWidth(1f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setColor(Color.rgb(255, 187, 115));
        highlightPaint.setStrokeWidth(density);
        backgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Shows these data sets; the selection is cleared. Call invalidate() to redraw.
     */
    public void setData(LineData data) {
        this.data = data;
        highlight = null;
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, labelPaint);
            return;
        }
        computeRanges();
        computeContent();
        if (drawGridBackground) {
            canvas.drawRect(content, backgroundPaint);
        }
        drawYAxes(canvas);
        drawXAxis(canvas);
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void computeRanges() {
        xMin = data.getXMin();
        xMax = data.getXMax();
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        float range = dataMax - dataMin;
        // Equal values get a scale of their own size (at least 1) around them.
        float space = range == 0 ? Math.max(1f, Math.abs(dataMax)) : range * 0.1f;
        // Only the left axis's custom minimum is read, and both axes get this one range; in the
        // library each YAxis is scaled on its own, from its own custom minimum or from the data
        // sets that depend on it.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataMin - space;
        yMax = dataMax + space;
        if (yMax <= yMin) {
            yMax = yMin + space;
        }
        yStep = niceStep((yMax - yMin) / (LABEL_COUNT - 1), axisLeft.getGranularity());
    }

    /** The smallest of 1, 2, 5 times a power of ten that is at least raw, and not below granularity. */
    private static float niceStep(float raw, float granularity) {
        if (raw <= 0) {
            return Math.max(granularity, 1f);
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step;
        if (raw <= magnitude) {
            step = magnitude;
        } else if (raw <= 2 * magnitude) {
            step = 2 * magnitude;
        } else if (raw <= 5 * magnitude) {
            step = 5 * magnitude;
        } else {
            step = 10 * magnitude;
        }
        if (granularity > 0 && step < granularity) {
            step = granularity;
        }
        return (float) step;
    }

    private float labelHeight() {
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float widestYLabel(YAxis axis) {
        ValueFormatter formatter = axis.getValueFormatter();
        float widest = 0;
        for (float v : labels(yMin, yMax, yStep)) {
            widest = Math.max(widest, labelPaint.measureText(formatter.getFormattedValue(v)));
        }
        return widest;
    }

    private void computeContent() {
        float gap = 5 * density;
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? widestYLabel(axisLeft) + 2 * gap : 2 * gap);
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? widestYLabel(axisRight) + 2 * gap : 2 * gap);
        float top = getPaddingTop() + 2 * gap;
        float bottom = getHeight() - getPaddingBottom() - gap;
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += labelHeight() + gap;
            } else {
                bottom -= labelHeight() + gap;
            }
        }
        if (getLegend().isEnabled()) {
            bottom -= labelHeight() + gap;
        }
        content.set(left, top, right, bottom);
    }

    /** The multiples of step from min to max. */
    private static float[] labels(float min, float max, float step) {
        double first = Math.ceil(min / step);
        int count = Math.max(0, (int) (Math.floor(max / step) - first) + 1);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = (float) ((first + i) * step);
        }
        return values;
    }

    private float xPixel(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float yPixel(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void drawYAxes(Canvas canvas) {
        YAxis[] axes = {axisLeft, axisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean left = axis == axisLeft;
            ValueFormatter formatter = axis.getValueFormatter();
            float gap = 5 * density;
            Paint.FontMetrics fm = labelPaint.getFontMetrics();
            labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float labelX = left ? content.left - gap : content.right + gap;
            gridPaint.setPathEffect(axis.getGridDashPathEffect());
            for (float v : labels(yMin, yMax, yStep)) {
                float y = yPixel(v);
                canvas.drawText(formatter.getFormattedValue(v), labelX, y - (fm.ascent + fm.descent) / 2, labelPaint);
                if (axis.isDrawGridLinesEnabled()) {
                    path.reset();
                    path.moveTo(content.left, y);
                    path.lineTo(content.right, y);
                    canvas.drawPath(path, gridPaint);
                }
            }
            float lineX = left ? content.left : content.right;
            canvas.drawLine(lineX, content.top, lineX, content.bottom, axisLinePaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        ValueFormatter formatter = xAxis.getValueFormatter();
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float widest = 0;
        for (float v : labels(xMin, xMax, granularity)) {
            widest = Math.max(widest, labelPaint.measureText(formatter.getFormattedValue(v)));
        }
        int fitting = Math.max(1, (int) (content.width() / (widest + 10 * density)));
        float step = niceStep((xMax - xMin) / fitting, granularity);
        step = (float) (Math.ceil(step / granularity) * granularity);

        float gap = 5 * density;
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float baseline = top ? content.top - gap - fm.descent : content.bottom + gap - fm.ascent;
        labelPaint.setTextAlign(Paint.Align.CENTER);
        gridPaint.setPathEffect(xAxis.getGridDashPathEffect());
        for (float v : labels(xMin, xMax, step)) {
            float x = xPixel(v);
            canvas.drawText(formatter.getFormattedValue(v), x, baseline, labelPaint);
            if (xAxis.isDrawGridLinesEnabled()) {
                path.reset();
                path.moveTo(x, content.top);
                path.lineTo(x, content.bottom);
                canvas.drawPath(path, gridPaint);
            }
        }
        float lineY = top ? content.top : content.bottom;
        canvas.drawLine(content.left, lineY, content.right, lineY, axisLinePaint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                path.moveTo(xPixel(e.getX()), yPixel(e.getY()));
            } else {
                path.lineTo(xPixel(e.getX()), yPixel(e.getY()));
            }
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, linePaint);

        float radius = set.getCircleRadius() * density;
        // Values are always formatted by a new default ValueFormatter, so any formatter the app
        // gives the data set has no effect in this stub; the library formats each drawn value with
        // the value formatter of its data set.
        ValueFormatter valueFormatter = new ValueFormatter();
        for (Entry e : entries) {
            float x = xPixel(e.getX());
            float y = yPixel(e.getY());
            circlePaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, circlePaint);
            if (set.isDrawCircleHoleEnabled()) {
                circlePaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2, circlePaint);
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(valueFormatter.getFormattedValue(e.getY()), x, y - radius - 2 * density, valuePaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || highlight.getDataSetIndex() >= data.getDataSets().size()) {
            return;
        }
        LineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
        Entry selected = null;
        for (Entry e : set.getValues()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                selected = e;
                break;
            }
        }
        if (selected == null) {
            return;
        }
        float x = xPixel(selected.getX());
        float y = yPixel(selected.getY());
        if (set.isDrawHighlightIndicatorsEnabled()) {
            canvas.drawLine(x, content.top, x, content.bottom, highlightPaint);
            canvas.drawLine(content.left, y, content.right, y, highlightPaint);
        }
        IMarker marker = getMarker();
        if (marker != null) {
            marker.refreshContent(selected, highlight);
            marker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!getLegend().isEnabled()) {
            return;
        }
        float gap = 5 * density;
        float size = 8 * density;
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float centerY = getHeight() - getPaddingBottom() - gap - labelHeight() / 2;
        float x = content.left;
        labelPaint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            circlePaint.setColor(set.getColor());
            canvas.drawRect(x, centerY - size / 2, x + size, centerY + size / 2, circlePaint);
            x += size + gap;
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2, labelPaint);
            x += labelPaint.measureText(label) + 2 * gap;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!getDescription().isEnabled()) {
            return;
        }
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(getDescription().getText(), getWidth() - getPaddingRight() - 5 * density,
                getHeight() - getPaddingBottom() - 5 * density, labelPaint);
    }

    /**
     * Only selection is handled here: the library's line chart also drags, pinch-zooms and
     * double-tap-zooms on touch by default, none of which this stub does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData() || content.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                select(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Selects the entry whose x is nearest the touch; among entries at that x, the one whose y is
     * nearest.
     */
    private void select(float touchX, float touchY) {
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        Highlight best = null;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                float dx = Math.abs(xPixel(e.getX()) - touchX);
                float dy = Math.abs(yPixel(e.getY()) - touchY);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        // Any touch selects the nearest entry however far away the finger is, and a second tap on
        // the selected entry keeps it selected; the library ignores touches beyond its maximum
        // highlight distance and clears the selection when the tapped entry is already the
        // selected one.
        highlight = best;
        invalidate();
    }
}
