/*
 * Connects TopicVideoActivity's view fields and click handler to views found under a root view,
 * which by default is the window's decor view. R.id.tvNumber and R.id.ivOrder both call onClick
 * through debouncing listeners, and their views are kept so unbind can detach those listeners.
 * unbind clears the bound fields and may run only once.
 */
package com.evriro.app.ui.classify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class TopicVideoActivity_ViewBinding implements Unbinder {
  private TopicVideoActivity target;

  private View tvOrderView;
  private View ivOrderView;

  public TopicVideoActivity_ViewBinding(TopicVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the view is missing or of the wrong type, and the quoted text
   * names the field or method in the error.
   */
  public TopicVideoActivity_ViewBinding(final TopicVideoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerVideo, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'ivBack'", ImageView.class);
    // This view is both stored as tvOrder and wired to onClick, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tvNumber, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tvNumber, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tips_lin, "field 'tvTitle'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOrder, "method 'onClick'");
    ivOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicVideoActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.tvOrder = null;
    target.tvTitle = null;
    target.tvHot = null;

    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    ivOrderView.setOnClickListener(null);
    ivOrderView = null;
  }
}
