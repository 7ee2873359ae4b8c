/*
 * Sets UserVideoFragment.recyclerView to the view with id rv found under source, and unbind nulls
 * it once.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.recyclerview.widget.RecyclerView;
import com.evriro.app.R;

public class UserVideoFragment_ViewBinding implements Unbinder {
  private UserVideoFragment target;

  public UserVideoFragment_ViewBinding(final UserVideoFragment target, View source) {
    this.target = target;

    // Throws if rv is absent or not a RecyclerView, so the layout passed as source must contain
    // it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
