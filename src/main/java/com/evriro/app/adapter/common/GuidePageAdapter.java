/*
 * Pages through a caller-supplied list of ready-made views. The view for a position is added to
 * the container when the pager instantiates it and removed when it is destroyed. The view itself
 * is the page's key object, which is why isViewFromObject compares by identity.
 */
package com.evriro.app.adapter.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<View> viewList;
    public GuidePageAdapter(List<View> viewList) {
        this.viewList=viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return viewList!=null?viewList.size():0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {


        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewList.get(position));
    }
}
