package com.evriro.app.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * A ViewPager2 fragment adapter that also names its pages, so a tab strip can read the titles.
 */
public abstract class SlidingAdapter extends FragmentStateAdapter {

    public SlidingAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public abstract CharSequence getPageTitle(int position);
}
