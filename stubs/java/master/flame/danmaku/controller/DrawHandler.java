// Stand-in for DanmakuFlameMaster's DrawHandler (master.flame.danmaku, not served); only its
// Callback, which DanmakuView calls, is kept.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        /** The view has read its parser and can start. */
        void prepared();

        /** Called on every drawn frame with the danmaku time. */
        void updateTimer(DanmakuTimer timer);

        /** An item is drawn for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every item known so far has been shown and has left the screen. */
        void drawingFinished();
    }
}
