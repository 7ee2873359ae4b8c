/*
 * Binds SearchUserFragmentV3's recyclerView field to the R.id.recycler_view view, unlike the
 * events screens that use R.id.recycler. A missing view makes the lookup throw, and unbind nulls
 * the field.
 */
package com.evriro.app.ui.common;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.recyclerview.widget.RecyclerView;
import com.evriro.app.R;

public class SearchUserFragmentV3_ViewBinding implements Unbinder {
  private SearchUserFragmentV3 target;

  public SearchUserFragmentV3_ViewBinding(final SearchUserFragmentV3 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchUserFragmentV3 target = this.target;
    // Unbinding is allowed once; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
