// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku, not served): a plain View
// that keeps a danmaku clock (started, paused, resumed) and draws the items whose time has come:
// scrolling items cross the view, fixed ones stay centred at the top or bottom, each on a line of
// its own as the context's line limit and overlap settings allow. Redraws are only scheduled
// while an item is on screen or until the next one is due.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Keeps the clock and draws every item in onDraw on the main thread, unlike the library's
 * DanmakuView, which times and draws through a DrawHandler running on a thread of its own.
 */
public class DanmakuView extends View implements IDanmakuView {
    private static final long FRAME_INTERVAL = 16;
    /** Text size in dp of an item that sets none. */
    private static final float DEFAULT_TEXT_SIZE = 18;

    private static class Entry {
        final BaseDanmaku item;
        float width;
        float height;
        int line = -1;
        boolean shown;
        boolean done;

        Entry(BaseDanmaku item) {
            this.item = item;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Entry> mEntries = new ArrayList<>();
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer mTimer = new DanmakuTimer();

    private DrawHandler.Callback mCallback;
    private BaseDanmakuParser mParser;
    private DanmakuContext mConfig;

    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mDanmakuVisible = true;
    private boolean mFinishedReported;
    private long mBaseTime;
    private long mPausedTime;
    private int mOverflowLine;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    /** Reads the parser's items with this context; Callback.prepared follows on the main thread. */
    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        // Parses every item at once on the calling thread, so a large file holds up the caller;
        // the library's prepare parses on its drawing thread instead.
        mParser = parser;
        mConfig = config;
        config.getDisplayer().setDensities(getResources().getDisplayMetrics());
        parser.setConfig(config).setDisplayer(config.getDisplayer());
        mEntries.clear();
        for (BaseDanmaku item : parser.getDanmakus()) {
            mEntries.add(new Entry(item));
        }
        mPrepared = true;
        mHandler.post(() -> {
            if (mPrepared && mCallback != null) {
                mCallback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    /** Starts the clock at 0. */
    @Override
    public void start() {
        start(0);
    }

    /** Starts the clock at position; items due before it are not shown. */
    @Override
    public void start(long position) {
        if (!mPrepared) {
            return;
        }
        mStarted = true;
        mPaused = false;
        mFinishedReported = false;
        mBaseTime = SystemClock.uptimeMillis() - position;
        for (Entry entry : mEntries) {
            entry.done = entry.item.getTime() + entry.item.getDuration() < position;
        }
        invalidate();
    }

    @Override
    public void pause() {
        if (mStarted && !mPaused) {
            mPausedTime = getCurrentTime();
            mPaused = true;
        }
    }

    @Override
    public void resume() {
        if (mStarted && mPaused) {
            mBaseTime = SystemClock.uptimeMillis() - mPausedTime;
            mPaused = false;
            invalidate();
        }
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void show() {
        mDanmakuVisible = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    public void hide() {
        mDanmakuVisible = false;
        setVisibility(INVISIBLE);
    }

    /** Whether the danmaku are shown (show/hide), whether or not the view is attached. */
    @Override
    public boolean isShown() {
        return mDanmakuVisible;
    }

    /** Stops the clock and drops every item; the view must be prepared again to be used. */
    @Override
    public void release() {
        BaseCacheStuffer.Proxy proxy = mConfig == null ? null : mConfig.getCacheStufferProxy();
        for (Entry entry : mEntries) {
            if (entry.shown && !entry.done && proxy != null) {
                proxy.releaseResource(entry.item);
            }
        }
        mEntries.clear();
        mHandler.removeCallbacksAndMessages(null);
        if (mParser != null) {
            mParser.release();
        }
        mPrepared = false;
        mStarted = false;
        mPaused = false;
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        if (!mStarted) {
            return 0;
        }
        if (mPaused) {
            return mPausedTime;
        }
        return SystemClock.uptimeMillis() - mBaseTime;
    }

    /** Adds an item in start-time order. */
    @Override
    public void addDanmaku(BaseDanmaku item) {
        int index = mEntries.size();
        while (index > 0 && mEntries.get(index - 1).item.getTime() > item.getTime()) {
            index--;
        }
        mEntries.add(index, new Entry(item));
        mFinishedReported = false;
        invalidate();
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // Only switches the view's layer type; the library instead turns its bitmap cache of drawn
        // items on or off.
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mStarted || mConfig == null) {
            return;
        }
        long now = getCurrentTime();
        mTimer.update(now);
        if (mCallback != null) {
            mCallback.updateTimer(mTimer);
        }
        BaseCacheStuffer.Proxy proxy = mConfig.getCacheStufferProxy();
        boolean onScreen = false;
        long nextStart = Long.MAX_VALUE;
        for (Entry entry : mEntries) {
            if (entry.done) {
                continue;
            }
            BaseDanmaku item = entry.item;
            long elapsed = now - item.getTime();
            if (elapsed < 0) {
                nextStart = Math.min(nextStart, item.getTime());
                continue;
            }
            if (elapsed > item.getDuration()) {
                entry.done = true;
                if (entry.shown && proxy != null) {
                    proxy.releaseResource(item);
                }
                continue;
            }
            if (!entry.shown) {
                if (!place(entry, now)) {
                    entry.done = true;
                    continue;
                }
                entry.shown = true;
                if (proxy != null) {
                    // Always passes false, since nothing here runs off the main thread; the
                    // library can also call this from its cache-building thread with true.
                    proxy.prepareDrawing(item, false);
                }
                if (mCallback != null) {
                    mCallback.danmakuShown(item);
                }
            }
            onScreen = true;
            drawEntry(canvas, entry, elapsed);
        }
        if (mPaused) {
            return;
        }
        if (onScreen) {
            postInvalidateDelayed(FRAME_INTERVAL);
        } else if (nextStart != Long.MAX_VALUE) {
            postInvalidateDelayed(nextStart - now);
        } else if (!mFinishedReported) {
            mFinishedReported = true;
            if (mCallback != null) {
                mCallback.drawingFinished();
            }
        }
    }

    private void applyPaint(BaseDanmaku item) {
        float density = getResources().getDisplayMetrics().density;
        float size = item.textSize > 0 ? item.textSize : DEFAULT_TEXT_SIZE * density;
        mPaint.setTextSize(size * mConfig.getScaleTextSize());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        mPaint.clearShadowLayer();
        mPaint.setColor(item.textColor == 0 ? Color.WHITE : item.textColor);
    }

    /** Finds the item a line; false when it is not to be shown. */
    private boolean place(Entry entry, long now) {
        BaseDanmaku item = entry.item;
        applyPaint(item);
        BaseCacheStuffer stuffer = mConfig.getCacheStuffer();
        entry.width = stuffer.measureWidth(item, mPaint);
        entry.height = stuffer.measureHeight(item, mPaint);
        if (mConfig.isDuplicateMergingEnabled()) {
            for (Entry other : mEntries) {
                if (other.shown && !other.done && TextUtils.equals(other.item.text, item.text)) {
                    return false;
                }
            }
        }
        int fitLines = Math.max(1, (int) (getHeight() / entry.height));
        int maxLines = Math.min(mConfig.getMaximumLines(item.getType()), fitLines);
        for (int line = 0; line < maxLines; line++) {
            if (isLineFree(item.getType(), line, now)) {
                entry.line = line;
                return true;
            }
        }
        if (mConfig.isPreventOverlapping(item.getType())) {
            return false;
        }
        entry.line = mOverflowLine++ % maxLines;
        return true;
    }

    /**
     * A line is taken by a fixed item while it shows, and by a scrolling item until its tail has
     * fully entered the view.
     */
    private boolean isLineFree(int type, int line, long now) {
        for (Entry other : mEntries) {
            if (!other.shown || other.done || other.line != line || other.item.getType() != type) {
                continue;
            }
            if (!other.item.isScroll()) {
                return false;
            }
            float travelled = (now - other.item.getTime()) * (getWidth() + other.width) / other.item.getDuration();
            if (travelled < other.width) {
                return false;
            }
        }
        return true;
    }

    private void drawEntry(Canvas canvas, Entry entry, long elapsed) {
        BaseDanmaku item = entry.item;
        int width = getWidth();
        float progress = (float) elapsed / item.getDuration();
        float left;
        float top = entry.line * entry.height;
        switch (item.getType()) {
            case BaseDanmaku.TYPE_SCROLL_RL:
                left = width - (width + entry.width) * progress;
                break;
            case BaseDanmaku.TYPE_SCROLL_LR:
                left = -entry.width + (width + entry.width) * progress;
                break;
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                left = (width - entry.width) / 2;
                top = getHeight() - (entry.line + 1) * entry.height;
                break;
            default:
                left = (width - entry.width) / 2;
                break;
        }
        BaseCacheStuffer stuffer = mConfig.getCacheStuffer();
        applyPaint(item);
        int style = mConfig.getDanmakuStyle();
        if (style == IDisplayer.DANMAKU_STYLE_STROKEN || style == IDisplayer.DANMAKU_STYLE_DEFAULT) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(style == IDisplayer.DANMAKU_STYLE_DEFAULT ? 3 : mConfig.getStyleWidth());
            mPaint.setColor(item.textShadowColor);
            stuffer.drawDanmaku(item, canvas, left, top, mPaint);
            applyPaint(item);
        } else if (style == IDisplayer.DANMAKU_STYLE_SHADOW) {
            mPaint.setShadowLayer(mConfig.getStyleWidth(), 0, 0, item.textShadowColor);
        }
        stuffer.drawDanmaku(item, canvas, left, top, mPaint);
        if (item.borderColor != 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2);
            mPaint.setColor(item.borderColor);
            canvas.drawRect(left, top, left + entry.width, top + entry.height, mPaint);
        }
    }
}
