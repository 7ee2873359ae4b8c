package com.evriro.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.base.SimpleFragment;
import com.evriro.app.ui.common.SearchActivityV3;
import com.evriro.app.ui.home.channel.ChannelFragment;
import com.evriro.app.widget.SpecialTabHome;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 首页 推荐 热门 频道 校园
 * The home tab: a text tab bar over a pager of the four feeds, and the search entry.
 */
public class HomeFragment1 extends SimpleFragment implements View.OnClickListener {
    @BindView(R.id.homeViewPager)
    ViewPager viewPager;
    @BindView(R.id.homePageNavigationView)
    PageNavigationView pageNavigationView;
    @BindView(R.id.imageView2)
    ImageView imgSearch;

    /**
     * Page indexes; titles and getItem follow this order.
     */
    public static final int RECOMMEND = 0;
    public static final int HOT = 1;
    public static final int CHANNEL = 2;
    public static final int SCHOOL = 3;
    /**
     * Type id of the campus feed, the same id the old home gave its campus tab.
     */
    public static final int SCHOOL_TYPE_ID = 25;

    String[] titles = new String[]{"推荐", "热门", "频道", "校园"};
    /**
     * The pages as the adapter hands them out: new ones on the first start, the ones the child
     * fragment manager restored after a recreation. Empty until the pager has laid them out.
     */
    Fragment[] fragments = new Fragment[4];
    NavigationController navigationController;

    public static HomeFragment1 newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment1 fragment = new HomeFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_home1;
    }

    @Override
    protected void initEventAndData() {
        imgSearch.setOnClickListener(this);
        PageNavigationView.CustomBuilder builder = pageNavigationView.custom();
        for (String title : titles) {
            builder.addItem(newItem(title));
        }
        navigationController = builder.build();
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        // Tab i shows page i, both ways.
        navigationController.setupWithViewPager(viewPager);
    }

    private BaseTabItem newItem(String title) {
        SpecialTabHome tab = new SpecialTabHome(mContext);
        tab.initialize(title);
        return tab;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageView2) {
            //搜索
            mContext.startActivity(new Intent(mContext, SearchActivityV3.class));
        }
    }

    /**
     * Tapping the home tab again while it is shown: the recommend page scrolls to the top and
     * refreshes. Does nothing on the other pages, and nothing before the pager and its pages
     * exist (MainActivity selects the home tab while it is still starting).
     */
    public void onRepeatHome() {
        if (viewPager != null && viewPager.getCurrentItem() == RECOMMEND
                && fragments[RECOMMEND] != null) {
            ((RecommendFrg) fragments[RECOMMEND]).onScrollToTop();
        }
    }

    /**
     * Creates each page once. After a recreation the pager finds the restored page under its tag
     * and does not ask getItem again; instantiateItem records whichever instance it returns.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case RECOMMEND:
                    return RecommendFrg.newInstance();
                case HOT:
                    return HotFragmentV3.Companion.newInstance();
                case CHANNEL:
                    return ChannelFragment.Companion.newInstance();
                default:
                    return HomeTabFrg.newInstance(SCHOOL_TYPE_ID);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
