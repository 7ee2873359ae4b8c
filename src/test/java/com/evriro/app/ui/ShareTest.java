package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.app.ApiStandIn;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.welfare.WelfareFragment;
import com.google.gson.JsonObject;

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

    private static void tap(String target) {
        RecyclerView row = targets();
        for (int i = 0; i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            if (hasText((ViewGroup) item, target)) {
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
}
