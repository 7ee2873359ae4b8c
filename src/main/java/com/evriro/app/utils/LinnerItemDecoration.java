/*
 * Draws a light grey bar of height space under every visible child except the last. It draws in
 * onDraw, so the bars sit beneath the items. No offsets are reserved, so each bar covers the area
 * just below its child.
 */
package com.evriro.app.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinnerItemDecoration extends RecyclerView.ItemDecoration {


    private int space;
    private Paint paint;
    public LinnerItemDecoration(int space) {
        this.space = space;
        paint = new Paint();
        paint.setColor(Color.parseColor("#F5F5F5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Leaves every offset at zero, so no space is added between items.
        super.getItemOffsets(outRect, view, parent, state);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        //不要画最后一个条目
        for (int i = 0; i < childCount-1; i++) {
            View child = parent.getChildAt(i);
            int bottom = child.getBottom();
            int right = child.getRight();
            // Example: a child spanning x 0 to 1080 with bottom 300 and space 2 gets a bar from y
            // 300 to 302. The skipped child is the last visible one, which is not always the last
            // adapter item.
            c.drawRect(child.getLeft(), bottom, right, bottom + space, paint);

        }
    }
}
