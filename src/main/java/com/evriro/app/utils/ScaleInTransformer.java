package com.evriro.app.utils;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Shrinks the pages beside the current one: a page one position away is drawn at minScale, the
 * current page at full size, with a linear change between. Pages scale about their vertical
 * centre; horizontally the pivot slides from the centre to the edge facing the current page, so
 * the gap to it stays even.
 */
public class ScaleInTransformer extends BasePageTransformer {

    private final float minScale;

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height * DEFAULT_CENTER);
        if (position < -1) {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(width);
        } else if (position <= 1) {
            float scale = minScale + (1 - minScale) * (1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            if (position < 0) {
                // Left of the current page: pivot moves from the centre (0) to the right edge (-1).
                page.setPivotX(width * (DEFAULT_CENTER + DEFAULT_CENTER * -position));
            } else {
                // Right of the current page: pivot moves from the centre (0) to the left edge (1).
                page.setPivotX(width * (DEFAULT_CENTER - DEFAULT_CENTER * position));
            }
        } else {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(0);
        }
    }
}
