/*
 * Binds CacheVideoActivity's list, edit bar, select-all check box and delete button to views found
 * by id. It also routes delete clicks to the activity's onClick. The delete view serves as both
 * the tvDelete field and the click source, and is kept in its own field so unbind can detach the
 * listener after clearing the activity's fields.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.TxSlideRecyclerView;

public class CacheVideoActivity_ViewBinding implements Unbinder {
  private CacheVideoActivity target;

  /**
   * Holds the delete view so unbind can still remove its click listener after the target has been
   * cleared.
   */
  private View view7f09008a;

  @UiThread
  public CacheVideoActivity_ViewBinding(CacheVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheVideoActivity_ViewBinding(final CacheVideoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", TxSlideRecyclerView.class);
    target.edtLin = Utils.findRequiredViewAsType(source, R.id.edtLin, "field 'edtLin'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // The description names both the field and the method because this one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.delete, "field 'tvDelete'", TextView.class);
    view7f09008a = view;
    // The debouncing listener filters rapid repeat taps before forwarding a click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CacheVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtLin = null;
    target.checkBox = null;
    target.tvDelete = null;

    // Detaching the listener also drops the anonymous listener's captured reference to the
    // activity.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
