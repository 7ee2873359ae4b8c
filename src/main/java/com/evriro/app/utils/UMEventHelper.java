package com.evriro.app.utils;

import com.evriro.app.MyApp;
import com.evriro.app.emun.PageType;
import com.evriro.app.emun.UmEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's analytics events. The event id is the UmEvent value; the page and the ids the
 * caller passes go along as attributes, the page as its name (for example "分类") under "page".
 */
public class UMEventHelper {

    private static final String KEY_PAGE = "page";

    private static final String KEY_ID = "id";

    private static final String KEY_BANNER_ID = "bannerId";

    private static final String KEY_CLASSIFY_ID = "classifyId";

    private static final String KEY_ACTIVITY_ID = "activityId";

    /**
     * A banner item tapped on a page.
     */
    public static void onBannerClick(PageType pageType, int bannerId) {
        Map<String, String> map = pageMap(pageType);
        map.put(KEY_BANNER_ID, String.valueOf(bannerId));
        send(UmEvent.BANNER_CLICK, map);
    }

    /**
     * A banner item tapped inside a category; classifyId is the category shown.
     */
    public static void onBannerClick(PageType pageType, int bannerId, int classifyId) {
        Map<String, String> map = pageMap(pageType);
        map.put(KEY_BANNER_ID, String.valueOf(bannerId));
        map.put(KEY_CLASSIFY_ID, String.valueOf(classifyId));
        send(UmEvent.BANNER_CLICK, map);
    }

    /**
     * A billboard or match entry tapped; id is the entry's.
     */
    public static void onClickBillBoardOrMatch(PageType pageType, int id) {
        Map<String, String> map = pageMap(pageType);
        map.put(KEY_ID, String.valueOf(id));
        send(UmEvent.CLICK_MATCH_OR_BILLBOARD, map);
    }

    public static void onEnterPage(PageType pageType) {
        send(UmEvent.ENTER_PAGE, pageMap(pageType));
    }

    /**
     * Entering a page about one item, such as a category tab; id is that item's.
     */
    public static void onEnterPage(PageType pageType, int id) {
        Map<String, String> map = pageMap(pageType);
        map.put(KEY_ID, String.valueOf(id));
        send(UmEvent.ENTER_PAGE, map);
    }

    public static void onShareActivity(int activityId) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_ACTIVITY_ID, String.valueOf(activityId));
        send(UmEvent.SHARE_ACTIVITY, map);
    }

    private static Map<String, String> pageMap(PageType pageType) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_PAGE, pageType.name);
        return map;
    }

    private static void send(UmEvent event, Map<String, String> map) {
        MobclickAgent.onEvent(MyApp.getInstance(), event.value, map);
    }
}
