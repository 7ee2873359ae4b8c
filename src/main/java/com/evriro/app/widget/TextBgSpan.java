/*
 * Draws the chip in two passes that must agree: getSize reports the width and keeps the line's
 * height, then draw paints the background and text into that space. Both call syncTextPaint first,
 * so the chip text is measured and drawn at the same size even when the surrounding paint changes
 * between calls.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.app.utils.ContextUtils;

/**
 * Replaces the spanned characters with a small rounded chip: the given text in white on the given
 * background color, followed by an empty right margin.
 */
public class TextBgSpan extends ReplacementSpan {

    private Context mContext;
    private String mText;
    private int mRightMargin;
    private int mPaddingH;
    private int mPaddingV;
    private int mRadius;
    private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    /**
     * Padding and corner radius are converted from dp once here, so they do not change with the
     * text size.
     */
    public TextBgSpan(Context context, int bgColor, String text) {
        this.mContext = context;
        this.mText = text;
        mPaddingH = ContextUtils.dip2px(context, 4);
        mPaddingV = ContextUtils.dip2px(context, 1);
        mRadius = ContextUtils.dip2px(context, 3);
        mTextPaint.setColor(Color.WHITE);
        mBgPaint.setColor(bgColor);
    }

    /**
     * Until this is called the margin is 0; a new value counts from the next getSize call, because
     * only getSize adds it to the width.
     */
    public void setRightMarginDpValue(int dpValue) {
        mRightMargin = ContextUtils.dip2px(mContext, dpValue);
    }

    /**
     * The chip text is three quarters of the surrounding text size.
     */
    private void syncTextPaint(Paint paint) {
        mTextPaint.setTextSize(paint.getTextSize() * 0.75f);
        mTextPaint.setTypeface(paint.getTypeface());
    }

    private float chipWidth() {
        return mTextPaint.measureText(mText) + 2 * mPaddingH;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        syncTextPaint(paint);
        if (fm != null) {
            // Copying the surrounding paint's metrics keeps the line height as if the span were
            // plain text, so the chip never makes a line taller.
            paint.getFontMetricsInt(fm);
        }
        // For example, text measuring 30 px with 4 dp padding at density 2 (8 px a side) gives 30
        // + 16 = 46 px, plus the right margin.
        return Math.round(chipWidth()) + mRightMargin;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        syncTextPaint(paint);
        Paint.FontMetrics outer = paint.getFontMetrics();
        Paint.FontMetrics inner = mTextPaint.getFontMetrics();
        // The chip is centred on the middle of the surrounding text's glyph box.
        float centerY = y + (outer.ascent + outer.descent) / 2;
        // The chip is as tall as the smaller text's glyph box plus the vertical padding above and
        // below.
        float chipHeight = inner.descent - inner.ascent + 2 * mPaddingV;
        mRect.set(x, centerY - chipHeight / 2, x + chipWidth(), centerY + chipHeight / 2);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mBgPaint);
        // Ascent is negative, so this places the small text's glyph box around centerY; with
        // ascent -12 and descent 4 the baseline is centerY + 4.
        float baseline = centerY - (inner.ascent + inner.descent) / 2;
        canvas.drawText(mText, x + mPaddingH, baseline, mTextPaint);
    }
}
