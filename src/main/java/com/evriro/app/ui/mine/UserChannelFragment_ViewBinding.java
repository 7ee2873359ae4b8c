/*
 * Binds UserChannelFragment.recyclerView to the RecyclerView with id recycler_view inside source,
 * and unbind sets it back to null.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.recyclerview.widget.RecyclerView;
import com.evriro.app.R;

public class UserChannelFragment_ViewBinding implements Unbinder {
  private UserChannelFragment target;

  public UserChannelFragment_ViewBinding(final UserChannelFragment target, View source) {
    this.target = target;

    // The lookup throws, naming 'recyclerView', if the id is missing under source or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
