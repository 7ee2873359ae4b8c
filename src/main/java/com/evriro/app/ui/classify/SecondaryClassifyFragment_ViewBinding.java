/*
 * ButterKnife binding for SecondaryClassifyFragment. The constructor finds the grid list and the
 * refresh layout in the given root view and assigns the fragment's fields; unbind sets them back
 * to null.
 */
package com.evriro.app.ui.classify;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class SecondaryClassifyFragment_ViewBinding implements Unbinder {
  private SecondaryClassifyFragment target;

  @UiThread
  public SecondaryClassifyFragment_ViewBinding(SecondaryClassifyFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested type, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecondaryClassifyFragment target = this.target;
    // The target field is cleared on the first unbind, so calling unbind a second time throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
