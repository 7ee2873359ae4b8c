/*
 * Adds equal spacing around every RecyclerView item.
 */
package com.evriro.app.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;


    public SpacesItemDecoration(int space) {
        this.space = space;

    }

    /**
     * Each side gets the full space, so neighbouring items are two spaces apart while the outer
     * edges get one; with space 8 items sit 16 pixels apart and 8 from the border.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }

    /**
     * Adds no drawing of its own and only delegates to the default.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
