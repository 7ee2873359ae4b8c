// Stand-in for the flow layout library's tag adapter (com.zhy.view.flowlayout.TagAdapter); not the library itself.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a {@link TagFlowLayout}: one view per item, and hooks for selection changes.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at {@code position} becomes selected; {@code view} is the view from getView. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at {@code position} stops being selected; {@code view} is the view from getView. */
    public void unSelected(int position, View view) {
    }

    /** Rebuilds the tags of the layout this adapter is set on from the current list. */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
