/*
 * The pill is built in code: one rounded GradientDrawable kept as a field, plus a bold level text
 * and a plain name text added left to right. setTagLevel writes the number and recolours that
 * shared drawable, so the colour follows the last level set, and the first colour shows until
 * then.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriro.app.utils.ContextUtils;

/**
 * Fans badge: a pill with the level number on the left and the fan-club name on the right. The
 * pill color deepens in three steps as the level rises (0-3, 4-6, 7 and up).
 */
public class FansTag extends LinearLayout {

    String[] colors = {"#FFB74D", "#FF8A65", "#E57373"};

    TextView tvLevel;
    TextView tvName;
    GradientDrawable background;

    public FansTag(Context context) {
        this(context, null);
    }

    public FansTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FansTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 4 dp converted to pixels, used as the side padding and as the gap between the two texts.
        int padding = ContextUtils.dip2px(getContext(), 4);
        setPadding(padding, 0, padding, 0);

        background = new GradientDrawable();
        background.setCornerRadius(ContextUtils.dip2px(getContext(), 8));
        background.setColor(Color.parseColor(colors[0]));
        setBackground(background);

        tvLevel = new TextView(getContext());
        tvLevel.setTextColor(Color.WHITE);
        tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvLevel.setTypeface(Typeface.DEFAULT_BOLD);
        addView(tvLevel);

        tvName = new TextView(getContext());
        tvName.setTextColor(Color.WHITE);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Left padding only, which separates the name from the level.
        tvName.setPadding(padding, 0, 0, 0);
        addView(tvName);
    }

    public void setTagName(String name) {
        tvName.setText(name);
    }

    public void setTagLevel(int level) {
        tvLevel.setText(String.valueOf(level));
        // Maps the level to a colour slot, e.g. 5 gives index 1 and 10 gives 2; zero and negative
        // levels fall into slot 0.
        int index = level <= 3 ? 0 : (level <= 6 ? 1 : 2);
        background.setColor(Color.parseColor(colors[index]));
    }
}
