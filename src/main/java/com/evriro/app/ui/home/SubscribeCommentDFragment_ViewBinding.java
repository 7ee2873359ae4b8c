/*
 * Connects the fragment's annotated fields and its onClick handler to the inflated layout. The
 * constructor looks up each view by id and stores it on the fragment. For the three clickable
 * views (tvEdt, ivHead, ivClose) it keeps a reference and installs a DebouncingOnClickListener
 * that forwards to target.onClick. unbind reverses all of this: it nulls the fragment's view
 * fields, removes the three click listeners and drops its own references, and it may run only
 * once.
 */
package com.evriro.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.evriro.app.R;

public class SubscribeCommentDFragment_ViewBinding implements Unbinder {
  private SubscribeCommentDFragment target;

  private View view7f0a053a;

  private View view7f0a024a;

  private View view7f0a023a;

  public SubscribeCommentDFragment_ViewBinding(final SubscribeCommentDFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout,
    // and name the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvEdt both fills tvComment and gets the click listener, so the view is kept in view7f0a053a
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvEdt, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tvEdt, "field 'tvComment'", TextView.class);
    view7f0a053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view7f0a024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tvVoteNum, "field 'tvVoteNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    // ivClose has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    view7f0a023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeCommentDFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvComment = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvVoteNum = null;
    target.tvContent = null;
    target.ivLike = null;

    // Clearing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    view7f0a053a.setOnClickListener(null);
    view7f0a053a = null;
    view7f0a024a.setOnClickListener(null);
    view7f0a024a = null;
    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
  }
}
