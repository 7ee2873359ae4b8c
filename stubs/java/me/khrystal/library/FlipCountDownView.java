// Stand-in for the flip-clock countdown library's view (me.khrystal.library.FlipCountDownView); not the library itself.
package me.khrystal.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A countdown shown as digit cards, "HH:MM:SS" (with the days in front, "D:HH:MM:SS", while more
 * than a day is left). {@link #setCountDownTimeMillons(long)} sets the time left, {@link #start()}
 * runs it, {@link #pause()} holds it, {@link #restart()} resumes a paused countdown and
 * {@link #stop()} ends it without telling the listener. When the time left reaches zero the
 * display shows zeros and the {@link OnCountdownEndListener} is told once.
 */
public class FlipCountDownView extends View {
    private static final int IDLE = 0;
    private static final int RUNNING = 1;
    private static final int PAUSED = 2;
    private static final int ENDED = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainingMillis = Math.max(0, endAt - SystemClock.elapsedRealtime());
            updateText();
            if (remainingMillis == 0) {
                state = ENDED;
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(FlipCountDownView.this);
                }
            } else {
                // Next tick when the shown second changes.
                long untilNextSecond = remainingMillis % 1000;
                handler.postDelayed(this, untilNextSecond == 0 ? 1000 : untilNextSecond);
            }
        }
    };

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint separatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private final float cardPadding;
    private final float cardGap;
    private final float cardRadius;

    private long remainingMillis;
    private long endAt;
    private int state = IDLE;
    private String text = "00:00:00";
    private OnCountdownEndListener onCountdownEndListener;

    public FlipCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        cardPadding = 4 * density;
        cardGap = 2 * density;
        cardRadius = 3 * density;
        cardPaint.setColor(Color.parseColor("#333333"));
        digitPaint.setColor(Color.WHITE);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        digitPaint.setFakeBoldText(true);
        separatorPaint.setColor(Color.parseColor("#333333"));
        separatorPaint.setTextAlign(Paint.Align.CENTER);
        separatorPaint.setTextSize(digitPaint.getTextSize());
        separatorPaint.setFakeBoldText(true);
    }

    /**
     * Sets the time left and shows it; a running countdown goes on from the new time.
     */
    public void setCountDownTimeMillons(long millis) {
        remainingMillis = Math.max(0, millis);
        if (state == RUNNING) {
            endAt = SystemClock.elapsedRealtime() + remainingMillis;
        } else {
            state = IDLE;
        }
        updateText();
    }

    public void start() {
        handler.removeCallbacks(tick);
        state = RUNNING;
        endAt = SystemClock.elapsedRealtime() + remainingMillis;
        tick.run();
    }

    public void pause() {
        if (state == RUNNING) {
            handler.removeCallbacks(tick);
            remainingMillis = Math.max(0, endAt - SystemClock.elapsedRealtime());
            state = PAUSED;
        }
    }

    /**
     * Resumes a paused countdown; does nothing otherwise.
     */
    public void restart() {
        if (state == PAUSED) {
            start();
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        state = ENDED;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        onCountdownEndListener = listener;
    }

    private void updateText() {
        long totalSeconds = (remainingMillis + 999) / 1000;
        long days = totalSeconds / 86400;
        long hours = totalSeconds / 3600 % 24;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        String time = two(hours) + ":" + two(minutes) + ":" + two(seconds);
        String newText = days > 0 ? days + ":" + time : time;
        if (newText.length() != text.length()) {
            text = newText;
            requestLayout();
        } else {
            text = newText;
        }
        invalidate();
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private float cardWidth() {
        return digitPaint.measureText("0") + 2 * cardPadding;
    }

    private float cardHeight() {
        Paint.FontMetrics fm = digitPaint.getFontMetrics();
        return fm.descent - fm.ascent + 2 * cardPadding;
    }

    private float separatorWidth() {
        return separatorPaint.measureText(":") + 2 * cardGap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) == ':' ? separatorWidth() : cardWidth() + cardGap;
        }
        float height = cardHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float top = getPaddingTop();
        float height = cardHeight();
        Paint.FontMetrics fm = digitPaint.getFontMetrics();
        float baseline = top + height / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ':') {
                float width = separatorWidth();
                canvas.drawText(":", x + width / 2, baseline, separatorPaint);
                x += width;
            } else {
                float width = cardWidth();
                card.set(x, top, x + width, top + height);
                canvas.drawRoundRect(card, cardRadius, cardRadius, cardPaint);
                canvas.drawText(String.valueOf(c), x + width / 2, baseline, digitPaint);
                x += width + cardGap;
            }
        }
    }

    /**
     * Told when a running countdown reaches zero.
     */
    public interface OnCountdownEndListener {
        void onEnd(FlipCountDownView view);
    }
}
