/*
 * ButterKnife binding for SearchActivity1: the constructor looks up each bound view by id inside a
 * source view and assigns it to the matching activity field, and unbind clears those fields again.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set before binding. Each lookup goes through Utils.findRequiredViewAsType, which fails with
 * an exception naming the field when a view is missing or has the wrong type, so every id listed
 * here must exist in the activity's layout.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity1_ViewBinding implements Unbinder {
  private SearchActivity1 target;

  public SearchActivity1_ViewBinding(SearchActivity1 target) {
    // Uses the decor view as the search root, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity1_ViewBinding(SearchActivity1 target, View source) {
    this.target = target;

    // Binds bg too, although SearchActivity1 never reads it after binding.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    // The back id comes from androidx.camera.view.R, matching the @BindView on the activity's back
    // field.
    target.back = Utils.findRequiredViewAsType(source, androidx.camera.view.R.id.back, "field 'back'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", LinearLayout.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", NestedScrollView.class);
    target.recommendEventsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendEvents, "field 'recommendEventsRecyclerView'", RecyclerView.class);
    target.recommendUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendUser, "field 'recommendUserRecyclerView'", RecyclerView.class);
    target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", TagFlowLayout.class);
    target.flowHot = Utils.findRequiredViewAsType(source, R.id.flow_hot, "field 'flowHot'", TagFlowLayout.class);
    target.imgDeleteHistory = Utils.findRequiredViewAsType(source, R.id.delete_history, "field 'imgDeleteHistory'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.showEditText, "field 'editText'", EditText.class);
    target.resultLin = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLin'", LinearLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchActivity1 target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.bg = null;
    target.back = null;
    target.search = null;
    target.searchView = null;
    target.recommendLayout = null;
    target.recommendEventsRecyclerView = null;
    target.recommendUserRecyclerView = null;
    target.flowHistory = null;
    target.flowHot = null;
    target.imgDeleteHistory = null;
    target.editText = null;
    target.resultLin = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
