package com.evriro.app.ui;

import static com.evriro.app.ui.LoginTest.awaitScreen;
import static com.evriro.app.ui.LoginTest.logInAs;
import static com.evriro.app.ui.LoginTest.loginByPassword;
import static com.evriro.app.ui.LoginTest.newUser;
import static com.evriro.app.ui.LoginTest.next;
import static com.evriro.app.ui.LoginTest.picture;
import static com.evriro.app.ui.LoginTest.prefs;
import static com.evriro.app.ui.LoginTest.store;
import static com.evriro.app.ui.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.cons.Constants;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.common.LogOffActivity;
import com.evriro.app.ui.common.MarketActivity;
import com.evriro.app.ui.common.QRCodeActivity;
import com.evriro.app.ui.common.SettingActivity;
import com.evriro.app.ui.common.SuggestActivity1;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.userCenter.ChangePasswordActivity;
import com.evriro.app.ui.userCenter.PrivacyActivity;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens the Mine tab opens (settings, privacy) and the web page screen, each built
 * with the intent its caller makes.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * A tap as the first one of a fresh app: these buttons drop a tap that follows another within
     * a second (ContextUtils.isFastClick, which keeps the time of the last tap of any earlier test,
     * whose clock may have run ahead of this one's).
     */
    private static void slowTap(Activity activity, int id) throws ReflectiveOperationException {
        // Earlier taps in the same test set lastClickTime too, so the guard is reset right before
        // the tap that matters.
        ApiStandIn.firstTapOfTheApp();
        tap(activity, id);
    }

    /** Settings as JumpUtils.toSetting opens it from the Mine tab. */
    private static SettingActivity settings() {
        // A bare intent on the application context, without extras.
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(MyApp.getInstance(), SettingActivity.class)).setup().get();
    }

    @Test
    public void changeThePasswordAndLogInWithTheNewOne() throws Exception {
        logInAs(newUser("13811110005", "oldpass"));
        // Built directly with a bare intent, as settings() does for the settings screen.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(MyApp.getInstance(), PrivacyActivity.class)).setup().get();
        tap(privacy, R.id.linPassword);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                next(privacy, ChangePasswordActivity.class)).setup().get();
        TextView phone = change.findViewById(R.id.tvPhone);
        // The screen masks the phone number: 13811110005 keeps its first three digits "138" and
        // its last four "0005", and shows "****" in between.
        ApiStandIn.await(() -> phone.getText().toString().equals("138****0005"));
        tap(change, R.id.tvRequestCode);
        ApiStandIn.await(() -> ApiStandIn.server().issuedCode("13811110005") != null);
        ((EditText) change.findViewById(R.id.edtNewPassword)).setText("newpass");
        ((EditText) change.findViewById(R.id.edtConfirm)).setText("newpass");
        slowTap(change, R.id.tvCommit);
        awaitScreen(change, LoginActivity1.class);
        // After the password change the token is cleared to "", and the app has moved to the login
        // screen.
        assertEquals("", prefs().getToken());

        loginByPassword("13811110005", "oldpass");
        ApiStandIn.await(() -> "wrong phone or password".equals(ShadowToast.getTextOfLatestToast()));
        awaitScreen(loginByPassword("13811110005", "newpass"), MainActivity.class);
    }

    @Test
    public void sendFeedbackWithAPicture() throws Exception {
        JsonObject user = newUser("13811110006", "secret6");
        logInAs(user);
        SettingActivity settings = settings();
        tap(settings, R.id.suggest);
        SuggestActivity1 suggest = Robolectric.buildActivity(SuggestActivity1.class,
                next(settings, SuggestActivity1.class)).setup().get();
        RecyclerView images = suggest.findViewById(R.id.recyclerView);
        // The picture list starts with one item, the tile that opens the picker.
        ApiStandIn.await(() -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();
        // The picker's result is delivered straight to its static listener, as if the user had
        // chosen LoginTest's picture.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picture()));
        ((EditText) suggest.findViewById(R.id.edtSuggest)).setText("The upload button is hard to find");
        slowTap(suggest, R.id.tvCommit);
        ApiStandIn.await(suggest::isFinishing);

        // The feedback row is found by the user's store id, and its content must be the typed
        // text.
        JsonObject feedback = store().first("feedbacks", row -> Store.num(row, "userId") == Store.num(user, "id"));
        assertEquals("The upload button is hard to find", Store.str(feedback, "content"));
        String image = feedback.getAsJsonArray("adviceImages").get(0).getAsString();
        // Checks that the picture was uploaded: the first image URL must end with "/" plus the key
        // of a row in the store's objects table.
        assertNotNull(store().first("objects", row -> image.endsWith("/" + Store.str(row, "key"))));
    }

    @Test
    public void cancelTheAccountAndFindItLoggedOut() throws Exception {
        JsonObject user = newUser("13811110007", "secret7");
        logInAs(user);
        SettingActivity settings = settings();
        tap(settings, R.id.logOff);
        LogOffActivity logOff = Robolectric.buildActivity(LogOffActivity.class,
                next(settings, LogOffActivity.class)).setup().get();
        ((EditText) logOff.findViewById(R.id.edt_name)).setText("王小明");
        ((EditText) logOff.findViewById(R.id.edt_phone)).setText("13811110007");
        tap(logOff, R.id.tv_request_code);
        ApiStandIn.await(() -> ApiStandIn.server().issuedCode("13811110007") != null);
        ((EditText) logOff.findViewById(R.id.edt_code)).setText(ApiStandIn.server().issuedCode("13811110007"));
        slowTap(logOff, R.id.logOff);
        ApiStandIn.await(logOff::isFinishing);

        next(logOff, MainActivity.class);
        assertEquals("", prefs().getToken());
        assertEquals(0, prefs().getUserId());
        // The user row is gone from the store, and the local token and userId were cleared too.
        assertNull(store().byId("users", Store.num(user, "id")));
    }

    @Test
    public void settingsOpenTheQrCodeAndTheRatingAndLogOut() {
        logInAs(newUser("13811110009", "secret9"));
        SettingActivity settings = settings();
        tap(settings, R.id.qrCode);
        QRCodeActivity qrCode = Robolectric.buildActivity(QRCodeActivity.class,
                next(settings, QRCodeActivity.class)).setup().get();
        // A drawable on the code's image view shows that the QR code was made when the screen was
        // set up.
        assertNotNull(((ImageView) qrCode.findViewById(R.id.img_code)).getDrawable());
        tap(settings, R.id.market);
        next(settings, MarketActivity.class);

        tap(settings, R.id.logOut);
        next(settings, MainActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", prefs().getToken());
        assertEquals(0, prefs().getUserId());
    }

    @Test
    public void theWebPageBridgeHandsTheTokenToItsPage() throws Exception {
        logInAs(newUser("13811110008", "secret8"));
        CommonWebView web = Robolectric.buildActivity(CommonWebView.class, new Intent(MyApp.getInstance(),
                CommonWebView.class).putExtra("share", false).putExtra("url", Constants.agreement)).setup().get();
        WebView page = web.findViewById(R.id.webView);
        assertEquals(ApiStandIn.server().baseUrl() + "h5/agreement.html", shadowOf(page).getLastLoadedUrl());

        // What the page's script calls on window.android.
        Object android = shadowOf(page).getJavascriptInterface("android");
        Method getToken = android.getClass().getMethod("getToken");
        // setAccessible lets reflection call the bridge method even if its declaring class is not
        // public.
        getToken.setAccessible(true);
        getToken.invoke(android);
        // The bridge posts its work to the main looper, so nothing is loaded until the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        // The token is handed over by loading a javascript: URL that calls the page's sendToken
        // with the token in quotes.
        assertEquals("javascript:sendToken(\"" + prefs().getToken() + "\")", shadowOf(page).getLastLoadedUrl());
        // A page of another site that the user has gone on to asks in vain.
        page.loadUrl("https://pages.elsewhere.org/offer.html");
        getToken.invoke(android);
        ShadowLooper.idleMainLooper();
        // With a page of another site loaded, the bridge loads nothing, so the last loaded URL is
        // still that page and the token is not passed on.
        assertEquals("https://pages.elsewhere.org/offer.html", shadowOf(page).getLastLoadedUrl());

        Method newWindow = android.getClass().getMethod("openWebWithNewWindow", String.class);
        newWindow.setAccessible(true);
        newWindow.invoke(android, Constants.privacyAgreement);
        ShadowLooper.idleMainLooper();
        // Opening a new window starts another CommonWebView whose url extra holds the address
        // given.
        assertEquals(Constants.privacyAgreement, next(web, CommonWebView.class).getStringExtra("url"));

        Method saveFile = android.getClass().getMethod("saveFile", String.class);
        saveFile.setAccessible(true);
        saveFile.invoke(android, ApiStandIn.server().baseUrl() + "files/type.png");
        File saved = new File(Constants.PATH_DOWNLOAD, "type.png");
        // The toast with the saved path appears once the download has finished writing, which the
        // file length check below relies on.
        ApiStandIn.await(() -> ("已保存到" + saved.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
    }
}
