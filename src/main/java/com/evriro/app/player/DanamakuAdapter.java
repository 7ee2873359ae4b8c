package com.evriro.app.player;

import android.text.Spanned;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * Danmaku drawing hooks for the live player: items are drawn from their own text, and the spans of
 * an item that has left the screen are let go.
 */
public class DanamakuAdapter extends BaseCacheStuffer.Proxy {

    /**
     * The view is the one the items are drawn on; the live danmaku are text only, so nothing has to
     * be fetched for them before drawing.
     */
    public DanamakuAdapter(IDanmakuView danmakuView) {
    }

    @Override
    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
        if (danmaku.text instanceof Spanned) {
            danmaku.text = "";
        }
    }
}
