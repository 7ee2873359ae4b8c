/*
 * Connects a CommentDetailsFragment to its layout: it looks up the swipe refresh layout, the list
 * and the preview text by id, assigns them to the fragment's fields and attaches debouncing click
 * listeners. A tap on showEditText calls showEdt and a tap on iv_close calls close. The two
 * clicked views are kept in view2131362800 and view2131362425 so that unbind can detach their
 * listeners. unbind clears the fragment fields and may run only once.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class CommentDetailsFragment_ViewBinding implements Unbinder {
  private CommentDetailsFragment target;

  private View view2131362800;

  private View view2131362425;

  public CommentDetailsFragment_ViewBinding(final CommentDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the tvComment field and the showEdt click handler.
    view = Utils.findRequiredView(source, R.id.showEditText, "field 'tvComment' and method 'showEdt'");
    target.tvComment = Utils.castView(view, R.id.showEditText, "field 'tvComment'", TextView.class);
    view2131362800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEdt();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131362425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailsFragment target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvComment = null;

    // Detaching the listeners drops their references to the fragment before the views themselves
    // are released.
    view2131362800.setOnClickListener(null);
    view2131362800 = null;
    view2131362425.setOnClickListener(null);
    view2131362425 = null;
  }
}
