/*
 * Connects a DrawDetailActivity's view fields to the views in its layout, and sends clicks on the
 * share and rule views to the activity's onClick. The constructors find each required view under a
 * root view, cast it to the field's type and store it on the target. unbind later nulls those
 * fields and detaches both click listeners. The binding keeps the target until unbind, and unbind
 * can run only once, because a second call finds no target and throws.
 */
package com.evriro.app.ui.draw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

import me.khrystal.library.FlipCountDownView;

public class DrawDetailActivity_ViewBinding implements Unbinder {
  private DrawDetailActivity target;

  /**
   * Holds the share view so that unbind can still remove its click listener after the target's
   * fields are nulled.
   */
  private View view7f09006d;

  private View view7f090080;

  /**
   * The window's decor view is the search root, so the activity's content must already be set
   * before this runs, or each required lookup throws.
   */
  public DrawDetailActivity_ViewBinding(DrawDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrawDetailActivity_ViewBinding(final DrawDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error says what needed the view;
    // findRequiredView throws instead of returning null when the id is absent.
    view = Utils.findRequiredView(source, R.id.share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.share, "field 'tvShare'", TextView.class);
    view7f09006d = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    target.flipCountDownView = Utils.findRequiredViewAsType(source, R.id.flipCountDown, "field 'flipCountDownView'", FlipCountDownView.class);
    target.ivPrize = Utils.findRequiredViewAsType(source, R.id.img, "field 'ivPrize'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDrawPrice = Utils.findRequiredViewAsType(source, R.id.drawPrice, "field 'tvDrawPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.raffleLin = Utils.findRequiredViewAsType(source, R.id.raffleLin, "field 'raffleLin'", LinearLayout.class);
    // The rule view follows the same pattern as share: it is stored in tvRule and wired to the
    // same onClick, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.rule, "field 'tvRule'", TextView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDrawResult = Utils.findRequiredViewAsType(source, R.id.drawResult, "field 'tvDrawResult'", TextView.class);
    target.tvDrawWinnerCode = Utils.findRequiredViewAsType(source, R.id.winnerCode, "field 'tvDrawWinnerCode'", TextView.class);
    target.ivWinnerHead = Utils.findRequiredViewAsType(source, R.id.winnerHead, "field 'ivWinnerHead'", ImageView.class);
    target.edtWeChat = Utils.findRequiredViewAsType(source, R.id.edtWeChat, "field 'edtWeChat'", EditText.class);
    target.tvDrawTimeF = Utils.findRequiredViewAsType(source, R.id.drawTimeF, "field 'tvDrawTimeF'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.ivEnergy = Utils.findRequiredViewAsType(source, R.id.ivEnergy, "field 'ivEnergy'", ImageView.class);
    target.ticketLin = Utils.findRequiredViewAsType(source, R.id.ticketLin, "field 'ticketLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrawDetailActivity target = this.target;
    // The target is copied to a local and the field is nulled first, so a repeated unbind fails at
    // once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.swipeRefreshLayout = null;
    target.tvOpen = null;
    target.tvCountDown = null;
    target.flipCountDownView = null;
    target.ivPrize = null;
    target.tvTitle = null;
    target.tvDrawPrice = null;
    target.tvPrice = null;
    target.raffleLin = null;
    target.tvRule = null;
    target.tvDrawResult = null;
    target.tvDrawWinnerCode = null;
    target.ivWinnerHead = null;
    target.edtWeChat = null;
    target.tvDrawTimeF = null;
    target.tvTips = null;
    target.ivEnergy = null;
    target.ticketLin = null;

    // The listeners are removed after the fields are cleared; the stored view references still
    // work here because they live on this binding, not on the target.
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
