/*
 * Binds the tab strip, pager and toolbar view of the category tab screen, and clears them on
 * unbind. The one-argument constructor searches from the window's decor view, so the content view
 * must already be set. A missing view or wrong type throws during binding.
 */
package com.evriro.app.ui.classify;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.R;

public class ClassifyTabActivity_ViewBinding implements Unbinder {
  private ClassifyTabActivity target;

  public ClassifyTabActivity_ViewBinding(ClassifyTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyTabActivity_ViewBinding(ClassifyTabActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolBar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
  }

  @Override
  public void unbind() {
    ClassifyTabActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.toolBar = null;
  }
}
