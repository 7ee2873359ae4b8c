/*
 * Butterknife binding for TalentClassifyActivity. It looks up the title and grid views in the
 * given root and sends debounced back-button clicks to the no-argument onClick. unbind nulls those
 * fields and detaches the listener, and a second call throws.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class TalentClassifyActivity_ViewBinding implements Unbinder {
  private TalentClassifyActivity target;

  /**
   * Holds the back view so that its listener can be removed in unbind.
   */
  private View view7f0a04db;

  public TalentClassifyActivity_ViewBinding(TalentClassifyActivity target) {
    // Uses the window's decor view as the root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public TalentClassifyActivity_ViewBinding(TalentClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so binding fails early on a layout without
    // these views.
    view = Utils.findRequiredView(source, R.id.toolTitle, "field 'toolTitle'");
    target.toolTitle = Utils.castView(view, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolBack, "method 'onClick'");
    view7f0a04db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TalentClassifyActivity target = this.target;
    // Guards against unbinding twice, since target is cleared just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.recyclerView = null;

    view7f0a04db.setOnClickListener(null);
    view7f0a04db = null;
  }
}
