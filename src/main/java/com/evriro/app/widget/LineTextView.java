/*
 * Draws a horizontal line through a text view, 2 px below its vertical center, using a 3 px
 * anti-aliased paint. The line is painted before the text, so the glyphs render on top of it.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LineTextView extends androidx.appcompat.widget.AppCompatTextView {
    Paint paint;

    public LineTextView(Context context) {
        this(context, null);

    }

    public LineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The text color is read only here, so a later text color change leaves the line in the
        // original color.
        paint.setColor(getCurrentTextColor());
        paint.setStrokeWidth(3);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 在文字中间绘制删除线
        canvas.drawLine(0, getHeight() / 2 + 2, getWidth(), getHeight() / 2 + 2, paint);
        // Runs after the line is drawn, so the text is layered over it.
        super.onDraw(canvas);
    }
}
