/*
 * ButterKnife binder for JiaoChengFragment. The constructor finds the title, refresh layout and
 * recycler view in a source view and stores them in the screen's fields. It also routes clicks on
 * the lvBack view to onClick. unbind, allowed once, clears those fields and detaches the click
 * listener.
 */
package com.evriro.app.ui.classify.music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class JiaoChengFragment_ViewBinding implements Unbinder {
  private JiaoChengFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0a04db;

  public JiaoChengFragment_ViewBinding(JiaoChengFragment target) {
    // Uses the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public JiaoChengFragment_ViewBinding(final JiaoChengFragment target, View source) {
    this.target = target;

    View view;
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayoutWithVP.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lvBack, "method 'onClick'");
    view7f0a04db = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    JiaoChengFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener stops the view from calling back into the unbound screen.
    view7f0a04db.setOnClickListener(null);
    view7f0a04db = null;
  }
}
