/*
 * Connects an EditChannelActivity's edtName, edtDesc and switchBox fields to the views with
 * matching ids, and routes taps on switchBox to the activity's onClick. unbind clears the fields,
 * removes the click listener and drops the activity reference.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

/**
 * 编辑频道
 */
public class EditChannelActivity_ViewBinding implements Unbinder {
  private EditChannelActivity target;

  /**
   * Keeps the switch view so that unbind can remove the click listener that refers to the
   * activity.
   */
  private View view7f0a0425;

  public EditChannelActivity_ViewBinding(EditChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditChannelActivity_ViewBinding(final EditChannelActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
    // A single lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.switchBox, "field 'switchBox' and method 'onClick'");
    target.switchBox = Utils.castView(view, R.id.switchBox, "field 'switchBox'", ImageView.class);
    view7f0a0425 = view;
    // DebouncingOnClickListener filters out quick repeated taps, so a double tap toggles publicity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditChannelActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtDesc = null;
    target.switchBox = null;

    // The listener is removed before the reference is dropped, so the view stops calling back into
    // the activity.
    view7f0a0425.setOnClickListener(null);
    view7f0a0425 = null;
  }
}
