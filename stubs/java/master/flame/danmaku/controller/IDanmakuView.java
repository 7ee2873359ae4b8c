// Stand-in for DanmakuFlameMaster's IDanmakuView (master.flame.danmaku, not served): what the
// players call on a danmaku view.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {
    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    void start();

    /** Starts the clock at position (ms), e.g. the video's current position. */
    void start(long position);

    void pause();

    void resume();

    boolean isPaused();

    void show();

    void hide();

    boolean isShown();

    void release();

    /** Danmaku time in ms: 0 before start, frozen while paused. */
    long getCurrentTime();

    void addDanmaku(BaseDanmaku item);

    void enableDanmakuDrawingCache(boolean enable);

    void setCallback(DrawHandler.Callback callback);
}
