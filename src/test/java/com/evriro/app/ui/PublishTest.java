/*
 * Drives the publish flows end to end under Robolectric: each test signs up a fresh user through
 * ApiStandIn, opens a publish form, answers the media picker through PictureSelector's static
 * result listener, fills and commits the form, then reads the store behind ApiStandIn to check the
 * saved work and its uploaded objects. The helpers run in a fixed order. A tap that opens the
 * picker comes before `pick`, a tap that opens a popup comes before `tapInPopup`, and
 * `commitAndAwaitResult` waits for the form to finish before it scans the started intents. The
 * static `userId` and `token` are overwritten by `logIn` before every test.
 */
package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.player.CommunityPlayer;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.community.CommunityActivity;
import com.evriro.app.ui.community.PostDetailActivity;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.up.LogoActivity;
import com.evriro.app.ui.up.PublishVideoActivity1;
import com.evriro.app.ui.up.UpActivity;
import com.evriro.app.ui.up.UpResultActivity;
import com.evriro.app.ui.up.UpShareActivity;
import com.evriro.app.ui.userCenter.ContributionFragment;
import com.evriro.app.ui.userCenter.UserCenterActivity;
import com.evriro.app.utils.JumpUtils;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Publishing a work from the main screen's centre button, through the OBS client and the API
 * stand-in. The picker's pick is handed to the screen as PictureSelector hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends AppTest {
    /**
     * Set in `logIn` and read by every test to match store rows to the signed-up user.
     */
    private static int userId;
    private static String token;

    /** Each test is one user, signed up with a code, with storage permission granted. */
    @Before
    public void logIn() {
        // The phone number is "1390013" plus the last four digits of the nano clock, padded to
        // four. For example, a clock ending in 0427 gives "13900130427", so each test gets its own
        // user and starts with no works.
        UserDataBean user = ApiStandIn.newUserByCode("1390013" + String.format("%04d", (int) (System.nanoTime() % 10000)));
        userId = user.getId();
        token = user.getToken();
        MyApp.getAppComponent().shared().putBoolean("readAgreement", false);
    }

    /** The publish form, opened by the main screen's centre button. */
    private static UpActivity openFromCentreButton() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every intent the main screen started while it was set up, so the next read sees
        // only the one the centre button starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started on the way up
        }
        // The tab bar's first child holds the tabs, and index 2 is the centre one whose click
        // starts the publish form.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        Intent up = shadowOf(main).getNextStartedActivity();
        assertEquals(UpActivity.class.getName(), up.getComponent().getClassName());
        return Robolectric.buildActivity(UpActivity.class, up).setup().get();
    }

    /** A tap, and the main looper run after it as Android does (ButterKnife takes one tap a frame). */
    public static void tap(View view) {
        view.performClick();
        // Running the main looper lets posted work finish before the next step, such as a dialog
        // appearing or a listener being set.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Writes `size` zero bytes into the app's cache directory. The byte count is what the video
     * test later compares against the uploaded object.
     */
    static File file(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** A video file as the device's media reader sees it: size, rotation, length and a frame. */
    public static LocalMedia video(String name) throws IOException {
        File file = file(name, 4096);
        // The metadata is keyed by the same path the screen will pass to the media reader. If the
        // URI differs, the shadow has no entry for it.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(file.getPath()));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // The duration is 12500 ms. The video test expects it stored as `videoTime` 12.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "12500");
        // One frame at time 1, so the screen can take a cover picture from the video.
        ShadowMediaMetadataRetriever.addFrame(source, 1, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("video/mp4");
        return media;
    }

    /**
     * Images carry their width and height on the LocalMedia itself and need no reader metadata.
     */
    static LocalMedia image(String name) throws IOException {
        File file = file(name, 2048);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        media.setWidth(1080);
        media.setHeight(1920);
        return media;
    }

    /** What PictureSelector does when the user confirms his pick. */
    public static void pick(LocalMedia... picked) {
        List<LocalMedia> result = new ArrayList<>();
        for (LocalMedia media : picked) {
            result.add(media);
        }
        // The listener is static and is set when the screen opens the picker. Calling this before
        // the tap that opens the picker leaves no current screen to receive the result.
        PictureSelectionConfig.listener.onResult(result);
    }

    /** The row of a popup list whose text is the given one. */
    public static void tapInPopup(String text) {
        // Waits because the popup's rows may load from the API after the tap.
        ApiStandIn.await(() -> inPopup(text) != null);
        View row = inPopup(text);
        // Climbs from the matched text to the row that sits directly in the RecyclerView, since
        // the item view, not its inner text, takes the click.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    private static View inPopup(String text) {
        // Searches every window, because popups live in their own windows outside the activity's
        // view tree.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View found = find(root, text);
            // `isShown` skips matches in windows or parents that are not visible, such as an
            // earlier, dismissed popup.
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals `text`.
        // `contentEquals` also compares styled CharSequences.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject work(String title) {
        // Titles carry a nano-clock suffix in the tests, so the first match is the work the test
        // just published.
        return ApiStandIn.server().store().first("videos", row -> Store.same(row, "videoTitle", title));
    }

    /** Commits and follows the form to the result screen. */
    private static void commitAndAwaitResult(UpActivity up) {
        tap(up.findViewById(R.id.tvCommit));
        // The form finishes only after its uploads and the API call succeed, so this waits out the
        // whole publish.
        ApiStandIn.await(up::isFinishing);
        Intent result = null;
        // Reads every started intent and keeps the last one aimed at UpResultActivity, skipping
        // any other screens started along the way.
        for (Intent next = shadowOf(up).getNextStartedActivity(); next != null; next = shadowOf(up).getNextStartedActivity()) {
            result = UpResultActivity.class.getName().equals(next.getComponent().getClassName()) ? next : result;
        }
        assertNotNull(result);
        // Building the result screen from that intent and finding its toolbar shows that the
        // intent opens a working screen.
        assertNotNull(Robolectric.buildActivity(UpResultActivity.class, result).setup().get().findViewById(R.id.myToolBar2));
    }

    @Test
    public void publishAVideoWithATitleAndCategoryFindItInTheContributionsAndPlayIt() throws IOException {
        String title = "Rooftop session " + System.nanoTime();
        UpActivity up = openFromCentreButton();
        tap(up.findViewById(R.id.relativeVideo));
        pick(video("rooftop.mp4"));
        // The video preview row becomes visible once the picked video is taken in.
        assertEquals(View.VISIBLE, up.findViewById(R.id.linUpVideo).getVisibility());
        ((EditText) up.findViewById(R.id.edtTitle)).setText(title);
        tap(up.findViewById(R.id.ivChoose));
        tapInPopup("Dance");
        assertEquals("Dance", ((TextView) up.findViewById(R.id.tvClassify)).getText().toString());
        // The event row appears only after the category is chosen and its events load, so the
        // event popup can be opened only then.
        ApiStandIn.await(() -> up.findViewById(R.id.linEvent).getVisibility() == View.VISIBLE);
        tap(up.findViewById(R.id.ivChooseEvent));
        tapInPopup("Winter choir night");

        commitAndAwaitResult(up);

        JsonObject work = work(title);
        assertEquals(userId, Store.num(work, "userId"));
        assertEquals(1, Store.num(work, "type"));
        assertEquals(21, Store.num(work, "typeId"));
        // 12500 ms from the reader's metadata is stored as 12.
        assertEquals(12, Store.num(work, "videoTime"));
        assertEquals("Winter choir night", work.getAsJsonArray("tagList").get(0).getAsString());
        // Keeps the path from "video/" on. For example, ".../bucket/video/a.mp4" becomes
        // "video/a.mp4", the key the upload was stored under.
        String videoKey = Store.str(work, "videoUrl").replaceAll(".*/(video/.*)", "$1");
        // The stored object decodes to the 4096 bytes `video` wrote, which shows the whole file
        // was uploaded.
        assertEquals(4096, Base64.getDecoder().decode(Store.str(ApiStandIn.server().store().first("objects",
                row -> Store.same(row, "key", videoKey)), "base64")).length);

        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("id", userId);
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, page).setup().get();
        ContributionFragment works = null;
        // Keeps the last ContributionFragment among the centre's fragments.
        for (androidx.fragment.app.Fragment fragment : center.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContributionFragment) {
                works = (ContributionFragment) fragment;
            }
        }
        ContributionFragment contributions = works;
        // The new user has only this one work, so a list of size 1 means the load has finished.
        ApiStandIn.await(() -> contributions.getContributionAdapter().getData().size() == 1);
        assertEquals(title, contributions.getContributionAdapter().getData().get(0).getVideoTitle());

        // Its page, opened from there, plays the video from the address the app stored.
        RecyclerView list = contributions.getView().findViewById(R.id.recyclerView);
        // Waits for the first row to be laid out before clicking its item view.
        ApiStandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoPageTest.play(VideoPageTest.open(shadowOf(center).getNextStartedActivity()));
    }

    @Test
    public void publishImages() throws IOException {
        String title = "Library at night " + System.nanoTime();
        UpActivity up = openFromCentreButton();
        tap(up.findViewById(R.id.relativePicture));
        // Two images go in one pick, so the work is stored with two picture addresses.
        pick(image("shelf.jpg"), image("desk.jpg"));
        assertEquals(View.VISIBLE, up.findViewById(R.id.recyclerView).getVisibility());
        ((EditText) up.findViewById(R.id.edtTitle)).setText(title);

        commitAndAwaitResult(up);

        JsonObject work = work(title);
        assertEquals(userId, Store.num(work, "userId"));
        assertEquals(2, Store.num(work, "type"));
        assertEquals(2, work.getAsJsonArray("listVideoUrl").size());
        // The first picture doubles as the work's cover.
        assertEquals(work.getAsJsonArray("listVideoUrl").get(0).getAsString(), Store.str(work, "imgUrl"));
        for (int i = 0; i < 2; i++) {
            // Uploaded pictures are keyed from "community/" on in their addresses.
            String key = work.getAsJsonArray("listVideoUrl").get(i).getAsString().replaceAll(".*/(community/.*)", "$1");
            assertNotNull(ApiStandIn.server().store().first("objects", row -> Store.same(row, "key", key)));
        }
    }

    @Test
    public void anEmptyTitleIsRefused() throws IOException {
        UpActivity up = openFromCentreButton();
        tap(up.findViewById(R.id.relativePicture));
        pick(image("court.jpg"));
        // Count taken before the commit, so the final check shows the refused commit wrote no
        // work.
        int works = ApiStandIn.server().store().count("videos", row -> Store.num(row, "userId") == userId);
        ((EditText) up.findViewById(R.id.edtTitle)).setText("   ");

        tap(up.findViewById(R.id.tvCommit));

        // A blank title is refused with this toast. Three spaces count as blank.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        // No progress dialog is left showing, and the form stays open.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!up.isFinishing());
        assertEquals(works, ApiStandIn.server().store().count("videos", row -> Store.num(row, "userId") == userId));
    }

    @Test
    public void publishFromACommunityThroughTheChooser() throws IOException {
        String title = "Club practice " + System.nanoTime();
        JsonObject member = new JsonObject();
        // Makes the user a member of community 1 before the community publish path starts.
        member.addProperty("bbsId", 1);
        member.addProperty("userId", userId);
        member.addProperty("role", 1);
        ApiStandIn.server().store().insert("bbsMembers", member);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        JumpUtils.upVideoCommunity(host, 1);
        Intent chooser;
        // Skips every other started screen until the chooser. The jump may start others first.
        do {
            chooser = shadowOf(host).getNextStartedActivity();
        } while (!LogoActivity.class.getName().equals(chooser.getComponent().getClassName()));
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, chooser).setup().get();
        tap(logo.findViewById(R.id.upVideo));
        pick(video("practice.mp4"));
        Intent form;
        do {
            form = shadowOf(logo).getNextStartedActivity();
        } while (!PublishVideoActivity1.class.getName().equals(form.getComponent().getClassName()));
        // The community id travels from the jump through the chooser into the form's extras.
        assertEquals(1, form.getIntExtra("communityId", 0));
        PublishVideoActivity1 publish = Robolectric.buildActivity(PublishVideoActivity1.class, form).setup().get();

        ((EditText) publish.findViewById(R.id.edtTitle)).setText(title);
        // The form checks the agreement box before the category, so the first send fails on the
        // box and the second fails on the category.
        tap(publish.findViewById(R.id.send));
        assertEquals("未勾选上传协议", ShadowToast.getTextOfLatestToast());
        tap(publish.findViewById(R.id.checkBox));
        tap(publish.findViewById(R.id.send));
        assertEquals("选择分类", ShadowToast.getTextOfLatestToast());
        tap(publish.findViewById(R.id.linClassify));
        // The category popup has two levels. "Arts" opens the group, and "Music" picks the
        // category within it.
        tapInPopup("Arts");
        tapInPopup("Music");
        assertEquals("Music", ((TextView) publish.findViewById(R.id.tvZone)).getText().toString());
        tap(publish.findViewById(R.id.send));
        // A successful send finishes the form and opens the share screen.
        ApiStandIn.await(publish::isFinishing);
        assertEquals(UpShareActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());

        JsonObject post = ApiStandIn.server().store().first("posts", row -> Store.same(row, "videoTitle", title));
        assertEquals(1, Store.num(post, "bbsId"));
        assertEquals(userId, Store.num(post, "userId"));
        assertEquals(22, Store.num(post, "typeId"));
        // The post's first URL gives the uploaded video's key, the same way as in the video test.
        String videoKey = post.getAsJsonArray("urlList").get(0).getAsString().replaceAll(".*/(video/.*)", "$1");
        assertNotNull(ApiStandIn.server().store().first("objects", row -> Store.same(row, "key", videoKey)));

        // The community lists the post with the work's cover; its page plays it, and 详情 opens the work.
        JsonObject work = ApiStandIn.server().store().first("videos", row -> Store.same(row, "videoTitle", title));
        JumpUtils.toCommunity(host, 1);
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView posts = CommunityTest.allPosts(community);
        int id = Store.num(post, "id");
        // Waits until the new post's id appears among the listed posts, then finds its position.
        ApiStandIn.await(() -> CommunityTest.listed(posts).stream().anyMatch(listed -> listed.getId() == id));
        int position = 0;
        while (CommunityTest.listed(posts).get(position).getId() != id) {
            position++;
        }
        // The listed post's cover is the work's cover, which links the post to the work saved with
        // it.
        assertEquals(Store.str(work, "imgUrl"), CommunityTest.listed(posts).get(position).getVideo().getImgUrl());
        CommunityTest.row(posts, position).performClick();
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(community).getNextStartedActivity()).setup().get();
        // Waits for the detail link, which is shown only once the page has loaded the post.
        ApiStandIn.await(() -> page.findViewById(R.id.tvDetail) != null);
        assertTrue(page.findViewById(R.id.player) instanceof CommunityPlayer);
        page.findViewById(R.id.tvDetail).performClick();
        VideoDetails details = Robolectric.buildActivity(VideoDetails.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The details screen loads the work from the API, so the title is awaited, not read at
        // once.
        ApiStandIn.await(() -> title.contentEquals(((TextView) details.findViewById(R.id.tvTitle)).getText()));
    }
}
