/*
 * Binds DrawGoodsActivity's single recyclerView field to the view in its layout and clears it on
 * unbind, which throws if called a second time.
 */
package com.evriro.app.ui.draw;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class DrawGoodsActivity_ViewBinding implements Unbinder {
  private DrawGoodsActivity target;

  public DrawGoodsActivity_ViewBinding(DrawGoodsActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DrawGoodsActivity_ViewBinding(DrawGoodsActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView,
    // instead of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DrawGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
