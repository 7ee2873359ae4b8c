/*
 * Connects a DiscountRedPackageFragment to its inflated layout. The constructor stores six
 * required views in the fragment and routes taps on the share view to its share method. unbind
 * clears those fields and the listener once, and throws if it is called again.
 */
package com.evriro.app.ui.live.audience.assist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class DiscountRedPackageFragment_ViewBinding implements Unbinder {
  private DiscountRedPackageFragment target;

  private View shareView;

  public DiscountRedPackageFragment_ViewBinding(final DiscountRedPackageFragment target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvPriceInfo = Utils.findRequiredViewAsType(source, R.id.tvPriceInfo, "field 'tvPriceInfo'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    View view;
    // The share view is both a field and the click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    // The debouncing listener suppresses a rapid repeat tap so share is not called twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscountRedPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPriceInfo = null;
    target.progressBar = null;
    target.share = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;

    // The listener holds the fragment, so it is detached before the view reference is dropped.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
