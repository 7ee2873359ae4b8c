// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer, not served): the
// process-wide render settings. Nothing is rendered here; the values are only kept.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Fits the video inside the view, keeping its ratio. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    private static boolean sMediaCodec = false;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }

    /** Asks the players for hardware decoding. */
    public static void enableMediaCodec() {
        sMediaCodec = true;
    }

    public static boolean isMediaCodec() {
        return sMediaCodec;
    }
}
