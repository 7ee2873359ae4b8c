// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (master.flame.danmaku, not served): like
// SimpleTextCacheStuffer, but text with spans (e.g. images) is laid out and drawn with them.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends SimpleTextCacheStuffer {

    /**
     * Builds a new StaticLayout on every measure and draw call in this stub; the library's
     * SpannedCacheStuffer instead keeps the layout it built on the item and reuses it.
     */
    private static StaticLayout layout(BaseDanmaku danmaku, TextPaint paint) {
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(danmaku.text, paint));
        return StaticLayout.Builder.obtain(danmaku.text, 0, danmaku.text.length(), paint, Math.max(width, 1))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .build();
    }

    @Override
    public float measureWidth(BaseDanmaku danmaku, TextPaint paint) {
        if (!(danmaku.text instanceof Spanned)) {
            return super.measureWidth(danmaku, paint);
        }
        return layout(danmaku, paint).getWidth() + 2 * danmaku.padding;
    }

    @Override
    public float measureHeight(BaseDanmaku danmaku, TextPaint paint) {
        if (!(danmaku.text instanceof Spanned)) {
            return super.measureHeight(danmaku, paint);
        }
        return layout(danmaku, paint).getHeight() + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        if (!(danmaku.text instanceof Spanned)) {
            super.drawDanmaku(danmaku, canvas, left, top, paint);
            return;
        }
        canvas.save();
        canvas.translate(left + danmaku.padding, top + danmaku.padding);
        layout(danmaku, paint).draw(canvas);
        canvas.restore();
    }
}
