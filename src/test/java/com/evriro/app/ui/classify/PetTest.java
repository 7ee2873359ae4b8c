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

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evriro.app.ApiStandIn;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.ui.classify.pet.PetDetailActivity;
import com.evriro.app.ui.classify.pet.PetHomeActivityV2;
import com.evriro.app.ui.classify.pet.PetTrendsDetailActivity;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.NoticeView;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
