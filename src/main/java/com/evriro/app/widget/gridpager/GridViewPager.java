/*
 * setGVPAdapter registers an observer on the GVPAdapter and installs a GridPagerAdapter, which
 * builds one GridView per page backed by a PageAdapter that knows its page index. Live
 * PageAdapters are kept in mPages from instantiateItem until destroyItem. When the data changes,
 * the observer rebinds those grids and then has the pager recount its pages. Page positions map to
 * item indexes by multiples of PAGE_SIZE.
 */
package com.evriro.app.widget.gridpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages through a GVPAdapter's items in grids of ROW_COUNT rows by COLUMN_COUNT columns, so 8
 * items per page: items 0-7 on page 0, 8-15 on page 1, and so on. Item clicks reach the
 * adapter's OnItemClickListener with the item's index in the whole list.
 */
public class GridViewPager extends ViewPager {

    private static final int ROW_COUNT = 2;
    private static final int COLUMN_COUNT = 4;
    /**
     * All page and index arithmetic below depends on this product; changing the row or column
     * count changes the page size.
     */
    private static final int PAGE_SIZE = ROW_COUNT * COLUMN_COUNT;

    private GVPAdapter<?> mGVPAdapter;
    /**
     * Grid adapters of the pages that currently exist, by page.
     */
    private SparseArray<PageAdapter> mPages = new SparseArray<>();

    /**
     * Existing grids are rebound first; the pager's own notify then calls getItemPosition, which
     * drops pages past the new page count.
     */
    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            for (int i = 0; i < mPages.size(); i++) {
                mPages.valueAt(i).notifyDataSetChanged();
            }
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }
    };

    public GridViewPager(@NonNull Context context) {
        this(context, null);
    }

    public GridViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must be non-null, since its context is written directly. The old adapter is
     * unregistered so it stops driving this pager. The context is set before any page inflates an
     * item. mPages is cleared because its entries belong to the previous pager adapter.
     */
    public void setGVPAdapter(GVPAdapter<?> adapter) {
        if (mGVPAdapter != null) {
            mGVPAdapter.unregisterDataSetObserver(mObserver);
        }
        mGVPAdapter = adapter;
        adapter.mContext = getContext();
        adapter.registerDataSetObserver(mObserver);
        mPages.clear();
        setAdapter(new GridPagerAdapter());
    }

    /**
     * Pages needed for all items, e.g. 17 items make 3 pages; 0 without an adapter.
     */
    public int getPageCount() {
        if (mGVPAdapter == null) {
            return 0;
        }
        // Rounds up: 17 items give (17 + 7) / 8 = 3 pages, 16 give 2, and 0 give 0.
        return (mGVPAdapter.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    class GridPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Each page object is its GridView, whose adapter carries the page index.
            PageAdapter page = (PageAdapter) ((GridView) object).getAdapter();
            // After a shrink from 17 items to 8 the count is 1, so pages 1 and 2 become
            // POSITION_NONE and are destroyed; page 0 stays, already rebound by the observer.
            return page.mPage < getCount() ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PageAdapter pageAdapter = new PageAdapter(position);
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(COLUMN_COUNT);
            gridView.setAdapter(pageAdapter);
            // pos is the cell within this grid; adding the page offset gives the index in the
            // whole list, so the third cell of page 2 is 2 * 8 + 2 = 18.
            gridView.setOnItemClickListener((parent, view, pos, id) ->
                    mGVPAdapter.performItemClick(view, position * PAGE_SIZE + pos));
            container.addView(gridView);
            mPages.put(position, pageAdapter);
            return gridView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            mPages.remove(position);
        }
    }

    /**
     * The slice of the GVPAdapter's items shown on one page.
     */
    class PageAdapter extends BaseAdapter {

        private int mPage;

        PageAdapter(int page) {
            this.mPage = page;
        }

        /**
         * A page past the end, kept briefly after a shrink, gets 0 rather than a negative count:
         * with 8 items, page 2 gives max(0, 8 - 16) = 0.
         */
        @Override
        public int getCount() {
            // The last page holds what is left, e.g. 1 item on page 2 of 17.
            return Math.max(0, Math.min(PAGE_SIZE, mGVPAdapter.getCount() - mPage * PAGE_SIZE));
        }

        @Override
        public Object getItem(int position) {
            return mGVPAdapter.getData(mPage * PAGE_SIZE + position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the item's index in the whole list, so it stays unique across pages.
            return mPage * PAGE_SIZE + position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused within this grid only, and the GVPAdapter rebinds it for the
            // new index.
            return mGVPAdapter.getView(mPage * PAGE_SIZE + position, convertView, parent);
        }
    }
}
