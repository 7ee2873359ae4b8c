/*
 * Tests the login, registration and phone-binding screens under Robolectric against ApiStandIn's
 * server store. Helpers put users and sessions straight into the store and prefs. Screens are
 * opened with the intents their callers make, and each next screen is built from the intent the
 * previous activity started, read by next or waited for by awaitScreen. Clicks go through tap,
 * which idles the main looper after each one. List popups are found through inWindows and waited
 * on with ApiStandIn.await. The assertions then check toasts, prefs and the rows the server
 * stored.
 */
package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.ui.login.LoginActivity;
import com.evriro.app.ui.login.ChooseSchoolActivity;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.login.NickNameActivity;
import com.evriro.app.ui.login.RegisterActivity;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in by password, its refusals, registering and binding a phone, each opened with the intent its caller
 * (JumpUtils.toLogin, JumpUtils.toBindPhone) makes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    static SharedPreferencesUtil prefs() {
        return MyApp.getAppComponent().shared();
    }

    static Store store() {
        return ApiStandIn.server().store();
    }

    /** A user of the stand-in, with a password and interests; no phone when phone is null. */
    static JsonObject newUser(String phone, String password) {
        // A null phone or password is stored as JSON null; insert returns the row with its
        // assigned id.
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", "tester");
        user.addProperty("likeIds", "1");
        return store().insert("users", user);
    }

    /** The user logged in as the app keeps it: a session of the stand-in, its token and id in prefs. */
    static void logInAs(JsonObject user) {
        JsonObject session = new JsonObject();
        // The token is built from the id, so user 7 gets "token-of-7".
        session.addProperty("token", "token-of-" + Store.num(user, "id"));
        session.addProperty("userId", Store.num(user, "id"));
        // The session row ties the token to the user in the store, and prefs get the same token
        // and id that the app reads as logged in.
        store().insert("sessions", session);
        prefs().putString("token", Store.str(session, "token"));
        prefs().putInteger("userId", Store.num(user, "id"));
    }

    /** A tap, then the main looper runs (ButterKnife takes one click a frame). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static LoginActivity1 loginByPassword(String phone, String password) {
        // The intent is built explicitly, the same way the login screen's caller starts it.
        LoginActivity1 login = Robolectric.buildActivity(LoginActivity1.class,
                new Intent(MyApp.getInstance(), LoginActivity1.class)).setup().get();
        ((EditText) login.findViewById(R.id.edtPhone)).setText(phone);
        // tvPassWord switches the screen to password login, so edtCode then takes the password
        // instead of a code.
        tap(login, R.id.tvPassWord);
        ((EditText) login.findViewById(R.id.edtCode)).setText(password);
        tap(login, R.id.tvLogin);
        return login;
    }

    @Test
    public void logInByPasswordReachesTheMainScreen() {
        JsonObject user = newUser("13811110001", "secret1");
        LoginActivity1 login = loginByPassword("13811110001", "secret1");
        // awaitScreen polls the started intents until MainActivity appears.
        awaitScreen(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(Store.num(user, "id"), prefs().getUserId());
        // The session found by the token now in prefs must belong to the user, which shows the
        // login stored its own token.
        assertEquals(Store.num(user, "id"), Store.num(store().first("sessions",
                row -> Store.same(row, "token", prefs().getToken())), "userId"));
    }

    @Test
    public void aPasswordTypedBeforeThePhoneStillLogsIn() {
        JsonObject user = newUser("13811110010", "secret10");
        LoginActivity1 login = Robolectric.buildActivity(LoginActivity1.class,
                new Intent(MyApp.getInstance(), LoginActivity1.class)).setup().get();
        tap(login, R.id.tvPassWord);
        ((EditText) login.findViewById(R.id.edtCode)).setText("secret10");
        ((EditText) login.findViewById(R.id.edtPhone)).setText("13811110010");
        // The login button is clickable even with the phone typed last, so its enabling follows
        // both fields.
        assertTrue(login.findViewById(R.id.tvLogin).isClickable());
        tap(login, R.id.tvLogin);
        awaitScreen(login, MainActivity.class);
        assertEquals(Store.num(user, "id"), prefs().getUserId());
    }

    @Test
    public void aWrongPasswordCodeOrPhoneAndAnUninstalledSignInAreRefused() {
        newUser("13811110002", "secret2");
        // The token is emptied first, so the isEmpty checks below show that no refused login
        // stored one.
        prefs().putString("token", "");
        LoginActivity1 login = loginByPassword("13811110002", "wrong");
        ApiStandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("wrong phone or password", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing() && prefs().getToken().isEmpty());

        // A second tap on tvPassWord switches back to code login, so "000000" is sent as a
        // verification code.
        tap(login, R.id.tvPassWord);
        ((EditText) login.findViewById(R.id.edtCode)).setText("000000");
        tap(login, R.id.tvLogin);
        ApiStandIn.await(() -> "wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.edtPhone)).setText("2381111000");
        tap(login, R.id.tvRequestCode);
        assertEquals("输入正确手机号", ShadowToast.getTextOfLatestToast());

        // The wechat button's sign-in is refused with a toast because that app is not installed on
        // the test device.
        tap(login, R.id.wechat);
        assertEquals("WEIXIN is not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing() && prefs().getToken().isEmpty());
    }

    /** Taps the row of the list popup (AreaSchoolPop) that the tapped field opened. */
    static void pickInPopup(Activity activity, int field, String row) {
        activity.findViewById(field).performClick();
        // The popup is reused: its rows may still be the last list's until this field's list comes.
        View[] found = new View[1];
        // The list is searched again on each await round. found is an array so the lambda can set
        // it.
        ApiStandIn.await(() -> {
            RecyclerView list = (RecyclerView) inWindows(activity, R.id.recyclerView);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(row)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        found[0].performClick();
        ShadowLooper.idleMainLooper();
    }

    /** What the app's next screen is started with, already checked to be the given screen. */
    static Intent next(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so this checks the oldest start
        // not yet read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The first screen of that kind the activity starts, waited for. */
    static Intent awaitScreen(Activity activity, Class<?> screen) {
        Intent[] found = new Intent[1];
        ApiStandIn.await(() -> {
            // Each intent read here is consumed, and ones for other screens are dropped while
            // waiting.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A picture on the device, as PictureSelector hands a pick on. */
    static LocalMedia picture() throws IOException {
        // Writes an 8x8 PNG to a temp file, and both the path and the real path point at it.
        File file = File.createTempFile("pick", ".png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100,
                new FileOutputStream(file));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    @Test
    public void registerANewUserThroughTheThreeScreensAndLandLoggedIn() throws IOException {
        LoginActivity1 login = Robolectric.buildActivity(LoginActivity1.class,
                new Intent(MyApp.getInstance(), LoginActivity1.class)).setup().get();
        ((EditText) login.findViewById(R.id.edtPhone)).setText("13811110004");
        // The phone has no user yet, so the code login goes on to the nickname screen instead of
        // the main one.
        tap(login, R.id.tvRequestCode);
        ApiStandIn.await(() -> ApiStandIn.server().issuedCode("13811110004") != null);
        ((EditText) login.findViewById(R.id.edtCode)).setText(ApiStandIn.server().issuedCode("13811110004"));
        tap(login, R.id.tvLogin);
        ApiStandIn.await(login::isFinishing);

        NickNameActivity nickName = Robolectric.buildActivity(NickNameActivity.class,
                next(login, NickNameActivity.class)).setup().get();
        ((EditText) nickName.findViewById(R.id.edtName)).setText("Newcomer");
        // Picking woman is stored as sex 0, as asserted below.
        tap(nickName, R.id.ivWoman);
        tap(nickName, R.id.tvBirthday);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker's month is zero-based, so 2 is March and the birthday is stored as
        // "2004-3-9".
        birthday.updateDate(2004, 2, 9);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        tap(nickName, R.id.tvNext);

        ChooseSchoolActivity school = Robolectric.buildActivity(ChooseSchoolActivity.class,
                next(nickName, ChooseSchoolActivity.class)).setup().get();
        pickInPopup(school, R.id.tvCity, "Hillview");
        pickInPopup(school, R.id.tvSchool, "Hillview Institute");
        pickInPopup(school, R.id.tvState, "Sophomore");
        // Another city clears the school, which belongs to the first.
        pickInPopup(school, R.id.tvCity, "Riverside");
        assertEquals("", ((TextView) school.findViewById(R.id.tvSchool)).getText().toString());
        // With the school cleared, the next button stays unclickable until a school is picked
        // again.
        assertFalse(school.findViewById(R.id.tvNext).isClickable());
        pickInPopup(school, R.id.tvCity, "Hillview");
        pickInPopup(school, R.id.tvSchool, "Hillview Institute");
        tap(school, R.id.tvNext);

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                next(school, RegisterActivity.class)).setup().get();
        ((EditText) register.findViewById(R.id.edtPassWord)).setText("newpass");
        tap(register, R.id.ivHead);
        // The static listener is the callback the ivHead tap registered, so calling it hands over
        // the picture with no picker shown.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picture()));
        RecyclerView interests = register.findViewById(R.id.recyclerView);
        ApiStandIn.await(() -> interests.getChildCount() > 0);
        interests.getChildAt(0).findViewById(R.id.ivCheck).performClick();
        tap(register, R.id.tvLogin);
        awaitScreen(register, MainActivity.class);

        JsonObject user = store().first("users", row -> Store.same(row, "phone", "13811110004"));
        assertEquals(Store.num(user, "id"), prefs().getUserId());
        assertEquals("Newcomer", Store.str(user, "nickname"));
        assertEquals(0, Store.num(user, "sex"));
        assertEquals("2004-3-9", Store.str(user, "birthday"));
        assertEquals("Hillview Institute", Store.str(user, "schoolName"));
        assertEquals("Sophomore", Store.str(user, "grade"));
        assertEquals("11,12", Store.str(user, "likeIds"));
        assertEquals("newpass", Store.str(user, "password"));
        String avatar = Store.str(user, "headImgUrl");
        // The avatar URL must end with "/" plus the key of a stored object, which shows the
        // picture was uploaded.
        assertNotNull(store().first("objects", row -> avatar.endsWith("/" + Store.str(row, "key"))));
    }

    @Test
    public void bindAPhone() {
        // The user has no phone or password, as before a phone is bound.
        JsonObject user = newUser(null, null);
        logInAs(user);
        LoginActivity bind = Robolectric.buildActivity(LoginActivity.class,
                new Intent(MyApp.getInstance(), LoginActivity.class).putExtra("bindPhone", true)).setup().get();
        ((EditText) bind.findViewById(R.id.edtPhone)).setText("13811110003");
        tap(bind, R.id.tvRequestCode);
        ApiStandIn.await(() -> ApiStandIn.server().issuedCode("13811110003") != null);
        ((EditText) bind.findViewById(R.id.edtCode)).setText(ApiStandIn.server().issuedCode("13811110003"));
        // The checkbox is ticked before tvLogin is tapped.
        tap(bind, R.id.checkBox);
        tap(bind, R.id.tvLogin);
        ApiStandIn.await(bind::isFinishing);
        // The row newUser returned is read again, and prefs must also hold the bound phone.
        assertEquals("13811110003", Store.str(user, "phone"));
        assertEquals("13811110003", MyApp.getAppComponent().shared().getString("phone"));
    }
}
