// Stand-in for DanmakuFlameMaster's DanmakuTimer (master.flame.danmaku, not served): the current
// danmaku time handed to DrawHandler.Callback.updateTimer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
