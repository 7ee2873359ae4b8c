/*
 * Binds PetListFragment's recyclerView field to the R.id.recyclerView view of the given root. The
 * lookup fails immediately if the view is absent or not a RecyclerView, and unbind nulls the field
 * again.
 */
package com.evriro.app.ui.classify.pet;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.recyclerview.widget.RecyclerView;
import com.evriro.app.R;

public class PetListFragment_ViewBinding implements Unbinder {
  private PetListFragment target;

  public PetListFragment_ViewBinding(final PetListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PetListFragment target = this.target;
    // Because target is nulled below, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
