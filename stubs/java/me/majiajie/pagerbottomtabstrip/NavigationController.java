// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip, not served): keeps
// which tab of a PageNavigationView is selected, checks and unchecks the items, tells the
// listeners, and can keep a ViewPager on the same index as the tabs.
package me.majiajie.pagerbottomtabstrip;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected;
    private ViewPager mViewPager;

    NavigationController(List<BaseTabItem> items) {
        mItems = new ArrayList<>(items);
        for (int i = 0; i < mItems.size(); i++) {
            final int index = i;
            BaseTabItem item = mItems.get(i);
            item.setChecked(i == 0);
            // A tap is a selection with listeners.
            item.setOnClickListener(v -> setSelect(index, true));
        }
        mSelected = 0;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /**
     * Same as setSelect(index, true).
     */
    public void setSelect(int index) {
        setSelect(index, true);
    }

    /**
     * Selecting the selected tab again calls onRepeat; another tab is checked, the old one
     * unchecked, and onSelected(index, old) called. With listener false nobody is told. A bound
     * ViewPager moves to the page in either case.
     */
    public void setSelect(int index, boolean listener) {
        if (index == mSelected) {
            if (listener) {
                for (int i = 0; i < mListeners.size(); i++) {
                    mListeners.get(i).onRepeat(index);
                }
            }
            return;
        }
        int old = mSelected;
        // The state is updated before the listeners run, so a listener that selects another tab
        // (as to put the old one back) has the last word.
        mSelected = index;
        mItems.get(old).setChecked(false);
        mItems.get(index).setChecked(true);
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
        if (listener) {
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onSelected(index, old);
            }
        }
    }

    /**
     * Tab i goes with page i: the tabs take the pager's current page now, a page change selects
     * its tab (with listeners), and a tab selection moves the pager.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        setSelect(viewPager.getCurrentItem(), false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected) {
                    setSelect(position, true);
                }
            }
        });
    }
}
