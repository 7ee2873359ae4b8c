/*
 * Butterknife binding for EventFragmentV4. The constructor finds recyclerView and swipeLayout in
 * the inflated view and stores them in the fragment's fields; each lookup throws if the view is
 * missing or of another type. unbind nulls both fields and the target, so a second call throws.
 */
package com.evriro.app.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class EventFragmentV4_ViewBinding implements Unbinder {
  private EventFragmentV4 target;

  public EventFragmentV4_ViewBinding(EventFragmentV4 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayoutWithVP = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayoutWithVP'", SwipeRefreshLayoutWithVP.class);
  }

  @Override
  public void unbind() {
    EventFragmentV4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayoutWithVP = null;
  }
}
