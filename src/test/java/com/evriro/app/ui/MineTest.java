/*
 * Exercises the Mine tab, user pages, the profile editor, the fans list and channels, opening each
 * screen the way the app opens it. Every test creates its own users in the store with phone
 * numbers from PHONES and logs in through ApiStandIn.logIn. Screens are built with Robolectric
 * from the intents the app starts, using next. Assertions read both the widgets and the store
 * rows, which change as the app's calls are handled. This is why tests keep the JsonObject rows
 * returned by newUser and insert and read them again after acting. row scrolls to a position and
 * waits for it, page finds a fragment of a user page, and ownChannelPage chains user creation, a
 * channel row, login and the collection tab.
 */
package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.mine.UserFansAttAdapter;
import com.evriro.app.ui.common.SettingActivity;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.home.SubscribeFragment;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.message.MessageActivity;
import com.evriro.app.ui.mine.ChannelVideoActivity;
import com.evriro.app.ui.mine.EditChannelActivity;
import com.evriro.app.ui.mine.UserFansAttActivity;
import com.evriro.app.ui.userCenter.Archives;
import com.evriro.app.ui.classify.VideosActivity;
import com.evriro.app.ui.userCenter.CollectionFragment;
import com.evriro.app.ui.userCenter.ContributionFragment;
import com.evriro.app.ui.userCenter.MineFragment;
import com.evriro.app.ui.userCenter.PrivacyActivity;
import com.evriro.app.ui.userCenter.UserCenterActivity;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.MyToolBar;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The Mine tab, a user's page, the profile, fans and channels, each opened as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {
    /**
     * Shared by every test in the class and incremented before use, so the first phone handed out
     * is 13900001101 and no two users in a run share one.
     */
    private static final AtomicLong PHONES = new AtomicLong(13900001100L);

    private static Store store() {
        return ApiStandIn.server().store();
    }

    private static SharedPreferencesUtil prefs() {
        return MyApp.getAppComponent().shared();
    }

    /** A user of this test's own, with a password, so that counts are not shared with other tests. */
    private static JsonObject newUser(String nickname) {
        // The returned row is the one the tests read again later, for example the nickname after
        // the profile edit, so it tracks what the app changes.
        JsonObject user = new JsonObject();
        user.addProperty("phone", String.valueOf(PHONES.incrementAndGet()));
        user.addProperty("password", "secret");
        user.addProperty("nickname", nickname);
        user.addProperty("headImgUrl", "{base}files/head.png");
        user.addProperty("sign", "");
        user.addProperty("sex", 1);
        user.addProperty("likeIds", "");
        user.addProperty("birthday", "2002-02-02");
        user.addProperty("level", 1);
        // Later calls read "id" from this returned row, so the id is available once insert
        // returns.
        return store().insert("users", user);
    }

    private static void logIn(JsonObject user) {
        // readAgreement is set to false before every login, so each login starts from the same
        // preference.
        prefs().putBoolean("readAgreement", false);
        JsonObject login = new JsonObject();
        login.addProperty("phone", Store.str(user, "phone"));
        // Matches the password that newUser gives every user.
        login.addProperty("password", "secret");
        ApiStandIn.logIn(login);
    }

    /**
     * Writes the attention row directly and raises both counters by one; with these, a user with
     * one follow and two fans shows 1 and 2 in the Mine header.
     */
    private static void follow(JsonObject fan, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", Store.num(fan, "id"));
        row.addProperty("entityId", Store.num(user, "id"));
        store().insert("attentions", row);
        Store.bump(fan, "attentionNum", 1);
        Store.bump(user, "fansNum", 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last, built with the intent it started it with. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails unless the last started screen is of the expected type, then builds it through
        // setup from the same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The item view at the adapter position, once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter holds the position, scrolls there and waits again for the
        // holder, because a row that is off screen has no view until it is laid out.
        ApiStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        ApiStandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MineFragment openMineTab(MainActivity main) {
        // Tab child 4 is Mine; clicking it, rather than building the fragment, shows it the way a
        // user reaches it.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        MineFragment mine = main.findFragment(MineFragment.class);
        ApiStandIn.await(() -> mine.getView() != null && mine.getView().isShown());
        return mine;
    }

    @Test
    public void theMineTabShowsTheUsersNameAndFiguresAndItsRowsOpenTheirScreens() {
        // One followed user and two fans give the header counts 1 and 2; no likes gives 0.
        JsonObject me = newUser("Mine tab user");
        follow(me, newUser("Followed"));
        follow(newUser("Fan one"), me);
        follow(newUser("Fan two"), me);
        logIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = openMineTab(main);
        RecyclerView rows = mine.getView().findViewById(R.id.recyclerView);
        View header = row(rows, 0);
        ApiStandIn.await(() -> "Mine tab user".equals(((TextView) header.findViewById(R.id.tvNickName)).getText().toString()));

        assertTrue(header.findViewById(R.id.tvNickName).isShown());
        assertEquals("1", ((TextView) header.findViewById(R.id.tvNoticeNum)).getText().toString());
        assertEquals("2", ((TextView) header.findViewById(R.id.tvFansNum)).getText().toString());
        assertEquals("0", ((TextView) header.findViewById(R.id.tvVoteNum)).getText().toString());

        // Drains every activity started while the tab opened, so each later getNextStartedActivity
        // returns the screen started by the click just made.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started on the way up
        }
        // Entry i belongs to adapter row i + 1, because row 0 is the header; null entries are rows
        // this test does not tap, and rows 8 and 9 are left out of the table.
        Class<?>[] screens = {null, Archives.class, null, PrivacyActivity.class, MessageActivity.class, null,
                SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                row(rows, i + 1).performClick();
                assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // Row 9 opens the app's store page rather than a screen class, so its data URI is checked
        // instead.
        row(rows, 9).performClick();
        assertEquals("market://details?id=com.evriro.app", shadowOf(main).getNextStartedActivity().getDataString());
        header.findViewById(R.id.linFans).performClick();
        assertEquals(UserFansAttActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followAndUnfollowAUserFromTheirPageAndTheFansCountChanges() {
        JsonObject me = newUser("Follower");
        JsonObject other = newUser("Page owner");
        logIn(me);
        // The "id" extra names the user whose page opens, here someone other than the logged-in
        // user.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)
                .putExtra("id", Store.num(other, "id"));
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, page).setup().get();
        ApiStandIn.await(() -> "Page owner".equals(text(center, R.id.userName)));
        assertEquals("0", text(center, R.id.fansNum));
        // The button's label before following; after the tap it should turn to the followed label.
        assertEquals("+关注", text(center, R.id.tvFunction));

        center.findViewById(R.id.tvFunction).performClick();
        ApiStandIn.await(() -> "已关注".equals(text(center, R.id.tvFunction)));

        // The follow must reach the store's fansNum, not only the button.
        assertEquals(1, Store.num(other, "fansNum"));
        // A second page built from the same intent reloads from the server, so it shows the stored
        // count and follow state.
        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class, page).setup().get();
        ApiStandIn.await(() -> "1".equals(text(again, R.id.fansNum)));
        assertEquals("已关注", text(again, R.id.tvFunction));

        // Lets more than a second of wall time pass after the first tap before the second one.
        long afterTheFastClickWindow = System.currentTimeMillis() + 1000;
        ApiStandIn.await(() -> System.currentTimeMillis() > afterTheFastClickWindow);
        again.findViewById(R.id.tvFunction).performClick();
        ApiStandIn.await(() -> "+关注".equals(text(again, R.id.tvFunction)));
        // Unfollowing must bring the stored fansNum back to 0.
        assertEquals(0, Store.num(other, "fansNum"));
    }

    @Test
    public void editTheProfileAndItIsSaved() {
        JsonObject me = newUser("Before edit");
        logIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // JumpUtils.toUserArchive starts the Archives screen from main, and next builds it.
        JumpUtils.toUserArchive(main);
        Archives archives = next(main, Archives.class);
        EditText name = archives.findViewById(R.id.edtName);
        ApiStandIn.await(() -> "Before edit".equals(name.getText().toString()));

        name.setText("After edit");
        ((EditText) archives.findViewById(R.id.edtSign)).setText("A new sign");
        // newUser starts every user with sex 1; the test expects one tap on linSex to store 0.
        archives.findViewById(R.id.linSex).performClick();
        View interests = archives.findViewById(R.id.tagView1);
        ApiStandIn.await(interests::isShown);
        interests.findViewById(R.id.tv1).performClick();
        // the first category holds two interests, so its third cell is empty and a tap does nothing
        interests.findViewById(R.id.tv3).performClick();
        ((MyToolBar) archives.findViewById(R.id.myToolBar)).getTvRight().performClick();
        // Tapping the toolbar's right text saves the profile and closes the screen; the store is
        // checked only once it finishes.
        ApiStandIn.await(archives::isFinishing);

        assertEquals("After edit", Store.str(me, "nickname"));
        assertEquals("A new sign", Store.str(me, "sign"));
        assertEquals(0, Store.num(me, "sex"));
        assertEquals("11", Store.str(me, "likeIds"));
    }

    @Test
    public void listTheFansAndFollowOneBack() {
        JsonObject me = newUser("Popular");
        JsonObject fan = newUser("A fan");
        follow(fan, me);
        logIn(me);
        // The fans list is chosen by the "title" and "userId" extras passed in together.
        Intent fans = new Intent(RuntimeEnvironment.getApplication(), UserFansAttActivity.class)
                .putExtra("title", "我的粉丝").putExtra("userId", Store.num(me, "id"));
        UserFansAttActivity list = Robolectric.buildActivity(UserFansAttActivity.class, fans).setup().get();
        RecyclerView recycler = list.findViewById(R.id.rv);
        View first = row(recycler, 0);
        assertEquals("A fan", ((TextView) first.findViewById(R.id.nickName)).getText().toString());
        assertEquals("+关注", ((TextView) first.findViewById(R.id.tvNotice)).getText().toString());

        // Following the fan back should set the row's state to 1 and give the fan one fan.
        first.findViewById(R.id.tvNotice).performClick();
        UserFansAttAdapter adapter = (UserFansAttAdapter) recycler.getAdapter();
        ApiStandIn.await(() -> adapter.getData().get(0).getState() == 1);

        assertEquals(1, Store.num(fan, "fansNum"));
        // The row is looked up again because the adapter binds it anew after the state changes.
        assertEquals("已关注", ((TextView) row(recycler, 0).findViewById(R.id.tvNotice)).getText().toString());
    }

    @Test
    public void createAChannelCollectAVideoIntoItAndSeeItThere() {
        JsonObject me = newUser("Collector");
        JsonObject author = newUser("Author");
        // A video inserted directly with type 1 and state 1, the values this test gives a work
        // that should appear in the follow feed.
        JsonObject work = new JsonObject();
        work.addProperty("userId", Store.num(author, "id"));
        work.addProperty("type", 1);
        work.addProperty("state", 1);
        work.addProperty("videoTitle", "A work to keep");
        work.addProperty("imgUrl", "{base}files/cover.png");
        work.addProperty("createTime", Store.now());
        store().insert("videos", work);
        follow(me, author);
        logIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        SubscribeFragment followTab = main.findFragment(SubscribeFragment.class);
        ApiStandIn.await(() -> followTab.getView() != null);
        RecyclerView feed = followTab.getView().findViewById(R.id.recyclerView);
        // If row 0 has no ivCollection button, the post is taken from row 1.
        View post = row(feed, 0).findViewById(R.id.ivCollection) != null ? row(feed, 0) : row(feed, 1);
        post.findViewById(R.id.ivCollection).performClick();
        ApiStandIn.await(() -> inWindows(main, R.id.add) != null);
        RecyclerView channels = (RecyclerView) inWindows(main, R.id.recyclerView);
        awaitFirstPage(channels);
        inWindows(main, R.id.add).performClick();

        // The new-channel screen is started for a result, so its intent is taken from the
        // for-result queue.
        Intent create = shadowOf(main).getNextStartedActivityForResult().intent;
        EditChannelActivity edit = Robolectric.buildActivity(EditChannelActivity.class, create).setup().get();
        ((EditText) edit.findViewById(R.id.edtName)).setText("Road trips");
        ((EditText) edit.findViewById(R.id.edtDesc)).setText("Clips from the road");
        edit.findViewById(R.id.toolbar_right2_ll).performClick();
        ApiStandIn.await(edit::isFinishing);
        // The channel is found by name and owner, so channels made by other tests cannot match.
        JsonObject channel = store().first("channels", row -> Store.same(row, "channelName", "Road trips")
                && Store.num(row, "userId") == Store.num(me, "id"));
        // Hands the editor's result back to main through the same request before the first channel
        // row is tapped to collect the video into it.
        shadowOf(main).receiveResult(create, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        row(channels, 0).performClick();
        // Collecting leaves a channelVideos row linking the channel to the video.
        ApiStandIn.await(() -> store().first("channelVideos", row -> Store.num(row, "channelId") == Store.num(channel, "id")) != null);

        Intent mine = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("id", Store.num(me, "id"));
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, mine).setup().get();
        ((ViewGroup) ((ViewGroup) center.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1).performClick();
        CollectionFragment collection = null;
        // Keeps the last CollectionFragment the fragment manager holds.
        for (androidx.fragment.app.Fragment page : center.getSupportFragmentManager().getFragments()) {
            collection = page instanceof CollectionFragment ? (CollectionFragment) page : collection;
        }
        row(collection.getView().findViewById(R.id.recyclerView), 1).performClick();
        ChannelVideoActivity channelPage = next(center, ChannelVideoActivity.class);
        RecyclerView works = channelPage.findViewById(R.id.recyclerView);
        View first = row(works, 0);
        assertEquals("A work to keep", ((TextView) first.findViewById(R.id.nickName)).getText().toString());
    }

    @Test
    public void renameAChannelAndMakeItPrivateFromItsPageButNotToAnEmptyName() {
        // The channel starts public, with the name and description given here.
        ChannelVideoActivity channelPage = ownChannelPage("Channel owner", "Old name", "Old description");
        JsonObject channel = store().byId("channels", channelPage.getIntent().getIntExtra("id", 0));
        channelPage.findViewById(R.id.toolbar_right1_ll).performClick();
        // The menu's edt entry opens EditChannelActivity, prefilled with the current name.
        ShadowDialog.getLatestDialog().findViewById(R.id.edt).performClick();
        EditChannelActivity edit = next(channelPage, EditChannelActivity.class);
        EditText name = edit.findViewById(R.id.edtName);
        assertEquals("Old name", name.getText().toString());

        // A name of only spaces must be refused with a toast, and the editor must stay open.
        name.setText("  ");
        edit.findViewById(R.id.toolbar_right2_ll).performClick();
        assertEquals("请填写名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        name.setText("New name");
        // The switch turns publicity from true, as ownChannelPage sets it, to false.
        edit.findViewById(R.id.switchBox).performClick();
        edit.findViewById(R.id.toolbar_right2_ll).performClick();
        ApiStandIn.await(edit::isFinishing);
        assertEquals("New name", Store.str(channel, "channelName"));
        assertFalse(Store.flag(channel, "publicity"));
    }

    @Test
    public void theMineTabSetsTheStudentFlagFromTheUsersInfo() {
        JsonObject student = newUser("Checked student");
        // studentAuth is set on the user's row before login, so the user's info carries it.
        student.addProperty("studentAuth", true);
        logIn(student);
        // The preference is set to the opposite value first, so the wait passes only if the Mine
        // tab writes it.
        prefs().putBoolean("is_student", false);
        openMineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        ApiStandIn.await(() -> prefs().getBoolean("is_student"));

        JsonObject other = newUser("Not checked");
        logIn(other);
        // The reverse case: a user without studentAuth must clear a preference that was left true.
        prefs().putBoolean("is_student", true);
        openMineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        ApiStandIn.await(() -> !prefs().getBoolean("is_student"));
        assertFalse(prefs().getBoolean("is_student"));
    }

    /** The address Glide was last asked to show in the view. */
    private static Object shownIn(ImageView view) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void changeTheAvatarAndTheBackgroundOnTheOwnPage() throws IOException {
        JsonObject me = newUser("New face");
        logIn(me);
        // Both storage permissions are granted so that the picture pickers can open without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("id", Store.num(me, "id"));
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, page).setup().get();
        ApiStandIn.await(() -> "New face".equals(text(center, R.id.userName)));

        center.findViewById(R.id.userHead).performClick();
        // The avatar picker's answer is given straight to its listener, as a user picking one
        // picture would.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(LoginTest.picture()));
        // The new avatar is uploaded: its URL contains "/head/" and ends with the key of a stored
        // objects row.
        ApiStandIn.await(() -> Store.str(me, "headImgUrl").contains("/head/"));
        String avatar = Store.str(me, "headImgUrl");
        assertNotNull(store().first("objects", row -> avatar.endsWith("/" + Store.str(row, "key"))));
        ImageView head = center.findViewById(R.id.userHead);
        // The page's head image must then be loaded from that same URL.
        ApiStandIn.await(() -> avatar.equals(shownIn(head)));

        while (shadowOf(center).getNextStartedActivityForResult() != null) {
            // the avatar's picker, which answers through its listener
        }
        ApiStandIn.letThePickerOpen();
        center.findViewById(R.id.info_bg).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        LocalMedia picked = LoginTest.picture();
        // The picked picture is returned through the intent that PictureSelector.putIntentResult
        // builds, as the picker would return it.
        shadowOf(center).receiveResult(shadowOf(center).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        String background = picked.getPath();
        // The background is kept as the local path in the mineBg preference, so a fresh page shows
        // that path and not an uploaded URL.
        assertEquals(background, prefs().getString("mineBg"));
        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class, page).setup().get();
        assertEquals(background, shownIn(again.findViewById(R.id.info_bg)));
    }

    @Test
    public void aUserWhoLoggedInByCodeOpensTheProfileEditor() {
        // A fresh phone with no user behind it, so logging in by code creates the user.
        String phone = String.valueOf(PHONES.incrementAndGet());
        LoginActivity1 login = Robolectric.buildActivity(LoginActivity1.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity1.class)).setup().get();
        ((EditText) login.findViewById(R.id.edtPhone)).setText(phone);
        LoginTest.tap(login, R.id.tvRequestCode);
        ApiStandIn.await(() -> ApiStandIn.server().issuedCode(phone) != null);
        ((EditText) login.findViewById(R.id.edtCode)).setText(ApiStandIn.server().issuedCode(phone));
        LoginTest.tap(login, R.id.tvLogin);
        ApiStandIn.await(login::isFinishing);

        MineFragment mine = openMineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        View header = row(mine.getView().findViewById(R.id.recyclerView), 0);
        // A user created by code login has a nickname starting with "user".
        ApiStandIn.await(() -> ((TextView) header.findViewById(R.id.tvNickName)).getText().toString().startsWith("user"));
        // Row 2 opens Archives, matching entry 1 of the screen table in the first test.
        row(mine.getView().findViewById(R.id.recyclerView), 2).performClick();
        Archives archives = next(mine.getActivity(), Archives.class);
        EditText name = archives.findViewById(R.id.edtName);
        ApiStandIn.await(() -> name.getText().toString().startsWith("user"));
        ApiStandIn.await(() -> phone.equals(text(archives, R.id.edtPhone)));
        // Such a user has no birthday, so the field is empty.
        assertEquals("", text(archives, R.id.tvBirthday));
        ApiStandIn.await(archives.findViewById(R.id.tagView3)::isShown);
    }

    /** A new user's own channel, opened from the collection tab of his page, as he would. */
    private static ChannelVideoActivity ownChannelPage(String user, String name, String description) {
        // Makes a public channel owned by a new user, logs that user in and opens his page with
        // the user's own id.
        JsonObject me = newUser(user);
        JsonObject channel = new JsonObject();
        channel.addProperty("userId", Store.num(me, "id"));
        channel.addProperty("channelName", name);
        channel.addProperty("channelDescription", description);
        channel.addProperty("coverUrl", "{base}files/cover.png");
        channel.addProperty("publicity", true);
        store().insert("channels", channel);
        logIn(me);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("id", Store.num(me, "id"));
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, mine).setup().get();
        ((ViewGroup) ((ViewGroup) center.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1).performClick();
        // Row 1 of the collection tab is the first channel; row 0 opens the likes list.
        row(page(center, CollectionFragment.class).getView().findViewById(R.id.recyclerView), 1).performClick();
        return next(center, ChannelVideoActivity.class);
    }

    /**
     * Returns the first fragment of the given type on the user page, or null if none is attached.
     */
    private static <T extends androidx.fragment.app.Fragment> T page(UserCenterActivity center, Class<T> type) {
        for (androidx.fragment.app.Fragment page : center.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        return null;
    }

    @Test
    public void aUsersWorksShowOnTheirPageAndOneIsLiked() {
        JsonObject author = newUser("Maker");
        // A video made with FollowTabTest's helper, so it has the fields that the page's list
        // reads.
        JsonObject work = FollowTabTest.newVideo(author, "A work on the page");
        logIn(newUser("Viewer"));
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("id", Store.num(author, "id"));
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, page).setup().get();
        RecyclerView works = page(center, ContributionFragment.class).getView().findViewById(R.id.recyclerView);
        View first = row(works, 0);
        assertEquals("A work on the page", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("0", ((TextView) first.findViewById(R.id.tvVote)).getText().toString());

        // One like must raise voteNum on both the work and its author.
        first.findViewById(R.id.ivVote).performClick();
        ApiStandIn.await(() -> "1".equals(((TextView) row(works, 0).findViewById(R.id.tvVote)).getText().toString()));
        assertEquals(1, Store.num(work, "voteNum"));
        assertEquals(1, Store.num(author, "voteNum"));
    }

    @Test
    public void myLikesFromTheCollectionTabListTheWorksILiked() {
        JsonObject me = newUser("Liker");
        JsonObject liked = FollowTabTest.newVideo(newUser("Liked author"), "A liked work");
        FollowTabTest.newVideo(newUser("Other author"), "A work not liked");
        // A vote row inserted directly; entityType 2 marks the entity as a video, so only the
        // liked work should be listed.
        JsonObject vote = new JsonObject();
        vote.addProperty("userId", Store.num(me, "id"));
        vote.addProperty("entityType", 2);
        vote.addProperty("entityId", Store.num(liked, "id"));
        store().insert("votes", vote);
        logIn(me);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("id", Store.num(me, "id"));
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, mine).setup().get();
        ((ViewGroup) ((ViewGroup) center.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1).performClick();
        // Row 0 of the collection tab opens the list of works the user liked.
        row(page(center, CollectionFragment.class).getView().findViewById(R.id.recyclerView), 0).performClick();

        VideosActivity likes = next(center, VideosActivity.class);
        assertEquals("我的点赞", text(likes, R.id.title));
        RecyclerView list = likes.findViewById(R.id.recyclerView);
        View first = row(list, 0);
        assertEquals("A liked work", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The row must lie at least partly within the list's visible height, not just be bound.
        assertTrue(first.getBottom() > 0 && first.getTop() < list.getHeight());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anotherUsersChannelOffersReportButNotEditOrDelete() {
        logIn(newUser("Channel visitor"));
        // As a list of another user's channels opens one.
        Intent theirs = new Intent(RuntimeEnvironment.getApplication(), ChannelVideoActivity.class)
                .putExtra("id", 1).putExtra("mineChannel", false);
        // With mineChannel false, the menu should offer only reporting.
        ChannelVideoActivity channelPage = Robolectric.buildActivity(ChannelVideoActivity.class, theirs).setup().get();
        channelPage.findViewById(R.id.toolbar_right1_ll).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertFalse(menu.findViewById(R.id.edt).isShown());
        assertFalse(menu.findViewById(R.id.deleteChannel).isShown());
        assertTrue(menu.findViewById(R.id.report).isShown());
    }

    @Test
    public void reportMyChannelFromItsPageWithAReason() {
        // The channel is made with no description.
        ChannelVideoActivity channelPage = ownChannelPage("Reporter", "To report", null);
        JsonObject channel = store().byId("channels", channelPage.getIntent().getIntExtra("id", 0));
        channelPage.findViewById(R.id.toolbar_right1_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.report).performClick();

        // tv1 is the first reason in the report dialog; its text is what the stored report must
        // carry as content.
        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.tv1);
        assertTrue(reason.isShown());
        reason.performClick();
        // Tapping tvCancel after picking a reason is the step after which the test expects the
        // report to be saved and the success toast shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        ApiStandIn.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // ownChannelPage logs in the channel's owner, so the reporter's userId equals the
        // channel's userId; the report has entityType 3 and points at the channel.
        JsonObject report = store().first("reports", row -> Store.num(row, "userId") == Store.num(channel, "userId"));
        assertEquals(3, Store.num(report, "entityType"));
        assertEquals(Store.num(channel, "id"), Store.num(report, "entityId"));
        assertEquals(reason.getText().toString(), Store.str(report, "content"));
    }
}
