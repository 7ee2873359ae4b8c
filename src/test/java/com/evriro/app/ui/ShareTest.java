/*
 * Tests the share sheet that opens from a video's page. Each test logs in, opens a video by id,
 * taps the share button and waits for the popup's row of targets. It then taps a target found by
 * its label text. The results checked are the toast shown, and for saving, what the app writes
 * through the content resolver.
 */
package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.ui.common.VideoDetails;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing through the share sheet (utils.Share, SharePopUp) from a video's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTest {

    /** The share sheet's row of targets, once the popup shows (its root hides it from findViewById). */
    private static RecyclerView targets() {
        // The popup lives in its own window, so every window's root view is searched for the
        // sheet's cancel button. The target list is looked up inside that button's parent.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View sheet = find(root, R.id.cancel);
            if (sheet != null) {
                return ((View) sheet.getParent()).findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static void logIn() {
        JsonObject login = new JsonObject();
        login.addProperty("phone", "13800000001");
        login.addProperty("password", "123456");
        ApiStandIn.logIn(login);
        // The agreement flag is cleared after the login here. It only has to be set before the
        // video page is built.
        MyApp.getAppComponent().shared().putBoolean("readAgreement", false);
    }

    /** Opens a video's page as JumpUtils.toVideoDetail does and taps its share. */
    private static VideoDetails shareAVideo(int videoId) {
        logIn();
        // The page is built from an intent that carries only the video id as the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetails.class).putExtra("id", videoId);
        VideoDetails page = Robolectric.buildActivity(VideoDetails.class, intent).setup().get();
        // The content view may not exist yet or may still be hidden while the video loads. Sharing
        // is tapped only once it is visible.
        ApiStandIn.await(() -> page.findViewById(R.id.contentView) != null
                && page.findViewById(R.id.contentView).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.ivShare).performClick();
        // The popup and its adapter appear asynchronously, so the test waits until the target row
        // has laid out at least one child.
        ApiStandIn.await(() -> targets() != null && targets().getChildCount() > 0);
        return page;
    }

    private static void tap(String target) {
        RecyclerView row = targets();
        // Only positions on screen have view holders. Each position is scrolled to and the main
        // looper is idled before its holder is read. If no target's text matches, the test fails
        // with the label it looked for.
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

    /**
     * Depth-first search of the view tree for a TextView whose text equals the label.
     * contentEquals compares the text as characters whatever its CharSequence type.
     */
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
    public void shareAVideoToWeChatSaysThePlatformIsNotInstalled() {
        shareAVideo(1);
        // Taps the target whose label is this text. With no WeChat client present, the failure
        // toast is expected.
        tap("微信");
        // Lets the posted failure callback run so that its toast exists.
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败WEIXIN 客户端未安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveThePosterOfAVideoAddsItToTheGallery() {
        VideoDetails page = shareAVideo(1);
        ShadowContentResolver resolver = shadowOf(page.getContentResolver());
        ByteArrayOutputStream poster = new ByteArrayOutputStream();
        // The row the save inserts is expected to get id 1. Binding a stream to that URI captures
        // the image bytes the app writes to it.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), poster);
        tap("保存");

        // the gallery's new row holds the poster, and is published
        assertTrue(resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("shareUserCard_"));
        // The row is published by an update that sets IS_PENDING to 0 after the bytes are written.
        assertEquals(0, (int) resolver.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        Bitmap image = BitmapFactory.decodeByteArray(poster.toByteArray(), 0, poster.size());
        // A poster taller than it is wide shows that a portrait card image was written, not an
        // empty stream.
        assertTrue(image.getHeight() > image.getWidth());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
