package com.evriro.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;

import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.apistub.ApiServer;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The REST API stand-in, started once for the test JVM before the app builds its Retrofit, and a
 * wait that runs the main looper (its clock too, so layout passes happen), where the app's RxJava
 * results arrive.
 */
public final class ApiStandIn {
    private static ApiServer server;

    private ApiStandIn() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
                // The picture shown for a missing one is fetched from the stand-in, not from outside.
                ImageLoader.emptyUrl = server.baseUrl() + "files/head.png";
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Logs in with the phone and password or code, keeping the login as the login screen does. */
    public static UserDataBean logIn(JsonObject login) {
        UserDataBean user = MyApp.getAppComponent().retrofitHelper().fetchLogin(login).blockingFirst().getData();
        SharedPreferencesUtil prefs = MyApp.getAppComponent().shared();
        prefs.putString("token", user.getToken());
        prefs.putInteger("userId", user.getId());
        prefs.putString("userName", user.getNickname());
        prefs.putString("phone", user.getPhone());
        return user;
    }

    /**
     * Makes the next tap the first of a fresh app. Screens that drop a tap following another within
     * a second (ContextUtils.isFastClick) keep the time of the last tap of any earlier test, and each
     * test starts its clock anew; the picture picker likewise (letThePickerOpen).
     */
    public static void firstTapOfTheApp() {
        try {
            Field lastClick = ContextUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
            // ButterKnife turns clicks off after one and posts their turning on to the main looper,
            // which Robolectric empties between tests: a test that ended right after a click left
            // them off.
            Field clicksOn = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksOn.setAccessible(true);
            clicksOn.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        letThePickerOpen();
    }

    /** PictureSelector opens nothing within 800 ms of its last opening by the real clock: that one is set long past. */
    public static void letThePickerOpen() {
        try {
            Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastOpen.setAccessible(true);
            lastOpen.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user, signed up with a code for the phone and logged in, who may read and write the storage. */
    public static UserDataBean newUserByCode(String phone) {
        JsonObject ask = new JsonObject();
        ask.addProperty("phone", phone);
        MyApp.getAppComponent().retrofitHelper().fetchVerificationCode(ask).blockingFirst();
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("code", server().issuedCode(phone));
        UserDataBean user = logIn(login);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return user;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
