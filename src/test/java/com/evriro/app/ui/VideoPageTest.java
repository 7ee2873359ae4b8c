/*
 * Robolectric tests that drive the video detail screen the way a user reaches it, from a row in
 * the home tab's hot feed, then check both what the screen shows and which rows the app wrote to
 * the shared Store. The @Before method seeds two users and a video and logs the viewer in. That
 * must come first, because tapInHomeFeed waits until the seeded work appears in the feed.
 * openFromHomeFeed keeps the started intent in a field so a test can reopen the same page with
 * open. The helpers all wait through ApiStandIn.await, so clicks and network replies settle before
 * assertions run.
 */
package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.home.HotResAdapter;
import com.evriro.app.model.bean.VideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.cons.Constants;
import com.evriro.app.model.db.CacheVideo;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.ui.common.AtUserActivity;
import com.evriro.app.ui.common.CommentDetailsFragment;
import com.evriro.app.ui.common.ResourcePostDetail;
import com.evriro.app.ui.common.VideoCommentFragment;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.common.VideoInfoFragment1;
import com.evriro.app.ui.home.HomeFragment1;
import com.evriro.app.ui.home.HotFragmentV3;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.mine.CacheVideoActivity;
import com.evriro.app.ui.mine.EditChannelActivity;
import com.evriro.app.ui.mine.HistoryActivity;
import com.evriro.app.ui.userCenter.UserCenterActivity;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.NoticeView2;
import com.evriro.apistub.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The video page, opened as the home feed opens it, against the REST API stand-in.
 * Each test logs in its own new user and watches its own new video, which is the newest work and
 * so at the top of the hot feed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPageTest extends AppTest {
    /**
     * Shared by every test in the JVM and only ever incremented, so each user, title and time made
     * here gets a number no earlier one used, and phones and nicknames never clash inside the
     * store.
     */
    private static final AtomicInteger SERIAL = new AtomicInteger();

    /**
     * Rows put here are what the app reads through its API, and the assertions read the same store
     * back to see what the app wrote.
     */
    private Store store;
    private JsonObject viewer;
    private JsonObject author;
    /**
     * Inserted in setup and read for its id afterwards; voteForTheVideo and deleteOnesOwnVideo
     * change its fields after setup but before the page opens, and expect the page to show the
     * change.
     */
    private JsonObject video;
    /** The intent the home feed opened the video page with. */
    private Intent intent;

    /**
     * Order matters: the app and the okdownload provider come first, then the rows, and the login
     * last so that it finds the viewer's row already stored.
     */
    @Before
    public void newViewerAndVideo() {
        ApiStandIn.firstTapOfTheApp();
        // okdownload finds its context through its provider, which Android starts with the app.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        store = ApiStandIn.server().store();
        // The viewer is made before the author, so the author's serial is the current SERIAL value
        // that the title and time below use.
        viewer = newUser("Viewer");
        author = newUser("Author");
        video = new JsonObject();
        video.addProperty("userId", Store.num(author, "id"));
        video.addProperty("type", 1);
        video.addProperty("state", 1);
        // For example, with the author at serial 8 the title is "Test clip 8".
        video.addProperty("videoTitle", "Test clip " + SERIAL.get());
        video.addProperty("imgUrl", "{base}files/cover.png");
        video.addProperty("videoUrl", "{base}files/clip.mp4");
        video.addProperty("story", "A clip of the video page tests.");
        // The serial is split into minutes and seconds, so serial 125 gives minute 02 and second
        // 05. Later tests get later times, and the far-future year puts this work ahead of any
        // other in the hot feed.
        video.addProperty("createTime", String.format("2099-01-01 00:%02d:%02d", SERIAL.get() / 60, SERIAL.get() % 60));
        video.addProperty("voteNum", 4);
        // Type 1 opens as a VideoDetails page; openAResourcePostAndLikeIt inserts a type 2 work
        // and gets a ResourcePostDetail instead.
        store.insert("videos", video);
        // Logging in last means the home feed, which tapInHomeFeed opens next, loads as this
        // viewer.
        logIn(viewer);
    }

    private JsonObject newUser(String nickname) {
        // For n = 7 this gives phone 13909000007, password secret7 and a nickname such as Viewer7.
        int n = SERIAL.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("phone", String.format("1390900%04d", n));
        user.addProperty("password", "secret" + n);
        user.addProperty("nickname", nickname + n);
        user.addProperty("headImgUrl", "{base}files/head.png");
        // Returns the stored row, which the tests read for the id the store gave it.
        return store.insert("users", user);
    }

    private static SharedPreferencesUtil prefs() {
        return MyApp.getAppComponent().shared();
    }

    /**
     * Logs in with the phone and password the user was made with, then writes false under
     * readAgreement in the app's shared preferences.
     */
    private static void logIn(JsonObject user) {
        JsonObject login = new JsonObject();
        login.addProperty("phone", Store.str(user, "phone"));
        login.addProperty("password", Store.str(user, "password"));
        ApiStandIn.logIn(login);
        prefs().putBoolean("readAgreement", false);
    }

    /** Taps the test's video in the home tab's hot feed and opens the page it starts. */
    private VideoDetails openFromHomeFeed() {
        // Kept in the field so tests can open the same page again with open(intent), as a second
        // visit.
        intent = tapInHomeFeed(Store.num(video, "id"));
        assertEquals(VideoDetails.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** Taps the work in the home tab's hot feed; the intent of the screen that tap starts. */
    private static Intent tapInHomeFeed(int id) {
        // setup() runs the main screen through create, start and resume, so its fragments and
        // their views exist before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment1 home = main.findFragment(HomeFragment1.class);
        ((ViewPager) home.getView().findViewById(R.id.homeViewPager)).setCurrentItem(HomeFragment1.HOT);
        // The feed as it is shown now (a page whose view was made again has a new adapter).
        ApiStandIn.await(() -> indexOf(feedOf(home), id) >= 0);
        // Fetched again after the wait so that it is the fragment, and the adapter, now on screen
        // rather than one whose view was torn down.
        HotFragmentV3 hot = hotFeed(home);
        HotResAdapter feed = hot.getHotResAdapter();
        // Adapter positions count header views, so with one header and the work at index 3 of the
        // data, the row is at position 4.
        int position = feed.getHeaderLayoutCount() + indexOf(feed, id);
        RecyclerView recycler = hot.getView().findViewById(R.id.recycler);
        // The two-column list may settle elsewhere while its pages arrive; scroll again until the row shows.
        ApiStandIn.await(() -> {
            // Done once the row is bound; otherwise it scrolls toward it and returns false so that
            // the wait tries again.
            if (recycler.findViewHolderForAdapterPosition(position) != null) {
                return true;
            }
            recycler.scrollToPosition(position);
            return false;
        });
        // Empties the queue of activities the main screen started, so the call after the click
        // returns only the screen that the tap opened.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen started on its way up
        }
        // Clicking the row's item view is the same tap a user makes; the adapter decides from the
        // work's type which screen to start.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Package-private and static so other tests can open a page from any intent. The page counts
     * as open once its content view exists and is visible; the null check stops the wait from
     * failing while the layout is still being built.
     */
    static VideoDetails open(Intent intent) {
        VideoDetails page = Robolectric.buildActivity(VideoDetails.class, intent).setup().get();
        ApiStandIn.await(() -> page.findViewById(R.id.contentView) != null
                && page.findViewById(R.id.contentView).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Skips feed fragments that exist without a view, since the view pager keeps fragments whose
     * views it has destroyed. Returns null until one has a view.
     */
    private static HotFragmentV3 hotFeed(HomeFragment1 home) {
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof HotFragmentV3 && ((HotFragmentV3) page).getView() != null) {
                return (HotFragmentV3) page;
            }
        }
        return null;
    }

    /**
     * Returns null when there is no feed fragment yet, or when asking for its adapter throws a
     * RuntimeException. The wait in tapInHomeFeed then keeps polling instead of failing.
     */
    private static HotResAdapter feedOf(HomeFragment1 home) {
        HotFragmentV3 hot = hotFeed(home);
        try {
            return hot == null ? null : hot.getHotResAdapter();
        } catch (RuntimeException notMadeYet) {
            return null;
        }
    }

    /**
     * A linear search of the adapter's data by entity id; -1 when the adapter is null or the work
     * is not listed, which keeps the wait's condition false.
     */
    private static int indexOf(HotResAdapter feed, int videoId) {
        if (feed == null) {
            return -1;
        }
        for (int i = 0; i < feed.getData().size(); i++) {
            if (feed.getData().get(i).getEntityId() == videoId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Checks the title and author from the stored rows, the like count from the voteNum of 4 set
     * in setup, and the title repeated inside the player.
     */
    @Test
    public void openAVideoFromTheHomeFeedShowsItsInfoAndThePlayer() {
        VideoDetails page = openFromHomeFeed();

        assertEquals(Store.str(video, "videoTitle"), text(page, R.id.tvTitle));
        assertEquals(Store.str(author, "nickname"), text(page, R.id.tvName));
        assertEquals("4", text(page, R.id.tvLikeNum));
        GSYBaseVideoPlayer player = page.findViewById(R.id.videoPlayer);
        assertEquals(Store.str(video, "videoTitle"), ((TextView) player.findViewById(R.id.title)).getText().toString());
        // Not on Wi-Fi, so it waits for the start button.
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
    }

    @Test
    public void likeAndUnlikeTheVideo() {
        VideoDetails page = openFromHomeFeed();
        // Fetched by id before any click so that the asserts below read the like count the app
        // writes back.
        JsonObject stored = store.byId("videos", Store.num(video, "id"));

        // The same button both likes and unlikes: the count goes 4 to 5, then back to 4, on the
        // page and in the stored row alike.
        page.findViewById(R.id.ivGood).performClick();
        ApiStandIn.await(() -> text(page, R.id.tvLikeNum).equals("5"));
        assertEquals(5, Store.num(stored, "voteNum"));

        page.findViewById(R.id.ivGood).performClick();
        ApiStandIn.await(() -> text(page, R.id.tvLikeNum).equals("4"));
        assertEquals(4, Store.num(stored, "voteNum"));
    }

    @Test
    public void followTheAuthor() {
        VideoDetails page = openFromHomeFeed();
        NoticeView2 follow = page.findViewById(R.id.tvNotice);
        // Before the tap the follow button shows its unfollowed label.
        assertEquals("关注", text(page, R.id.noticeText));

        follow.performClick();
        // The label changes only after the server has answered. The stored attention row then
        // links the viewer, as userId, to the author, as entityId.
        ApiStandIn.await(() -> text(page, R.id.noticeText).equals("已关注"));
        int viewerId = Store.num(viewer, "id");
        int authorId = Store.num(author, "id");
        assertNotNull(store.first("attentions", row -> Store.num(row, "userId") == viewerId
                && Store.num(row, "entityId") == authorId));
    }

    /** Turns to the comments tab and waits for its first page. */
    private static VideoCommentFragment commentsTab(VideoDetails page) {
        ((ViewPager) page.findViewById(R.id.content_view)).setCurrentItem(1);
        // The loop has no break, so if more than one comment fragment is attached the last one
        // found is used.
        VideoCommentFragment comments = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoCommentFragment) {
                comments = (VideoCommentFragment) fragment;
            }
        }
        // Copied into an effectively final local so that the lambda below can use it.
        VideoCommentFragment tab = comments;
        // The first page counts as arrived once the tab has a view, the refresh spinner has
        // stopped and the list has an adapter.
        ApiStandIn.await(() -> tab.getView() != null && !((SwipeRefreshLayout) tab.getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing()
                && ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter() != null);
        return tab;
    }

    /**
     * Scrolls first so the row gets bound, then waits for its view holder, because a row that is
     * off screen has none.
     */
    private static View row(VideoCommentFragment comments, int position) {
        RecyclerView list = comments.getView().findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        ApiStandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the adapter's data list itself, so every call sees what the list holds at that
     * moment.
     */
    private static List<?> listed(VideoCommentFragment comments) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) comments.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** Types into the open input dialog and taps its send button (the app drops a second tap within a second). */
    private static void typeAndSend(String text) throws InterruptedException {
        // 1100 ms clears the one-second window with 100 ms to spare. It is a real sleep, so each
        // send adds over a second to a test's run time.
        Thread.sleep(1100);
        Dialog input = ShadowDialog.getLatestDialog();
        EditText field = input.findViewById(R.id.editText);
        // Appends rather than replaces, so the text the mention picker has already put into the
        // field stays in front.
        field.setText(field.getText() + text);
        input.findViewById(R.id.send).performClick();
    }

    /**
     * The first comment on this test's video with exactly this content, or null when there is
     * none.
     */
    private JsonObject comment(String content) {
        int videoId = Store.num(video, "id");
        return store.first("comments", row -> Store.num(row, "entityId") == videoId && content.equals(Store.str(row, "content")));
    }

    @Test
    public void postACommentAndAReplyAndSeeThemListed() throws InterruptedException {
        VideoCommentFragment comments = commentsTab(openFromHomeFeed());
        // Tapping the text stub opens the input dialog that typeAndSend then reads as the latest
        // dialog.
        comments.getView().findViewById(R.id.showEditText).performClick();
        typeAndSend("Nice clip");
        ApiStandIn.await(() -> listed(comments).size() == 1);
        JsonObject posted = comment("Nice clip");
        assertEquals(Store.num(viewer, "id"), Store.num(posted, "userId"));

        // Tapping a comment's text opens the input dialog again, this time as a reply to that
        // comment.
        row(comments, 0).findViewById(R.id.item_content).performClick();
        typeAndSend("thanks");
        // On the live page the reply is added as a row of its own, which makes two rows. After
        // reopening, the list holds only the top comment, with the reply nested inside it.
        ApiStandIn.await(() -> listed(comments).size() == 2);
        // The reply's reply field holds the id of the comment it answers.
        assertEquals(Store.num(posted, "id"), Store.num(comment("thanks"), "reply"));
        // The video's comment count takes in both the comment and the reply, so it is 2.
        assertEquals(2, Store.num(store.byId("videos", Store.num(video, "id")), "commentNum"));

        // Opened again, the page lists the comment with its reply under it.
        VideoCommentFragment again = commentsTab(open(intent));
        ApiStandIn.await(() -> listed(again).size() == 1);
        ViewGroup replies = row(again, 0).findViewById(R.id.reply_lin);
        // A nested reply reads as the replier's nickname, a colon and a space, then the text.
        assertEquals(Store.str(viewer, "nickname") + ": thanks", ((TextView) replies.getChildAt(0)).getText().toString());
    }

    /**
     * A comment by the author on the test's video with no likes, so a single like brings its count
     * to 1.
     */
    private JsonObject authorsComment() {
        JsonObject theirs = new JsonObject();
        theirs.addProperty("entityType", 2);
        theirs.addProperty("entityId", Store.num(video, "id"));
        theirs.addProperty("userId", Store.num(author, "id"));
        theirs.addProperty("content", "Thanks for watching");
        theirs.addProperty("createTime", "2099-01-01 00:00:00");
        // Zero likes to start with is what makes likeAComment expect exactly "1" after one tap.
        theirs.addProperty("voteNum", 0);
        return store.insert("comments", theirs);
    }

    @Test
    public void anEmptyCommentIsNotSent() throws InterruptedException {
        VideoCommentFragment comments = commentsTab(openFromHomeFeed());
        comments.getView().findViewById(R.id.showEditText).performClick();
        // Taken before sending so the check below can show that no toast at all appeared.
        int toasts = ShadowToast.shownToastCount();

        // Sends with nothing typed. Idling the looper, sleeping 300 ms and idling again lets any
        // posted or delayed work run. Afterwards the dialog must still be open, no toast shown,
        // and no comment stored.
        typeAndSend("");
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(0, store.count("comments", row -> Store.num(row, "entityId") == Store.num(video, "id")));
    }

    @Test
    public void likeAComment() {
        // Inserted before the page opens, so the comment is already in the list's first page.
        JsonObject theirs = authorsComment();
        VideoCommentFragment comments = commentsTab(openFromHomeFeed());
        ApiStandIn.await(() -> listed(comments).size() == 1);

        row(comments, 0).findViewById(R.id.like).performClick();
        ApiStandIn.await(() -> ((TextView) row(comments, 0).findViewById(R.id.num)).getText().toString().equals("1"));
        // Read from the row object that the insert returned.
        assertEquals(1, Store.num(theirs, "voteNum"));

        // A second like of the same comment is refused on the page.
        ShadowLooper.idleMainLooper();
        row(comments, 0).findViewById(R.id.like).performClick();
        assertEquals("不能重复点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.num(theirs, "voteNum"));
    }

    @Test
    public void aUserNamedInAReplyOfAThreadOpensThatUsersPage() {
        JsonObject theirs = authorsComment();
        // For a viewer with id 12 and nickname Viewer12 this builds
        // @{"id":"12","nickname":"Viewer12"} yes, the form the thread view turns into a clickable
        // name.
        String mention = "@{\"id\":\"" + Store.num(viewer, "id") + "\",\"nickname\":\"" + Store.str(viewer, "nickname") + "\"} yes";
        String[] texts = {"First", "Second", mention};
        for (int i = 0; i < texts.length; i++) {
            // Each reply takes the parent's entityType, entityId, userId and voteNum, and is then
            // tied to the parent through its reply field.
            JsonObject reply = Store.pick(theirs, "entityType", "entityId", "userId", "voteNum");
            reply.addProperty("reply", Store.num(theirs, "id"));
            reply.addProperty("content", texts[i]);
            // Replies get seconds 0, 1 and 2, so the mention is the newest. The single digit works
            // only while there are fewer than ten replies.
            reply.addProperty("createTime", "2099-01-02 00:00:0" + i);
            store.insert("comments", reply);
        }
        // Set on the parent row after the replies are stored.
        theirs.addProperty("commentNum", 3);
        VideoDetails page = openFromHomeFeed();
        VideoCommentFragment comments = commentsTab(page);
        ApiStandIn.await(() -> listed(comments).size() == 1);
        // Tapping the comment's reply summary opens the thread in a child fragment tagged
        // "details"; idling the looper commits that fragment.
        row(comments, 0).findViewById(R.id.commentShow).performClick();
        ShadowLooper.idleMainLooper();
        CommentDetailsFragment thread = (CommentDetailsFragment) comments.getChildFragmentManager().findFragmentByTag("details");
        RecyclerView replies = thread.getView().findViewById(R.id.recyclerView);
        // Four rows means the comment plus its three replies, with a view holder bound at position
        // 1.
        ApiStandIn.await(() -> ((BaseQuickAdapter<?, ?>) replies.getAdapter()).getData().size() == 4
                && replies.findViewHolderForAdapterPosition(1) != null);

        // The newest reply, under the comment, names the viewer.
        TextView named = replies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content);
        ((Spanned) named.getText()).getSpans(0, named.length(), ClickableSpan.class)[0].onClick(named);
        // Clicking the name's span starts the user page, with that user's id as the int extra
        // "id".
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Store.num(viewer, "id"), opened.getIntExtra("id", 0));
    }

    @Test
    public void mentionAUserPickedFromTheOnesFollowed() throws InterruptedException {
        // With the viewer following only the author, the picker lists just one user, the author.
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", Store.num(viewer, "id"));
        follow.addProperty("entityId", Store.num(author, "id"));
        store.insert("attentions", follow);
        VideoDetails page = openFromHomeFeed();
        VideoCommentFragment comments = commentsTab(page);
        comments.getView().findViewById(R.id.showEditText).performClick();
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.editText);

        // Typing a text that ends in "@" makes the page start AtUserActivity for a result.
        field.setText("Great work @");
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(AtUserActivity.class.getName(), picker.intent.getComponent().getClassName());
        AtUserActivity atUser = Robolectric.buildActivity(AtUserActivity.class, picker.intent).setup().get();
        RecyclerView users = atUser.findViewById(R.id.recyclerView);
        ApiStandIn.await(() -> ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size() == 1);
        ApiStandIn.await(() -> users.findViewHolderForAdapterPosition(0) != null);
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric does not hand a result from one built activity to another, so it is passed
        // back to the page by hand.
        shadowOf(page).receiveResult(picker.intent, shadowOf(atUser).getResultCode(), shadowOf(atUser).getResultIntent());
        // The picked user is shown as "@" plus the nickname and a trailing space.
        assertEquals("Great work @" + Store.str(author, "nickname") + " ", field.getText().toString());

        typeAndSend("again");
        ApiStandIn.await(() -> listed(comments).size() == 1);
        // What is stored replaces the shown "@nickname" with @{"userId":id,"nickname":"..."}, the
        // id as a bare number, followed by the rest of the text.
        assertEquals("Great work @{\"userId\":" + Store.num(author, "id") + ",\"nickname\":\"" + Store.str(author, "nickname") + "\"} again",
                Store.str(store.first("comments", row -> Store.num(row, "entityId") == Store.num(video, "id")), "content"));
    }

    @Test
    public void deleteOnesOwnComment() {
        // A comment by the viewer, so its row shows a delete button.
        JsonObject mine = new JsonObject();
        mine.addProperty("entityType", 2);
        mine.addProperty("entityId", Store.num(video, "id"));
        mine.addProperty("userId", Store.num(viewer, "id"));
        mine.addProperty("content", "To be deleted");
        mine.addProperty("createTime", "2099-01-01 00:00:00");
        store.insert("comments", mine);
        VideoCommentFragment comments = commentsTab(openFromHomeFeed());
        ApiStandIn.await(() -> listed(comments).size() == 1);

        View delete = row(comments, 0).findViewById(R.id.tvDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The row has to leave the list and the stored comment has to be gone.
        ApiStandIn.await(() -> listed(comments).isEmpty());
        assertEquals(null, comment("To be deleted"));
    }

    /** Taps the player's start button, goes on past the question about mobile data and waits until it plays. */
    static GSYBaseVideoPlayer play(VideoDetails page) {
        GSYBaseVideoPlayer player = page.findViewById(R.id.videoPlayer);
        player.findViewById(R.id.start).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApiStandIn.await(() -> player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        return player;
    }

    /** The texts the player's danmaku view draws now. */
    private static List<String> danmakuOnScreen(VideoDetails page) {
        // The danmaku view lives inside the player's layout, so it is looked up there.
        View view = page.findViewById(R.id.videoPlayer).findViewById(R.id.danmaku_view);
        List<String> drawn = new ArrayList<>();
        // Draws the view onto a canvas that records the text passed to drawText(String, float,
        // float, Paint) instead of painting it. Text drawn through other drawText overloads is not
        // recorded. The size is at least 1 by 1 because Bitmap.createBitmap rejects a zero width
        // or height.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }

    @Test
    public void sendADanmaku() throws InterruptedException {
        int videoId = Store.num(video, "id");
        JsonObject served = new JsonObject();
        served.addProperty("videoId", videoId);
        served.addProperty("userId", Store.num(author, "id"));
        served.addProperty("content", "First!");
        // Its time of 1000 on the video's timeline is why the test checks that playback is still
        // before 1000 ms when the danmaku comes in.
        served.addProperty("sendTime", 1000);
        served.addProperty("type", 1);
        served.addProperty("fontSize", 25);
        served.addProperty("color", "#FFCC00");
        store.insert("barrages", served);
        VideoDetails page = openFromHomeFeed();
        GSYBaseVideoPlayer player = play(page);
        // The video's danmaku come in once it plays, and show when their time comes.
        assertTrue(player.getCurrentPositionWhenPlaying() < 1000);
        ApiStandIn.await(() -> danmakuOnScreen(page).contains("First!"));

        // Opens the danmaku input dialog, which typeAndSend fills and sends like a comment.
        page.findViewById(R.id.tvEdtDanmu).performClick();
        typeAndSend("Here we go");
        ApiStandIn.await(() -> danmakuOnScreen(page).contains("Here we go"));
        // Waits for the viewer's row, then reads it again outside the lambda so that its content
        // can be checked.
        ApiStandIn.await(() -> store.first("barrages", row -> Store.num(row, "videoId") == videoId && Store.num(row, "userId") == Store.num(viewer, "id")) != null);
        JsonObject sent = store.first("barrages", row -> Store.num(row, "videoId") == videoId && Store.num(row, "userId") == Store.num(viewer, "id"));
        assertEquals("Here we go", Store.str(sent, "content"));
        // Only the viewer's send counts: the seeded danmaku was written straight to the store, so
        // the count is 1.
        assertEquals(1, Store.num(store.byId("videos", videoId), "barrageNum"));
    }

    @Test
    public void theVideoOffersToResumeWhereItWasLeft() {
        // Builds the page through a controller rather than open, so the test can pause, stop and
        // destroy it afterwards.
        intent = tapInHomeFeed(Store.num(video, "id"));
        ActivityController<VideoDetails> watching = Robolectric.buildActivity(VideoDetails.class, intent).setup();
        ApiStandIn.await(() -> watching.get().findViewById(R.id.contentView).getVisibility() == View.VISIBLE);
        play(watching.get());
        // Moves the main looper's clock ahead 65 seconds while the video plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // Closing the page runs its pause, stop and destroy callbacks, after which the next visit
        // offers to resume.
        watching.pause().stop().destroy();

        VideoDetails page = open(intent);
        GSYBaseVideoPlayer player = play(page);
        TextView tip = (TextView) inWindows(page, R.id.desc);
        // 65 seconds is shown as 1 minute and 5 seconds, written 1:5 with no leading zero.
        assertEquals("记录您上次播放到:1:5", tip.getText().toString());
        // The skip control in the popup window seeks to the saved point, 65 000 ms or later.
        inWindows(page, R.id.skip).performClick();
        assertTrue(player.getCurrentPositionWhenPlaying() >= 65_000);
    }

    @Test
    public void openAResourcePostAndLikeIt() {
        // A type 2 work with a list of pictures. Its time is later than the video's, so it heads
        // the feed and opens as a ResourcePostDetail.
        JsonObject post = new JsonObject();
        post.addProperty("userId", Store.num(author, "id"));
        post.addProperty("type", 2);
        post.addProperty("state", 1);
        post.addProperty("title", "Poster drafts " + SERIAL.get());
        post.addProperty("imgUrl", "{base}files/square.png");
        JsonArray pictures = new JsonArray();
        pictures.add("{base}files/square.png");
        pictures.add("{base}files/portrait.png");
        post.add("listVideoUrl", pictures);
        post.addProperty("createTime", "2099-01-02 00:00:00");
        post.addProperty("voteNum", 2);
        store.insert("videos", post);
        Intent opened = tapInHomeFeed(Store.num(post, "id"));
        assertEquals(ResourcePostDetail.class.getName(), opened.getComponent().getClassName());
        ResourcePostDetail page = Robolectric.buildActivity(ResourcePostDetail.class, opened).setup().get();
        ApiStandIn.await(() -> text(page, R.id.tvTitle).equals(Store.str(post, "title")));
        assertEquals(Store.str(author, "nickname"), text(page, R.id.tvName));
        // The page shows the stored voteNum of 2, and one tap on the vote button makes it 3 both
        // on the page and in the store.
        assertEquals("2", text(page, R.id.tvVoteNum));

        page.findViewById(R.id.ivVote).performClick();
        ApiStandIn.await(() -> text(page, R.id.tvVoteNum).equals("3"));
        assertEquals(3, Store.num(store.byId("videos", Store.num(post, "id")), "voteNum"));
    }

    @Test
    public void cacheAVideoAndFindItInTheCacheList() {
        VideoDetails page = openFromHomeFeed();
        int id = Store.num(video, "id");

        // The more button opens a popup window, and its cache item starts the download.
        page.findViewById(R.id.more).performClick();
        inWindows(page, R.id.v_cache).performClick();
        RealmHelper realm = new RealmHelper();
        // Done when the Realm cache entry for this id exists and reports progress 100.
        ApiStandIn.await(() -> realm.getCaCheVideo(id) != null && realm.getCaCheVideo(id).getCacheProgress() == 100);
        // The file must sit in Constants.PATH_CACHE_VIDEO with the byte length the test expects.
        assertEquals(24, new File(Constants.PATH_CACHE_VIDEO, "clip.mp4").length());

        // The cache list, as the Mine screens of earlier versions opened it.
        CacheVideoActivity cache = Robolectric.buildActivity(CacheVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CacheVideoActivity.class)).setup().get();
        // The cache list's rows are CacheVideo objects, matched on both the id and the title.
        List<?> cached = ((BaseQuickAdapter<?, ?>) ((RecyclerView) cache.findViewById(R.id.recyclerView)).getAdapter()).getData();
        assertTrue(cached.stream().anyMatch(row -> ((CacheVideo) row).getId() == id
                && Store.str(video, "videoTitle").equals(((CacheVideo) row).getTitle())));
    }

    @Test
    public void theHistoryListsAWatchedVideo() {
        // Only opening the page is needed for it to appear in the history.
        openFromHomeFeed();

        // The history, as the Mine screens of earlier versions opened it.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        ApiStandIn.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(Store.str(video, "videoTitle"), ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The date label expected for a video watched in the same run.
        assertEquals("今天", ((TextView) first.findViewById(R.id.date)).getText().toString());

        // Tapping the history row opens the video page again, with the video's id as the int extra
        // "id".
        first.performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(VideoDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals(Store.num(video, "id"), opened.getIntExtra("id", 0));
    }

    @Test
    public void deleteOnesOwnVideo() {
        // Made the viewer's own video before the page opens, so the menu's item at v_report reads
        // as delete instead of report.
        video.addProperty("userId", Store.num(viewer, "id"));
        VideoDetails page = openFromHomeFeed();
        int id = Store.num(video, "id");

        page.findViewById(R.id.more).performClick();
        TextView delete = (TextView) inWindows(page, R.id.v_report);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // Deleting closes the page; once it is finishing, the stored row is expected to be gone.
        ApiStandIn.await(page::isFinishing);
        assertEquals(null, store.byId("videos", id));
    }

    @Test
    public void reportTheAuthorWithAReason() {
        VideoDetails page = openFromHomeFeed();
        page.findViewById(R.id.more).performClick();
        inWindows(page, R.id.v_report).performClick();
        // The report dialog offers reasons. The text of the tapped one, tv2, is what gets stored
        // as the report's content, against the author's id.
        Dialog report = ShadowDialog.getLatestDialog();
        TextView reason = report.findViewById(R.id.tv2);
        reason.performClick();
        report.findViewById(R.id.save).performClick();
        ApiStandIn.await(() -> "举报成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject filed = store.first("reports", row -> Store.num(row, "userId") == Store.num(viewer, "id"));
        assertEquals(Store.num(author, "id"), Store.num(filed, "entityId"));
        assertEquals(reason.getText().toString(), Store.str(filed, "content"));
    }

    @Test
    public void voteForTheVideo() {
        // Turns on the poll for this video, so the page shows a vote count that starts at "0".
        video.addProperty("showPoll", true);
        int videoId = Store.num(video, "id");
        int viewerId = Store.num(viewer, "id");
        VideoDetails page = openFromHomeFeed();
        ApiStandIn.await(() -> text(page, R.id.tvPic).equals("0"));

        page.findViewById(R.id.ivPic).performClick();
        ApiStandIn.await(() -> text(page, R.id.tvPic).equals("1"));
        assertEquals("投票成功!", ShadowToast.getTextOfLatestToast());
        // Exactly one poll row for this viewer on this video.
        assertEquals(1, store.count("polls", row -> Store.num(row, "videoId") == videoId && Store.num(row, "userId") == viewerId));

        // One vote a day: the next is not counted, and the popup tells how many shares may earn another.
        page.findViewById(R.id.ivPic).performClick();
        // The second vote is turned away: the popup window with the share text appears, and the
        // count stays 1 both on the page and in the store.
        ApiStandIn.await(() -> inWindows(page, R.id.shareText) != null);
        assertEquals("(今天还有3次分享抽奖机会哦)", ((TextView) inWindows(page, R.id.shareText)).getText().toString());
        assertEquals("1", text(page, R.id.tvPic));
        assertEquals(1, store.count("polls", row -> Store.num(row, "videoId") == videoId));

        // Opened again from the same intent, the page loads the count of 1 from the server.
        VideoDetails again = open(intent);
        ApiStandIn.await(() -> text(again, R.id.tvPic).equals("1"));
    }

    @Test
    public void openARelatedVideo() {
        JsonObject other = new JsonObject();
        other.addProperty("userId", Store.num(author, "id"));
        other.addProperty("type", 1);
        other.addProperty("state", 1);
        other.addProperty("videoTitle", "Related clip " + SERIAL.get());
        other.addProperty("imgUrl", "{base}files/cover.png");
        // An early time keeps it below the test's own video in the hot feed.
        other.addProperty("createTime", "2001-01-01 00:00:00");
        // The most liked, so it is among the first related videos.
        other.addProperty("voteNum", 9_000_000 + SERIAL.get());
        store.insert("videos", other);
        int otherId = Store.num(other, "id");
        VideoDetails page = openFromHomeFeed();
        // Finds the recycler of the info fragment's related list. get() throws
        // NoSuchElementException if the fragment is missing.
        RecyclerView related = page.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof VideoInfoFragment1).findFirst().get().getView().findViewById(R.id.recyclerView);
        ApiStandIn.await(() -> related.getAdapter().getItemCount() > 0);
        List<?> listed = ((BaseQuickAdapter<?, ?>) related.getAdapter()).getData();
        // Header views are counted in adapter positions, so they are added to the index of the
        // related video in the data.
        int position = ((BaseQuickAdapter<?, ?>) related.getAdapter()).getHeaderLayoutCount()
                + listed.indexOf(listed.stream().filter(row -> ((VideoBean.EntityListBean) row).getId() == otherId).findFirst().get());
        // Scrolls before every check, since the list may settle somewhere else while it loads.
        ApiStandIn.await(() -> {
            related.scrollToPosition(position);
            return related.findViewHolderForAdapterPosition(position) != null;
        });

        related.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoDetails.class.getName(), opened.getComponent().getClassName());
        // The related video opens in a new VideoDetails page, whose title is then checked.
        VideoDetails next = open(opened);
        assertEquals(Store.str(other, "videoTitle"), text(next, R.id.tvTitle));
    }

    @Test
    public void collectIntoANewChannel() {
        VideoDetails page = openFromHomeFeed();
        // The channel button opens a popup window. Its channel list is found from the root view of
        // the window that holds the add button.
        page.findViewById(R.id.ivChannel).performClick();
        ApiStandIn.await(() -> inWindows(page, R.id.add) != null);
        RecyclerView channels = (RecyclerView) find(inWindows(page, R.id.add).getRootView(), R.id.recyclerView);
        awaitFirstPage(channels);
        inWindows(page, R.id.add).performClick();
        // Adding a channel starts EditChannelActivity for a result.
        Intent create = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(EditChannelActivity.class.getName(), create.getComponent().getClassName());

        EditChannelActivity edit = Robolectric.buildActivity(EditChannelActivity.class, create).setup().get();
        String name = "Clips of " + Store.str(viewer, "nickname");
        ((EditText) edit.findViewById(R.id.edtName)).setText(name);
        ((EditText) edit.findViewById(R.id.edtDesc)).setText("Saved from the video page");
        // The toolbar item saves the channel; the editor finishes once the save is done.
        edit.findViewById(R.id.toolbar_right2_ll).performClick();
        ApiStandIn.await(edit::isFinishing);
        // Passed back by hand, as with the mention picker, so that the page reloads its channel
        // list.
        shadowOf(page).receiveResult(create, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        // The new channel is expected at the top of the list.
        ApiStandIn.await(() -> channels.findViewHolderForAdapterPosition(0) != null
                && name.equals(((TextView) channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nickName)).getText().toString()));
        // Tapping the channel collects the video into it. The page's channel count becomes 1, and
        // the store holds a channel for the viewer with a row linking it to the video.
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        ApiStandIn.await(() -> text(page, R.id.addChannelNum).equals("1"));
        JsonObject channel = store.first("channels", row -> name.equals(Store.str(row, "channelName")));
        assertEquals(Store.num(viewer, "id"), Store.num(channel, "userId"));
        int videoId = Store.num(video, "id");
        assertNotNull(store.first("channelVideos", row -> Store.num(row, "channelId") == Store.num(channel, "id")
                && Store.num(row, "videoId") == videoId));
    }
}
