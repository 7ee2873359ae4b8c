/*
 * Looks up the older search screen's views in a root view, assigns them to a SearchActivity and
 * clears the same fields on unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Besides the flow layouts, edit text, tabs and pager, this screen binds
 * LinearLayouts for the tag_ll, search_history, hot_search and result_ll ids. Unlike
 * SearchActivityV3, it expects the search and delete_history ids to be ImageViews.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.R;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Every lookup uses findRequiredViewAsType, which fails at once if the id is absent from
    // source or the view's class does not match. The back id is read from androidx.camera.view.R
    // and the rest from com.evriro.app.R.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.search, "field 'search'", ImageView.class);
    target.tagLin = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.tag_ll, "field 'tagLin'", LinearLayout.class);
    target.historyLin = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.search_history, "field 'historyLin'", LinearLayout.class);
    target.hotLin = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.hot_search, "field 'hotLin'", LinearLayout.class);
    target.flowHistory = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.flow_history, "field 'flowHistory'", TagFlowLayout.class);
    target.flowHot = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.flow_hot, "field 'flowHot'", TagFlowLayout.class);
    target.imgDeleteHistory = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.delete_history, "field 'imgDeleteHistory'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.showEditText, "field 'editText'", EditText.class);
    target.resultLin = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.result_ll, "field 'resultLin'", LinearLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.search = null;
    target.tagLin = null;
    target.historyLin = null;
    target.hotLin = null;
    target.flowHistory = null;
    target.flowHot = null;
    target.imgDeleteHistory = null;
    target.editText = null;
    target.resultLin = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
