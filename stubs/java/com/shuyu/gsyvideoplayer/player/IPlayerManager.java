// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer, not served): the media
// engine a player opens its url with.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.List;

public interface IPlayerManager {
    /**
     * Opens the url with the given engine options. Returns false when the media cannot be opened
     * or decoded. It may block: callers run it off the main thread.
     */
    boolean openVideo(Context context, String url, List<VideoOptionModel> optionModelList);

    /** Plays the open media from its position. */
    void start();

    /** Stops the position where it is. */
    void pause();

    /** Position of the open media in ms; 0 when nothing is open. */
    long getCurrentPosition();

    /** Duration of the open media in ms; 0 when nothing is open. */
    long getDuration();

    void seekTo(long position);

    /** Size of the open video in pixels; 0 when nothing is open. */
    int getVideoWidth();

    int getVideoHeight();

    void release();
}
