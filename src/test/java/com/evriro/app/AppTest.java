package com.evriro.app;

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
     * the main looper, which Robolectric empties between tests. Run it before the test ends.
     */
    @After
    public void letClicksThroughAgain() {
        ShadowLooper.idleMainLooper();
    }
}
