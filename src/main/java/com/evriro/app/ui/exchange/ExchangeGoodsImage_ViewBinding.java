/*
 * Binds ExchangeGoodsImage's recycler view and title fields from a view tree and routes
 * back-button clicks to its no-argument onClick. unbind clears all of these. The back button has
 * no field on the activity, only a listener, so this class holds the only reference to it for
 * unbind.
 */
package com.evriro.app.ui.exchange;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class ExchangeGoodsImage_ViewBinding implements Unbinder {
  private ExchangeGoodsImage target;

  private View view2131363035;

  public ExchangeGoodsImage_ViewBinding(ExchangeGoodsImage target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeGoodsImage_ViewBinding(final ExchangeGoodsImage target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    // The description names only the method because no field receives this view. A layout without
    // toolBack still fails the lookup.
    view = Utils.findRequiredView(source, R.id.toolBack, "method 'onClick'");
    view2131363035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeGoodsImage target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolTitle = null;

    view2131363035.setOnClickListener(null);
    view2131363035 = null;
  }
}
