/*
 * ButterKnife binding for VideoDetailsTest: it finds five views by id in a source view, the
 * window's decor view by default, and assigns them to the activity's fields. Each lookup fails if
 * the view is missing or has the wrong type. unbind nulls those fields and may run only once.
 */
package com.evriro.app.ui.videoTest;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evriro.app.R;
import com.evriro.app.player.LocalVideoPlayerTest;

public class VideoDetailsTest_ViewBinding implements Unbinder {
  private VideoDetailsTest target;

  @UiThread
  public VideoDetailsTest_ViewBinding(VideoDetailsTest target) {
    // The activity form binds against the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailsTest_ViewBinding(VideoDetailsTest target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", LocalVideoPlayerTest.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailsTest target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.viewPager = null;
    target.slidingTabLayout = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
  }
}
