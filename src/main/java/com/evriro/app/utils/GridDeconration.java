/*
 * RecyclerView decoration for a grid that, once drawRect(true, color) has been called, gives each
 * non-header cell half the horizontal and vertical spacing as offsets and draws a 3-pixel vertical
 * line to the right of cells in the first column. Adapter positions are shifted by the header
 * count, so headers get no offsets and no line. Offsets use the column count given to the
 * constructor, while drawing reads the span count from the parent's layout manager, which is cast
 * to GridLayoutManager.
 */
package com.evriro.app.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDeconration extends RecyclerView.ItemDecoration {

    private int xSpece;
    private int ySpece;
    private int column;
    /**
     * Number of leading adapter items treated as headers; it is subtracted from each adapter
     * position before spacing is worked out.
     */
    private int headerLayoutCount;
    public  static final int Horizon = 0;
    public  static final int VERTICAL = 1;
    Paint paint;
    int  yMargin;

    boolean drawRect;

    public GridDeconration(int x, int y,int col,int header) {
        this.xSpece = x;
        this.ySpece = y;
        this.column = col;
        this.headerLayoutCount = header;
    }

    public GridDeconration(int x, int y,int col) {
        this( x, y,col,0);
    }

    /**
     * Enables offsets and drawing and sets the line color. Until this runs, paint is null and
     * drawRect is false, so the decoration adds neither offsets nor lines. yMargin is set to half
     * the vertical spacing.
     */
    public void drawRect(boolean flag,int color){
        this.drawRect = flag;
        paint = new Paint();
        paint.setColor(color);
        yMargin = ySpece/2;
    }

    private int marginBottom = 0;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example with headerLayoutCount 1: adapter position 0 becomes -1 and is skipped, and
        // adapter position 1 becomes cell 0.
        int position = parent.getChildAdapterPosition(view) - headerLayoutCount;
        center(outRect, position);
    }


    private void center(Rect outRect,int pos){
        if (!drawRect){
            return;
        }
        if (pos < 0){
            //header 不做装饰
            return;
        }
        // Example with column 3 and xSpece 20: cells 0, 3 and 6 get left 0 and right 10, cells 2,
        // 5 and 8 get left 10 and right 0, and middle cells get 10 on both sides. Every cell gets
        // ySpece/2 top and bottom, so stacked rows end up ySpece apart. With column 1, every cell
        // takes this first branch.
        if (pos == 0 || pos % column == 0 ){
            outRect.set(0,ySpece/2,xSpece/2,ySpece/2);
        } else if (pos == column -1 || pos % column == column -1){
            outRect.set(xSpece/2,ySpece/2,0,ySpece/2);
        } else {
            outRect.set(xSpece/2,ySpece/2,xSpece/2,ySpece/2);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // With fewer than two visible children nothing is drawn.
        if (!drawRect || paint == null || parent.getChildCount() < 2){
            return;
        }
        View v;
        int row;
        int columns = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        for(int childIndex = 0;childIndex < parent.getChildCount();childIndex ++){
            v = parent.getChildAt(childIndex);
            int pos = parent.getChildAdapterPosition(v) - headerLayoutCount;
            if (pos >= 0 && pos % columns == 0){//只是画一列的环绕
                row = pos / columns;
                if (row == 0){
                    // The line starts half the horizontal spacing right of the cell, in the middle
                    // of the gap, and is 3 pixels wide. In the first row it spans only the cell's
                    // height; in later rows it reaches up by ySpece to join the line of the row
                    // above across the gap.
                    c.drawRect(new Rect(v.getRight() + xSpece / 2,v.getTop()  , v.getRight() + xSpece / 2 + 3  , v.getBottom()),paint);
                } else{
                    c.drawRect(new Rect(v.getRight() + xSpece / 2,v.getTop() - ySpece   , v.getRight() + xSpece / 2 + 3  , v.getBottom()),paint);
                }
            }
        }
    }

}
