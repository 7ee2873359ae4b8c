/*
 * Binds SpecialVideosActivity's annotated fields to views found in its layout. Clicks on the back
 * and share buttons reach its OnClick method through debouncing listeners. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields and detaches both
 * listeners, and it can succeed only once per binding.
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

public class SpecialVideosActivity_ViewBinding implements Unbinder {
  private SpecialVideosActivity target;

  private View view2131363042;

  private View view2131363043;

  public SpecialVideosActivity_ViewBinding(SpecialVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialVideosActivity_ViewBinding(SpecialVideosActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type, so a layout
    // without these ids fails when binding rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvDesc'", TextView.class);
    target.backGround = Utils.findRequiredViewAsType(source, R.id.background, "field 'backGround'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tool_back, "method 'OnClick'");
    view2131363042 = view;
    // Each listener forwards the clicked view itself, which OnClick then switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_share, "method 'OnClick'");
    view2131363043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialVideosActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.backGround = null;

    view2131363042.setOnClickListener(null);
    view2131363042 = null;
    view2131363043.setOnClickListener(null);
    view2131363043 = null;
  }
}
