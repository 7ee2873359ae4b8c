/*
 * Long-click callback with view, position and item, returning a boolean.
 */
package com.evriro.app.widget.gridpager;

import android.view.View;

public interface OnItemLongClickListener<T> {
    boolean onItemLongClick(View view, int position, T item);
}
