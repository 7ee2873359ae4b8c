/*
 * Binds LiveInteractFragment's view fields to views found by id in the inflated layout, and routes
 * taps on the edt and gift views to the fragment's click method. unbind clears those fields and
 * removes the listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.evriro.app.ui.live.audience;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.NoticeView;
import com.zhangyf.gift.RewardLayout;

public class LiveInteractFragment_ViewBinding implements Unbinder {
  private LiveInteractFragment target;

  private View edtView;

  private View giftView;

  public LiveInteractFragment_ViewBinding(final LiveInteractFragment target, View source) {
    this.target = target;

    View view;
    // The edt view is both the showEdt field and a click source, so it is kept in edtView for
    // unbind. Required lookups throw when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.edt, "field 'showEdt' and method 'click'");
    target.showEdt = Utils.castView(view, R.id.edt, "field 'showEdt'", TextView.class);
    edtView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
            target.click(clicked);
      }
    });
    target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.giftContentLl, "field 'rewardLayout'", RewardLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'tvName'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.popularity, "field 'tvPopularity'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'tvFans'", TextView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'noticeView'", NoticeView.class);
    // The gift view is only a click source and has no field; it is kept in giftView so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.gift, "method 'click'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
            target.click(clicked);
      }
    });
    }

  @Override
  public void unbind() {
    LiveInteractFragment target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showEdt = null;
    target.rewardLayout = null;
    target.recyclerView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPopularity = null;
    target.tvFans = null;
    target.noticeView = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    edtView.setOnClickListener(null);
    edtView = null;
    giftView.setOnClickListener(null);
    giftView = null;

    }
  }
