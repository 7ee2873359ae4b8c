// Stand-in for GSYVideoPlayer's engines (com.shuyu.gsyvideoplayer, not served). There is no
// decoder here: opening any url fails, so nothing is ever open and position and duration stay 0.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.List;

public abstract class BasePlayerManager implements IPlayerManager {

    @Override
    public boolean openVideo(Context context, String url, List<VideoOptionModel> optionModelList) {
        Debuger.printfError(getClass().getSimpleName() + " cannot decode " + url
                + (optionModelList == null ? "" : " (options " + optionModelList + ")"));
        return false;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void seekTo(long position) {
        Debuger.printfError(getClass().getSimpleName() + " has no media to seek to " + position);
    }

    @Override
    public void release() {
        Debuger.printfError(getClass().getSimpleName() + " released");
    }
}
