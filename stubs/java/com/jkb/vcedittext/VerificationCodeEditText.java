// Stand-in for the verification-code input library's field (com.jkb.vcedittext.VerificationCodeEditText); not the library itself.
package com.jkb.vcedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText for a code of a fixed number of characters: android:maxLength in the layout sets
 * that number (6 when absent) and input stops there. Each character is drawn centred in its own
 * cell above an underline; the underline of the next cell to fill is drawn thicker. The listener
 * is told of every change, and of completion each time the text reaches the full length.
 */
public class VerificationCodeEditText extends EditText implements VerificationAction {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_FIGURES = 6;

    private final int figures;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth;
    private final float cellGap;
    private OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        figures = attrs == null ? DEFAULT_FIGURES : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_FIGURES);
        float density = getResources().getDisplayMetrics().density;
        lineWidth = density;
        cellGap = 8 * density;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        setCursorVisible(false);
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onVerCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == figures && listener != null) {
                    listener.onInputCompleted(s);
                }
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        float cellWidth = (right - left - cellGap * (figures - 1)) / figures;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = (getPaddingTop() + bottom) / 2f - (fm.ascent + fm.descent) / 2;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        linePaint.setColor(getCurrentTextColor());
        for (int i = 0; i < figures; i++) {
            float cellLeft = left + i * (cellWidth + cellGap);
            float center = cellLeft + cellWidth / 2;
            if (i < length) {
                canvas.drawText(text, i, i + 1, center, baseline, textPaint);
            }
            float stroke = i == length ? lineWidth * 2 : lineWidth;
            linePaint.setStrokeWidth(stroke);
            canvas.drawLine(cellLeft, bottom - stroke / 2, cellLeft + cellWidth, bottom - stroke / 2, linePaint);
        }
    }
}
