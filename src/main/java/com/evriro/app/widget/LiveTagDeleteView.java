/*
 * Shows one removable tag as inflated text with a rounded outline. At creation it picks one of
 * three colors at random, and that color is used for both the stroke and the text. The outline is
 * drawn in dispatchDraw after the children, so it sits above them. addTag sets the text and wires
 * a click on the item view to report this view to the delete listener.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriro.app.R;
import com.evriro.app.utils.ContextUtils;

import java.util.Random;

public class LiveTagDeleteView extends RelativeLayout {


    TextView mTextView;
    RelativeLayout mItemView;
    Paint mPaint;
    RectF rectF;
    float rx;
    onDeleteListener onDeleteListener;
    /**
     * The init code picks from this array by random index, so the index bound 3 there must match
     * its length.
     */
    String[] colors = {"#53A6FB", "#FFC33E", "#FA7060"};
    String mPaintColor;

    public void setOnDeleteListener(LiveTagDeleteView.onDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public LiveTagDeleteView(Context context) {
        this(context, null);
    }

    public LiveTagDeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTagDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LiveTagDeleteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.tag_view_delete, this);
        mTextView = view.findViewById(R.id.tagName);
        mItemView = view.findViewById(R.id.itemView);

        // Chosen once per instance, so a tag keeps its color for its lifetime.
        mPaintColor = colors[new Random().nextInt(3)];
        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.parseColor(mPaintColor));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        // Corner radius is 15 dp converted to pixels and used for both axes of the rounded
        // rectangle.
        rx = ContextUtils.dip2px(getContext(), 15);
        // Lets children draw outside their own bounds inside this layout.
        setClipChildren(false);

        // Runs in the constructor before any layout, so both sizes are normally 0.
        Log.e("---init", getWidth() + " - " + getHeight());
    }

    /**
     * Sets the text in the same color as the outline. A click anywhere on the item view reports
     * this view itself, so the receiver knows which tag to remove.
     */
    public void addTag(String text) {
        mTextView.setText(text);
        mTextView.setTextColor(Color.parseColor(mPaintColor));
        mItemView.setOnClickListener((view) -> {
            Log.e("-----", "clickDelete");
            if (onDeleteListener != null) {
                Log.e("-----", "clickDelete---");
                onDeleteListener.onDelete(this);
            }
        });
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Children are drawn first, then the outline over the full current bounds. The rect is rebuilt
     * on every draw, so it follows size changes.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, rx, rx, mPaint);
    }

    public interface onDeleteListener {
        void onDelete(LiveTagDeleteView view);
    }



}
