package com.evriro.app.cons;

import com.evriro.app.MyApp;
import com.evriro.app.http.api.MyApis;

import java.io.File;

/**
 * App-wide constants. Server addresses can be pointed elsewhere with system properties:
 * evriro.api.host (base URL of the API and its web pages, ending in "/") and evriro.obs.endpoint
 * (the object storage endpoint). Keys are placeholders.
 */
public class Constants {

    private static final String WEB_HOST = System.getProperty("evriro.api.host", MyApis.HOST + "/");

    //================= PAGE ====================

    public static final int PAGESIZE = 10;

    public static final int PAGESIZE20 = 20;

    /**
     * The "from" value of screens opened by the splash ad.
     */
    public static final String PAGE_AD = "ad";

    /**
     * Match id of the good-voice match (the match that lists areas).
     */
    public static final int MATCHGOODVOICE = 30;

    /**
     * Id of the single Realm row holding the gift list.
     */
    public static final int GIFTSID = 1;

    //================= PATH ====================

    public static final String ADPICPATH =
            MyApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "ad.jpg";

    public static final String DANMUPATH =
            MyApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "danmu.xml";

    public static final String PATH_DOWNLOAD =
            MyApp.getInstance().getFilesDir().getAbsolutePath() + File.separator + "download";

    public static final String PATH_CACHE_VIDEO = PATH_DOWNLOAD;

    //================= OBS ====================

    public static final String END_POINT = System.getProperty("evriro.obs.endpoint", "obs.example");

    public static final String BUCKET = "bucket";

    public static final String ACCESS_KEY = "YOUR_ACCESS_KEY";

    public static final String SECRET_ACCESS_KEY = "YOUR_SECRET_ACCESS_KEY";

    public static final String HEAD_IMG_PATH = "head/";

    public static final String COMMUNITY_IMG_PATH = "community/";

    public static final String VIDEO_PATH = "video/";

    public static final String VIDEO_IMG_PATH = "video_img/";

    public static final String feedbackImg = "feedback/";

    public static final String img_test = "test/";

    //================= LIVE ====================

    public static final String LIVE_STREAM_PUSH_BASE_URL = "rtmp://live.example/live/";

    public static final String LIVE_STREAM_PULL_BASE_URL = "rtmp://live.example/live/";

    public static final String RONG_YUN_TEST_TOKEN = "YOUR_RONG_YUN_TOKEN";

    //================= THIRD PARTY ====================

    public static final String WECHATAPPID = "YOUR_WECHAT_APP_ID";

    //================= WEB ====================

    public static final String agreement = WEB_HOST + "h5/agreement.html";

    public static final String privacyAgreement = WEB_HOST + "h5/privacy.html";

    public static final String bbsAgreement = WEB_HOST + "h5/bbsAgreement.html";

    public static final String talentAgreement = WEB_HOST + "h5/talentAgreement.html";

    public static final String upVideoAgreement = WEB_HOST + "h5/upVideoAgreement.html";

    /**
     * Share link of a user page; the user id is appended.
     */
    public static final String miniUser = WEB_HOST + "h5/user?id=";
}
