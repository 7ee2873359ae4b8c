/*
 * Grid decoration that adds horizontal offsets only: half of space between neighbouring cells and
 * leftRightSpace on the outer side of the first and last columns. Items before headerLayoutCount
 * get no offsets, and nothing extra is drawn.
 */
package com.evriro.app.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutItemDeconration extends RecyclerView.ItemDecoration {

    private int space;
    private int column;
    private int headerLayoutCount;
    /**
     * Outer margin for the first and last columns; it stays 0 unless the four-argument constructor
     * is used.
     */
    private int leftRightSpace;

    public GridLayoutItemDeconration(int space,int column){
        this(space,column,0);
    }

    public GridLayoutItemDeconration(int space,int column,int headerLayoutCount){
        this.space = space;
        this.column = column;
        this.headerLayoutCount = headerLayoutCount;
    }

    public GridLayoutItemDeconration(int space,int column,int headerLayoutCount,int leftRightSpace){
        this.space = space;
        this.column = column;
        this.headerLayoutCount = headerLayoutCount;
        this.leftRightSpace = leftRightSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        pos = pos - headerLayoutCount;
        center(outRect,pos);
    }

    private void center(Rect outRect,int pos){
        if (pos < 0){
            //header 不做装饰
            return;
        }
        // Example with column 3, space 20 and leftRightSpace 16: cell 0 gets left 16 and right 10,
        // cell 1 gets 10 and 10, and cell 2 gets 10 and 16. With column 1 every cell takes this
        // branch, so its right side gets space/2, not leftRightSpace.
        if (pos == 0 || pos % column == 0 ){
            outRect.set(leftRightSpace,0,space / 2, 0);
        } else if (pos == column -1 || pos % column == column -1){
            outRect.set(space / 2, 0,leftRightSpace, 0);
        } else {
            outRect.set(space / 2, 0, space / 2, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
