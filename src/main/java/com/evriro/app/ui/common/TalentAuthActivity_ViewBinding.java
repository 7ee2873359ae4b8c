/*
 * Butterknife binding for TalentAuthActivity. It looks up the title and list views in the given
 * root and routes back-button clicks to onClick through a debouncing listener. unbind clears those
 * fields and detaches the listener, and it can succeed only once.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class TalentAuthActivity_ViewBinding implements Unbinder {
  private TalentAuthActivity target;

  /**
   * Kept so that unbind can remove the listener from the back view.
   */
  private View view7f0a04db;

  public TalentAuthActivity_ViewBinding(TalentAuthActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TalentAuthActivity_ViewBinding(TalentAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, so the layout must contain all
    // three ids.
    view = Utils.findRequiredView(source, R.id.toolTitle, "field 'toolTitle'");
    target.toolTitle = Utils.castView(view, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolBack, "method 'onClick'");
    view7f0a04db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, which lets onClick branch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TalentAuthActivity target = this.target;
    // target is set to null below, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.recyclerView = null;

    view7f0a04db.setOnClickListener(null);
    view7f0a04db = null;
  }
}
