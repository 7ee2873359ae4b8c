// Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku, not served): one danmaku
// item, its type, start time (ms of danmaku time), how long it stays, and its look.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;

    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    public float textSize = -1;
    public int textColor;
    public int textShadowColor;
    public int borderColor;

    private final int type;
    private final long duration;
    private long time;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isScroll() {
        return type == TYPE_SCROLL_RL || type == TYPE_SCROLL_LR;
    }
}
