package com.evriro.app.ui.classify;

import static com.evriro.app.ui.classify.ClassifyTest.find;
import static com.evriro.app.ui.classify.ClassifyTest.listed;
import static com.evriro.app.ui.classify.ClassifyTest.open;
import static com.evriro.app.ui.classify.ClassifyTest.page;
import static com.evriro.app.ui.classify.ClassifyTest.tapHomeBanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.ui.classify.pet.CreatePetArchivesActivity;
import com.evriro.app.ui.classify.pet.PetDetailActivity;
import com.evriro.app.ui.classify.pet.PetHomeActivityV2;
import com.evriro.app.ui.classify.pet.PetNoticeActivity;
import com.evriro.app.ui.classify.pet.PetTrendsDetailActivity;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.NoticeView;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * School pets, opened as the app opens them: from the home page's pets banner.
 */
@RunWith(RobolectricTestRunner.class)
public class PetTest {

    @BeforeClass
    public static void startApi() {
        ApiStandIn.server();
    }

    @Before
    public void freshApp() {
        ApiStandIn.firstTapOfTheApp();
    }

    private static void logIn(String phone) {
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("password", "123456");
        SharedPreferencesUtil prefs = MyApp.getAppComponent().shared();
        UserDataBean user = MyApp.getAppComponent().retrofitHelper().fetchLogin(login).blockingFirst().getData();
        prefs.putString("token", user.getToken());
        prefs.putInteger("userId", user.getId());
        prefs.putString("phone", phone);
    }

    /**
     * Opens the pets home from its home banner and taps the pet's newest diary entry: on its
     * picture with part (the entry), else on the card (the pet). The home.
     */
    private static PetHomeActivityV2 tapNewestEntryOf(String petName, int part) {
        PetHomeActivityV2 home = open(PetHomeActivityV2.class, tapHomeBanner(10, 0));
        ViewPager pager = home.findViewById(R.id.viewpager);
        View newest = page(pager, 0).getView();
        ApiStandIn.await(() -> listed(newest, R.id.recyclerView).size() > 0);
        List<?> entries = listed(newest, R.id.recyclerView);
        int index = 0;
        while (!petName.equals(((PetTrendBean.EntityListEntity) entries.get(index)).getPet().getName())) {
            index++;
        }
        RecyclerView list = (RecyclerView) find(newest, R.id.recyclerView);
        int position = index;
        ApiStandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View card = list.findViewHolderForAdapterPosition(position).itemView;
        (part == 0 ? card : card.findViewById(part)).performClick();
        return home;
    }

    /** A view of a dialog the activity shows (its own window). */
    private static View inDialogs(Activity activity, int id) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = root == activity.getWindow().getDecorView() ? null : find(root, id);
            if (view != null) {
                return view;
            }
        }
        return null;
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
        assertNotNull(store.first("petAttentions", row -> Store.num(row, "userId") == 3 && Store.num(row, "entityId") == 1501));
        assertEquals(1, Store.num(store.byId("pets", 1501), "fansNum"));
    }

    @Test
    public void commentOnAPetDiary() {
        logIn("13800000005");
        PetTrendsDetailActivity entry = open(PetTrendsDetailActivity.class, tapNewestEntryOf("Biscuit", R.id.ivImg));
        View screen = entry.getWindow().getDecorView();
        ApiStandIn.await(() -> "Biscuit guarding the books.".contentEquals(((TextView) find(screen, R.id.tvContent)).getText()));

        entry.findViewById(R.id.tvEdt).performClick();
        ((EditText) inDialogs(entry, R.id.editText)).setText("Such a good guard!");
        inDialogs(entry, R.id.send).performClick();
        ApiStandIn.await(() -> listed(screen, R.id.recyclerView).size() == 1);

        CommentBean.EntityListBean comment = (CommentBean.EntityListBean) listed(screen, R.id.recyclerView).get(0);
        assertEquals("Such a good guard!", comment.getContent());
        assertEquals("Yu", comment.getUser().getNickname());
        Store store = ApiStandIn.server().store();
        assertEquals(1, Store.num(store.byId("petDiaries", 1502), "commentNum"));
        assertTrue(store.first("comments", row -> Store.num(row, "entityType") == 6 && Store.num(row, "entityId") == 1502
                && "Such a good guard!".equals(Store.str(row, "content"))) != null);
    }

    @Test
    public void followingAPetWhileLoggedOutOpensTheLogin() {
        MyApp.getAppComponent().shared().putInteger("userId", 0);
        PetDetailActivity pet = open(PetDetailActivity.class, tapNewestEntryOf("Biscuit", 0));
        pet.findViewById(R.id.noticeView).performClick();
        // A frame passes after the tap, as on a device (ButterKnife takes one tap a frame).
        ShadowLooper.idleMainLooper();

        assertNotNull(ClassifyTest.started(pet, LoginActivity1.class));
        assertNull(ApiStandIn.server().store().first("petAttentions", row -> Store.num(row, "entityId") == 1502));
    }

    /** A new user, signed up with a code and logged in, who may read and write the storage. */
    private static int newUser() {
        String phone = "13600" + String.format("%06d", Math.floorMod(System.nanoTime() / 1000, 1000000));
        JsonObject ask = new JsonObject();
        ask.addProperty("phone", phone);
        MyApp.getAppComponent().retrofitHelper().fetchVerificationCode(ask).blockingFirst();
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("code", ApiStandIn.server().issuedCode(phone));
        UserDataBean user = MyApp.getAppComponent().retrofitHelper().fetchLogin(login).blockingFirst().getData();
        MyApp.getAppComponent().shared().putString("token", user.getToken());
        MyApp.getAppComponent().shared().putInteger("userId", user.getId());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return user.getId();
    }

    /** Taps the row of a dialog's list that shows the text, once it shows. */
    private static void tapInDialog(Activity activity, String text) {
        View[] row = new View[1];
        ApiStandIn.await(() -> {
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                row[0] = root == activity.getWindow().getDecorView() ? null : shown(root, text);
                if (row[0] != null) {
                    return true;
                }
            }
            return false;
        });
        View item = row[0];
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View shown(View view, String text) {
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
    private static void pickPicture(Activity screen, int slot) throws Exception {
        // PictureSelector opens nothing within 800 ms of its last opening.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.setLong(null, Long.MIN_VALUE / 2);
        screen.findViewById(slot).performClick();
        ShadowLooper.idleMainLooper();
        File file = File.createTempFile("pet", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void createAPetAndFindItInThePetsList() throws Exception {
        int me = newUser();
        PetHomeActivityV2 home = open(PetHomeActivityV2.class, tapHomeBanner(10, 0));
        home.findViewById(R.id.floatingButton).performClick();
        CreatePetArchivesActivity form = open(CreatePetArchivesActivity.class, home);

        form.findViewById(R.id.tvSchool).performClick();
        tapInDialog(form, "Hillview");
        tapInDialog(form, "Hillview Institute");
        for (int slot : new int[]{R.id.ivImg, R.id.ivPet0, R.id.ivPet1, R.id.ivPet2}) {
            pickPicture(form, slot);
        }
        String name = "Pepper" + me;
        ((EditText) form.findViewById(R.id.edtName)).setText(name);
        ((EditText) form.findViewById(R.id.edtInfo)).setText("The library cat.");
        TextView commit = form.findViewById(R.id.tvCommit);
        ApiStandIn.await(() -> commit.isClickable() && !form.findViewById(R.id.tvTip).isShown());
        commit.performClick();
        ApiStandIn.await(form::isFinishing);

        JsonObject pet = ApiStandIn.server().store().first("pets", row -> Store.num(row, "userId") == me);
        assertEquals(name, Store.str(pet, "name"));
        assertEquals(3, Store.num(pet, "schoolId"));
        assertEquals(3, pet.getAsJsonArray("urlList").size());
        String coverKey = Store.str(pet, "imgUrl").replaceAll(".*/(community/.*)", "$1");
        assertNotNull(ApiStandIn.server().store().first("objects", row -> Store.same(row, "key", coverKey)));
        View mine = home.findViewById(R.id.tvMore1);
        ApiStandIn.await(mine::isShown);
        mine.performClick();
        PetNoticeActivity pets = open(PetNoticeActivity.class, home);
        View screen = pets.getWindow().getDecorView();
        ApiStandIn.await(() -> listed(screen, R.id.recyclerView).size() == 1);
        assertEquals(name, ((NoticePetBean.EntityListEntity) listed(screen, R.id.recyclerView).get(0)).getName());
    }
}
