/*
 * The circle is rebuilt in onSizeChanged from the padded content box and reused by each onDraw,
 * which erases everything outside it inside a saved layer.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its picture center-cropped inside the largest circle that fits the view.
 * The picture is drawn into a layer and everything outside the circle is then erased with an
 * anti-aliased edge.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path outsidePath = new Path();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        // DST_OUT removes destination pixels wherever this paint draws, so the picture stays only
        // where the path paints nothing.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // With the inverse fill type the path covers everything outside the circle, so drawing it
        // erases the corners.
        outsidePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentW = w - getPaddingLeft() - getPaddingRight();
        int contentH = h - getPaddingTop() - getPaddingBottom();
        outsidePath.reset();
        // The centre is the middle of the padded content box and the radius is half its shorter
        // side, e.g. 100 by 80 content gives radius 40.
        outsidePath.addCircle(getPaddingLeft() + contentW / 2f, getPaddingTop() + contentH / 2f,
                Math.min(contentW, contentH) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer keeps the erase to this view's own pixels; without it DST_OUT would also clear
        // what lies beneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(outsidePath, erasePaint);
        canvas.restoreToCount(layer);
    }
}
