package com.evriro.app.presenter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.contract.common.VideoInfoContract1;
import com.evriro.app.contract.main.MainContract;
import com.evriro.app.di.component.AppComponent;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.model.bean.VersionsBean;
import com.evriro.app.presenter.common.VideoInfoPresenter1;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Presenters built from the app's Dagger graph, talking to the REST API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest extends AppTest {

    /** A view that keeps the first argument of each call, by method name. */
    @SuppressWarnings("unchecked")
    private static <V> V recordingView(Class<V> type, Map<String, Object> calls) {
        // Every view method returns null, so this works only for view calls whose return type is
        // void or an object type, since a null cannot be unboxed to a primitive.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    // Later calls to the same method overwrite earlier ones, so only the latest
                    // argument is kept. A call without arguments is stored as null, and
                    // containsKey still sees it.
                    calls.put(method.getName(), args == null ? null : args[0]);
                    return null;
                });
    }

    private static MainPresenter mainPresenter(Map<String, Object> calls) {
        AppComponent graph = MyApp.getAppComponent();
        // The method references act as the factory's providers and are read when get() builds the
        // presenter, so it shares the app's Retrofit helper and preferences.
        MainPresenter presenter = MainPresenter_Factory.create(graph::retrofitHelper, graph::shared).get();
        // The view is attached before any request starts, so no result can arrive while the
        // presenter has no view.
        presenter.attachView(recordingView(MainContract.View.class, calls));
        return presenter;
    }

    @Test
    public void versionCheckHandsTheNewerReleaseToTheView() {
        Store store = ApiStandIn.server().store();
        JsonObject release = new JsonObject();
        release.addProperty("platform", "Android");
        release.addProperty("versionNumber", "9.0.0");
        release.addProperty("updateDesc", "newer");
        release.addProperty("updateUrl", "");
        release.addProperty("force", false);
        // insert returns the stored row object, which the finally block matches by identity.
        JsonObject row = store.insert("versions", release);
        try {
            Map<String, Object> calls = new HashMap<>();
            mainPresenter(calls).checkVersion();
            // The answer comes back on the main looper, which await keeps running until the
            // presenter has called showAppUpdate.
            ApiStandIn.await(() -> calls.containsKey("showAppUpdate"));

            VersionsBean bean = (VersionsBean) calls.get("showAppUpdate");
            assertTrue(bean.isNeedUpdate());
            assertEquals("9.0.0", bean.getVersionNumber());
        } finally {
            // Removing by reference deletes only the row this test added, even if another row has
            // the same fields, so later version checks do not see the newer release.
            store.remove("versions", r -> r == row);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void messageCountsOfTheLoggedInUserReachTheView() {
        AppComponent graph = MyApp.getAppComponent();
        JsonObject login = new JsonObject();
        login.addProperty("phone", "13800000001");
        login.addProperty("password", "123456");
        // Nothing in this test inserts 13800000001, so the store must already hold that user.
        // logIn stores the token and userId in the shared preferences the presenter reads.
        UserDataBean user = ApiStandIn.logIn(login);

        Map<String, Object> calls = new HashMap<>();
        mainPresenter(calls).getMsgCount();
        ApiStandIn.await(() -> calls.containsKey("showMsgData"));

        Store store = ApiStandIn.server().store();
        for (MessageCountBean count : (List<MessageCountBean>) calls.get("showMsgData")) {
            // For each type the view got, the store must hold exactly that many unread messages of
            // this user with that typeTag. For example, a bean {typeTag "a", count 2} needs two
            // unread rows with userId = user.getId() and typeTag "a". The typeTag is the assertion
            // message, so a failure names the type.
            int unread = store.count("messages", m -> Store.num(m, "userId") == user.getId()
                    && count.getTypeTag().equals(Store.str(m, "typeTag")) && !Store.flag(m, "read"));
            assertEquals(count.getTypeTag(), unread, count.getCount());
        }
    }

    @Test
    public void anApiErrorReachesShowMsg() {
        Map<String, Object> calls = new HashMap<>();
        // Built by its constructor rather than through the graph. It needs only the Retrofit
        // helper.
        VideoInfoPresenter1 presenter = new VideoInfoPresenter1(MyApp.getAppComponent().retrofitHelper());
        presenter.attachView(recordingView(VideoInfoContract1.View.class, calls));

        presenter.getVideoInfo(987654);
        ApiStandIn.await(() -> calls.containsKey("showMsg"));

        assertEquals("no such video: 987654", calls.get("showMsg"));
    }
}
