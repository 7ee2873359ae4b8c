/*
 * Drives the live-room screens under Robolectric against ApiStandIn's in-process server, and
 * checks both what the screens show and which rows the server store holds afterwards. Most tests
 * first log a user in, either directly through ApiStandIn.logIn or through the login screen in
 * viewerWithCoins. They then open a room with openRoomFromTheAd and wait with ApiStandIn.await
 * until the room's info has loaded. After that they tap views and assert on text, the chat list or
 * store rows. Every room opened is kept in rooms so the @After method can destroy it and dismiss
 * dialogs still showing. Popup views live in their own windows, so inPopups searches every window
 * root instead of the activity.
 */
package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.LiveMessage;
import com.evriro.app.ui.common.Ad;
import com.evriro.app.ui.live.audience.GiftListFragment;
import com.evriro.app.ui.live.anchor.LiveStartActivity;
import com.evriro.app.ui.live.anchor.MyPushActivity;
import com.evriro.app.ui.live.audience.LiveActivity;
import com.evriro.app.ui.live.audience.assist.TicketAssist;
import com.evriro.app.ui.live.audience.assist.TicketsActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Live rooms as the app opens them: a splash ad of type live (AdType 9) opens the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends AppTest {

    /** Rooms opened by a test, closed after it so that they stop hearing the gifts sent later. */
    private final List<ActivityController<LiveActivity>> rooms = new java.util.ArrayList<>();

    /** Lets clicks through again (see AppTest.letClicksThroughAgain), and closes the panels and rooms a test opened, whose windows outlive it. */
    @After
    public void closeWhatTheTestOpened() {
        // Idling first runs any work the test left posted, so a dialog shown by such a post
        // already exists when the dismissal below runs.
        ShadowLooper.idleMainLooper();
        // getShownDialogs also keeps dialogs that were closed earlier, so only the ones still
        // showing are dismissed.
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).forEach(Dialog::dismiss);
        rooms.forEach(ActivityController::destroy);
        // The second idle drains what the destroy calls posted, before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Values put here are the ones the activities built afterwards read, since both go through the
     * app component's shared prefs.
     */
    private static SharedPreferencesUtil prefs() {
        return MyApp.getAppComponent().shared();
    }

    /**
     * Logs in with no screen at all: the phone and a fixed password go straight to
     * ApiStandIn.logIn.
     */
    private static void logIn(String phone) {
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("password", "123456");
        ApiStandIn.logIn(login);
    }

    /** The room the saved live ad points at, opened by a tap on the ad. */
    private LiveActivity openRoomFromTheAd(int roomId) {
        // The ad screen reads these two prefs. Type 9 with an activity id makes the tap open the
        // live room with that id.
        prefs().putInteger("adType", 9);
        prefs().putInteger("adActivityId", roomId);
        // setup runs create, start and resume, so the image view exists and takes the click.
        Ad ad = Robolectric.buildActivity(Ad.class).setup().get();
        ad.findViewById(R.id.imageView).performClick();
        // Robolectric only records the started intent and launches nothing, so the room is built
        // by hand from that intent, which carries the room id the ad put in.
        Intent room = shadowOf(ad).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        // Keeping the controller lets the teardown destroy the room.
        rooms.add(Robolectric.buildActivity(LiveActivity.class, room).setup());
        return rooms.get(rooms.size() - 1).get();
    }

    /**
     * The id must name a TextView or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void openARoomFromALiveAdAndSeeItsInfo() {
        logIn("13800000001");
        // Views are read before the room opens because opening counts one view. With countView 10,
        // the label expected below is "人气：11".
        int views = ApiStandIn.server().store().byId("lives", 1).get("countView").getAsInt();
        LiveActivity live = openRoomFromTheAd(1);
        // The label only gets this prefix once the room-info answer has been applied, so the wait
        // marks the end of loading.
        ApiStandIn.await(() -> text(live, R.id.popularity).startsWith("人气"));
        assertEquals("人气：" + (views + 1), text(live, R.id.popularity));
        // The fans label must match user 2's fansNum in the store for room 1.
        assertEquals("粉丝：" + ApiStandIn.server().store().byId("users", 2).get("fansNum").getAsInt(), text(live, R.id.fans));
    }

    /** The room's chat list, as the interaction tab shows it. */
    private static List<LiveMessage> chat(LiveActivity live) {
        // getData is read at each call, so a call made after a send sees the new entries.
        RecyclerView list = live.findViewById(R.id.recycler);
        return ((com.evriro.app.adapter.live.LiveInteractMessageAdapter) list.getAdapter()).getData();
    }

    @Test
    public void sendAChatMessageAndSeeItInTheRoom() {
        logIn("13800000001");
        LiveActivity live = openRoomFromTheAd(1);
        ApiStandIn.await(() -> text(live, R.id.popularity).startsWith("人气"));
        // Tapping the field opens an input dialog instead of taking text in place, so the text
        // goes into the latest shown dialog.
        live.findViewById(R.id.edt).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt)).setText("hello room");
        input.findViewById(R.id.btnSure).performClick();

        // No wait comes before this, so the sent message must already be the last chat entry right
        // after the send click.
        assertEquals("hello room", chat(live).get(chat(live).size() - 1).getContent());
        // The chat-room conversation is looked up without creating it (false). The last message in
        // its local history must carry the same text.
        EMConversation room = EMClient.getInstance().chatManager()
                .getConversation("115377058152449", EMConversation.EMConversationType.ChatRoom, false);
        assertEquals("hello room", ((EMTextMessageBody) room.getAllMessages().get(room.getAllMessages().size() - 1)
                .getBody()).getMessage());
    }

    /** A new viewer with the coins given, logged in by code through the login screen (which keeps his profile). */
    private static int viewerWithCoins(String phone, int coins) {
        JsonObject viewer = new JsonObject();
        viewer.addProperty("phone", phone);
        viewer.addProperty("nickname", "Viewer " + phone.substring(7));
        viewer.addProperty("likeIds", "1");
        viewer.addProperty("balance", coins);
        // insert returns the stored row with its assigned id. That id is what coins() and the
        // order queries later match on.
        int id = ApiStandIn.server().store().insert("users", viewer).get("id").getAsInt();
        prefs().putBoolean("readAgreement", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // toLogin only starts the login screen, so the intent is taken from MainActivity's shadow
        // and built as the next activity.
        JumpUtils.toLogin(main);
        LoginActivity1 login = Robolectric.buildActivity(LoginActivity1.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        ((EditText) login.findViewById(R.id.edtPhone)).setText(phone);
        // The count taken before the request lets the wait end on the first new toast, which is
        // the code request's answer.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.tvRequestCode).performClick();
        ApiStandIn.await(() -> ShadowToast.shownToastCount() > toasts);
        ((EditText) login.findViewById(R.id.edtCode)).setText(ApiStandIn.server().issuedCode(phone));
        login.findViewById(R.id.tvLogin).performClick();
        // The login screen finishes on success, so the viewer is logged in once this wait ends.
        ApiStandIn.await(login::isFinishing);
        return id;
    }

    /**
     * Reads the balance from the store, not from the panel, so the checks see what the server
     * charged.
     */
    private static int coins(int userId) {
        return ApiStandIn.server().store().byId("users", userId).get("balance").getAsInt();
    }

    /** Opens the gift panel from the interaction tab and taps send with the first gift (1 coin) chosen. */
    private static GiftListFragment sendTheFirstGift(LiveActivity live) {
        live.findViewById(R.id.gift).performClick();
        // Idling commits the fragment transaction the tap started, so the "Gift" fragment can be
        // found.
        ShadowLooper.idleMainLooper();
        // The "Gift" fragment holds several GiftListFragments. Only the one whose "type" argument
        // is 0 is used.
        GiftListFragment gifts = live.getSupportFragmentManager().findFragmentByTag("Gift")
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof GiftListFragment)
                .map(f -> (GiftListFragment) f).filter(f -> f.getArguments().getInt("type") == 0).findFirst().get();
        // Send is tapped only once the grid pager has an adapter, meaning the gift list has been
        // shown.
        ApiStandIn.await(() -> gifts.getView().findViewById(R.id.gridViewPager) != null
                && ((androidx.viewpager.widget.ViewPager) gifts.getView().findViewById(R.id.gridViewPager)).getAdapter() != null);
        gifts.getView().findViewById(R.id.send).performClick();
        return gifts;
    }

    @Test
    public void sendAGiftAndSeeTheBalanceFall() {
        int viewer = viewerWithCoins("13800001701", 50);
        LiveActivity live = openRoomFromTheAd(1);
        ApiStandIn.await(() -> text(live, R.id.popularity).startsWith("人气"));
        GiftListFragment gifts = sendTheFirstGift(live);
        // The panel still shows 50 right after the tap, because it is read before the server's
        // answer arrives.
        assertEquals("50", ((TextView) gifts.getView().findViewById(R.id.tvBalance)).getText().toString());
        // A chat entry with a gift appears only after the send went through, so it marks the
        // server's answer.
        ApiStandIn.await(() -> chat(live).stream().anyMatch(m -> m.getGift() != null));

        // The first gift costs 1 coin, so 50 becomes 49.
        assertEquals(49, coins(viewer));
        assertTrue(chat(live).get(chat(live).size() - 1).getContent().startsWith("送出了"));
    }

    @Test
    public void aGiftWithoutEnoughBalanceIsRefused() {
        int viewer = viewerWithCoins("13800001702", 0);
        LiveActivity live = openRoomFromTheAd(1);
        ApiStandIn.await(() -> text(live, R.id.popularity).startsWith("人气"));
        int messages = chat(live).size();
        sendTheFirstGift(live);
        // A refusal adds nothing to wait for, so await polls for a fixed 2 seconds before the
        // checks that nothing changed.
        long answered = System.currentTimeMillis() + 2000;
        ApiStandIn.await(() -> System.currentTimeMillis() > answered);
        // Counts every giftSends row for this viewer; the expected 0 means no send was recorded.
        int sends = ApiStandIn.server().store().count("giftSends", row -> row.get("userId").getAsInt() == viewer);

        assertEquals(0, coins(viewer));
        assertEquals(0, sends);
        assertEquals(messages, chat(live).size());
    }

    @Test
    public void aRechargeMakesAnOrderAndStaysUnpaid() {
        int viewer = viewerWithCoins("13800001703", 5);
        LiveActivity live = openRoomFromTheAd(1);
        live.findViewById(R.id.gift).performClick();
        ShadowLooper.idleMainLooper();
        // The first child fragment is taken as it stands, with no filter on its type.
        GiftListFragment gifts = (GiftListFragment) live.getSupportFragmentManager().findFragmentByTag("Gift")
                .getChildFragmentManager().getFragments().get(0);
        // Recharge opens a nested fragment, tagged "recharge", in the gift list's own child
        // manager.
        gifts.getView().findViewById(R.id.recharge).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment recharge = gifts.getChildFragmentManager().findFragmentByTag("recharge");
        recharge.getView().findViewById(R.id.checkBox).performClick();
        recharge.getView().findViewById(R.id.tvPay).performClick();
        // The wait ends at exactly one order for the viewer, so a second order would keep it
        // waiting.
        ApiStandIn.await(() -> ApiStandIn.server().store().count("payOrders", row -> row.get("userId").getAsInt() == viewer) == 1);

        JsonObject order = ApiStandIn.server().store().first("payOrders", row -> row.get("userId").getAsInt() == viewer);
        assertEquals(600, order.get("price").getAsInt());
        assertEquals(false, order.get("paid").getAsBoolean());
        // Idling lets any pending UI work run first, so a credit posted afterwards would already
        // show in the balance.
        ShadowLooper.idleMainLooper();
        assertEquals(5, coins(viewer));
    }

    @Test
    public void buyingATicketMakesAnOrderThatStaysUnpaid() {
        int viewer = viewerWithCoins("13800001706", 0);
        LiveActivity live = openRoomFromTheAd(2);
        ApiStandIn.await(() -> text(live, R.id.popularity).startsWith("人气"));
        live.findViewById(R.id.tvBuyTickets).performClick();
        // The ticket screen is only recorded as started, so it is built below from this intent.
        Intent buy = shadowOf(live).getNextStartedActivity();
        assertEquals(TicketsActivity.class.getName(), buy.getComponent().getClassName());
        TicketsActivity tickets;
        // A phone draws the screen's first frame (which makes the tabs' pages) before the network answers.
        synchronized (ApiStandIn.server().store()) {
            tickets = Robolectric.buildActivity(TicketsActivity.class, buy).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        ApiStandIn.await(() -> text(tickets, R.id.tvPriceInfo).startsWith("已积累"));
        assertEquals("已积累2.0元,仅差8.00元享抵扣", text(tickets, R.id.tvPriceInfo));

        SlidingTabLayout tabs = tickets.findViewById(R.id.slidingTabLayout);
        ((android.view.View) tabs.getTitleView(1).getParent()).performClick();
        // The second tab's price of 30.0 is the price the order below must carry.
        assertEquals("￥30.0", text(tickets, R.id.tvDiscountPrice));
        tickets.findViewById(R.id.tvPay).performClick();
        ApiStandIn.await(() -> ApiStandIn.server().store().count("payOrders", row -> row.get("userId").getAsInt() == viewer) == 1);

        JsonObject order = ApiStandIn.server().store().first("payOrders", row -> row.get("userId").getAsInt() == viewer);
        assertEquals("ticket", order.get("kind").getAsString());
        assertEquals(30, order.get("price").getAsInt());
        assertEquals(false, order.get("paid").getAsBoolean());
    }

    /** A friend's page as the shared link opens it. */
    private static TicketAssist assistPage(int liveId, int holderId) {
        // The page is opened with a VIEW intent on the share link, with the live and holder ids as
        // query parameters.
        TicketAssist page = Robolectric.buildActivity(TicketAssist.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("fankcool://sharecoupon?liveId=" + liveId + "&userId=" + holderId))).setup().get();
        // The price line only starts with "TA" once the holder's coupon has loaded.
        ApiStandIn.await(() -> text(page, R.id.tvPrice).startsWith("TA"));
        return page;
    }

    @Test
    public void aFriendsHelpRaisesACoupon() {
        int holder = viewerWithCoins("13800001704", 0);
        // The second viewer logs in last, so the help tap below is made as this viewer, not as the
        // holder.
        viewerWithCoins("13800001705", 0);
        TicketAssist page = assistPage(2, holder);
        // One help lowers the amount still needed from 10.0 to 8.0.
        assertEquals("TA仅仅差10.0元，帮他助力", text(page, R.id.tvPrice));
        page.findViewById(R.id.help).performClick();
        // Waits for the holder's liveCoupons row that the help creates.
        ApiStandIn.await(() -> ApiStandIn.server().store().count("liveCoupons", row -> row.get("userId").getAsInt() == holder) == 1);

        // A fresh page is opened so the amount is read again from the server.
        assertEquals("TA仅仅差8.0元，帮他助力", text(assistPage(2, holder), R.id.tvPrice));
    }

    /** A shown view of a popup window (a popup's root hides its views from the activity). */
    private static android.view.View inPopups(Activity activity, int id) {
        // WindowManagerGlobal lists the root view of every added window, popups included.
        for (android.view.View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            // The activity's own decor view is skipped, so only views in other windows, such as
            // popups, are returned.
            android.view.View view = root == activity.getWindow().getDecorView() ? null : findShown(root, id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static android.view.View findShown(android.view.View view, int id) {
        // isShown needs the view and all its ancestors visible, so a hidden view with the same id
        // in an old popup does not match.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        // The ViewGroup check sits in the loop condition, so a leaf skips the loop. The search is
        // depth-first and returns the first match.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = findShown(((android.view.ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theQualityPickerChangesTheQuality() {
        logIn("13800000001");
        LiveActivity live = openRoomFromTheAd(1);
        assertEquals("超清", text(live, R.id.qxd));
        live.findViewById(R.id.qxd).performClick();
        // The line list and the second quality row must both exist before the tap, since the popup
        // fills them in after it opens.
        ApiStandIn.await(() -> inPopups(live, R.id.rvLine) != null
                && ((RecyclerView) inPopups(live, R.id.recyclerView)).findViewHolderForAdapterPosition(1) != null);
        ((RecyclerView) inPopups(live, R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView lines = (RecyclerView) inPopups(live, R.id.rvLine);
        // The line list is filled after a quality is picked, so the wait needs all three lines and
        // a bound first row.
        ApiStandIn.await(() -> lines.getAdapter().getItemCount() == 3 && lines.findViewHolderForAdapterPosition(0) != null);
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("高清", text(live, R.id.qxd));
    }

    @Test
    public void anAnchorCreatesALiveAndReachesThePushScreen() {
        logIn("13800000001");
        LiveStartActivity start = Robolectric.buildActivity(LiveStartActivity.class).setup().get();
        ((EditText) start.findViewById(R.id.edtTitle)).setText("Late study room");
        start.findViewById(R.id.tvClassify).performClick();
        ApiStandIn.await(() -> inPopups(start, R.id.recyclerView) != null
                && ((RecyclerView) inPopups(start, R.id.recyclerView)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView classes = (RecyclerView) inPopups(start, R.id.recyclerView);
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling lets the pick's handling run before start is tapped.
        ShadowLooper.idleMainLooper();
        start.findViewById(R.id.start).performClick();
        // The start screen finishes once the live is created, and it starts the push screen.
        ApiStandIn.await(start::isFinishing);

        Intent push = shadowOf(start).getNextStartedActivity();
        assertEquals(MyPushActivity.class.getName(), push.getComponent().getClassName());
        // The new live is found by its title, and the assertions below need it to belong to user 1
        // with a type picked.
        JsonObject live = ApiStandIn.server().store().first("lives", row -> "Late study room".equals(row.get("title").getAsString()));
        assertEquals(1, live.get("userId").getAsInt());
        assertTrue(live.get("typeId").getAsInt() > 0);
        // The push screen is built from the recorded intent and destroyed here, since it is not in
        // rooms.
        ActivityController<MyPushActivity> pushing = Robolectric.buildActivity(MyPushActivity.class, push).setup();
        assertEquals(false, pushing.get().isFinishing());
        pushing.destroy();
    }
}
