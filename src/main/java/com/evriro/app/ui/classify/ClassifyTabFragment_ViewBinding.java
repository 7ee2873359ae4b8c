/*
 * ButterKnife binding for ClassifyTabFragment. The constructor finds the tab strip and the pager
 * in the given root view and writes them into the fragment's fields; unbind sets them back to
 * null.
 */
package com.evriro.app.ui.classify;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.R;

public class ClassifyTabFragment_ViewBinding implements Unbinder {
  private ClassifyTabFragment target;

  @UiThread
  public ClassifyTabFragment_ViewBinding(ClassifyTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted text names the field in that error.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassifyTabFragment target = this.target;
    // target serves as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
