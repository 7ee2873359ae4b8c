/*
 * Builds the intent WeChat sends when a user opens content the app shared, and checks that
 * WXEntryActivity turns it into the matching app screen. The intent is made by the WeChat SDK's
 * own MMessageActV2.send, so it carries the SDK's checksum extras, and it is captured from the
 * shadow application rather than written by hand. For extInfo naming entity type 4 with id 1, the
 * entry must start EventDetails with id 1 and finish itself.
 */
package com.evriro.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.ui.main.EventDetails;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * "Open from WeChat": WeChat starts the app's WXEntryActivity with the extInfo the app shared.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest extends AppTest {

    /** The intent WeChat starts the entry with, made by the WeChat SDK's own channel (with its checksum). */
    private static Intent openFromWeChat(String extInfo) {
        Application app = RuntimeEnvironment.getApplication();
        WXAppExtendObject shared = new WXAppExtendObject();
        shared.extInfo = extInfo;
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(shared);
        Bundle bundle = new Bundle();
        // The request is written into a Bundle, which is how the SDK's channel carries it in the
        // intent.
        req.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The target class is named from the package name, so the test follows whatever
        // applicationId the app is built with.
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendreq";
        args.bundle = bundle;
        // send starts the activity on the application context, so the resulting intent is read
        // from the application's shadow.
        MMessageActV2.send(app, args);
        // WeChat marks what it sends with its token.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    @Test
    public void aWeChatExtInfoForAnEventOpensIt() {
        // The extInfo is the JSON the app shared; here it is an event, type 4, with id 1.
        Intent fromWeChat = openFromWeChat("{\"entityType\":4,\"entityId\":1}");
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();

        Intent event = shadowOf(entry).getNextStartedActivity();
        assertEquals(EventDetails.class.getName(), event.getComponent().getClassName());
        assertEquals(1, event.getIntExtra("id", 0));
        assertTrue(entry.isFinishing());
    }
}
