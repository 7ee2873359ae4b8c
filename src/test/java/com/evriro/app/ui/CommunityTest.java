package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.common.VideoCommentAdapterV3;
import com.evriro.app.adapter.community.ComClassifyZoneSubAdapter;
import com.evriro.app.adapter.community.ManageUserAdapter;
import com.evriro.app.adapter.community.PostListAdapter;
import com.evriro.app.model.bean.CommunityListBean;
import com.evriro.app.ui.community.CommunityActivity;
import com.evriro.app.ui.community.CommunityClassifyActivity;
import com.evriro.app.ui.community.CreateCommunityActivity;
import com.evriro.app.ui.common.ShareCommunityEdtActivity;
import com.evriro.app.ui.community.CommunityInformationActivity;
import com.evriro.app.ui.community.ManageUserActivity;
import com.evriro.app.ui.community.MyCommunityActivity;
import com.evriro.app.ui.community.PostDetailActivity;
import com.evriro.app.ui.draw.DrawDetailActivity;
import com.evriro.app.ui.community.PostListFragment;
import com.evriro.app.ui.community.TextActivity;
import com.evriro.app.ui.community.UpImageActivity;
import com.evriro.apistub.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Communities and their posts, opened as the app opens them, against the REST API stand-in. Each
 * test logs in a new user and makes its own community, so counts start from a known point.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends AppTest {
    /**
     * Numbers the users made by this class's tests. For example, 3 gives the phone "13700000003"
     * and the nickname "Member3". Past 9999 the phone grows beyond eleven digits.
     */
    private static int users;

    /**
     * Set before each test. me is the stored user row, so it holds the id the store gave it.
     */
    private Store store;
    private JsonObject me;

    @Before
    public void logInAsANewUser() {
        store = ApiStandIn.server().store();
        users++;
        JsonObject user = new JsonObject();
        user.addProperty("phone", "1370000" + String.format("%04d", users));
        user.addProperty("password", "secret");
        user.addProperty("nickname", "Member" + users);
        user.addProperty("headImgUrl", "{base}files/head.png");
        // The object passed to insert is the stored row, so me and user both carry the new id.
        me = store.insert("users", user);
        JsonObject login = new JsonObject();
        login.addProperty("phone", Store.str(user, "phone"));
        login.addProperty("password", "secret");
        ApiStandIn.logIn(login);
    }

    /** A community of the category, run by a seed user, with the logged-in user in the role (0: none). */
    private JsonObject community(int typeId, int myRole) {
        // Named after the test's user, so each test's community has its own name.
        JsonObject bbs = new JsonObject();
        bbs.addProperty("typeId", typeId);
        bbs.addProperty("name", "Club of " + Store.str(me, "nickname"));
        bbs.addProperty("headUrl", "{base}files/square.png");
        bbs.addProperty("description", "A community made for this test, with an introduction long enough.");
        bbs.addProperty("hotNum", 10);
        bbs.add("labelList", new JsonArray());
        store.insert("bbs", bbs);
        // The seed user 2 with role 2 is the one member every community starts with, so a fresh
        // community shows one member.
        addMember(bbs, 2, 2);
        // Role 0 adds no row for the logged-in user, so they are not a member.
        if (myRole != 0) {
            addMember(bbs, Store.num(me, "id"), myRole);
        }
        return bbs;
    }

    private void addMember(JsonObject bbs, int userId, int role) {
        JsonObject member = new JsonObject();
        member.addProperty("bbsId", Store.num(bbs, "id"));
        member.addProperty("userId", userId);
        member.addProperty("role", role);
        member.addProperty("day", "2021-04-01");
        store.insert("bbsMembers", member);
    }

    private int count(String table, int bbsId, Predicate<JsonObject> test) {
        // Rows of one community only, then the caller's condition. For example, count("posts", 5,
        // r -> true) counts all posts of community 5.
        return store.count(table, row -> Store.num(row, "bbsId") == bbsId && test.test(row));
    }

    private static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent is checked only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The row of the adapter's item, scrolled into view. */
    static View row(RecyclerView recycler, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recycler.getAdapter();
        // The adapter's headers take the first positions, so item 0 under one header is at adapter
        // position 1.
        int at = position + adapter.getHeaderLayoutCount();
        recycler.scrollToPosition(at);
        // The holder exists only after a layout pass, which await brings about by running the main
        // looper and its clock.
        ApiStandIn.await(() -> recycler.findViewHolderForAdapterPosition(at) != null);
        return recycler.findViewHolderForAdapterPosition(at).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static CommunityActivity open(JsonObject bbs) {
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class,
                new Intent(MyApp.getInstance(), CommunityActivity.class).putExtra("id", Store.num(bbs, "id"))).setup().get();
        // The name appears only once the community's details have come, so the returned screen is
        // loaded.
        ApiStandIn.await(() -> text(community, R.id.tvName).equals(Store.str(bbs, "name")));
        return community;
    }

    @Test
    public void joinACommunityFromTheSquareAndSeeTheMemberCountChange() {
        // Category 2, with the user not a member, so the square's second zone lists it with a join
        // button.
        JsonObject bbs = community(2, 0);
        int id = Store.num(bbs, "id");
        // Category 3, with the user as a member (role 1), so the square's first zone, the user's
        // own communities, lists it.
        int joinedBefore = Store.num(community(3, 1), "id");
        CommunityClassifyActivity square = Robolectric.buildActivity(CommunityClassifyActivity.class).setup().get();
        RecyclerView zones = square.findViewById(R.id.rvZone);
        RecyclerView communities = square.findViewById(R.id.rvSubZone);
        ComClassifyZoneSubAdapter listed = (ComClassifyZoneSubAdapter) communities.getAdapter();
        // The square opens on the first zone, the user's own communities.
        ApiStandIn.await(() -> listed.getData().stream().anyMatch(c -> c.getId() == joinedBefore));
        // The zone at index 1 lists the category 2 community, which the await on the next line
        // relies on.
        row(zones, 1).performClick();
        ApiStandIn.await(() -> listed.getData().stream().anyMatch(c -> c.getId() == id));
        int position = 0;
        // The await above ensures the id is in the list, so this search stops before running past
        // its end.
        while (listed.getData().get(position).getId() != id) {
            position++;
        }
        row(communities, position).performClick();

        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class,
                started(square, CommunityActivity.class)).setup().get();
        // Only the seed member is counted before the join.
        ApiStandIn.await(() -> text(community, R.id.tvJoinNum).equals("1人已加入"));
        assertEquals("加入", text(community, R.id.tvJoin));
        community.findViewById(R.id.tvJoin).performClick();
        ApiStandIn.await(() -> text(community, R.id.tvJoinNum).equals("2人已加入"));

        // After joining, the button switches to the check-in label, which is the state
        // checkInOnceADay starts from.
        assertEquals("签到", text(community, R.id.tvJoin));
        // Exactly one membership row for this user: the join did not add a duplicate.
        assertEquals(1, count("bbsMembers", id, row -> Store.num(row, "userId") == Store.num(me, "id")));
    }

    @Test
    public void checkInOnceADayASecondCheckInIsRefused() {
        JsonObject bbs = community(3, 1);
        int id = Store.num(bbs, "id");
        CommunityActivity community = open(bbs);
        // A member (role 1) is offered check-in right away.
        assertEquals("签到", text(community, R.id.tvJoin));

        community.findViewById(R.id.tvJoin).performClick();
        ApiStandIn.await(() -> text(community, R.id.tvJoin).equals("已签到"));
        community.findViewById(R.id.tvJoin).performClick();
        ApiStandIn.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("已签到", text(community, R.id.tvJoin));
        assertEquals(1, count("bbsCheckIns", id, row -> Store.num(row, "userId") == Store.num(me, "id")));
        assertTrue(Store.num(bbs, "hotNum") > 10);
    }

    /** A post of the logged-in user in the community, made the given minutes ago. */
    private JsonObject post(JsonObject bbs, String text, int minutesAgo) {
        JsonObject post = new JsonObject();
        post.addProperty("bbsId", Store.num(bbs, "id"));
        post.addProperty("userId", Store.num(me, "id"));
        post.addProperty("type", 1);
        post.addProperty("text", text);
        post.add("urlList", new JsonArray());
        // Written in the JVM's local time zone. minutesAgo * 60_000L multiplies as a long, so 60
        // gives 3,600,000 ms earlier without int overflow.
        post.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - minutesAgo * 60_000L)));
        return store.insert("posts", post);
    }

    /** The list of the community's tab "全部" (all posts). */
    static RecyclerView allPosts(CommunityActivity community) {
        for (Fragment page : community.getSupportFragmentManager().getFragments()) {
            // The community screen holds several post-list pages. Only the one whose "type"
            // argument is 1 lists all posts.
            if (page instanceof PostListFragment && page.getArguments().getInt("type") == 1) {
                return page.getView().findViewById(R.id.recycler);
            }
        }
        // Fails the test if the screen has no such page.
        throw new AssertionError("no list of all posts");
    }

    static List<CommunityListBean.EntityList> listed(RecyclerView posts) {
        return ((PostListAdapter) posts.getAdapter()).getData();
    }

    /** A view a popup window shows (its root hides it from the activity's findViewById), or null. */
    private static View popupShows(Activity activity, int id) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // The activity's own window is skipped, so only dialogs and popups are searched. A
            // window that does not show the view yields null, which the report test uses to prove
            // a button is absent.
            View view = root == activity.getWindow().getDecorView() ? null : root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private static View inPopup(Activity activity, int id) {
        View view = popupShows(activity, id);
        if (view == null) {
            // Unlike popupShows, this fails the test rather than returning null.
            throw new AssertionError("no popup shows the view");
        }
        return view;
    }

    @Test
    public void publishAPostAndSeeItInTheList() {
        JsonObject bbs = community(3, 1);
        CommunityActivity community = open(bbs);
        community.findViewById(R.id.floatingButton).performClick();
        // The button opens a dialog of post kinds, and its image entry starts the upload screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivImage).performClick();

        UpImageActivity up = Robolectric.buildActivity(UpImageActivity.class,
                started(community, UpImageActivity.class)).setup().get();
        ((EditText) up.findViewById(R.id.editTextTextMultiLine)).setText("First post of " + Store.str(me, "nickname"));
        up.findViewById(R.id.tvSubmit).performClick();
        ApiStandIn.await(up::isFinishing);

        RecyclerView posts = allPosts(community);
        ApiStandIn.await(() -> !listed(posts).isEmpty());
        assertEquals("First post of " + Store.str(me, "nickname"), listed(posts).get(0).getText());
        // Exactly one post by this user in the store: the submit did not send twice.
        assertEquals(1, count("posts", Store.num(bbs, "id"), row -> Store.num(row, "userId") == Store.num(me, "id")));
    }

    @Test
    public void commentOnAPost() {
        JsonObject bbs = community(3, 1);
        // Inserted before the screen opens, so the first page of posts holds it.
        JsonObject post = post(bbs, "What are you reading?", 5);
        CommunityActivity community = open(bbs);
        RecyclerView posts = allPosts(community);
        ApiStandIn.await(() -> !listed(posts).isEmpty());
        row(posts, 0).performClick();

        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                started(community, PostDetailActivity.class)).setup().get();
        ApiStandIn.await(() -> text(detail, R.id.toolTitle).equals(Store.str(bbs, "name")));
        RecyclerView comments = detail.findViewById(R.id.recycler);
        // The first (empty) page of comments has come, which turns paging off.
        awaitFirstPage(comments);
        detail.findViewById(R.id.tvEdt).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.editText)).setText("A book about rivers");
        input.findViewById(R.id.send).performClick();
        ApiStandIn.await(() -> ((VideoCommentAdapterV3) comments.getAdapter()).getData().size() == 1);

        assertEquals("A book about rivers", ((VideoCommentAdapterV3) comments.getAdapter()).getData().get(0).getContent());
        View bottomBar = (View) detail.findViewById(R.id.tvEdt).getParent();
        assertEquals("1", ((TextView) bottomBar.findViewById(R.id.tvCommentNum)).getText().toString());
        assertEquals(1, Store.num(post, "commentNum"));
        // The input dialog closes after sending. The same dialog object is reused for the reply
        // below.
        assertTrue(!input.isShowing());

        // A tap on the comment replies to it: the box starts with "@nick:", which is not sent.
        int commentId = ((VideoCommentAdapterV3) comments.getAdapter()).getData().get(0).getId();
        // The tap fills the input with "@nick:". The typed text is appended after it.
        row(comments, 0).findViewById(R.id.item_content).performClick();
        ((EditText) input.findViewById(R.id.editText)).append("Me too");
        input.findViewById(R.id.send).performClick();
        // A reply is stored with the parent comment's id in its reply field. Its content is "Me
        // too" alone, without the prefix.
        ApiStandIn.await(() -> store.count("comments", row -> Store.num(row, "reply") == commentId) == 1);
        JsonObject reply = store.first("comments", row -> Store.num(row, "reply") == commentId);
        assertEquals("Me too", Store.str(reply, "content"));
    }

    @Test
    public void pinAPostAsAdmin() {
        // Role 3 is the admin role, so the more menu offers pinning.
        JsonObject bbs = community(3, 3);
        JsonObject older = post(bbs, "Rules of the club", 60);
        post(bbs, "Tonight's film", 1);
        CommunityActivity community = open(bbs);
        RecyclerView posts = allPosts(community);
        ApiStandIn.await(() -> listed(posts).size() == 2);
        // Newest first: the post from 60 minutes ago is second, after the one from 1 minute ago.
        assertEquals(Store.num(older, "id"), listed(posts).get(1).getId());
        row(posts, 1).findViewById(R.id.ivMore).performClick();
        inPopup(community, R.id.top).performClick();
        // Pinning moves the older post to the top of the list without reopening the screen.
        ApiStandIn.await(() -> listed(posts).get(0).getId() == Store.num(older, "id"));

        assertTrue(listed(posts).get(0).isSticky());
        assertTrue(Store.flag(older, "sticky"));
        RecyclerView reopened = allPosts(open(bbs));
        ApiStandIn.await(() -> listed(reopened).size() == 2);
        assertEquals(Store.num(older, "id"), listed(reopened).get(0).getId());
        assertTrue(listed(reopened).get(0).isSticky());
    }

    @Test
    public void editTheIntroAsAdmin() {
        JsonObject bbs = community(3, 3);
        CommunityActivity community = open(bbs);
        community.findViewById(R.id.tvIntroduction).performClick();
        TextActivity fullIntro = Robolectric.buildActivity(TextActivity.class,
                started(community, TextActivity.class)).setup().get();
        // The full introduction screen shows the stored description unchanged.
        assertEquals(Store.str(bbs, "description"), text(fullIntro, R.id.tvText));
        community.findViewById(R.id.ivHead).performClick();
        CommunityInformationActivity info = Robolectric.buildActivity(CommunityInformationActivity.class,
                started(community, CommunityInformationActivity.class)).setup().get();
        info.findViewById(R.id.tvEdtInfo).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        String intro = "We meet on Fridays at eight in the small hall; bring a friend and a snack.";
        ((EditText) editor.findViewById(R.id.edtInfo)).setText(intro);
        editor.findViewById(R.id.tvConfirm).performClick();
        ApiStandIn.await(() -> !editor.isShowing());

        assertEquals(intro, Store.str(bbs, "description"));
        // The information screen shows the new text without being reopened.
        assertEquals(intro, text(info, R.id.tvInfo));
    }

    @Test
    public void shareADrawIntoACommunityPickedFromMine() {
        JsonObject bbs = community(3, 1);
        // A draw row the store holds from the start, since this test inserts none.
        JsonObject draw = store.byId("lotteries", 1);
        // The intent SharePopUp's community entry makes through JumpUtils.drawToShareCommunityEdt.
        ShareCommunityEdtActivity share = Robolectric.buildActivity(ShareCommunityEdtActivity.class,
                new Intent(MyApp.getInstance(), ShareCommunityEdtActivity.class)
                        .putExtra("drawName", Store.str(draw, "name"))
                        .putExtra("drawTime", Store.str(draw, "beginTime"))
                        .putExtra("drawUrl", Store.str(draw, "coverUrl"))
                        .putExtra("entityId", 1)
                        .putExtra("entityType", 11)).setup().get();
        share.findViewById(R.id.tvCommunity).performClick();
        // The pick is started for a result, and the intent is kept so the result can be matched to
        // it.
        Intent pick = started(share, MyCommunityActivity.class);
        MyCommunityActivity mine = Robolectric.buildActivity(MyCommunityActivity.class, pick).setup().get();
        RecyclerView joined = mine.findViewById(R.id.recycler);
        // The user belongs only to the community made above, so item 0 is that community.
        ApiStandIn.await(() -> joined.getAdapter().getItemCount() > 0);
        row(joined, 0).performClick();
        assertTrue(mine.isFinishing());
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and intent are handed to the share screen by hand.
        shadowOf(share).receiveResult(pick, shadowOf(mine).getResultCode(), shadowOf(mine).getResultIntent());
        assertEquals(Store.str(bbs, "name"), text(share, R.id.tvCommunity));
        ((EditText) share.findViewById(R.id.edtContent)).setText("Who else is in?");
        share.findViewById(R.id.send).performClick();
        ApiStandIn.await(share::isFinishing);

        CommunityActivity community = open(bbs);
        RecyclerView posts = allPosts(community);
        ApiStandIn.await(() -> !listed(posts).isEmpty());
        // The shared post keeps entityType 11 as its type and carries the draw's name as its
        // entity.
        assertEquals(11, listed(posts).get(0).getType());
        assertEquals("Who else is in?", listed(posts).get(0).getText());
        assertEquals(Store.str(draw, "name"), listed(posts).get(0).getEntity().getName());
        // The shared draw's post opens the draw.
        row(posts, 0).performClick();
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                started(community, PostDetailActivity.class)).setup().get();
        // The draw's box exists only after the post's details have loaded, so await polls until
        // findViewById finds it.
        ApiStandIn.await(() -> detail.findViewById(R.id.drawLin) != null);
        detail.findViewById(R.id.drawLin).performClick();
        assertEquals(1, started(detail, DrawDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void aMemberCanReportAPostButNotPinOrDeleteIt() {
        JsonObject bbs = community(3, 1);
        JsonObject post = post(bbs, "Selling old textbooks", 1);
        CommunityActivity community = open(bbs);
        RecyclerView posts = allPosts(community);
        ApiStandIn.await(() -> !listed(posts).isEmpty());
        row(posts, 0).findViewById(R.id.ivMore).performClick();
        // A member's menu lacks pin and delete. null means no window other than the activity's
        // shows them.
        assertEquals(null, popupShows(community, R.id.top));
        assertEquals(null, popupShows(community, R.id.tvDelete));
        inPopup(community, R.id.report).performClick();

        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.tvConfirm).performClick();
        // Confirming with no type chosen is refused on the device, without a request.
        assertEquals("请选择举报类型！", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.tv4).performClick();
        report.findViewById(R.id.tvConfirm).performClick();
        ApiStandIn.await(() -> "举报成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The report is stored with entityType 4 for a post, the post's id, the reporter's id, and
        // the text of the chosen type as its content.
        assertEquals(1, store.count("reports", row -> Store.num(row, "entityType") == 4
                && Store.num(row, "entityId") == Store.num(post, "id") && Store.num(row, "userId") == Store.num(me, "id")
                && "垃圾广告".equals(Store.str(row, "content"))));
    }

    @Test
    public void blacklistAMemberFromTheMemberListAsAdmin() {
        JsonObject bbs = community(3, 3);
        // User 5 joins as a plain member. With the seed user 2 and the admin, the member list has
        // three entries.
        addMember(bbs, 5, 1);
        CommunityActivity community = open(bbs);
        community.findViewById(R.id.ivHead).performClick();
        CommunityInformationActivity info = Robolectric.buildActivity(CommunityInformationActivity.class,
                started(community, CommunityInformationActivity.class)).setup().get();
        // The third item of the information screen's manager list opens the member list.
        row(info.findViewById(R.id.recyclerViewManager), 2).performClick();
        ManageUserActivity members = Robolectric.buildActivity(ManageUserActivity.class,
                started(info, ManageUserActivity.class)).setup().get();
        RecyclerView list = members.findViewById(R.id.recyclerView);
        ManageUserAdapter listed = (ManageUserAdapter) list.getAdapter();
        ApiStandIn.await(() -> listed.getData().size() == 3);
        int position = 0;
        while (listed.getData().get(position).getId() != 5) {
            position++;
        }
        row(list, position).findViewById(R.id.ivMore).performClick();
        // The dialog's blacklist entry sends the request. The list drops the user when the answer
        // comes.
        ShadowDialog.getLatestDialog().findViewById(R.id.black).performClick();
        ApiStandIn.await(() -> listed.getData().size() == 2);

        assertEquals(1, count("bbsMembers", Store.num(bbs, "id"), row -> Store.num(row, "userId") == 5
                && Store.num(row, "role") == -1));
        ManageUserActivity blacklist = Robolectric.buildActivity(ManageUserActivity.class,
                new Intent(info, ManageUserActivity.class).putExtra("id", Store.num(bbs, "id")).putExtra("type", 1)).setup().get();
        ManageUserAdapter blocked = (ManageUserAdapter) ((RecyclerView) blacklist.findViewById(R.id.recyclerView)).getAdapter();
        ApiStandIn.await(() -> blocked.getData().size() == 1);
        assertEquals(5, blocked.getData().get(0).getId());
    }

    @Test
    public void applyToCreateACommunityWithItsPicture() throws IOException {
        CommunityClassifyActivity square = Robolectric.buildActivity(CommunityClassifyActivity.class).setup().get();
        square.findViewById(R.id.toolRightTv).performClick();
        CreateCommunityActivity create = Robolectric.buildActivity(CreateCommunityActivity.class,
                started(square, CreateCommunityActivity.class)).setup().get();
        // Storage permissions are granted before the picture tile is tapped, so the tap opens the
        // picker rather than asking.
        shadowOf(create.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Runs what the screen has posted, so setup work is done before the tap.
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.ivImg).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(create).getNextStartedActivityForResult();
        // The picker's result carries LoginTest's picture, packed as PictureSelector packs a
        // choice.
        shadowOf(create).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(LoginTest.picture()))));
        // Ends with the users counter, so the name matches only this test's application.
        String name = "Film club " + users;
        ((EditText) create.findViewById(R.id.edtName)).setText(name);
        ((EditText) create.findViewById(R.id.edtInfo)).setText("We watch a film every Friday and talk about it afterwards.");
        String phone = Store.str(me, "phone");
        ((EditText) create.findViewById(R.id.edtPhone)).setText(phone);
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.tvGetCode).performClick();
        ApiStandIn.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) create.findViewById(R.id.edtPhoneCode)).setText(ApiStandIn.server().issuedCode(phone));
        create.findViewById(R.id.ivCheck).performClick();
        // Runs the work posted by the check tap before committing.
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.tvCommit).performClick();
        ApiStandIn.await(create::isFinishing);

        // The new community is found by the name typed above.
        JsonObject bbs = store.first("bbs", row -> Store.same(row, "name", name));
        String picture = Store.str(bbs, "headUrl");
        // The picture was uploaded: its URL ends with "/" plus the key of a stored object.
        assertTrue(store.first("objects", row -> picture.endsWith("/" + Store.str(row, "key"))) != null);
        // The applicant becomes a member of the new community with role 2, the same role the seed
        // runner has in community().
        assertEquals(2, store.first("bbsMembers", row -> Store.num(row, "bbsId") == Store.num(bbs, "id")
                && Store.num(row, "userId") == Store.num(me, "id")).get("role").getAsInt());
    }
}
