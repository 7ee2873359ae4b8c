/*
 * Binds SearchEventsFragmentV3's recyclerView field to the view with id R.id.recycler, not
 * recycler_view, under the given root. A missing or mistyped view makes the lookup throw, and
 * unbind nulls the field.
 */
package com.evriro.app.ui.common;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.recyclerview.widget.RecyclerView;
import com.evriro.app.R;

public class SearchEventsFragmentV3_ViewBinding implements Unbinder {
  private SearchEventsFragmentV3 target;

  public SearchEventsFragmentV3_ViewBinding(final SearchEventsFragmentV3 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchEventsFragmentV3 target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
