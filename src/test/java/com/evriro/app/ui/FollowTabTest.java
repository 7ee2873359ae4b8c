package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.home.SubscribeAdapter;
import com.evriro.app.model.bean.LocalSubscribeBean;
import com.evriro.app.ui.home.SubscribeCommentDFragment;
import com.evriro.app.ui.home.SubscribeCommentFragment;
import com.evriro.app.ui.common.AtUserActivity;
import com.evriro.app.ui.home.SubscribeFragment;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;


/** The follow tab (tab 3 of the main screen) and its comments, as a logged-in user opens them. */
@RunWith(RobolectricTestRunner.class)
public class FollowTabTest extends AppTest {
    /**
     * Counts the users made so far; newUser adds it to a time-derived number to vary each new
     * user's phone.
     */
    private static int made;

    static Store store() {
        return ApiStandIn.server().store();
    }

    /** A new user of the stand-in, with a phone and password, and nobody followed. */
    static JsonObject newUser(String nickname) {
        JsonObject user = new JsonObject();
        // The phone is 1390000 followed by ++made plus nanoTime modulo 5000, formatted with %04d.
        // For example, the third user with a remainder of 1234 gets 1237, giving 13900001237. Sums
        // above 9999 give longer numbers, because %04d only pads and never truncates.
        user.addProperty("phone", "1390000" + String.format("%04d", ++made + (int) (System.nanoTime() % 5000)));
        user.addProperty("password", "secret");
        user.addProperty("nickname", nickname);
        user.addProperty("headImgUrl", "{base}files/head.png");
        user.addProperty("createTime", Store.now());
        // Returns the inserted row; the other helpers read its id.
        return store().insert("users", user);
    }

    /** A published video of the user. */
    static JsonObject newVideo(JsonObject user, String title) {
        // Type 1 and state 1 match the values the event test uses for its published entries;
        // createTime is the store's current time.
        JsonObject video = new JsonObject();
        video.addProperty("userId", Store.num(user, "id"));
        video.addProperty("type", 1);
        video.addProperty("state", 1);
        video.addProperty("videoTitle", title);
        video.addProperty("imgUrl", "{base}files/cover.png");
        video.addProperty("createTime", Store.now());
        return store().insert("videos", video);
    }

    /**
     * Adds an attentions row whose userId is the follower and whose entityId is the followed user;
     * the recommendation test counts rows of this shape.
     */
    static void follow(JsonObject user, JsonObject followed) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", Store.num(user, "id"));
        row.addProperty("entityId", Store.num(followed, "id"));
        store().insert("attentions", row);
    }

    /** Logs the user in as the login screen does: token, id, name and phone in the preferences. */
    static void logIn(JsonObject user) {
        // The password matches the one newUser stores. ApiStandIn.logIn performs the sign-in, and
        // afterwards the readAgreement preference is set to false.
        JsonObject login = new JsonObject();
        login.addProperty("phone", Store.str(user, "phone"));
        login.addProperty("password", "secret");
        ApiStandIn.logIn(login);
        SharedPreferencesUtil prefs = MyApp.getAppComponent().shared();
        prefs.putBoolean("readAgreement", false);
    }

    /**
     * The tab container's first child holds the tab views, so the index picks a tab counted from
     * zero; 3 is the fourth tab.
     */
    static MainActivity mainOnTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        return main;
    }

    /** The view with the id that shows in a dialog or popup window (not in the activity's own). */
    static View inDialogs(int id) {
        // WindowManagerGlobal lists the root view of every window in the process. Roots whose
        // layout type is TYPE_BASE_APPLICATION belong to activities and are skipped, which leaves
        // dialogs and popups. The first shown match is returned; null means no such window holds
        // the view yet, which is why callers poll this method.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            boolean activityWindow = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            View view = activityWindow ? null : findShown(root, id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** A shown view with the id (a popup's root hides its views from findViewById). */
    private static View findShown(View view, int id) {
        // Searches depth-first, checking a parent before its children. isShown also requires every
        // ancestor to be visible, so views in hidden branches are passed over even when the id
        // matches.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the comment box of the sheet, types the text and sends it, as a user does. */
    static void writeAndSend(View sheet, String text) {
        // Waits for the sheet's first page before opening the box. The box opens in its own
        // window, which is why the code polls inDialogs for the send button before typing.
        awaitFirstPage(sheet.findViewById(R.id.recyclerView));
        sheet.findViewById(R.id.tvEdt).performClick();
        ApiStandIn.await(() -> inDialogs(R.id.send) != null);
        ((EditText) inDialogs(R.id.editText)).setText(text);
        inDialogs(R.id.send).performClick();
    }

    static SubscribeFragment followTab(MainActivity main) {
        // main.findFragment returns the follow tab's fragment; callers use its view and its child
        // fragment manager.
        return main.findFragment(SubscribeFragment.class);
    }

    static View row(RecyclerView recycler, int position) {
        // Scrolling first makes the list bind the row, and the wait covers the layout pass that
        // follows.
        recycler.scrollToPosition(position);
        ApiStandIn.await(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull down from the top of the list, as a finger makes it. */
    static void pullToRefresh(SwipeRefreshLayout layout) {
        // Every event shares one down time, and event times run from down to down+700. The finger
        // lands at y=10, moves down in 20-pixel steps to y=600 (30 moves) and lifts there; the
        // assertion below checks that this distance started a refresh.
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, x, 600, 0));
        // The widget calls its listener when the spinner's animation ends, which the host does
        // not run: the test makes that call.
        assertTrue(layout.isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    static SubscribeAdapter feedOf(RecyclerView recycler) {
        // Waits until the list's adapter is a SubscribeAdapter holding at least one item, then
        // returns it.
        ApiStandIn.await(() -> recycler.getAdapter() instanceof SubscribeAdapter
                && ((SubscribeAdapter) recycler.getAdapter()).getData().size() > 0);
        return (SubscribeAdapter) recycler.getAdapter();
    }

    @Test
    public void theFollowTabListsAFollowedUsersVideo() {
        // Only the author has a video, and the user follows only the author, so the first feed
        // item must be the author's clip.
        JsonObject me = newUser("Follower");
        JsonObject author = newUser("Author");
        newVideo(author, "Rooftop dance");
        follow(me, author);
        logIn(me);

        MainActivity main = mainOnTab(3);
        RecyclerView recycler = followTab(main).getView().findViewById(R.id.recyclerView);
        SubscribeAdapter feed = feedOf(recycler);
        LocalSubscribeBean first = feed.getData().get(0);

        assertEquals("Rooftop dance", first.getVideo().getVideoTitle());
        // row scrolls to position 0 and binds it, so the bound name and title views can be read.
        View view = row(recycler, 0);
        assertEquals("Author", ((TextView) view.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Rooftop dance", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(view.isShown());
    }

    @Test
    public void followARecommendedUserAndTheFeedGrows() {
        JsonObject me = newUser("Newcomer");
        JsonObject friend = newUser("Friend");
        JsonObject suggested = newUser("Classmate");
        // The school id is 9000 plus the new user's id. It is set on the rows that insert
        // returned, after their insert, and the classmate shares it.
        int school = 9000 + Store.num(me, "id");
        me.addProperty("schoolId", school);
        suggested.addProperty("schoolId", school);
        suggested.addProperty("schoolName", "Hill School");
        newVideo(friend, "Friend's clip");
        newVideo(suggested, "Classmate's clip");
        follow(me, friend);
        logIn(me);

        MainActivity main = mainOnTab(3);
        View tab = followTab(main).getView();
        RecyclerView recycler = tab.findViewById(R.id.recyclerView);
        SubscribeAdapter feed = feedOf(recycler);
        // The test expects two items: at index 0 the friend's clip, and at index 1 an item of type
        // 1, the recommended-user strip whose rvUser list holds the classmate.
        ApiStandIn.await(() -> feed.getData().size() == 2);
        assertEquals(1, feed.getData().get(1).getType());
        RecyclerView strip = row(recycler, 1).findViewById(R.id.rvUser);
        ApiStandIn.await(() -> strip.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Classmate", feed.getData().get(1).getUserList().get(0).getNickname());
        TextView follow = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNotice);
        assertEquals("关注", follow.getText().toString());

        // Tapping the strip's follow button must mark the user as followed in the feed's data and
        // add exactly one attentions row from this user to the classmate.
        follow.performClick();
        ApiStandIn.await(() -> feed.getData().get(1).getUserList().get(0).isAtt());
        assertEquals(1, store().count("attentions", row -> Store.num(row, "userId") == Store.num(me, "id")
                && Store.num(row, "entityId") == Store.num(suggested, "id")));
        // Returns to the top before pulling, because a SwipeRefreshLayout starts a refresh only
        // when its child cannot scroll further up.
        row(recycler, 0);
        pullToRefresh(tab.findViewById(R.id.swipeRefreshLayout));
        // After the refresh the feed holds two videos (type 0), and the classmate's clip is
        // expected first.
        ApiStandIn.await(() -> feed.getData().stream().filter(item -> item.getType() == 0).count() == 2);

        assertEquals("Classmate's clip", feed.getData().get(0).getVideo().getVideoTitle());
    }

    @Test
    public void commentAndReplyInTheFollowTab() throws InterruptedException {
        JsonObject me = newUser("Viewer");
        JsonObject author = newUser("Painter");
        JsonObject video = newVideo(author, "Mural");
        follow(me, author);
        logIn(me);
        MainActivity main = mainOnTab(3);
        SubscribeFragment tab = followTab(main);
        RecyclerView recycler = tab.getView().findViewById(R.id.recyclerView);
        feedOf(recycler);

        // The first row's comment button opens a child fragment tagged "comment"; the test polls
        // the tab's child fragment manager until that fragment is added.
        row(recycler, 0).findViewById(R.id.ivComment).performClick();
        ApiStandIn.await(() -> tab.getChildFragmentManager().findFragmentByTag("comment") != null);
        SubscribeCommentFragment comments = (SubscribeCommentFragment) tab.getChildFragmentManager().findFragmentByTag("comment");
        RecyclerView list = comments.getView().findViewById(R.id.recyclerView);
        // After sending, both the sheet's list and the store must hold the comment, the video's
        // commentNum is read as 1, and tvCommentNum shows the total with a count of 1.
        writeAndSend(comments.getView(), "Lovely colours");
        ApiStandIn.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        JsonObject comment = store().first("comments", row -> Store.num(row, "entityId") == Store.num(video, "id"));
        assertEquals("Lovely colours", Store.str(comment, "content"));
        assertEquals(1, Store.num(video, "commentNum"));
        assertEquals("全部评论 (共1条)", ((TextView) comments.getView().findViewById(R.id.tvCommentNum)).getText().toString());

        ApiStandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Tapping the comment opens its reply sheet, a child of the comment fragment tagged
        // "details".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ApiStandIn.await(() -> comments.getChildFragmentManager().findFragmentByTag("details") != null);
        SubscribeCommentDFragment replies = (SubscribeCommentDFragment) comments.getChildFragmentManager().findFragmentByTag("details");
        Thread.sleep(1000); // the send button takes one tap a second
        writeAndSend(replies.getView(), "Thank you!");
        RecyclerView replyList = replies.getView().findViewById(R.id.recyclerView);
        ApiStandIn.await(() -> ((BaseQuickAdapter<?, ?>) replyList.getAdapter()).getData().size() == 1);

        // The reply row points to the comment through reply and names this user as replyUserId,
        // and the comment's commentNum reads 1. After the comment and the reply, the author has
        // two COMMENT messages.
        JsonObject reply = store().first("comments", row -> Store.num(row, "reply") == Store.num(comment, "id"));
        assertEquals("Thank you!", Store.str(reply, "content"));
        assertEquals(1, Store.num(comment, "commentNum"));
        assertEquals(Store.num(me, "id"), Store.num(reply, "replyUserId"));
        assertEquals(2, store().count("messages", row -> Store.num(row, "userId") == Store.num(author, "id")
                && Store.same(row, "typeTag", "COMMENT")));
    }

    @Test
    public void pickAFollowedUserToMentionInAComment() throws InterruptedException {
        // The user follows two people, and the mention picker is expected to list exactly these
        // two, with Drummer first.
        JsonObject me = newUser("Mentioner");
        JsonObject author = newUser("Singer");
        JsonObject friend = newUser("Drummer");
        JsonObject video = newVideo(author, "Duet");
        follow(me, author);
        follow(me, friend);
        logIn(me);
        MainActivity main = mainOnTab(3);
        SubscribeFragment tab = followTab(main);
        RecyclerView recycler = tab.getView().findViewById(R.id.recyclerView);
        feedOf(recycler);
        row(recycler, 0).findViewById(R.id.ivComment).performClick();
        ApiStandIn.await(() -> tab.getChildFragmentManager().findFragmentByTag("comment") != null);
        SubscribeCommentFragment comments = (SubscribeCommentFragment) tab.getChildFragmentManager().findFragmentByTag("comment");
        awaitFirstPage(comments.getView().findViewById(R.id.recyclerView));
        comments.getView().findViewById(R.id.tvEdt).performClick();
        ApiStandIn.await(() -> inDialogs(R.id.editText) != null);
        EditText box = (EditText) inDialogs(R.id.editText);

        // Typing a trailing @ is enough for the box to start AtUserActivity for a result from the
        // main activity.
        box.setText("Ask @");
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AtUserActivity.class.getName(), picker.intent.getComponent().getClassName());
        AtUserActivity atUser = Robolectric.buildActivity(AtUserActivity.class, picker.intent).setup().get();
        RecyclerView users = atUser.findViewById(R.id.recyclerView);
        ApiStandIn.await(() -> ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size() == 2);
        View drummer = row(users, 0);
        assertEquals("Drummer", ((TextView) drummer.findViewById(R.id.nickName)).getText().toString());
        // Clicking the row finishes the picker with a result intent, which the test hands back to
        // the main activity as the system would.
        drummer.performClick();
        assertTrue(atUser.isFinishing());
        Intent picked = shadowOf(atUser).getResultIntent();
        shadowOf(main).receiveResult(picker.intent, shadowOf(atUser).getResultCode(), picked);
        // The box inserts the picked nickname after the @ and adds a trailing space.
        assertEquals("Ask @Drummer ", box.getText().toString());
        Thread.sleep(1000); // the send button takes one tap a second
        // Appends to the existing text instead of replacing it, which keeps the inserted mention.
        box.setText(box.getText() + "to join");
        inDialogs(R.id.send).performClick();
        ApiStandIn.await(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) comments.getView().findViewById(R.id.recyclerView))
                .getAdapter()).getData().size() == 1);

        // The stored content replaces the visible mention with a JSON object holding the user's id
        // and nickname, followed by the rest of the text. For example, if the friend's id is 12,
        // the content is Ask @{"userId":12,"nickname":"Drummer"} to join.
        JsonObject comment = store().first("comments", row -> Store.num(row, "entityId") == Store.num(video, "id"));
        assertEquals("Ask @{\"userId\":" + Store.num(friend, "id") + ",\"nickname\":\"Drummer\"} to join",
                Store.str(comment, "content"));
    }
}
