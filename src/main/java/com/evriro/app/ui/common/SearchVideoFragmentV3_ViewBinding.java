/*
 * Binds SearchVideoFragmentV3's recyclerView field to the R.id.recycler_view view of the given
 * root. The lookup throws if that view is absent or of another type, and unbind nulls the field.
 */
package com.evriro.app.ui.common;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.recyclerview.widget.RecyclerView;
import com.evriro.app.R;

public class SearchVideoFragmentV3_ViewBinding implements Unbinder {
  private SearchVideoFragmentV3 target;

  public SearchVideoFragmentV3_ViewBinding(final SearchVideoFragmentV3 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchVideoFragmentV3 target = this.target;
    // Only one unbind may run; after it, target is null and the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
