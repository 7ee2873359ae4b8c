package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.app.ApiStandIn;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.userCenter.ContributionFragment;
import com.evriro.app.ui.userCenter.UserCenterActivity;
import com.evriro.app.ui.welfare.WelfareFragment;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing through the share sheet (utils.Share, SharePopUp) from the welfare tab's invite.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void startApi() {
        ApiStandIn.server();
    }

    @After
    public void letClicksThroughAgain() {
        ShadowLooper.idleMainLooper();
    }

    /** The share sheet's row of targets, once the popup shows (its root hides it from findViewById). */
    private static RecyclerView targets() {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View sheet = find(root, R.id.cancel);
            if (sheet != null) {
                return ((View) sheet.getParent()).findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void logIn() {
        JsonObject login = new JsonObject();
        login.addProperty("phone", "13800000001");
        login.addProperty("password", "123456");
        UserDataBean user = MyApp.getAppComponent().retrofitHelper().fetchLogin(login).blockingFirst().getData();
        MyApp.getAppComponent().shared().putString("token", user.getToken());
        MyApp.getAppComponent().shared().putInteger("userId", user.getId());
        MyApp.getAppComponent().shared().putBoolean("readAgreement", false);
    }

    /** Opens the welfare tab from the main screen and taps 去完成 on its invite task. */
    private static void inviteFromTheWelfareTab() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        WelfareFragment welfare = main.findFragment(WelfareFragment.class);
        ApiStandIn.await(() -> welfare.getView().findViewById(R.id.rvTask) != null);
        RecyclerView tasks = welfare.getView().findViewById(R.id.rvTask);
        ApiStandIn.await(() -> tasks.findViewHolderForAdapterPosition(1) != null);
        tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvComplete).performClick();
        ApiStandIn.await(() -> targets() != null && targets().getChildCount() > 0);
    }

    /** Opens a user's page as JumpUtils.toUserCenter does and taps share on the first work. */
    private static void shareTheFirstWorkOfUser(int userId) {
        logIn();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("id", userId);
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, page).setup().get();
        ContributionFragment works = null;
        for (androidx.fragment.app.Fragment fragment : center.getSupportFragmentManager().getFragments()) {
            works = fragment instanceof ContributionFragment ? (ContributionFragment) fragment : works;
        }
        ContributionFragment contributions = works;
        ApiStandIn.await(() -> contributions.getContributionAdapter().getData().size() > 0);
        RecyclerView rows = contributions.getView().findViewById(R.id.recyclerView);
        // The page's pager is left no height by the header above it, so the list is laid out here.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 400);
        ApiStandIn.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivShare).performClick();
        ApiStandIn.await(() -> targets() != null && targets().getChildCount() > 0);
    }

    private static void tap(String target) {
        RecyclerView row = targets();
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            row.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View item = row.findViewHolderForAdapterPosition(i).itemView;
            if (hasText(item, target)) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no share target " + target);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void shareTheInviteToWeChatSaysThePlatformIsNotInstalled() {
        inviteFromTheWelfareTab();
        tap("微信");
        ShadowLooper.idleMainLooper();
        String said = ShadowToast.getTextOfLatestToast();
        assertNotNull(said);
        assertEquals("WEIXIN 客户端未安装", said);
    }

    @Test
    public void saveThePosterOfAWorkWritesTheImageFile() {
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        shareTheFirstWorkOfUser(2);
        tap("保存");

        File[] saved = pictures.listFiles();
        assertEquals(1, saved.length);
        Bitmap poster = BitmapFactory.decodeFile(saved[0].getPath());
        assertTrue(poster.getHeight() > poster.getWidth());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
