/*
 * Looks up the search screen's views in a root view and stores them in the fields of a
 * SearchActivityV3, then clears them again on unbind. The one-argument constructor passes the
 * window's decor view as that root to the two-argument constructor, which does all the lookups.
 * Each lookup goes through findRequiredViewAsType, so a missing id or a view of another class
 * fails at bind time rather than later.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.R;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivityV3_ViewBinding implements Unbinder {
  private SearchActivityV3 target;

  public SearchActivityV3_ViewBinding(SearchActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivityV3_ViewBinding(SearchActivityV3 target, View source) {
    this.target = target;

    // The back id comes from the imported androidx.camera.view.R, while every other id in this
    // constructor is qualified with com.evriro.app.R.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.search, "field 'search'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.search_view, "field 'searchView'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.showEditText, "field 'editText'", EditText.class);
    target.flowHistory = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.flow_history, "field 'flowHistory'", TagFlowLayout.class);
    target.flowHot = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.flow_hot, "field 'flowHot'", TagFlowLayout.class);
    target.deleteHistory = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.delete_history, "field 'deleteHistory'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchActivityV3 target = this.target;
    // unbind works only once: target is set to null before the fields are cleared, so a second
    // call finds null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.search = null;
    target.searchView = null;
    target.editText = null;
    target.flowHistory = null;
    target.flowHot = null;
    target.deleteHistory = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
