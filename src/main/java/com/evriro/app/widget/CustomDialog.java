package com.evriro.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog around a given view or layout. It sits at the bottom at full width unless setGravity,
 * setWidthPercent or offsetY say otherwise; those must be called before show(). Taps on the views
 * registered with addClickIds go to the OnMenuItemClickListener.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    private View mContentView;
    private int mGravity = Gravity.BOTTOM;
    /**
     * Share of the screen width in percent; 0 means full width.
     */
    private int mWidthPercent;
    private int mOffsetY;
    private OnMenuItemClickListener mListener;

    public CustomDialog(Context context, View contentView) {
        super(context);
        this.mContentView = contentView;
    }

    public CustomDialog(Context context, int layoutResId) {
        this(context, View.inflate(context, layoutResId, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(mGravity);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (mWidthPercent > 0) {
            // e.g. 70 on a 1080 px wide screen gives 756 px.
            width = getContext().getResources().getDisplayMetrics().widthPixels * mWidthPercent / 100;
        }
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // Measured from the edge named by the gravity, e.g. down from the top for Gravity.TOP.
        params.y = mOffsetY;
        window.setAttributes(params);
    }

    public void addClickIds(int... ids) {
        for (int id : ids) {
            mContentView.findViewById(id).setOnClickListener(this);
        }
    }

    public void addOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mListener = listener;
    }

    public void setGravity(int gravity) {
        this.mGravity = gravity;
    }

    public void setWidthPercent(int percent) {
        this.mWidthPercent = percent;
    }

    public void offsetY(int y) {
        this.mOffsetY = y;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onMenuItemClick(this, v);
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(CustomDialog dialog, View view);
    }
}
