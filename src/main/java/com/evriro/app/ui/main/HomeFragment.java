/*
 * Two-page home screen. initEventAndData creates the hot fragment and a classify-tab fragment,
 * serves them through a FragmentStatePagerAdapter on a ViewPager tied to a SlidingTabLayout, and
 * opens the page picked from the stored schoolId. Tab taps and page swipes both go through
 * selectedTab, which restyles the titles and stores currentIndex. onRepeatHome reads that index to
 * scroll the hot list to the top. Visibility changes reach the hot fragment, and the search icon
 * opens SearchActivityV3.
 */
package com.evriro.app.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evriro.app.R;
import com.evriro.app.base.SimpleFragment;
import com.evriro.app.ui.classify.ClassifyTabFragment;
import com.evriro.app.ui.common.SearchActivityV3;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.SlidingAdapter;

import java.util.ArrayList;

/**
 * 选校 热门
 **/
public class HomeFragment extends SimpleFragment implements View.OnClickListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.imageView2)
    ImageView imgSearch;
    /**
     * Sets the page order: index 0 is the hot fragment and index 1 the classify tab, matching
     * titles and the schoolId choice.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    ClassifyTabFragment classifyTabFragment;
    HotFragment1 hotFragment;
    EventFragmentV3 eventFragment;
    String[] titles;
    int currentIndex;
    SharedPreferencesUtil sharedPreferencesUtil;

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_home;
    }

    @Override
    protected void initEventAndData() {
        sharedPreferencesUtil =  new SharedPreferencesUtil(mContext);
        imgSearch.setOnClickListener(this);
        hotFragment = HotFragment1.newInstance();
        classifyTabFragment = ClassifyTabFragment.newInstance(25, 0);
        Log.e("hot=", hotFragment + " school" + classifyTabFragment);
        fragmentList.add(hotFragment);
        fragmentList.add(classifyTabFragment);
        // Runs parallel to fragmentList. onSupportVisible compares the current title with the
        // first entry, so the two must change together.
        titles = new String[]{"热门", "校园"};
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.e("onTabSelect--", "   " + position);
                selectedTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Uses the child fragment manager because the pages are nested inside this fragment.
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tab layout takes the same titles and fragments, so tab indexes and page indexes line
        // up.
        slidingTabLayout.setViewPager(viewPager, titles, _mActivity, fragmentList);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Swipes restyle the titles just as taps do.
                selectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A stored 0 or -1 starts on the hot tab; any other id, such as 12, starts on the classify
        // tab.
        int schooldId = sharedPreferencesUtil.getInteger("schoolId");
            if (schooldId == 0 || schooldId == -1) {
                viewPager.setCurrentItem(0);
                selectedTab(0);
            } else {
                viewPager.setCurrentItem(1);
                selectedTab(1);
            }

    }

    /**
     * Restyles every tab title: the selected one is 22 sp bold and the rest 18 sp regular, all in
     * one colour. It also records the position for onRepeatHome.
     */
    private void selectedTab(int position) {
        currentIndex = position;
        for (int j = 0; j < slidingTabLayout.getTabCount(); j++) {
            TextView view = slidingTabLayout.getTitleView(j);
            if (position == j) {
                view.setTextSize(22);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                view.setTextColor(Color.parseColor("#333333"));
            } else {
                view.setTypeface(Typeface.DEFAULT);
                view.setTextColor(Color.parseColor("#333333"));
                view.setTextSize(18);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // imageView2 is imgSearch, the only view given this listener.
        if (view.getId() == R.id.imageView2) {
            //社区搜索
            mContext.startActivity(new Intent(mContext, SearchActivityV3.class));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the page references; onRepeatHome and the visibility handlers check hotFragment
        // for null.
        classifyTabFragment = null;
        hotFragment = null;
        Log.e(getClass().getSimpleName(), "onDestroy");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(getClass().getSimpleName(), "onDestroyView");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(getClass().getSimpleName(), "onCreate");
    }

    /**
     * Scrolls the hot list to its top only while the hot tab is current.
     */
    public void onRepeatHome() {
        // the hot tab is the first page
        if (currentIndex == 0) {
            if (hotFragment != null) {
                hotFragment.onScrollToTop();
            }
        }
    }

    class ViewPager2Adapter extends SlidingAdapter{

        public ViewPager2Adapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    public void setupViewPager2(ViewPager2 viewPager2){

    }

    private void setAsViewPager2(){
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // titles is set only in initEventAndData, so null means the pages are not built yet.
        if(titles == null)  {
            return;
        }


        // Forwards visibility only when the hot tab is showing.
        if (titles[slidingTabLayout.getCurrentTab()].equals("热门")){
            if(hotFragment != null) hotFragment.onSupportVisible();
        }

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Forwards invisibility whichever tab is current.
        if(hotFragment != null)hotFragment.onSupportInvisible();


    }

    /**
     * Serves pages straight from fragmentList by index, using the entries of titles as page
     * titles.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
