/*
 * Tests how the app starts and where it goes from there. This covers splash, guide, ad and login,
 * the bottom tabs of the main screen, liking in the hot feed and the update popup. Screens are
 * built with Robolectric, and the next one is read from the intents each activity records instead
 * of being launched. Preferences are shared with the app through its component, and server data
 * through ApiStandIn's store. The tests set both up before building a screen.
 */
package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.home.HotResAdapter;
import com.evriro.app.model.bean.HomeRecommendBean;
import com.evriro.app.ui.common.Ad;
import com.evriro.app.ui.common.GuideActivity;
import com.evriro.app.ui.common.SplashActivity;
import com.evriro.app.ui.home.HomeFragment1;
import com.evriro.app.ui.home.HotFragmentV3;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.welfare.WelfareFragment;
import com.evriro.app.ui.home.SubscribeFragment;
import com.evriro.app.ui.up.UpActivity;
import com.evriro.app.ui.userCenter.MineFragment;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The app as Android starts it: MyApp, the manifest's launcher, and where the app goes from there.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * Consumes the next recorded intent and returns its target class name, or null when the
     * activity started nothing.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static SharedPreferencesUtil prefs() {
        return MyApp.getAppComponent().shared();
    }

    private static void logIn() {
        JsonObject login = new JsonObject();
        login.addProperty("phone", "13800000001");
        login.addProperty("password", "123456");
        ApiStandIn.logIn(login);
    }

    @Test
    public void firstStartShowsTheGuideAndAgreeingOpensTheLogin() {
        // Nothing is set in preferences here, so the splash is expected to treat this as a first
        // start and go to the guide.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        // Jumps straight to the third page without animation. onPageScrolled is then called by
        // hand because no real scroll takes place to report it.
        pager.setCurrentItem(2, false);
        guide.onPageScrolled(2, 0, 0);
        // The agree button lives in a separate window and is looked up across windows.
        inWindows(guide, R.id.tvAgree).performClick();

        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity1.class.getName(), login.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertNotNull(Robolectric.buildActivity(LoginActivity1.class, login).setup().get().findViewById(R.id.tvLogin));
    }

    @Test
    public void laterStartWithASavedAdShowsTheAdThenTheMainScreen() {
        // With the agreement flag cleared and a saved ad state of 1, the splash goes to the ad
        // screen instead of the guide.
        prefs().putBoolean("readAgreement", false);
        prefs().putInteger("adState", 1);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Ad.class.getName(), nextScreen(splash));

        Ad ad = Robolectric.buildActivity(Ad.class).setup().get();
        // The ad screen starts nothing at first. Idling six seconds of looper time runs its
        // delayed jump to the main screen.
        assertEquals(null, nextScreen(ad));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextScreen(ad));
    }

    @Test
    public void homeTabShowsTheHotFeedAndALikeCounts() {
        prefs().putBoolean("readAgreement", false);
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment1 home = main.findFragment(HomeFragment1.class);
        ((ViewPager) home.getView().findViewById(R.id.homeViewPager)).setCurrentItem(HomeFragment1.HOT);
        ShadowLooper.idleMainLooper();
        HotFragmentV3 hot = null;
        // The child fragment manager can hold more than one HotFragmentV3. Only one whose view is
        // attached to a window is kept, and the last such match wins.
        for (androidx.fragment.app.Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof HotFragmentV3 && page.getView() != null && page.getView().isAttachedToWindow()) {
                hot = (HotFragmentV3) page;
            }
        }
        HotResAdapter feed = hot.getHotResAdapter();
        ApiStandIn.await(() -> feed.getData().size() > 0);
        // The first work's row comes after the header of recommended users.
        RecyclerView recycler = hot.getView().findViewById(R.id.recycler);
        // With, for example, one header row of recommended users, the first work sits at adapter
        // position 1.
        int firstAt = feed.getHeaderLayoutCount();
        // Scrolled to again while the feed is (re)loaded, which lays it out from the top.
        ApiStandIn.await(() -> {
            if (recycler.getLayoutManager().findViewByPosition(firstAt) == null) {
                recycler.scrollToPosition(firstAt);
            }
            return recycler.getLayoutManager().findViewByPosition(firstAt) != null;
        });
        View firstRow = recycler.getLayoutManager().findViewByPosition(firstAt);

        // The feed's first item must show the vote count stored for its video. Whether it is
        // already liked decides the expected direction.
        HomeRecommendBean.EntityList first = feed.getData().get(0);
        Store store = ApiStandIn.server().store();
        assertEquals(Store.num(store.byId("videos", first.getEntityId()), "voteNum"), first.getVoteNum());
        int before = first.getVoteNum();
        boolean liked = first.isVote();
        firstRow.findViewById(R.id.linVote).performClick();
        // The bean is updated in place when the like is answered, so the test waits for its count
        // to change.
        ApiStandIn.await(() -> first.getVoteNum() != before);

        // For example, 5 votes and not liked should become 6. If it was liked, the tap takes the
        // vote back and 5 becomes 4.
        assertEquals(liked ? before - 1 : before + 1, first.getVoteNum());
        assertEquals(first.getVoteNum(), Store.num(store.byId("videos", first.getEntityId()), "voteNum"));
    }

    @Test
    public void aTabThatNeedsALoginOpensTheLoginWhileLoggedOut() {
        prefs().putBoolean("readAgreement", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every intent recorded during startup so that the next one read is the tab tap's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started on the way up (none is expected)
        }
        // The tab bar's first child holds one child per bottom tab, in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();

        assertEquals(LoginActivity1.class.getName(), nextScreen(main));
    }

    @Test
    public void theUpdatePopupShowsForANewerVersion() {
        prefs().putBoolean("readAgreement", false);
        Store store = ApiStandIn.server().store();
        JsonObject release = new JsonObject();
        release.addProperty("platform", "Android");
        release.addProperty("versionNumber", "9.1.0");
        release.addProperty("updateDesc", "A newer version");
        // force true marks this release as a forced update, and the test expects a dialog with a
        // confirm button.
        release.addProperty("updateUrl", "");
        release.addProperty("force", true);
        JsonObject row = store.insert("versions", release);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The dialog opens in its own window once the version check answers.
            ApiStandIn.await(() -> inWindows(main, R.id.btnSure) != null);

            assertEquals("A newer version", ((TextView) inWindows(main, R.id.content)).getText().toString());
            assertNotNull(inWindows(main, R.id.btnSure));
        } finally {
            // The row is removed by identity even if the test fails, so later tests do not see a
            // newer version.
            store.remove("versions", r -> r == row);
        }
    }

    @Test
    public void aUserWithAPhoneLogsInByCodeAndReachesTheMainScreen() {
        prefs().putBoolean("readAgreement", false);
        // A user id of 0 starts this test logged out.
        prefs().putInteger("userId", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JumpUtils.toLogin(main);
        LoginActivity1 login = Robolectric.buildActivity(LoginActivity1.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        ((EditText) login.findViewById(R.id.edtPhone)).setText("13800000002");
        login.findViewById(R.id.tvRequestCode).performClick();
        // Waits for the toast that reports the code was sent before asking the server which code
        // it issued for that phone.
        ApiStandIn.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.edtCode)).setText(ApiStandIn.server().issuedCode("13800000002"));
        login.findViewById(R.id.tvLogin).performClick();
        ApiStandIn.await(login::isFinishing);

        assertEquals(MainActivity.class.getName(), nextScreen(login));
        // The stored user id must be that of the account with this phone, which the test expects
        // to be 2. A token must also be saved.
        assertEquals(2, prefs().getUserId());
        assertTrue(prefs().getString("token").length() > 0);
    }

    @Test
    public void loggedInEachBottomTabShowsItsPage() {
        prefs().putBoolean("readAgreement", false);
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        // Parallel to taps. Entry i is the page that tapping tab taps[i] should show. Null means
        // that tab starts UpActivity instead of switching pages.
        Class<?>[] pages = {WelfareFragment.class, null, SubscribeFragment.class, MineFragment.class, HomeFragment1.class};
        // Tab 0 comes last, so the loop ends back on the home page after the other tabs have been
        // visited.
        int[] taps = {1, 2, 3, 4, 0};
        for (int i = 0; i < taps.length; i++) {
            tabs.getChildAt(taps[i]).performClick();
            ShadowLooper.idleMainLooper();
            if (pages[i] == null) {
                assertEquals(UpActivity.class.getName(), nextScreen(main));
                continue;
            }
            for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
                // After each tap, only fragments of the expected class may be visible, and all
                // others must be hidden. The class name is the failure message.
                assertEquals(page.getClass().getSimpleName(), page.getClass() == pages[i], page.isVisible());
            }
        }
    }
}
