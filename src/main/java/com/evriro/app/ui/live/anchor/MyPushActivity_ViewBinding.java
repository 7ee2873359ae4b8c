/*
 * Connects MyPushActivity to its layout. The constructor finds each required view under a root
 * view, stores seven of them in the activity's fields, and gives six clickable views debouncing
 * listeners that all forward to target.onclick. unbind reverses this: it nulls those fields and
 * detaches the listeners, then the parent's bindings are cleared. unbind may run only once per
 * binding.
 */
package com.evriro.app.ui.live.anchor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.base.PushActivity_ViewBinding;
import com.evriro.app.widget.CircleImageView;

public class MyPushActivity_ViewBinding extends PushActivity_ViewBinding {
  private MyPushActivity target;

  private View pushButtonView;
  private View switchButtonView;
  private View beautyButtonView;
  private View contributionView;
  private View giftView;
  private View closeView;

  public MyPushActivity_ViewBinding(MyPushActivity target) {
    // The single-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyPushActivity_ViewBinding(final MyPushActivity target, View source) {
    // The parent binding runs first, so base-class fields are filled before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.pushButton, "field 'pushButton' and method 'onclick'");
    // pushButton is both a field and a click target, so the view is cast and stored as well as
    // given a listener.
    target.pushButton = Utils.castView(view, R.id.pushButton, "field 'pushButton'", TextView.class);
    pushButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks before delegating to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mImageAutoFocusRect = Utils.findRequiredViewAsType(source, R.id.imageAutoFocusRect, "field 'mImageAutoFocusRect'", ImageView.class);
    target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'mStartLayout'", LinearLayout.class);
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'chatRecyclerView'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'tvName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    // The remaining five views only need click handling, so only the view is kept here, for unbind
    // to detach.
    view = Utils.findRequiredView(source, R.id.switchButton, "method 'onclick'");
    switchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beautyButton, "method 'onclick'");
    beautyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contribution, "method 'onclick'");
    contributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "method 'onclick'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onclick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPushActivity target = this.target;
    // target is nulled before anything else, so any second unbind hits the check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushButton = null;
    target.mImageAutoFocusRect = null;
    target.mStartLayout = null;
    target.chatRecyclerView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvFans = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // listeners.
    pushButtonView.setOnClickListener(null);
    pushButtonView = null;
    switchButtonView.setOnClickListener(null);
    switchButtonView = null;
    beautyButtonView.setOnClickListener(null);
    beautyButtonView = null;
    contributionView.setOnClickListener(null);
    contributionView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The parent's bindings are cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
