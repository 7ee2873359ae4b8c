// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip, not served): the
// badge of a tab, either a red bubble with a number or a small red dot.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RoundMessageView extends FrameLayout {
    private static final int BADGE_COLOR = 0xFFF44336;

    private final View mDot;
    private final TextView mNumber;

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setShape(GradientDrawable.OVAL);
        dotBg.setColor(BADGE_COLOR);
        mDot = new View(context);
        mDot.setBackground(dotBg);
        int dotSize = Math.round(8 * density);
        addView(mDot, new LayoutParams(dotSize, dotSize, Gravity.CENTER));

        // A rectangle with half-height corners: round for one digit, a pill for "99+".
        GradientDrawable numberBg = new GradientDrawable();
        numberBg.setColor(BADGE_COLOR);
        numberBg.setCornerRadius(8 * density);
        mNumber = new TextView(context);
        mNumber.setBackground(numberBg);
        mNumber.setTextColor(Color.WHITE);
        mNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mNumber.setGravity(Gravity.CENTER);
        mNumber.setIncludeFontPadding(false);
        int numberSize = Math.round(16 * density);
        mNumber.setMinWidth(numberSize);
        mNumber.setPadding(Math.round(4 * density), 0, Math.round(4 * density), 0);
        addView(mNumber, new LayoutParams(LayoutParams.WRAP_CONTENT, numberSize, Gravity.CENTER));

        mDot.setVisibility(GONE);
        mNumber.setVisibility(GONE);
    }

    /**
     * A positive number replaces the dot with a bubble showing it ("99+" above 99). Zero or less
     * hides the bubble.
     */
    public void setMessageNumber(int number) {
        if (number > 0) {
            mNumber.setText(number > 99 ? "99+" : String.valueOf(number));
            mNumber.setVisibility(VISIBLE);
            mDot.setVisibility(GONE);
        } else {
            mNumber.setVisibility(GONE);
        }
    }

    /**
     * True replaces the number bubble with the dot. False clears the badge, dot and number both.
     */
    public void setHasMessage(boolean hasMessage) {
        if (hasMessage) {
            mDot.setVisibility(VISIBLE);
            mNumber.setVisibility(GONE);
        } else {
            mDot.setVisibility(GONE);
            mNumber.setVisibility(GONE);
        }
    }
}
