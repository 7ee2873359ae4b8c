// Stand-in for the placeholder library's controller (me.samlss.broccoli.Broccoli); not the library itself.
package me.samlss.broccoli;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Covers views with grey placeholder blocks while their content loads. {@link #addPlaceholders}
 * collects the views and {@link #show()} draws a rounded grey block over the whole of each one
 * (in the view's overlay, so it hides the view's content and follows its size).
 */
public class Broccoli {
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#DDDDDD");

    private final List<View> views = new ArrayList<>();

    public void addPlaceholders(View... placeholders) {
        Collections.addAll(views, placeholders);
    }

    public void show() {
        for (View view : views) {
            final GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(PLACEHOLDER_COLOR);
            placeholder.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
            placeholder.setBounds(0, 0, view.getWidth(), view.getHeight());
            view.getOverlay().add(placeholder);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    placeholder.setBounds(0, 0, right - left, bottom - top);
                }
            });
        }
    }
}
