/*
 * Binds TagVideoActivity's annotated fields to views in its layout. Clicks on both the order text
 * and the order icon call onClick through debouncing listeners. The one-argument constructor
 * searches the window's decor view. unbind nulls the five fields and detaches both listeners, and
 * it can succeed only once per binding.
 */
package com.evriro.app.ui.classify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class TagVideoActivity_ViewBinding implements Unbinder {
  private TagVideoActivity target;

  private View view2131363183;

  private View view2131362392;

  public TagVideoActivity_ViewBinding(TagVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TagVideoActivity_ViewBinding(TagVideoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or the view has another type, so layout
    // changes must keep these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.tool_back, "field 'ivBack'", ImageView.class);
    // tvOrder is both a bound field and a click source. It is found once as a View, cast to
    // TextView for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    view2131363183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onClick takes no argument, so the text and the icon
        // toggle the order in the same way.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOrder, "method 'onClick'");
    view2131362392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TagVideoActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.tvOrder = null;
    target.tvTitle = null;
    target.tvHot = null;

    view2131363183.setOnClickListener(null);
    view2131363183 = null;
    view2131362392.setOnClickListener(null);
    view2131362392 = null;
  }
}
