package com.evriro.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A test of the app under Robolectric against the REST API stand-in, started once for the JVM;
 * each test taps as in a fresh app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startApi() {
        ApiStandIn.server();
    }

    @Before
    public void freshApp() {
        ApiStandIn.firstTapOfTheApp();
    }

    /**
     * ButterKnife lets one click through a frame: it turns clicks off and posts their turning on to
     * the main looper, which Robolectric empties between tests. Run it before the test ends. Then
     * the screens the test left open are closed, so a late answer to one of them lays out nothing
     * while the next test starts.
     */
    @After
    public void letClicksThroughAgain() {
        ShadowLooper.idleMainLooper();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View root : new ArrayList<>(windows.getWindowViews())) {
            windows.removeView(root, true);
        }
    }

    /**
     * Waits for the list's first page, as a user waits for a screen to fill before adding to it:
     * that page replaces what the list holds, and a short one turns paging off.
     */
    protected static void awaitFirstPage(RecyclerView list) {
        ApiStandIn.await(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).isEnableLoadMore());
    }

    /** The view with the id in a window of the activity other than its own (a dialog or popup), once shown, or null. */
    protected static View inWindows(Activity activity, int id) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = root == activity.getWindow().getDecorView() ? null : find(root, id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The view with the id below this one, walking the children by hand: a popup's root finds nothing by id. */
    protected static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
