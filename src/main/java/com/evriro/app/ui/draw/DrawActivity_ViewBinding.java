/*
 * Butter Knife binding for DrawActivity: the constructor looks up the view pager and recycler view
 * by id under a root view and assigns them to the activity's fields. unbind clears those fields
 * and drops the activity, so each binding can be cleared once.
 */
package com.evriro.app.ui.draw;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class DrawActivity_ViewBinding implements Unbinder {
  private DrawActivity target;

  public DrawActivity_ViewBinding(DrawActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public DrawActivity_ViewBinding(DrawActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DrawActivity target = this.target;
    // target is nulled below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerView = null;
  }
}
