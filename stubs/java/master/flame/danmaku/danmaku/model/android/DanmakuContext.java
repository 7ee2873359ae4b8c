// Stand-in for DanmakuFlameMaster's DanmakuContext (master.flame.danmaku, not served): the
// settings a DanmakuView draws with, and the factory for new items.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);

    private final AndroidDisplayer displayer = new AndroidDisplayer();
    private int danmakuStyle = IDisplayer.DANMAKU_STYLE_DEFAULT;
    private float styleWidth;
    private boolean duplicateMergingEnabled;
    private float scrollSpeedFactor = 1;
    private float scaleTextSize = 1;
    private BaseCacheStuffer cacheStuffer = new SimpleTextCacheStuffer();
    private BaseCacheStuffer.Proxy cacheStufferProxy;
    private Map<Integer, Integer> maximumLines = new HashMap<>();
    private Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** style is one of IDisplayer.DANMAKU_STYLE_*; values[0] is the stroke or shadow width. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        styleWidth = values.length > 0 ? values[0] : 0;
        return this;
    }

    /** When on, an item whose text is already on screen is not shown again. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    /** Scrolling items stay on screen this many times the base duration. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        cacheStufferProxy = proxy;
        return this;
    }

    /** Most lines per item type; a type without an entry uses every line that fits. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        maximumLines = maxLinesPair == null ? new HashMap<>() : maxLinesPair;
        return this;
    }

    /** Per item type: true drops an item that finds no free line rather than overlapping. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPair) {
        preventOverlapping = preventPair == null ? new HashMap<>() : preventPair;
        return this;
    }

    public AndroidDisplayer getDisplayer() {
        return displayer;
    }

    public int getDanmakuStyle() {
        return danmakuStyle;
    }

    public float getStyleWidth() {
        return styleWidth;
    }

    public boolean isDuplicateMergingEnabled() {
        return duplicateMergingEnabled;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public BaseCacheStuffer.Proxy getCacheStufferProxy() {
        return cacheStufferProxy;
    }

    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? Integer.MAX_VALUE : lines;
    }

    public boolean isPreventOverlapping(int type) {
        return Boolean.TRUE.equals(preventOverlapping.get(type));
    }
}
