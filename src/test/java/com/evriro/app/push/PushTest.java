/*
 * Feeds the manifest's push receiver the broadcasts the push service would send and checks the
 * notifications, screens and stored alias that result. pushMessage sends a custom-message
 * broadcast, runs the main looper so the receiver handles it, and returns the newest notification
 * on the shadow NotificationManager. The other tests build on that result or on the app's screens.
 * They show that a notification the service reports as already shown adds nothing, that tapping a
 * pushed notification opens the video it names, and that a password change which signs the user
 * out also clears the push alias in the "jpush" preferences.
 */
package com.evriro.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.userCenter.ChangePasswordActivity;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;
import com.evriro.app.ui.common.VideoDetails;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Pushes as the push service hands them to the app: a broadcast to the manifest's MyReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    private static Notification pushMessage(String message, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // The package and category both name this app, so the broadcast reaches only its own
        // receivers. Notification id 7 comes with the message text and the extras JSON.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Broadcast receivers run on the main looper, so nothing is posted until it is idled.
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the last notification the manager holds. If the receiver posted none, get(size() -
        // 1) is get(-1) and throws.
        return shadowOf(manager).getAllNotifications().get(shadowOf(manager).size() - 1);
    }

    @Test
    public void aPushedMessageIsPostedAndANotificationTheServiceShowedIsNotPostedAgain() {
        // The extras carry type "0" and no video id, so this is a plain message rather than one
        // that opens a video.
        Notification posted = pushMessage("New videos from your school", "{\"type\":\"0\",\"tmp\":\"\",\"videoId\":\"\"}");

        // The title is the app's fixed title, not part of the push. The message text becomes the
        // content text.
        assertEquals("放克", shadowOf(posted).getContentTitle().toString());
        assertEquals("New videos from your school", shadowOf(posted).getContentText().toString());

        Application app = RuntimeEnvironment.getApplication();
        // A notification-received broadcast reports one the push service already displayed. It
        // carries id 8 and a video id, but no message text.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 8)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"videoId\":\"1\"}"));
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the notification from the message above is present, so the receiver did not post
        // the service's notification a second time.
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void tappingAPushWithAVideoIdOpensThatVideo() throws Exception {
        Notification posted = pushMessage("A new video", "{\"videoId\":\"1\"}");
        // Sending the PendingIntent stands in for the user's tap. Its activity start is posted and
        // runs when the looper is idled next.
        posted.contentIntent.send();
        ShadowLooper.idleMainLooper();

        // The start is recorded on the application, because the intent was fired from the
        // notification and not from an activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetails.class.getName(), opened.getComponent().getClassName());
        // The extras hold "1" as a string, so the tap path turns it into the int extra "id" that
        // VideoDetails reads.
        assertEquals(1, opened.getIntExtra("id", 0));
    }

    @Test
    public void loggingOutClearsThePushAlias() {
        JsonObject user = new JsonObject();
        user.addProperty("nickname", "Push alias");
        user.addProperty("phone", "13600000019");
        user.addProperty("password", "123456");
        // The store keeps this same object and updates it in place, so the password check below
        // reads the new value from user.
        ApiStandIn.server().store().insert("users", user);
        JsonObject login = new JsonObject();
        login.addProperty("phone", "13600000019");
        login.addProperty("password", "123456");
        UserDataBean data = ApiStandIn.logIn(login);
        SharedPreferencesUtil prefs = MyApp.getAppComponent().shared();
        prefs.putBoolean("readAgreement", false);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences push = app.getSharedPreferences("jpush", Context.MODE_PRIVATE);

        // Starting MainActivity with a logged-in user writes the user's id, as text, as the push
        // alias.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(String.valueOf(data.getId()), push.getString("alias", null));

        // Changing the password signs the user out.
        JumpUtils.toChangePassword(main);
        // JumpUtils starts the screen from main, so main's shadow holds the intent to build it
        // with.
        Intent change = shadowOf(main).getNextStartedActivity();
        ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
        ((EditText) password.findViewById(R.id.edtNewPassword)).setText("654321");
        ((EditText) password.findViewById(R.id.edtConfirm)).setText("654321");
        // Resets the fast-click guards, so the commit tap is not dropped as a repeat of an earlier
        // tap.
        ApiStandIn.firstTapOfTheApp();
        password.findViewById(R.id.tvCommit).performClick();
        ApiStandIn.await(() -> prefs.getUserId() == 0);

        assertNull(push.getString("alias", null));
        assertEquals("654321", Store.str(user, "password"));
        assertEquals(LoginActivity1.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
    }
}
