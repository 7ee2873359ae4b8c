/*
 * Connects a VideoCommentFragment's fields to views in an inflated layout. The constructor looks
 * up the recycler view, the swipe-refresh layout and the comment text view, and sends debounced
 * clicks on the text view to the fragment's onClick. unbind clears those fields and the listener.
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

public class VideoCommentFragment_ViewBinding implements Unbinder {
  private VideoCommentFragment target;

  /**
   * Kept so that unbind can remove the click listener. The fragment's own tvComment field is
   * cleared separately.
   */
  private View tvCommentView;

  public VideoCommentFragment_ViewBinding(final VideoCommentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Required lookups throw when the id is missing from the layout, and the message names the
    // field and method.
    View view = Utils.findRequiredView(source, R.id.showEditText, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.showEditText, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoCommentFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvComment = null;
    target.swipeRefreshLayout = null;

    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
