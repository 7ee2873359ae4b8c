// Stand-in for DanmakuFlameMaster's DanmakuLoaderFactory (master.flame.danmaku, not served): a new
// loader for a data format; only the XML ("bili") format is known.
package master.flame.danmaku.danmaku.loader.android;

import master.flame.danmaku.danmaku.loader.ILoader;

public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    /** A loader for the tag's format, or null for an unknown format. */
    public static ILoader create(String tag) {
        if (TAG_BILI.equalsIgnoreCase(tag)) {
            return new BiliDanmakuLoader();
        }
        return null;
    }
}
