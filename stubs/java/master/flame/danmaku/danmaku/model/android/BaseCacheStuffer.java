// Stand-in for DanmakuFlameMaster's BaseCacheStuffer (master.flame.danmaku, not served): measures
// and draws one danmaku's text. Its Proxy hears when an item is about to be drawn for the first
// time and when it has left the screen.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    /** Width of the item's text with its padding on both sides. */
    public abstract float measureWidth(BaseDanmaku danmaku, TextPaint paint);

    /** Height of the item's text with its padding above and below. */
    public abstract float measureHeight(BaseDanmaku danmaku, TextPaint paint);

    /** Draws the text with its top-left corner (padding included) at left, top. */
    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint);
}
