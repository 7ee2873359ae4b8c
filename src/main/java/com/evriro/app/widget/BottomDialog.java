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

import com.evriro.app.R;

/**
 * Dialog pinned to the bottom edge at full width, showing the given view. Taps on the views whose
 * ids were passed in go to the OnBottomMenuItemClickListener; every id must exist in the view.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    private View mContentView;
    private int[] mClickIds;
    private OnBottomMenuItemClickListener mListener;

    public BottomDialog(Context context, View contentView, int[] clickIds) {
        this(context, 0, contentView, clickIds);
    }

    /**
     * themeResId 0 takes the dialog theme of the context.
     */
    public BottomDialog(Context context, int themeResId, View contentView, int[] clickIds) {
        super(context, themeResId);
        this.mContentView = contentView;
        this.mClickIds = clickIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView);

        Window window = getWindow();
        // A plain color has no padding, so the content reaches both side edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_menu_animation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int id : mClickIds) {
            mContentView.findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnBottomMenuItemClickListener(OnBottomMenuItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog stays open; the listener decides whether to dismiss it.
        if (mListener != null) {
            mListener.onBottomMenuItemClick(this, v);
        }
    }

    public interface OnBottomMenuItemClickListener {
        void onBottomMenuItemClick(BottomDialog dialog, View view);
    }
}
