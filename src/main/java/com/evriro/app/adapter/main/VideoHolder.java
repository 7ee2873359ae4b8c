/*
 * Holds one list row's video player and configures it on each bind. onBind builds a GSY player
 * setup for the item's first video URL with a freshly loaded thumbnail and applies it to the row's
 * SampleCoverVideo. Player events go to the holderCallBack and frame taps go to the itemClick.
 * Both are read from fields at event time, so they can be set before or after onBind. Entering and
 * leaving fullscreen flips the global GSYVideoManager mute flag.
 */
package com.evriro.app.adapter.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.evriro.app.R;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.player.SampleCoverVideo;
import com.evriro.app.utils.ImageLoader;

public class VideoHolder extends BaseViewHolder {
    SampleCoverVideo gsyVideoPlayer;
    /**
     * One builder per holder, reused across binds; each onBind overwrites its options before build
     * applies them to the player.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    ImageView imageView;
    holderCallBack callBack;
    itemClick itemClick;

    public void setCallBack(holderCallBack callBack) {
        this.callBack = callBack;
    }

    public void setItemClick(VideoHolder.itemClick itemClick) {
        this.itemClick = itemClick;
    }

    public VideoHolder(View view) {
        super(view);
        gsyVideoPlayer = view.findViewById(R.id.videoView);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    public void onBind(int position, VideoBean.EntityListBean item, Context context) {

        // Tag and play position both take the adapter position, tying this player to its row,
        // while the shared play tag groups every list player.
        gsyVideoPlayer.setTag(position);
        // A new thumbnail view is created and loaded on every bind, so a recycled holder never
        // reuses the previous item's image view.
        imageView = new ImageView(context);
        ImageLoader.load(context, item.getImgUrl(), imageView);
        if (imageView.getParent() != null) {
            ViewGroup vg = (ViewGroup) (imageView.getParent());
            vg.removeView(imageView);
        }
        // Plays only index 0 of listVideoUrl, so an empty list throws here. Touch gestures are
        // off, rotation is automatic and fullscreen is locked to landscape.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(item.getListVideoUrl().get(0))
                .setVideoTitle(item.getVideoTitle())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("recyclerView")
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Reports the position captured when this row was bound, not a fresh
                        // adapter position.
                        if (callBack != null)
                            callBack.onComplete(position);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                        callBack.startPlay();
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        callBack.stopPlay();
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Muting after fullscreen ends and unmuting when it starts means sound
                        // plays only in fullscreen.
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // The fullscreen title comes from the first extra object the callback
                        // receives, cast to String.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

                    }
                }).build(gsyVideoPlayer);
        // Frame taps go to itemClick if one is set and are ignored otherwise.
        gsyVideoPlayer.getFrameLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.click();
                }
            }
        });

    }

    /**
     * onComplete receives the finished row's position; startPlay and stopPlay follow clicks on the
     * start icon and stop.
     */
    public interface holderCallBack {
        void onComplete(int position);

        void startPlay();

        void stopPlay();
    }

    public interface itemClick {
        void click();
    }

}
