/*
 * Binds MusicianRankingActivity's views in the ButterKnife style. It finds four required fields by
 * id, which throws if a view is missing, and attaches debouncing click listeners to toolBack and
 * floatingButton that forward to target.onClick. unbind nulls the fields and detaches both
 * listeners, and it throws if called twice.
 */
package com.evriro.app.ui.school;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.R;

public class MusicianRankingActivity_ViewBinding implements Unbinder {
  private MusicianRankingActivity target;

  private View toolBackView;

  private View floatingButtonView;

  public MusicianRankingActivity_ViewBinding(MusicianRankingActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MusicianRankingActivity_ViewBinding(final MusicianRankingActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // toolBack serves as both a field and a click source, so a single lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.toolBack, "field 'toolBack' and method 'onClick'");
    target.toolBack = Utils.castView(view, R.id.toolBack, "field 'toolBack'", ImageView.class);
    toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // floatingButton is bound for clicks only and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.floatingButton, "method 'onClick'");
    floatingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicianRankingActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.toolBack = null;

    // Detaching the listeners releases their hold on the activity.
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    floatingButtonView.setOnClickListener(null);
    floatingButtonView = null;
  }
}
