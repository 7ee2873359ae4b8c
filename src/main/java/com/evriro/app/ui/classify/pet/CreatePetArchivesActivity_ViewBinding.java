/*
 * Binds the activity's annotated fields to views found under a root view, and attaches one click
 * listener per clickable id that forwards to the activity's onClick. It keeps each view that has a
 * listener so unbind can detach it, then clears the fields. Bind before the fields are used, and
 * unbind at most once.
 */
package com.evriro.app.ui.classify.pet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class CreatePetArchivesActivity_ViewBinding implements Unbinder {
  private CreatePetArchivesActivity target;

  /**
   * These hold the views that got listeners so unbind can remove them. Fields bound without a
   * listener are not kept here.
   */
  private View view2131362383;

  private View view2131362393;

  private View view2131362394;

  private View view2131362395;

  private View view2131363205;

  private View view2131362069;

  private View view2131363112;

  private View view2131363035;

  private View view2131362346;

  public CreatePetArchivesActivity_ViewBinding(CreatePetArchivesActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePetArchivesActivity_ViewBinding(final CreatePetArchivesActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is missing or has the wrong type, instead
    // of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivImg, "field 'ivImg1' and method 'onClick'");
    target.ivImg1 = Utils.castView(view, R.id.ivImg, "field 'ivImg1'", ImageView.class);
    view2131362383 = view;
    // All these listeners share one enabled flag that a posted runnable resets, so a second tap
    // arriving before that runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPet0, "field 'ivImg2' and method 'onClick'");
    target.ivImg2 = Utils.castView(view, R.id.ivPet0, "field 'ivImg2'", ImageView.class);
    view2131362393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPet1, "field 'ivImg3' and method 'onClick'");
    target.ivImg3 = Utils.castView(view, R.id.ivPet1, "field 'ivImg3'", ImageView.class);
    view2131362394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPet2, "field 'ivImg4' and method 'onClick'");
    target.ivImg4 = Utils.castView(view, R.id.ivPet2, "field 'ivImg4'", ImageView.class);
    view2131362395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSchool, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    view2131363205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding the name field to onClick is how the "choose a school first" message reaches the
    // user while the field is not focusable.
    view = Utils.findRequiredView(source, R.id.edtName, "field 'edtName' and method 'onClick'");
    target.edtName = Utils.castView(view, R.id.edtName, "field 'edtName'", EditText.class);
    view2131362069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTip and edtInfo are bound as fields only, with no click handling.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edtInfo, "field 'edtInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131363112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and ivAddSchool get a listener but no field, so only the kept reference lets unbind
    // detach them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131363035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddSchool, "method 'onClick'");
    view2131362346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePetArchivesActivity target = this.target;
    // A second unbind fails because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the views be released even while the activity object
    // lives on.
    target.tvTitle = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivImg4 = null;
    target.tvSchool = null;
    target.edtName = null;
    target.tvTip = null;
    target.edtInfo = null;
    target.tvCommit = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous classes.
    view2131362383.setOnClickListener(null);
    view2131362383 = null;
    view2131362393.setOnClickListener(null);
    view2131362393 = null;
    view2131362394.setOnClickListener(null);
    view2131362394 = null;
    view2131362395.setOnClickListener(null);
    view2131362395 = null;
    view2131363205.setOnClickListener(null);
    view2131363205 = null;
    view2131362069.setOnClickListener(null);
    view2131362069 = null;
    view2131363112.setOnClickListener(null);
    view2131363112 = null;
    view2131363035.setOnClickListener(null);
    view2131363035 = null;
    view2131362346.setOnClickListener(null);
    view2131362346 = null;
  }
}
