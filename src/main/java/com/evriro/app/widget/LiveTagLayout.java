/*
 * Holds up to three removable tags in a horizontal row. Each call to add creates a
 * LiveTagDeleteView, stores the tag string as the view's tag, and registers this layout as its
 * delete listener. A delete click therefore removes that child directly, and getTags rebuilds the
 * string list from the remaining children in display order.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveTagLayout extends LinearLayout implements LiveTagDeleteView.onDeleteListener {


    public LiveTagLayout(Context context) {
        this(context, null);
    }

    public LiveTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LiveTagLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setClipChildren(false);

    }



    public void add(String tag) {
        // Caps the row at three children; any later tag is dropped without notice.
        if (getChildCount() >= 3) {
            return;
        } else {
            LiveTagDeleteView view = new LiveTagDeleteView(getContext());
            view.addTag(tag);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // The 30 px right margin spaces the tags apart and is given in raw pixels, not dp.
            params.setMargins(0, 0, 30, 0);
            view.setLayoutParams(params);
            // Stores the text on the view so getTags can read it back without a separate list.
            view.setTag(tag);
            view.setOnDeleteListener(this);
            addView(view);
        }


    }


    /**
     * Called from a tag's click handler with that tag, so the view removed is the one tapped.
     */
    @Override
    public void onDelete(LiveTagDeleteView view) {
        removeView(view);
    }


    public List<String> getTags() {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < getChildCount(); i++) {
            // The cast requires every child to be a LiveTagDeleteView, which holds when children
            // are added only through add.
            LiveTagDeleteView view = (LiveTagDeleteView) getChildAt(i);
            String tag = (String) view.getTag();
            list.add(tag);
        }
        return list;
    }


    public int getSize() {
        return getChildCount();
    }
}
