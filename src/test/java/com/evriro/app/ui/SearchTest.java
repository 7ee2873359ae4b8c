/*
 * Tests the search screen against data written straight into the API server's store. Each test
 * logs in with its own phone number and opens search the way the home tab's search entry does. It
 * then types a word and reads the adapters behind the result lists. The user, video and event that
 * every search here expects are inserted once for the whole class. The tests check those results,
 * what the store holds afterwards, and which screen a tap starts.
 */
package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.ui.common.SearchActivityV3;
import com.evriro.app.ui.common.SearchAllFragmentV3;
import com.evriro.app.ui.common.SearchEventsFragmentV3;
import com.evriro.app.ui.common.SearchUserFragmentV3;
import com.evriro.app.ui.common.SearchVideoFragmentV3;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.home.HomeFragment1;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.apistub.Store;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Search, opened from the home tab's search entry as a logged-in user: its tabs, history, follow
 * and the screens its results open.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {
    /**
     * Appears, in some letter case, in the user's nickname, the video title and the event name
     * inserted below, so one search with it should match all three.
     */
    private static final String WORD = "zephyr";
    /**
     * Store ids of the inserted user and video. Later tests use them to look up rows and to check
     * what a tap passes on.
     */
    private static int zephyrUser;
    private static int zephyrVideo;

    /**
     * Runs once before any test. The rows stay in the shared store for every test in the class.
     */
    @BeforeClass
    public static void startApi() {
        Store store = ApiStandIn.server().store();
        JsonObject user = new JsonObject();
        user.addProperty("nickname", "Zephyr Wu");
        user.addProperty("sign", "Wind and strings");
        user.addProperty("fansNum", 0);
        // The store's insert returns the row with its assigned id, which is read back here. The
        // video below needs this id as its owner.
        zephyrUser = Store.num(store.insert("users", user), "id");
        JsonObject video = new JsonObject();
        video.addProperty("userId", zephyrUser);
        video.addProperty("type", 1);
        video.addProperty("state", 1);
        video.addProperty("videoTitle", "Zephyr at dawn");
        video.addProperty("imgUrl", "{base}files/cover.png");
        video.addProperty("createTime", "2026-12-01 08:00:00");
        zephyrVideo = Store.num(store.insert("videos", video), "id");
        JsonObject event = new JsonObject();
        event.addProperty("name", "Zephyr cup");
        event.addProperty("imgUrl", "{base}files/cover.png");
        event.addProperty("desc", "A kite race");
        event.addProperty("beginTime", "2026-12-10 09:00:00");
        event.addProperty("endTime", "2026-12-12 18:00:00");
        store.insert("activities", event);
    }

    /**
     * Reached through the app component, so it reads and writes the same preferences the app under
     * test uses.
     */
    private static SharedPreferencesUtil prefs() {
        return MyApp.getAppComponent().shared();
    }

    /**
     * Clears the "readAgreement" flag before logging in, as StartTest does before a later start
     * that should skip the guide. Returns the id of the account that logged in, which the tests
     * use to filter store rows.
     */
    private static int logIn(String phone) {
        prefs().putBoolean("readAgreement", false);
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("password", "123456");
        UserDataBean user = ApiStandIn.logIn(login);
        return user.getId();
    }

    /** The search screen as the home tab's search entry opens it. */
    private static SearchActivityV3 openSearch() {
        // Starting MainActivity and tapping the search icon on its home fragment only records the
        // started intent. Nothing is launched until the intent is built by hand below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findFragment(HomeFragment1.class).getView().findViewById(R.id.imageView2).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        // Other screens may be queued before search, so intents are consumed until the first one
        // that targets SearchActivityV3.
        while (search != null && !search.getComponent().getClassName().equals(SearchActivityV3.class.getName())) {
            search = shadowOf(main).getNextStartedActivity();
        }
        return Robolectric.buildActivity(SearchActivityV3.class, search).setup().get();
    }

    /**
     * Sets the keyword field and taps the search button, as a user would.
     */
    private static void search(SearchActivityV3 activity, String word) {
        ((EditText) activity.findViewById(R.id.showEditText)).setText(word);
        activity.findViewById(R.id.search).performClick();
    }

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds, or
     * null when there is none yet.
     */
    private static <F extends Fragment> F page(SearchActivityV3 activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Clicks the tab view that holds the title at this index, which switches the pager to that
     * page.
     */
    private static void showTab(SearchActivityV3 activity, int tab) {
        SlidingTabLayout tabs = activity.findViewById(R.id.sliding_tab_layout);
        ((View) tabs.getTitleView(tab).getParent()).performClick();
    }

    /**
     * Casts to BaseQuickAdapter. The result is null while the list has no adapter, which the tests
     * treat as "not answered yet".
     */
    private static BaseQuickAdapter<?, ?> list(Fragment page, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(id)).getAdapter();
    }

    /**
     * Maps each item to the text its row shows. Anything that is neither a user nor a video item
     * is cast to EventsListBean, so any other item type would throw.
     */
    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter.getData()) {
            names.add(item instanceof UserBean.DataBean ? ((UserBean.DataBean) item).getNickname()
                    : item instanceof VideoBean.EntityListBean ? ((VideoBean.EntityListBean) item).getVideoTitle()
                    : ((EventsListBean) item).getName());
        }
        return names;
    }

    /** The first row of the list, once laid out. */
    private static View firstRow(Fragment page, int id) {
        RecyclerView recycler = page.getView().findViewById(id);
        // The row exists only after the adapter has data and the RecyclerView has laid out, so
        // this waits for position 0 to have a view holder.
        ApiStandIn.await(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        return recycler.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void searchingAWordShowsMatchingUsersVideosAndEventsInTheirTabs() {
        logIn("13800000005");
        SearchActivityV3 activity = openSearch();
        search(activity, WORD);
        SearchAllFragmentV3 all = page(activity, SearchAllFragmentV3.class);
        // The event list is awaited as the marker that the "all" page has answered. The user and
        // video lists are read straight after it.
        ApiStandIn.await(() -> list(all, R.id.recyclerEvent) != null);

        assertEquals(Arrays.asList("Zephyr Wu"), names(list(all, R.id.recyclerUser)));
        assertEquals(Arrays.asList("Zephyr at dawn"), names(list(all, R.id.recyclerVideo)));
        assertEquals(Arrays.asList("Zephyr cup"), names(list(all, R.id.recyclerEvent)));
        // Tabs 1 to 3 hold the user, video and event pages. Each loads on its own, so every one
        // waits for data before it is compared.
        showTab(activity, 1);
        BaseQuickAdapter<?, ?> users = list(page(activity, SearchUserFragmentV3.class), R.id.recycler_view);
        ApiStandIn.await(() -> users.getData().size() > 0);
        assertEquals(Arrays.asList("Zephyr Wu"), names(users));
        showTab(activity, 2);
        BaseQuickAdapter<?, ?> videos = list(page(activity, SearchVideoFragmentV3.class), R.id.recycler_view);
        ApiStandIn.await(() -> videos.getData().size() > 0);
        assertEquals(Arrays.asList("Zephyr at dawn"), names(videos));
        showTab(activity, 3);
        BaseQuickAdapter<?, ?> events = list(page(activity, SearchEventsFragmentV3.class), R.id.recycler);
        ApiStandIn.await(() -> events.getData().size() > 0);
        assertEquals(Arrays.asList("Zephyr cup"), names(events));
    }

    @Test
    public void anEmptyKeywordSearchesNothingAndALoggedOutSearchOpensTheLogin() {
        int userId = logIn("13800000010");
        SearchActivityV3 activity = openSearch();
        // A keyword of spaces only is treated as empty.
        search(activity, "   ");
        // Nothing is expected to happen, so the test just lets one second of wall time pass. That
        // gives any request a chance to reach the server before the test checks that none did.
        long answered = System.currentTimeMillis() + 1000;
        ApiStandIn.await(() -> System.currentTimeMillis() > answered);
        Store store = ApiStandIn.server().store();
        assertEquals(0, store.count("searchHistory", row -> Store.num(row, "userId") == userId));
        // A null adapter means the "all" page never received results.
        assertEquals(null, list(page(activity, SearchAllFragmentV3.class), R.id.recyclerUser));

        // A user id of 0 makes the app treat the user as logged out. The same search is then
        // expected to start the login screen instead.
        prefs().putInteger("userId", 0);
        search(activity, WORD);
        assertEquals(LoginActivity1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSearchIsSavedToHistoryAndDeletingItEmptiesTheList() {
        int userId = logIn("13800000006");
        SearchActivityV3 first = openSearch();
        TagFlowLayout hot = first.findViewById(R.id.flow_hot);
        // Hot words load asynchronously. The first chip's text is expected to be the first hot
        // word the server returns.
        ApiStandIn.await(() -> hot.getChildCount() > 0);
        assertEquals("#campus#", ((TextView) hot.getChildAt(0).findViewById(R.id.nickName)).getText().toString());
        search(first, WORD);
        Store store = ApiStandIn.server().store();
        // The search history is written on the server side, so the test waits for a row for this
        // user to appear.
        ApiStandIn.await(() -> store.count("searchHistory", row -> Store.num(row, "userId") == userId) > 0);

        // Search is opened a second time so the history row saved by the first search is loaded
        // from the server into the history chips.
        SearchActivityV3 again = openSearch();
        TagFlowLayout history = again.findViewById(R.id.flow_history);
        ApiStandIn.await(() -> history.getChildCount() > 0);
        assertEquals(WORD, ((TextView) ((ViewGroup) history.getChildAt(0)).getChildAt(0)).getText().toString());
        // Deleting the history hides the chips and removes this user's rows from the store. The
        // test checks both.
        again.findViewById(R.id.delete_history).performClick();
        ApiStandIn.await(() -> history.getVisibility() == View.INVISIBLE);
        assertEquals(0, store.count("searchHistory", row -> Store.num(row, "userId") == userId));

        // A third opening should find no history. The test again waits one second before checking
        // that no chip was added.
        TagFlowLayout reopened = openSearch().findViewById(R.id.flow_history);
        long answered = System.currentTimeMillis() + 1000;
        ApiStandIn.await(() -> System.currentTimeMillis() > answered);
        assertEquals(0, reopened.getChildCount());
    }

    @Test
    public void followingAUserFromTheResults() {
        int userId = logIn("13800000007");
        SearchActivityV3 activity = openSearch();
        search(activity, WORD);
        SearchAllFragmentV3 all = page(activity, SearchAllFragmentV3.class);
        ApiStandIn.await(() -> list(all, R.id.recyclerUser) != null);
        // The first user result is the inserted user. State 0 shows it as not yet followed.
        UserBean.DataBean shown = (UserBean.DataBean) list(all, R.id.recyclerUser).getData().get(0);
        assertEquals(0, shown.getState());
        Store store = ApiStandIn.server().store();
        // The fan count is read before the tap, so the expected value is relative. For example, 0
        // before should become 1 after.
        int fans = Store.num(store.byId("users", zephyrUser), "fansNum");

        firstRow(all, R.id.recyclerUser).findViewById(R.id.tvNotice).performClick();
        // The tap updates the state on the same bean object the adapter holds, so polling it shows
        // when the follow has been answered.
        ApiStandIn.await(() -> shown.getState() == 1);
        // Exactly one follow row must link this user to the result's user, so a repeated request
        // would fail here.
        assertTrue(store.count("attentions", row -> Store.num(row, "userId") == userId
                && Store.num(row, "entityId") == zephyrUser) == 1);
        assertEquals(fans + 1, Store.num(store.byId("users", zephyrUser), "fansNum"));
    }

    @Test
    public void aVideoResultOpensItsVideo() {
        logIn("13800000008");
        SearchActivityV3 activity = openSearch();
        search(activity, WORD);
        SearchAllFragmentV3 all = page(activity, SearchAllFragmentV3.class);
        ApiStandIn.await(() -> list(all, R.id.recyclerVideo) != null);

        // Tapping the row itself, not a child view, opens the video.
        firstRow(all, R.id.recyclerVideo).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetails.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, unless the store assigned the video id 0.
        assertEquals(zephyrVideo, opened.getIntExtra("id", 0));
    }
}
