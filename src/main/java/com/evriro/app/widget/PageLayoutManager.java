/*
 * RecyclerView layout manager that records an orientation plus a row and column count for a paged
 * grid. The orientation decides which of the two scroll directions RecyclerView may use, and
 * children get WRAP_CONTENT layout params by default.
 */
package com.evriro.app.widget;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

public class PageLayoutManager extends RecyclerView.LayoutManager {
    // 方向
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;
    @IntDef({VERTICAL, HORIZONTAL})
    public @interface Orientation {
    }

    // 布局方向 HORIZONTAL为横向布局, VERTICAL为竖向布局
    private @Orientation
    int mOrientation = HORIZONTAL;


    /**
     * Grid rows per page, given to the constructor.
     */
    private int mRows;
    private int mColumns;
    private int mPageSize;

    public PageLayoutManager(@Orientation int orientation, int spanRow, int spanColumns) {
        this.mOrientation = orientation;
        this.mRows = spanRow;
        this.mColumns = spanColumns;
        // For example, 2 rows and 4 columns give a page size of 8.
        mPageSize = spanColumns * spanRow;
    }

    //是否允许横向滚动
    @Override
    public boolean canScrollHorizontally() {
        // Compared with HORIZONTAL and VERTICAL; any other orientation disables both directions.
        return mOrientation == HORIZONTAL;
    }

    //是否允许纵向滚动
    @Override
    public boolean canScrollVertically() {
        // A VERTICAL orientation allows only vertical scrolling, mirroring the horizontal check
        // above.
        return mOrientation == VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children without their own params get WRAP_CONTENT in both directions.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }


}
