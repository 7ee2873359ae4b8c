/*
 * Runs the GSY standard player with its own layout and exposes that layout's view-count text view
 * so the caller can fill it.
 */
package com.evriro.app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evriro.app.R;

/**
 * Player in the header of a video post. Its layout adds the post's view count over the video.
 */
public class CommunityPlayer extends StandardGSYVideoPlayer {
    /**
     * Set in init; a layout without tvViewNum leaves it null.
     */
    TextView tvViewNum;

    public CommunityPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CommunityPlayer(Context context) {
        super(context);
    }

    public CommunityPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_community;
    }

    @Override
    protected void init(Context context) {
        // super.init inflates the layout named by getLayoutId, so findViewById only finds
        // tvViewNum after this call.
        super.init(context);
        tvViewNum = findViewById(R.id.tvViewNum);
    }

    public TextView getTvViewNum() {
        return tvViewNum;
    }
}
