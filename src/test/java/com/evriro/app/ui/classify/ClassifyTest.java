package com.evriro.app.ui.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evriro.app.ApiStandIn;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.ui.home.HomeFragment1;
import com.evriro.app.ui.home.RecommendFrg;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.apistub.Store;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Categories, music, special topics and tags, opened as the app opens them: from the home
 * page's banners.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    @BeforeClass
    public static void startApi() {
        ApiStandIn.server();
    }

    static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the activity started of the given class (others on the way are skipped). */
    static Intent started(Activity activity, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + screen.getSimpleName());
    }

    /** The page the pager shows at the index (made when it has not been yet). */
    static Fragment page(ViewPager pager, int index) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** Taps the home page's banner that opens the category, as a user taps it. */
    static Intent tapHomeBanner(int categoryId) {
        MyApp.getAppComponent().shared().putBoolean("readAgreement", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment1 home = main.findFragment(HomeFragment1.class);
        ApiStandIn.await(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        RecommendFrg recommend = (RecommendFrg) home.getChildFragmentManager().getFragments().get(0);
        Banner<?, ?> banner = (Banner) find(recommend.getView(), R.id.banner);
        ApiStandIn.await(() -> banner.getAdapter() != null && banner.getRealCount() > 0);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < banner.getRealCount(); i++) {
            BannerBean.EntityListBean item = (BannerBean.EntityListBean) banner.getAdapter().getRealData(i);
            if (item.getEntityType() == 12 && item.getEntityId() == categoryId) {
                banner.setCurrentItem(i, false);
                ApiStandIn.await(() -> shown(pages) == item);
            }
        }
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getTag(com.youth.banner.R.id.banner_data_key) == shown(pages)) {
                pages.getChildAt(i).performClick();
            }
        }
        return started(main, ClassifyTabActivity.class);
    }

    private static Object shown(RecyclerView pages) {
        View page = pages.getLayoutManager().findViewByPosition(((com.youth.banner.Banner) pages.getParent().getParent()).getCurrentItem());
        return page == null ? null : page.getTag(com.youth.banner.R.id.banner_data_key);
    }

    @Test
    public void aHomeBannerOfTypeCategoryOpensItsTabsWithTheirFeeds() {
        ClassifyTabActivity arts = Robolectric.buildActivity(ClassifyTabActivity.class, tapHomeBanner(2)).setup().get();
        ViewPager pager = arts.findViewById(R.id.viewPager);
        ApiStandIn.await(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Music", pager.getAdapter().getPageTitle(2));

        SecondaryClassifyFragment all = (SecondaryClassifyFragment) page(pager, 0);
        ApiStandIn.await(() -> all.adapter.getData().size() > 0);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) arts.findViewById(R.id.sliding_tabs)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        SecondaryClassifyFragment music = (SecondaryClassifyFragment) page(pager, 2);
        ApiStandIn.await(() -> music.adapter.getData().size() > 0);
        // The first tab is the whole category, the others one of its own (with those under it).
        Store store = ApiStandIn.server().store();
        for (VideoBean.EntityListBean work : music.adapter.getData()) {
            int typeId = Store.num(store.byId("videos", work.getId()), "typeId");
            assertTrue(typeId == 22 || Store.num(store.byId("types", typeId), "parentId") == 22);
        }
        assertTrue(all.adapter.getData().size() > music.adapter.getData().size());
    }
}
