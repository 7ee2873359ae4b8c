// Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku, not served): makes
// items of the supported types with the duration the context's speed factor gives.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuFactory {
    /** How long a scrolling item takes to cross the view at speed factor 1. */
    public static final long SCROLL_DURATION = 3800;
    /** How long a fixed item stays. */
    public static final long FIX_DURATION = 4000;

    private final DanmakuContext context;

    public DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    /** A new item of that type, or null for a type that is not supported. */
    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_SCROLL_LR:
                return new BaseDanmaku(type, (long) (SCROLL_DURATION * context.getScrollSpeedFactor()));
            case BaseDanmaku.TYPE_FIX_TOP:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                return new BaseDanmaku(type, FIX_DURATION);
            default:
                return null;
        }
    }
}
