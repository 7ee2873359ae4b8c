/*
 * Click callback that receives the tapped view, its position and its item.
 */
package com.evriro.app.widget.gridpager;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
