// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (com.shuyu.gsyvideoplayer, not served):
// what GSYVideoManager tells the player that owns the current media.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    /** The media was taken away from this player (released, or another player opened one). */
    void onCompletion();

    void onError(int what, int extra);

    /** The size of the open video is known or changed. */
    void onVideoSizeChanged();
}
