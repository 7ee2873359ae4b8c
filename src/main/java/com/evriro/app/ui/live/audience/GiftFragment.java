/*
 * Shows a dialog that holds two GiftListFragment pages, made with type 0 and type 1, in a
 * ViewPager linked to a sliding tab strip. initEventAndData builds the pages and the adapter.
 * onStart sizes and places the dialog window by orientation: in landscape it is a full-height
 * panel on the right, in portrait a 290dp sheet along the bottom. onDestroyView removes both child
 * pages, and also any fragment that the parent manager holds under the tag "Gift".
 */
package com.evriro.app.ui.live.audience;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.R;
import com.evriro.app.adapter.common.MyPagerAdapter;
import com.evriro.app.base.SimpleDialogFragment;
import com.evriro.app.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends SimpleDialogFragment {

    /**
     * Filled by GiftFragment_ViewBinding from the layout's slidingTabLayout and viewPager ids.
     */
    @BindView(R.id.slidingTabLayout) SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    MyPagerAdapter adapter;
    /**
     * Pages in tab order: index 0 is the type 0 list and index 1 the type 1 list, and they line up
     * with tabTitles by position.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    GiftListFragment gift;

    GiftListFragment myPackage;

    public static GiftFragment newInstance() {
        Bundle args = new Bundle();
        GiftFragment fragment = new GiftFragment();
        fragment.setArguments(args);
        return fragment;
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it is called here; it drops the title
        // bar and applies the DialogActivity theme.
        setStyle(STYLE_NO_TITLE, R.style.DialogActivity);
    }

    @Override
    protected void initEventAndData() {
        gift = GiftListFragment.newInstance(0);
        myPackage = GiftListFragment.newInstance(1);

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("礼物");
        tabTitles.add("背包");
        fragmentList.add(gift);
        fragmentList.add(myPackage);
        // Uses the child fragment manager because the pages are nested inside this dialog
        // fragment.
        adapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(0);


    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        int width = ContextUtils.getSreenWidth(mContext);
        int height = ContextUtils.getSreenHeight(mContext);

        // Clearing the decor padding lets the width and height set below reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (ContextUtils.isHorizontalScreen(mContext)) {
            lp.windowAnimations = R.style.right_menu_animation;
            // Integer division happens first, so a 1920px-wide screen gives 1920/5 = 384, then
            // 384*2 = 768px.
            lp.width = (width/5)*2;
            lp.height = height;
            lp.gravity = Gravity.RIGHT | Gravity.END;
        } else {
            lp.windowAnimations = R.style.bottom_menu_animation;
            lp.gravity = Gravity.BOTTOM;
            lp.width = width ;
            // 290dp is converted to pixels for the current screen density.
            lp.height = ContextUtils.dip2px(mContext,290);
        }
        window.setAttributes(lp);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GiftFragment giftFragment =null;
        if (getFragmentManager() != null) {
            // Looks up the fragment registered under "Gift" in the parent manager; the cast
            // assumes it is a GiftFragment.
            giftFragment = (GiftFragment) getFragmentManager().findFragmentByTag("Gift");
        }
        // commitAllowingStateLoss lets these removals go through even after the state has been
        // saved, where a plain commit would throw.
        getChildFragmentManager().beginTransaction().remove(gift).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().remove(myPackage).commitAllowingStateLoss();

        if (giftFragment != null) {
            getFragmentManager().beginTransaction().remove(giftFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_live_audience_gift;
    }
}
