/*
 * Binds ExchangeSuccessActivity's title and energy text fields. It attaches listeners to the back
 * button and tvLook, and both listeners call onClick(View) with the clicked view. Neither
 * clickable view has a field on the activity, so the two stored views are the only references
 * unbind has for detaching the listeners. unbind works once, and a second call throws.
 */
package com.evriro.app.ui.exchange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  private ExchangeSuccessActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131363035;

  /**
   * Holds the tvLook button so unbind can remove its listener.
   */
  private View view2131363165;

  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeSuccessActivity_ViewBinding(final ExchangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    target.tvMyEnergy = Utils.findRequiredViewAsType(source, R.id.tvMyEnergy, "field 'tvMyEnergy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolBack, "method 'onClick'");
    view2131363035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity switch on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLook, "method 'onClick'");
    view2131363165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives tvLook clicks and dispatches to the order screen.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeSuccessActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.tvMyEnergy = null;

    view2131363035.setOnClickListener(null);
    view2131363035 = null;
    // Both listeners are removed, so neither button keeps a reference to the activity.
    view2131363165.setOnClickListener(null);
    view2131363165 = null;
  }
}
