/*
 * Binds LiveRankingFragment's tab strip and pager fields to their views in whichever layout was
 * inflated. unbind clears both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.evriro.app.ui.live.audience;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.R;

public class LiveRankingFragment_ViewBinding implements Unbinder {
  private LiveRankingFragment target;

  public LiveRankingFragment_ViewBinding(LiveRankingFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

  }
}
