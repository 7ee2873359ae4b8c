/*
 * Binds a VideoDetails screen to its player, pager and tab strip views by id, and releases those
 * references again in unbind.
 */
package com.evriro.app.ui.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.R;
import com.evriro.app.player.LocalVideoPlayer;

public class VideoDetails_ViewBinding implements Unbinder {
  private VideoDetails target;

  public VideoDetails_ViewBinding(VideoDetails target) {
    // Views are looked up in the window's decor view, so the layout must already be set. A
    // required id that is missing, or a view of another type, makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetails_ViewBinding(VideoDetails target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", LocalVideoPlayer.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetails target = this.target;
    // Because the target was nulled on the first call, a second unbind fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
