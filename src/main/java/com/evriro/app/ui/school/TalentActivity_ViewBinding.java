/*
 * Connects TalentActivity's annotated fields and click handler to views in a layout: the title
 * text, the toolbar icon, and three clickable views whose taps all go to onClick. The clickable
 * views are kept in fields so unbind can detach their listeners and clear the activity's fields,
 * after which a second unbind throws.
 */
package com.evriro.app.ui.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class TalentActivity_ViewBinding implements Unbinder {
  private TalentActivity target;

  private View view2131362173;

  private View view2131363035;

  private View view2131363037;

  public TalentActivity_ViewBinding(TalentActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TalentActivity_ViewBinding(final TalentActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    // One lookup serves both the toolRightIv field and its click listener; castView then requires
    // the view to be an ImageView.
    view = Utils.findRequiredView(source, R.id.toolMore, "field 'toolRightIv' and method 'onClick'");
    target.toolRightIv = Utils.castView(view, R.id.toolMore, "field 'toolRightIv'", ImageView.class);
    view2131363037 = view;
    // DebouncingOnClickListener drops repeat taps arriving in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363035, "method 'onClick'");
    view2131363035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingButton, "method 'onClick'");
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TalentActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.toolRightIv = null;

    view2131363037.setOnClickListener(null);
    view2131363037 = null;
    view2131363035.setOnClickListener(null);
    view2131363035 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
  }
}
