/*
 * Connects the fragment's layout to its fields and click handler. The constructor looks up the
 * list, the entry text and the count text, and routes taps on tvEdt and ivClose to onClick through
 * DebouncingOnClickListener. unbind reverses this by nulling the fields and removing both
 * listeners, and it may run only once.
 */
package com.evriro.app.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class SubscribeCommentFragment_ViewBinding implements Unbinder {
  private SubscribeCommentFragment target;

  private View view7f090340;

  private View view7f090142;

  public SubscribeCommentFragment_ViewBinding(final SubscribeCommentFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvEdt is looked up once and serves both as the tvComment field and as a click source, so the
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.tvEdt, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tvEdt, "field 'tvComment'", TextView.class);
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeCommentFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvComment = null;
    target.tvCommentNum = null;

    // Removing the listeners drops the views' references to the fragment.
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
