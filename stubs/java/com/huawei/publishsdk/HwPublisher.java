// Stand-in for the Huawei live-stream publishing SDK's publisher (com.huawei.publishsdk.HwPublisher);
// not the SDK itself. Stream publishing is not rebuilt here: this only keeps the settings.
package com.huawei.publishsdk;

import android.content.Context;

/**
 * The settings of a live stream publisher: preview and output resolution, HD mode, frame rate,
 * bitrate and GOP. It keeps them; no camera is opened and nothing is published.
 */
public class HwPublisher {
    private final Context context;
    private int previewWidth;
    private int previewHeight;
    private int outputWidth;
    private int outputHeight;
    private boolean videoHDMode;
    private int vfps;
    private int vBitrate;
    private int vgop;

    public HwPublisher(Context context) {
        this.context = context;
    }

    public void setPreviewResolution(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void setOutputResolution(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setVideoHDMode() {
        videoHDMode = true;
    }

    /** Frames per second of the output video. */
    public void setVfps(int fps) {
        vfps = fps;
    }

    /** Video bitrate, in bits per second. */
    public void setVBitrate(int bitrate) {
        vBitrate = bitrate;
    }

    /** Frames between two key frames. */
    public void setVgop(int gop) {
        vgop = gop;
    }
}
