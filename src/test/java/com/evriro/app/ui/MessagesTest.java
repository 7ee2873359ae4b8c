/*
 * Drives the app's message flow under Robolectric, borrowing FollowTabTest's helpers to create
 * users, videos and follows, log in and look up list rows. Each test first sets up the data in the
 * store. It then logs in as the user who acts and performs the act that should leave a message: a
 * like from the follow tab, a comment sent through retrofitHelper, or a push broadcast. Last, it
 * logs in as the user who receives it and reads the result from the Mine tab. mineList, opened and
 * messages are the steps for reading that result, in this order: lay out the Mine list, tap an
 * entry and build the MessageActivity it started, then wait for that activity's rows. Logging in
 * changes the current user, so a test logs in again as the receiver after every act done as
 * someone else.
 */
package com.evriro.app.ui;

import static com.evriro.app.ui.FollowTabTest.feedOf;
import static com.evriro.app.ui.FollowTabTest.follow;
import static com.evriro.app.ui.FollowTabTest.followTab;
import static com.evriro.app.ui.FollowTabTest.logIn;
import static com.evriro.app.ui.FollowTabTest.mainOnTab;
import static com.evriro.app.ui.FollowTabTest.newUser;
import static com.evriro.app.ui.FollowTabTest.newVideo;
import static com.evriro.app.ui.FollowTabTest.row;
import static com.evriro.app.ui.FollowTabTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.model.bean.UserComment;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.message.CommentReplyActivity;
import com.evriro.app.ui.message.MessageActivity;
import com.evriro.app.ui.userCenter.MineFragment;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Messages: made where a like, comment or follow happens, listed from the Mine tab, counted on its badge. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTest {

    /** The fan, following the author, likes the author's video in his follow tab. */
    private static void likeInTheFollowTab(JsonObject fan) {
        // Logging in first means the follow tab below loads the fan's feed.
        logIn(fan);
        // Tab 3 is the one whose SubscribeFragment followTab reads.
        MainActivity main = mainOnTab(3);
        RecyclerView recycler = followTab(main).getView().findViewById(R.id.recyclerView);
        // Reaches the feed's adapter once before the row is looked up; the same call is repeated
        // inside the wait below to read the clicked video.
        feedOf(recycler);
        row(recycler, 0).findViewById(R.id.ivLike).performClick();
        // The helper counts the like as applied only once the first video in the feed reports
        // state 100.
        ApiStandIn.await(() -> feedOf(recycler).getData().get(0).getVideo().getState() == 100);
    }

    /** The Mine tab's list of rows: its header (the counts), then its functions. */
    private static RecyclerView mineList(MainActivity main) {
        RecyclerView list = main.findFragment(MineFragment.class).getView().findViewById(R.id.recyclerView);
        // The Mine fragment's adapter is attached after its view exists, so nothing is read before
        // it is set.
        ApiStandIn.await(() -> list.getAdapter() != null);
        // All its rows are laid out, whatever room the page's layout leaves the list.
        int width = main.getWindow().getDecorView().getWidth();
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        // Laying out with the same size it was measured to lets findViewHolderForAdapterPosition
        // return rows deep in the list, such as header count plus 4, without scrolling.
        list.layout(0, 0, width, 10000);
        return list;
    }

    /**
     * Takes the intent that main started last, checks that it names MessageActivity and builds
     * that screen from the same intent, so its extras decide which list it shows.
     */
    private static MessageActivity opened(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MessageActivity.class, next).setup().get();
    }

    /**
     * getAdapter is untyped, hence the unchecked cast; the method returns only after at least one
     * message has loaded.
     */
    private static BaseQuickAdapter<MessageBean.EntitListBean, ?> messages(MessageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<MessageBean.EntitListBean, ?> adapter = (BaseQuickAdapter<MessageBean.EntitListBean, ?>) list.getAdapter();
        ApiStandIn.await(() -> adapter.getData().size() > 0);
        return adapter;
    }

    @Test
    public void aLikeBecomesAMessageThatOpensItsVideo() {
        // The fan follows the dancer and likes her video, which should leave exactly one like
        // message for her.
        JsonObject me = newUser("Dancer");
        JsonObject fan = newUser("Fan");
        JsonObject video = newVideo(me, "Solo");
        follow(fan, me);
        likeInTheFollowTab(fan);
        logIn(me);

        // Tab 4 is the Mine tab; mineBadge reads the same tab position.
        MainActivity main = mainOnTab(4);
        RecyclerView mine = mineList(main);
        ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getHeaderLayout().findViewById(R.id.linVote).performClick();
        MessageActivity likes = opened(main);
        BaseQuickAdapter<MessageBean.EntitListBean, ?> list = messages(likes);

        // The title tells which of the message lists was opened.
        assertEquals("获赞", ((TextView) likes.findViewById(R.id.toolbar_title_tv)).getText().toString());
        assertEquals(1, list.getData().size());
        View like = row(likes.findViewById(R.id.recycler_view), 0);
        assertEquals("Fan", ((TextView) like.findViewById(R.id.nickName)).getText().toString());
        // Tapping the video image in a like row should start VideoDetails with the liked video's
        // id as the "id" extra.
        like.findViewById(R.id.video_img).performClick();
        Intent opened = shadowOf(likes).getNextStartedActivity();
        assertEquals(VideoDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals(Store.num(video, "id"), opened.getIntExtra("id", 0));
    }

    @Test
    public void replyInACommentThread() {
        // A visitor comments on the potter's video, and the potter replies from the comment thread
        // reached through his messages.
        JsonObject me = newUser("Potter");
        JsonObject visitor = newUser("Visitor");
        JsonObject video = newVideo(me, "Wheel");
        logIn(visitor);
        JsonObject comment = new JsonObject();
        comment.addProperty("entityId", Store.num(video, "id"));
        // entityType 2 goes with a video id here, as it does for the vote rows in MineTest.
        comment.addProperty("entityType", 2);
        comment.addProperty("content", "How long did it take?");
        // blockingFirst makes sure the comment is stored before the user switches to the video's
        // owner.
        MyApp.getAppComponent().retrofitHelper().addComment(comment).blockingFirst();
        logIn(me);

        MainActivity main = mainOnTab(4);
        RecyclerView mine = mineList(main);
        BaseQuickAdapter<?, ?> functions = (BaseQuickAdapter<?, ?>) mine.getAdapter();
        // With one header view, header count plus 4 is adapter position 5, the row that MineTest's
        // screen table maps to MessageActivity.
        mine.findViewHolderForAdapterPosition(functions.getHeaderLayoutCount() + 4).itemView.performClick();
        MessageActivity notices = opened(main);
        // Called only to wait for the notice list to fill before its first row is read.
        messages(notices);
        View message = row(notices.findViewById(R.id.recycler_view), 0);
        assertEquals("How long did it take?", ((TextView) message.findViewById(R.id.text)).getText().toString());
        message.performClick();
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), next.getComponent().getClassName());
        CommentReplyActivity thread = Robolectric.buildActivity(CommentReplyActivity.class, next).setup().get();
        RecyclerView replies = thread.findViewById(R.id.recycler_view);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<UserComment.EntityListBean, ?> shown = (BaseQuickAdapter<UserComment.EntityListBean, ?>) replies.getAdapter();
        // The thread starts with the visitor's comment alone.
        ApiStandIn.await(() -> shown.getData().size() == 1);

        ((EditText) thread.findViewById(R.id.editText)).setText("About a week");
        // comment_tv sends the reply typed into editText; the thread should then hold two entries,
        // with the reply second.
        thread.findViewById(R.id.comment_tv).performClick();
        ApiStandIn.await(() -> shown.getData().size() == 2);

        assertEquals("About a week", shown.getData().get(1).getContent());
        assertEquals("Potter", shown.getData().get(1).getUser().getNickname());
        // The stored reply must point back at the visitor through replyUserId and leave exactly
        // one COMMENT message for the visitor.
        JsonObject reply = store().first("comments", row -> Store.same(row, "content", "About a week"));
        assertEquals(Store.num(visitor, "id"), Store.num(reply, "replyUserId"));
        assertEquals(1, store().count("messages", row -> Store.num(row, "userId") == Store.num(visitor, "id")
                && Store.same(row, "typeTag", "COMMENT")));
    }

    /** The number on the Mine tab's badge, or null when it shows none. */
    private static String mineBadge(MainActivity main) {
        // The tab bar's first child holds one view per tab; child 4 is Mine, and its R.id.messages
        // group holds the badge.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        ViewGroup badge = tabs.getChildAt(4).findViewById(R.id.messages);
        // Returns the text of the first visible TextView in the badge; if none is visible the
        // result is null, which means no badge.
        for (int i = 0; i < badge.getChildCount(); i++) {
            if (badge.getChildAt(i) instanceof TextView && badge.getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((TextView) badge.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aNewMessageRaisesTheBadge() {
        JsonObject me = newUser("Juggler");
        JsonObject fan = newUser("Admirer");
        newVideo(me, "Five balls");
        follow(fan, me);
        logIn(me);
        MainActivity main = mainOnTab(0);
        // Runs the pending main-thread work so that the empty badge is checked after the tab has
        // settled.
        ShadowLooper.idleMainLooper();
        assertNull(mineBadge(main));

        // likeInTheFollowTab leaves the fan logged in, so the juggler logs in again before the
        // push arrives.
        likeInTheFollowTab(fan);
        logIn(me);
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "Admirer liked your work")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // The badge is read only after it appears; one like should show as "1".
        ApiStandIn.await(() -> mineBadge(main) != null);

        assertEquals("1", mineBadge(main));
    }
}
