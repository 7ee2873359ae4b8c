/*
 * ButterKnife binding for LiveActivity. The constructor finds each required view by id in the
 * source view, assigns it to the matching activity field, and routes clicks on the tickets button
 * through a debouncing listener to onClick. unbind reverses this and clears its own target.
 */
package com.evriro.app.ui.live.audience;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evriro.app.R;
import com.evriro.app.player.LiveVideoPlayer;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View view7f0a0515;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has another type, naming the
    // quoted field in the error.
    target.player = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'player'", LiveVideoPlayer.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'viewPager'", ViewPager.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.includeView = Utils.findRequiredViewAsType(source, R.id.include, "field 'includeView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBuyTickets, "method 'onClick'");
    // Kept so unbind can detach the click listener.
    view7f0a0515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.collapsingToolbarLayout = null;
    target.includeView = null;

    view7f0a0515.setOnClickListener(null);
    view7f0a0515 = null;
  }
}
