/*
 * Binds MineFragment1's layout to its fields and its click handler. The constructor looks up each
 * view by id under the root view, casts it to the field's type and stores it. It also attaches a
 * debounced listener that forwards taps to target.onClick for the twelve clickable ids. unbind
 * reverses this by clearing the fields and listeners, and may run only once per binding.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;

public class MineFragment1_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and checks it to detect a second call.
   */
  private MineFragment1 target;

  /**
   * Kept so that unbind can detach each click listener. attNum and fansNum are also stored as
   * fields on the fragment; the other ten are not.
   */
  private View attNumView;
  private View fansNumView;
  private View btnAttView;
  private View btnFansView;
  private View btnLikeView;
  private View settingView;
  private View userInfoView;
  private View mineVideoView;
  private View mineCollectView;
  private View mineLikeView;
  private View mineCacheView;
  private View mineHistoryView;

  @UiThread
  public MineFragment1_ViewBinding(final MineFragment1 target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.ivEnergy = Utils.findRequiredViewAsType(source, R.id.ivEnergy, "field 'ivEnergy'", ImageView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tvEnergy, "field 'tvEnergy'", TextView.class);
    target.userSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'userSign'", TextView.class);
    target.userTagLin = Utils.findRequiredViewAsType(source, R.id.user_tag_lin, "field 'userTagLin'", LinearLayout.class);
    // A view that is both a field and a click target is found once and then cast, so the same view
    // object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.attNum, "field 'attNum' and method 'onClick'");
    target.attNum = Utils.castView(view, R.id.attNum, "field 'attNum'", TextView.class);
    attNumView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables it after the
    // previous one. This keeps quick double taps from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fansNum, "field 'fansNum' and method 'onClick'");
    target.fansNum = Utils.castView(view, R.id.fansNum, "field 'fansNum'", TextView.class);
    fansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.authIcon = Utils.findRequiredViewAsType(source, R.id.authIcon, "field 'authIcon'", ImageView.class);
    target.authDesc = Utils.findRequiredViewAsType(source, R.id.authDesc, "field 'authDesc'", TextView.class);
    target.userHeadBG = Utils.findRequiredViewAsType(source, R.id.user_head_bg, "field 'userHeadBG'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.info_bg, "field 'imgBg'", ImageView.class);
    // Click-only targets: no field on the fragment, only a listener forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.btnAtt, "method 'onClick'");
    btnAttView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFans, "method 'onClick'");
    btnFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLike, "method 'onClick'");
    btnLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onClick'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineVideo, "method 'onClick'");
    mineVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCollect, "method 'onClick'");
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineLike, "method 'onClick'");
    mineLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCache, "method 'onClick'");
    mineCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineHistory, "method 'onClick'");
    mineHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment1 target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the fragment holds no views after its view is gone; a view used
    // after this is null.
    target.toolbar = null;
    target.userHead = null;
    target.userName = null;
    target.ivEnergy = null;
    target.tvEnergy = null;
    target.userSign = null;
    target.userTagLin = null;
    target.attNum = null;
    target.fansNum = null;
    target.likeNum = null;
    target.authIcon = null;
    target.authDesc = null;
    target.userHeadBG = null;
    target.appBarLayout = null;
    target.title = null;
    target.imgBg = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    attNumView.setOnClickListener(null);
    attNumView = null;
    fansNumView.setOnClickListener(null);
    fansNumView = null;
    btnAttView.setOnClickListener(null);
    btnAttView = null;
    btnFansView.setOnClickListener(null);
    btnFansView = null;
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    mineVideoView.setOnClickListener(null);
    mineVideoView = null;
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    mineLikeView.setOnClickListener(null);
    mineLikeView = null;
    mineCacheView.setOnClickListener(null);
    mineCacheView = null;
    mineHistoryView.setOnClickListener(null);
    mineHistoryView = null;
  }
}
