package com.evriro.app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evriro.app.R;

/**
 * Player of a row in the video list. Its layout has a frame over the video and the cover image,
 * under the controls, which the list uses to take taps on the row.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    FrameLayout frameLayout;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        frameLayout = findViewById(R.id.frameLayout);
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }
}
