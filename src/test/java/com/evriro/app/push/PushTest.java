package com.evriro.app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evriro.app.ApiStandIn;
import com.evriro.app.ui.common.VideoDetails;

import cn.jpush.android.api.JPushInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Pushes as the push service hands them to the app: a broadcast to the manifest's MyReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void startApi() {
        ApiStandIn.server();
    }

    private static Notification pushNotification(String message, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(shadowOf(manager).size() - 1);
    }

    @Test
    public void aPushCarryingANotificationPostsIt() {
        Notification posted = pushNotification("New videos from your school", "{\"type\":\"0\",\"tmp\":\"\",\"videoId\":\"\"}");

        assertEquals("放克", shadowOf(posted).getContentTitle().toString());
        assertEquals("New videos from your school", shadowOf(posted).getContentText().toString());
    }

    @Test
    public void tappingAPushWithAVideoIdOpensThatVideo() throws Exception {
        Notification posted = pushNotification("A new video", "{\"videoId\":\"1\"}");
        posted.contentIntent.send();
        ShadowLooper.idleMainLooper();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("id", 0));
    }
}
