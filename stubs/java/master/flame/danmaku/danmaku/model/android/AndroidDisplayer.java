// Stand-in for DanmakuFlameMaster's AndroidDisplayer (master.flame.danmaku, not served): holds
// the density of the screen the danmaku view draws on.
package master.flame.danmaku.danmaku.model.android;

import android.util.DisplayMetrics;

import master.flame.danmaku.danmaku.model.IDisplayer;

public class AndroidDisplayer implements IDisplayer {
    private float density = 1;

    public void setDensities(DisplayMetrics metrics) {
        density = metrics.density;
    }

    @Override
    public float getDensity() {
        return density;
    }
}
