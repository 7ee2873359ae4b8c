// Stand-in for DanmakuFlameMaster's SimpleTextCacheStuffer (master.flame.danmaku, not served):
// draws an item's text as one plain line.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Measures and draws the text as one line; the library stacks text that has line breaks.
 */
public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    @Override
    public float measureWidth(BaseDanmaku danmaku, TextPaint paint) {
        return paint.measureText(danmaku.text.toString()) + 2 * danmaku.padding;
    }

    @Override
    public float measureHeight(BaseDanmaku danmaku, TextPaint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        float baseline = top + danmaku.padding - paint.getFontMetrics().ascent;
        canvas.drawText(danmaku.text.toString(), left + danmaku.padding, baseline, paint);
    }
}
