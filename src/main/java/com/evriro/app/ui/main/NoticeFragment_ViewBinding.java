/*
 * Assigns NoticeFragment's four layout views to its fields. These are the video list, the
 * swipe-refresh container, the recommended-user strip and the notice_all text. The constructor
 * needs the fragment's root view passed in, and each lookup throws if the view or its type is
 * missing. unbind clears them once.
 */
package com.evriro.app.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.recyclerViewAttVideo = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewAttVideo'", RecyclerView.class);
    target.swipeRefreshLayoutWithVP = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayoutWithVP'", SwipeRefreshLayoutWithVP.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.noticeAll = Utils.findRequiredViewAsType(source, R.id.notice_all, "field 'noticeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the released view tree be collected while the fragment object itself
    // may still exist.
    target.recyclerViewAttVideo = null;
    target.swipeRefreshLayoutWithVP = null;
    target.recyclerViewRecommend = null;
    target.noticeAll = null;
  }
}
