/*
 * Robolectric tests of the school pet screens, reached through the home banner of type 10 with
 * tapHomeBanner: following a pet, commenting on and liking a diary entry, creating a pet, and
 * posting pictures or a video to a pet's diary. Each test sets its user first, either with logIn
 * for a seeded account or newUser for a fresh one. After that user is set, the tests drive the
 * screens and check both the lists and the rows in the store behind ApiStandIn.server(). The store
 * is shared by all tests, so entries one test posts can appear in another's lists. For that
 * reason, lookups go by pet name, by the fresh user's id, or by text made unique with it. Helpers
 * search other windows for popups and answer the picture picker with a generated PNG.
 */
package com.evriro.app.ui.classify;

import static com.evriro.app.ui.classify.ClassifyTest.listed;
import static com.evriro.app.ui.classify.ClassifyTest.open;
import static com.evriro.app.ui.classify.ClassifyTest.page;
import static com.evriro.app.ui.classify.ClassifyTest.tapHomeBanner;
import static com.evriro.app.ui.classify.ClassifyTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.ui.classify.pet.CreatePetArchivesActivity;
import com.evriro.app.ui.classify.pet.PetDetailActivity;
import com.evriro.app.ui.classify.pet.PetHomeActivityV2;
import com.evriro.app.ui.classify.pet.PetNoticeActivity;
import com.evriro.app.ui.classify.pet.PetTrendsDetailActivity;
import com.evriro.app.ui.PublishTest;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.community.UpImageActivity;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.up.LogoActivity;
import com.evriro.app.ui.up.PublishVideoActivity1;
import com.evriro.app.widget.NoticeView;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * School pets, opened as the app opens them: from the home page's pets banner.
 */
@RunWith(RobolectricTestRunner.class)
public class PetTest extends AppTest {

    /**
     * Every seeded account used here logs in with the same password; followAPet's assertions
     * expect the account 13800000003 to be user 3 in the store.
     */
    private static void logIn(String phone) {
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("password", "123456");
        ApiStandIn.logIn(login);
    }

    /**
     * Opens the pets home from its home banner and taps the pet's newest diary entry: on its
     * picture with part (the entry), else on the card (the pet). The home.
     */
    private static PetHomeActivityV2 tapNewestEntryOf(String petName, int part) {
        // Type 10 with entity 0 is the banner this class uses to reach the pets home.
        PetHomeActivityV2 home = open(PetHomeActivityV2.class, tapHomeBanner(10, 0));
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Page 0 of the pets home pager is the list of newest diary entries.
        View newest = page(pager, 0).getView();
        ApiStandIn.await(() -> listed(newest, R.id.recyclerView).size() > 0);
        List<?> entries = listed(newest, R.id.recyclerView);
        int index = 0;
        // Linear search by the pet's name on the loaded page; it ends in an
        // IndexOutOfBoundsException if no loaded entry belongs to the pet.
        while (!petName.equals(((PetTrendBean.EntityListEntity) entries.get(index)).getPet().getName())) {
            index++;
        }
        RecyclerView list = (RecyclerView) find(newest, R.id.recyclerView);
        // Copied into an effectively final local because index changes in the loop and the lambda
        // below needs the value.
        int position = index;
        // Entries other tests post push it down the list: scroll to it, as a user would.
        list.scrollToPosition(position);
        ApiStandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View card = list.findViewHolderForAdapterPosition(position).itemView;
        (part == 0 ? card : card.findViewById(part)).performClick();
        return home;
    }

    @Test
    public void followAPet() {
        logIn("13800000003");
        PetDetailActivity pet = open(PetDetailActivity.class, tapNewestEntryOf("Mochi", 0));
        NoticeView follow = pet.findViewById(R.id.noticeView);
        ApiStandIn.await(() -> "Mochi".contentEquals(((TextView) pet.findViewById(R.id.tvName)).getText()));

        follow.performClick();
        ApiStandIn.await(follow::isSelect);
        Store store = ApiStandIn.server().store();
        // 1501 is Mochi's id in the store; the follow must be recorded as a pet attention from
        // user 3.
        assertNotNull(store.first("petAttentions", row -> Store.num(row, "userId") == 3 && Store.num(row, "entityId") == 1501));
        // Mochi starts with no fans here, so one follow gives a fansNum of 1.
        assertEquals(1, Store.num(store.byId("pets", 1501), "fansNum"));
    }

    @Test
    public void commentOnAPetDiary() {
        logIn("13800000005");
        PetTrendsDetailActivity entry = open(PetTrendsDetailActivity.class, tapNewestEntryOf("Biscuit", R.id.ivImg));
        View screen = entry.getWindow().getDecorView();
        ApiStandIn.await(() -> "Biscuit guarding the books.".contentEquals(((TextView) find(screen, R.id.tvContent)).getText()));
        awaitFirstPage((RecyclerView) find(screen, R.id.recyclerView));
        Store store = ApiStandIn.server().store();
        // The diary entry's comment count is read before posting so that the expected list size
        // and the stored count can both be one more.
        int comments = Store.num(store.byId("petDiaries", 1502), "commentNum");

        // tvEdt opens an input in a separate window, so its fields are reached through inWindows
        // rather than findViewById.
        entry.findViewById(R.id.tvEdt).performClick();
        ((EditText) inWindows(entry, R.id.editText)).setText("Such a good guard!");
        inWindows(entry, R.id.send).performClick();
        // The list holds the entry's comments, so one more than the stored count means the new
        // comment has arrived.
        ApiStandIn.await(() -> listed(screen, R.id.recyclerView).size() == comments + 1);

        CommentBean.EntityListBean comment = (CommentBean.EntityListBean) listed(screen, R.id.recyclerView).get(0);
        assertEquals("Such a good guard!", comment.getContent());
        // User 5's nickname in the store is Yu; the comment shows its author.
        assertEquals("Yu", comment.getUser().getNickname());
        assertEquals(comments + 1, Store.num(store.byId("petDiaries", 1502), "commentNum"));
        // The stored comment carries entity type 6 with the diary entry's id as its entity id.
        assertTrue(store.first("comments", row -> Store.num(row, "entityType") == 6 && Store.num(row, "entityId") == 1502
                && "Such a good guard!".equals(Store.str(row, "content"))) != null);
    }

    @Test
    public void followingAPetWhileLoggedOutOpensTheLogin() {
        // A user id of 0 in the shared store leaves the app without a logged-in user.
        MyApp.getAppComponent().shared().putInteger("userId", 0);
        PetDetailActivity pet = open(PetDetailActivity.class, tapNewestEntryOf("Biscuit", 0));
        pet.findViewById(R.id.noticeView).performClick();
        // A frame passes after the tap, as on a device (ButterKnife takes one tap a frame).
        ShadowLooper.idleMainLooper();

        assertNotNull(ClassifyTest.started(pet, LoginActivity1.class));
        // With no user, the tap must not record any attention.
        assertNull(ApiStandIn.server().store().first("petAttentions", row -> Store.num(row, "entityId") == 1502));
    }

    /** A new user, signed up with a code and logged in, who may read and write the storage. */
    static int newUser() {
        // Builds an eleven-digit phone from the microsecond clock: nanoTime 123456789000 gives
        // 123456789, and mod 1000000 gives 456789, so the phone is 13600456789; floorMod keeps the
        // part non-negative.
        String phone = "13600" + String.format("%06d", Math.floorMod(System.nanoTime() / 1000, 1000000));
        return ApiStandIn.newUserByCode(phone).getId();
    }

    /** The text as a dialog of the activity shows it, or null. */
    private static View inDialogs(Activity activity, String text) {
        // Walks every window root except the activity's own decor view, so only text in dialogs
        // and popups over it is found.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = root == activity.getWindow().getDecorView() ? null : shown(root, text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Taps the row of a dialog's list that shows the text, once it shows. */
    private static void tapInDialog(Activity activity, String text) {
        ApiStandIn.await(() -> inDialogs(activity, text) != null);
        View item = inDialogs(activity, text);
        // Climbs from the text to the view whose parent is the RecyclerView, the row that carries
        // the item's click handling.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Lets the work the click posted run, so the next dialog or list is shown before the next
        // lookup.
        ShadowLooper.idleMainLooper();
    }

    private static View shown(View view, String text) {
        // Only a visible view counts, so copies of the text in hidden views are passed over; the
        // search is depth first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the picture slot and picks a picture in the picker it opens. */
    private static void pickPicture(Activity screen, View slot) throws Exception {
        // Called before the tap so that the picker's start is allowed; the picker must be started
        // before its intent can be read below.
        ApiStandIn.letThePickerOpen();
        slot.performClick();
        ShadowLooper.idleMainLooper();
        File file = File.createTempFile("pet", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 PNG is enough to give the picker result a real file to point at.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The result goes back to the activity as the answer to the intent it started, with the
        // one picked picture in PictureSelector's result format.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /**
     * Taps the pets home's create button and fills the form but for its name: a school picked in
     * the city, four pictures and a word about the pet.
     */
    private static CreatePetArchivesActivity petForm(PetHomeActivityV2 home, String city, String school) throws Exception {
        home.findViewById(R.id.floatingButton).performClick();
        CreatePetArchivesActivity form = open(CreatePetArchivesActivity.class, home);
        // tvSchool opens a picker dialog of cities and their schools.
        form.findViewById(R.id.tvSchool).performClick();
        // The first city's schools show first, as the picker opens.
        ApiStandIn.await(() -> inDialogs(form, "Riverside University") != null);
        tapInDialog(form, city);
        tapInDialog(form, school);
        // ivImg is the cover, the other three slots are the pet's pictures; the tests expect three
        // urls in urlList and the cover in imgUrl.
        for (int slot : new int[]{R.id.ivImg, R.id.ivPet0, R.id.ivPet1, R.id.ivPet2}) {
            pickPicture(form, form.findViewById(slot));
        }
        ((EditText) form.findViewById(R.id.edtInfo)).setText("The library cat.");
        return form;
    }

    @Test
    public void createAPetAndFindItInThePetsList() throws Exception {
        int me = newUser();
        PetHomeActivityV2 home = open(PetHomeActivityV2.class, tapHomeBanner(10, 0));
        CreatePetArchivesActivity form = petForm(home, "Hillview", "Hillview Institute");
        // Adding the fresh user's id keeps the name unique across runs in the shared store.
        String name = "Pepper" + me;
        ((EditText) form.findViewById(R.id.edtName)).setText(name);
        TextView commit = form.findViewById(R.id.tvCommit);
        // The commit is tapped only once it can be clicked and the name-taken tip is hidden.
        ApiStandIn.await(() -> commit.isClickable() && !form.findViewById(R.id.tvTip).isShown());
        commit.performClick();
        ApiStandIn.await(form::isFinishing);

        JsonObject pet = ApiStandIn.server().store().first("pets", row -> Store.num(row, "userId") == me);
        assertEquals(name, Store.str(pet, "name"));
        // 3 is the store's id for Hillview Institute, the school picked in the form.
        assertEquals(3, Store.num(pet, "schoolId"));
        assertEquals(3, pet.getAsJsonArray("urlList").size());
        // Keeps the path from community/ on: a cover url ending in /community/a.png gives the key
        // community/a.png, which must be an uploaded object.
        String coverKey = Store.str(pet, "imgUrl").replaceAll(".*/(community/.*)", "$1");
        assertNotNull(ApiStandIn.server().store().first("objects", row -> Store.same(row, "key", coverKey)));
        // tvMore1 shows once the user has a pet of their own and opens the list of their pets.
        View mine = home.findViewById(R.id.tvMore1);
        ApiStandIn.await(mine::isShown);
        mine.performClick();
        PetNoticeActivity pets = open(PetNoticeActivity.class, home);
        View screen = pets.getWindow().getDecorView();
        ApiStandIn.await(() -> listed(screen, R.id.recyclerView).size() == 1);
        assertEquals(name, ((NoticePetBean.EntityListEntity) listed(screen, R.id.recyclerView).get(0)).getName());
    }

    @Test
    public void postInAPetsDiaryAndSeeItThere() throws Exception {
        int me = newUser();
        PetDetailActivity pet = open(PetDetailActivity.class, tapNewestEntryOf("Mochi", 0));
        ApiStandIn.await(() -> "Mochi".contentEquals(((TextView) pet.findViewById(R.id.tvName)).getText()));
        View screen = pet.getWindow().getDecorView();
        // The diary's first page in, as a user waits for it before posting to it.
        ApiStandIn.await(() -> !listed(screen, R.id.recyclerView).isEmpty());
        pet.findViewById(R.id.floatingButton).performClick();
        // The floating button opens a chooser in another window; ivImage in it starts
        // UpImageActivity for a picture entry.
        inWindows(pet, R.id.ivImage).performClick();
        UpImageActivity post = open(UpImageActivity.class, pet);
        String story = "Mochi naps in the sun. " + me;
        ((EditText) post.findViewById(R.id.editTextTextMultiLine)).setText(story);
        // The first child of the form's picture list is the slot that opens the picker.
        pickPicture(post, ((RecyclerView) post.findViewById(R.id.recyclerView)).getChildAt(0));
        post.findViewById(R.id.tvSubmit).performClick();
        ApiStandIn.await(post::isFinishing);

        JsonObject entry = ApiStandIn.server().store().first("petDiaries", row -> Store.num(row, "userId") == me);
        // The entry is posted to the pet the detail screen shows, Mochi, id 1501.
        assertEquals(1501, Store.num(entry, "petId"));
        assertEquals(story, Store.str(entry, "story"));
        assertEquals(1, entry.getAsJsonArray("urlList").size());
        // The diary list's first card shows the new story, which the bean returns from getName.
        ApiStandIn.await(() -> story.equals(((PetTrendBean.EntityListEntity) listed(screen, R.id.recyclerView).get(0)).getName()));
    }

    @Test
    public void postAVideoInAPetsDiaryAndOpenIt() throws Exception {
        int me = newUser();
        PetDetailActivity pet = open(PetDetailActivity.class, tapNewestEntryOf("Mochi", 0));
        ApiStandIn.await(() -> "Mochi".contentEquals(((TextView) pet.findViewById(R.id.tvName)).getText()));
        View screen = pet.getWindow().getDecorView();
        // The diary's first page in, as a user waits for it before posting to it.
        ApiStandIn.await(() -> !listed(screen, R.id.recyclerView).isEmpty());
        pet.findViewById(R.id.floatingButton).performClick();
        // ivVideo in the chooser starts LogoActivity, from which the video is picked and then
        // published.
        inWindows(pet, R.id.ivVideo).performClick();
        LogoActivity logo = open(LogoActivity.class, pet);
        ApiStandIn.letThePickerOpen();
        PublishTest.tap(logo.findViewById(R.id.upVideo));
        PublishTest.pick(PublishTest.video("mochi.mp4"));
        PublishVideoActivity1 publish = open(PublishVideoActivity1.class, logo);
        String title = "Mochi on a walk " + me;
        ((EditText) publish.findViewById(R.id.edtTitle)).setText(title);
        PublishTest.tap(publish.findViewById(R.id.checkBox));
        PublishTest.tap(publish.findViewById(R.id.linClassify));
        // Picking Arts then Music files the work under type 22, the music type the assertion below
        // checks.
        PublishTest.tapInPopup("Arts");
        PublishTest.tapInPopup("Music");
        PublishTest.tap(publish.findViewById(R.id.send));
        ApiStandIn.await(publish::isFinishing);

        Store store = ApiStandIn.server().store();
        JsonObject work = store.first("videos", row -> Store.same(row, "videoTitle", title));
        assertEquals(me, Store.num(work, "userId"));
        assertEquals(22, Store.num(work, "typeId"));
        JsonObject entry = store.first("petDiaries", row -> Store.num(row, "userId") == me);
        // The diary entry points at the published work through videoId.
        assertEquals(Store.num(work, "id"), Store.num(entry, "videoId"));
        ApiStandIn.await(() -> title.equals(((PetTrendBean.EntityListEntity) listed(screen, R.id.recyclerView).get(0)).getName()));
        // The card's picture is the work's own imgUrl.
        assertEquals(Store.str(work, "imgUrl"), ((PetTrendBean.EntityListEntity) listed(screen, R.id.recyclerView).get(0)).getImgUrl());
        tapItem(screen, R.id.recyclerView, 1); // below the pet's header
        VideoDetails video = open(VideoDetails.class, pet);
        ApiStandIn.await(() -> title.contentEquals(((TextView) video.findViewById(R.id.tvTitle)).getText()));
    }

    @Test
    public void aFollowedPetIsListedInTheFollowedPets() {
        int me = newUser();
        Store store = ApiStandIn.server().store();
        JsonObject newPet = new JsonObject();
        newPet.addProperty("name", "Clover" + me);
        newPet.addProperty("schoolId", 1);
        newPet.addProperty("userId", 2);
        newPet.addProperty("fansNum", 0);
        // insert returns the stored row with its new id, which the followed list is checked
        // against below.
        int petId = Store.num(store.insert("pets", newPet), "id");
        JsonObject entry = new JsonObject();
        entry.addProperty("petId", petId);
        entry.addProperty("userId", 2);
        entry.addProperty("type", 1);
        entry.addProperty("story", "Clover by the pond.");
        // Dated now so that the new entry is among the newest and found by tapNewestEntryOf.
        entry.addProperty("createTime", Store.now());
        store.insert("petDiaries", entry);

        PetHomeActivityV2 home = tapNewestEntryOf("Clover" + me, 0);
        PetDetailActivity pet = open(PetDetailActivity.class, home);
        NoticeView follow = pet.findViewById(R.id.noticeView);
        ApiStandIn.await(() -> ("Clover" + me).contentEquals(((TextView) pet.findViewById(R.id.tvName)).getText()));
        follow.performClick();
        ApiStandIn.await(follow::isSelect);

        // tvMore shows once the user follows a pet and opens the list of followed pets.
        View all = home.findViewById(R.id.tvMore);
        ApiStandIn.await(all::isShown);
        all.performClick();
        PetNoticeActivity followed = open(PetNoticeActivity.class, home);
        View screen = followed.getWindow().getDecorView();
        // The fresh user follows only this pet, so exactly one is listed.
        ApiStandIn.await(() -> listed(screen, R.id.recyclerView).size() == 1);
        assertEquals(petId, ((NoticePetBean.EntityListEntity) listed(screen, R.id.recyclerView).get(0)).getId());
    }

    @Test
    public void aPetNameTakenInTheSchoolIsRefused() throws Exception {
        int me = newUser();
        PetHomeActivityV2 home = open(PetHomeActivityV2.class, tapHomeBanner(10, 0));
        CreatePetArchivesActivity form = petForm(home, "Riverside", "Riverside University");
        ((EditText) form.findViewById(R.id.edtName)).setText("Mochi");
        View tip = form.findViewById(R.id.tvTip);
        ApiStandIn.await(tip::isShown);

        form.findViewById(R.id.tvCommit).performClick();
        // Committing a taken name gives this toast and keeps the form open, and no pet row is
        // created for the user.
        assertEquals("宠物名已存在!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(ApiStandIn.server().store().first("pets", row -> Store.num(row, "userId") == me));
    }

    @Test
    public void likeAPetDiaryEntryOnce() {
        newUser();
        PetHomeActivityV2 home = tapNewestEntryOf("Mochi", R.id.ivImg);
        PetTrendsDetailActivity entry = open(PetTrendsDetailActivity.class, home);
        // The entry's id comes from the intent the card's tap started.
        int id = entry.getIntent().getIntExtra("id", 0);
        JsonObject row = ApiStandIn.server().store().byId("petDiaries", id);
        int likes = Store.num(row, "voteNum");
        TextView count = entry.findViewById(R.id.tvGoodNum);
        ApiStandIn.await(() -> String.valueOf(likes).contentEquals(count.getText()));

        entry.findViewById(R.id.ivGood).performClick();
        ApiStandIn.await(() -> String.valueOf(likes + 1).contentEquals(count.getText()));
        assertEquals(likes + 1, Store.num(row, "voteNum"));
        // The home's newest list must show the new like count too, for the same entry.
        View newest = page(home.findViewById(R.id.viewpager), 0).getView();
        for (Object card : listed(newest, R.id.recyclerView)) {
            if (((PetTrendBean.EntityListEntity) card).getId() == id) {
                assertEquals(likes + 1, ((PetTrendBean.EntityListEntity) card).getVoteNum());
            }
        }

        // Lets a frame pass between taps, as in followingAPetWhileLoggedOutOpensTheLogin, so the
        // second tap is handled.
        ShadowLooper.idleMainLooper();
        entry.findViewById(R.id.ivGood).performClick();
        // A second like by the same user is refused with this toast and the stored count stays at
        // one more than before.
        assertEquals("不能重复点赞!", ShadowToast.getTextOfLatestToast());
        assertEquals(likes + 1, Store.num(row, "voteNum"));
    }
}
