/*
 * Shows two ranking pages in a ViewPager with a sliding tab strip above them. The layout is chosen
 * from the screen orientation, and both layouts must contain the sliding_tab_layout and pager
 * views. The pages are created with arguments 0 and 1 and matched by index with the two tab
 * titles.
 */
package com.evriro.app.ui.live.audience;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.R;
import com.evriro.app.adapter.common.MyPagerAdapter;
import com.evriro.app.base.SimpleFragment;
import com.evriro.app.ui.live.LiveFansRanking;
import com.evriro.app.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRankingFragment extends SimpleFragment {
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    List<Fragment> fragmentList = new ArrayList<>();
    MyPagerAdapter adapter;
    LiveFansRanking seven, fans;
    int id;

    public static LiveRankingFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveRankingFragment fragment = new LiveRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        // Landscape selects the _land layout; any other orientation uses the portrait one.
        if (ContextUtils.isHorizontalScreen(mContext)) {
            return R.layout.fra_live_ranking_land;
        } else {
            return R.layout.fra_live_ranking;
        }
    }

    @Override
    protected void initEventAndData() {
        // The titles in list must stay in the same order as fragmentList, because the adapter
        // pairs them by index.
        seven = LiveFansRanking.newInstance(0);
        fans = LiveFansRanking.newInstance(1);
        List<String> list = new ArrayList<>();
        list.add("七日榜");
        list.add("粉丝榜");
        fragmentList.add(seven);
        fragmentList.add(fans);
        // The child fragment manager makes the pages belong to this fragment, not to the activity.
        adapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, list);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        // Opens on the first page, the one created with argument 0.
        slidingTabLayout.setCurrentTab(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
