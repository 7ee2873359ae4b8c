package com.evriro.app.widget.gridpager;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Items for a GridViewPager: each item is inflated from one layout and filled by bind(). The
 * list is held, not copied; call notifyDataSetChanged() after changing it or its items.
 * mContext is set when the adapter is given to a GridViewPager.
 */
public abstract class GVPAdapter<T> {

    protected Context mContext;
    private int mLayoutId;
    private List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;
    private final DataSetObservable mObservable = new DataSetObservable();

    public GVPAdapter(int layoutId, List<T> data) {
        this.mLayoutId = layoutId;
        this.mData = data;
    }

    /**
     * Fills holder, the inflated item layout, for the item at pos (an index into the whole list).
     */
    public abstract void bind(View holder, int pos, T bean);

    public T getData(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Rebinds every item on the pages that exist and updates the page count.
     */
    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    int getCount() {
        return mData == null ? 0 : mData.size();
    }

    View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        bind(view, position, mData.get(position));
        return view;
    }

    void performItemClick(View view, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, position, mData.get(position));
        }
    }

    void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
