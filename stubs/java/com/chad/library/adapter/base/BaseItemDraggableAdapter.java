// Stand-in for the 2.x BaseItemDraggableAdapter of the RecyclerView adapter library
// (com.chad.library), which no registry serves at 2.x. The app only subclasses it and uses none
// of its drag or swipe members, so it is a plain BaseQuickAdapter here.
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
