package com.evriro.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Debounces keyword input: a keyword reaches the listener only when no newer one arrives within
 * DELAY ms. The listener runs on the looper given to the constructor.
 */
public class OptionSearch extends Handler {

    private static final int MSG_SEARCH = 1;

    private static final long DELAY = 500;

    private IFinishListener listener;

    public OptionSearch(Looper looper) {
        super(looper);
    }

    public void setListener(IFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the keyword still waiting, if any, and waits DELAY ms with this one.
     */
    public void optionSearch(String keyword) {
        removeMessages(MSG_SEARCH);
        sendMessageDelayed(obtainMessage(MSG_SEARCH, keyword), DELAY);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_SEARCH && listener != null) {
            listener.getKeyword((String) msg.obj);
        }
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }
}
