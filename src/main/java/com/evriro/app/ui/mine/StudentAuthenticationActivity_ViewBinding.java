/*
 * Connects StudentAuthenticationActivity's view fields and click handling to a layout tree, and
 * later detaches them. The constructor looks up each required id under a source view and assigns
 * it to the activity field. For six clickable ids it also installs a debouncing listener that
 * forwards to the activity's single onclick(View) method, and keeps the view in a private field.
 * unbind() may run only once: it nulls the activity's view fields and removes those six listeners
 * through the saved references.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class StudentAuthenticationActivity_ViewBinding implements Unbinder {
  private StudentAuthenticationActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the same holds for the other private View
   * fields, and backView is the only one with no matching activity field.
   */
  private View toolRightTvView;

  private View ivImgView;

  private View tvCommitView;

  private View ivChooseSchoolView;

  private View ivChooseSchoolTimeView;

  private View backView;

  public StudentAuthenticationActivity_ViewBinding(StudentAuthenticationActivity target) {
    // Using the decor view as source means each id is searched across the whole window, so this
    // form only works after the layout has been set as content.
    this(target, target.getWindow().getDecorView());
  }

  public StudentAuthenticationActivity_ViewBinding(final StudentAuthenticationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout missing any of these ids fails here rather
    // than later with a null.
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
    View view;
    // Clickable views are fetched once as a plain View and then cast for the field, so the
    // listener and the field refer to the same object.
    view = Utils.findRequiredView(source, R.id.toolRightTv, "field 'toolRightTv' and method 'onclick'");
    target.toolRightTv = Utils.castView(view, R.id.toolRightTv, "field 'toolRightTv'", TextView.class);
    toolRightTvView = view;
    // Every listener passes the clicked view to the same onclick method, so the activity must tell
    // them apart by view id; the debouncing base class drops clicks that arrive before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.toolRightIv = Utils.findRequiredViewAsType(source, R.id.toolRightIv, "field 'toolRightIv'", ImageView.class);
    target.layoutAuthentication = Utils.findRequiredViewAsType(source, R.id.layoutAuthentication, "field 'layoutAuthentication'", ConstraintLayout.class);
    target.editTextTextPersonName = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName, "field 'editTextTextPersonName'", EditText.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivImg, "field 'ivImg' and method 'onclick'");
    target.ivImg = Utils.castView(view, R.id.ivImg, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onclick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivChooseSchool, "field 'ivChooseSchool' and method 'onclick'");
    target.ivChooseSchool = Utils.castView(view, R.id.ivChooseSchool, "field 'ivChooseSchool'", ImageView.class);
    ivChooseSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tvAuthState, "field 'tvAuthState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivChooseSchoolTime, "field 'ivChooseSchoolTime' and method 'onclick'");
    target.ivChooseSchoolTime = Utils.castView(view, R.id.ivChooseSchoolTime, "field 'ivChooseSchoolTime'", ImageView.class);
    ivChooseSchoolTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back view has no field in the activity; it is bound only for its click, which still goes
    // through onclick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentAuthenticationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of acting on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.toolRightTv = null;
    target.toolRightIv = null;
    target.layoutAuthentication = null;
    target.editTextTextPersonName = null;
    target.tvSchoolName = null;
    target.ivImg = null;
    target.tvCommit = null;
    target.tvTips = null;
    target.ivChooseSchool = null;
    target.tvAuthState = null;
    target.tvTime = null;
    target.ivChooseSchoolTime = null;

    // Listeners are removed because each one holds the activity through target, which would keep
    // the activity reachable as long as the views are.
    toolRightTvView.setOnClickListener(null);
    toolRightTvView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivChooseSchoolView.setOnClickListener(null);
    ivChooseSchoolView = null;
    ivChooseSchoolTimeView.setOnClickListener(null);
    ivChooseSchoolTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
