/*
 * Finds the dialog's two RecyclerViews in its inflated view and assigns them to the target's
 * fields, then clears those fields again on unbind.
 */
package com.evriro.app.ui.up;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class UpZone_ViewBinding implements Unbinder {
  private UpZone target;

  public UpZone_ViewBinding(UpZone target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view is not a RecyclerView, so a mismatched layout is caught at bind time.
    target.zoneRecycler = Utils.findRequiredViewAsType(source, R.id.zoneRecyclerView, "field 'zoneRecycler'", RecyclerView.class);
    target.subZoneRecycler = Utils.findRequiredViewAsType(source, R.id.subZoneRecyclerView, "field 'subZoneRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpZone target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so the binding holds
    // no reference to the dialog afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoneRecycler = null;
    target.subZoneRecycler = null;
  }
}
