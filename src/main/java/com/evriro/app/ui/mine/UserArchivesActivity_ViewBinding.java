/*
 * Binds the views of UserArchivesActivity's layout into its fields and sends clicks on six views
 * to the activity's one onClick(View) handler, which must tell them apart by view id. The
 * constructor looks up every view at once and throws if any required id is missing. unbind() later
 * nulls the activity fields and detaches each listener, and it may run only once.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserArchivesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private UserArchivesActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners. Only lin_school is
   * also exposed as a field on the activity.
   */
  private View linSchoolView;
  private View linSexView;
  private View linBirthdayView;
  private View edtHeadView;
  private View toolbarRightTvView;
  private View linStudentView;

  /**
   * Uses the window's decor view as the lookup root, so this must run after the activity's content
   * view is set, or the required lookups throw.
   */
  public UserArchivesActivity_ViewBinding(UserArchivesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserArchivesActivity_ViewBinding(final UserArchivesActivity target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtSign = Utils.findRequiredViewAsType(source, R.id.edt_sign, "field 'edtSign'", EditText.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirth'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'ivHead'", CircleImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", TagFlowLayout.class);
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
    // Shared holder for views that get a click listener. Each one is stored in its own field
    // before the next lookup reuses this variable.
    View view;
    // lin_school is both bound as schoolLin and wired for clicks, so it is found once and then
    // cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.lin_school, "field 'schoolLin' and method 'onClick'");
    target.schoolLin = Utils.castView(view, R.id.lin_school, "field 'schoolLin'", LinearLayout.class);
    linSchoolView = view;
    // The debouncing listener ignores further clicks until the previous click's handling has been
    // released on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    // The remaining click targets have no activity field; only their listener is set.
    view = Utils.findRequiredView(source, R.id.lin_sex, "method 'onClick'");
    linSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_birthday, "method 'onClick'");
    linBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_head, "method 'onClick'");
    edtHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "method 'onClick'");
    toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_student, "method 'onClick'");
    linStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserArchivesActivity target = this.target;
    // A second unbind() throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtSign = null;
    target.tvBirth = null;
    target.tvSex = null;
    target.ivHead = null;
    target.flowLayout = null;
    target.tvStudent = null;
    target.schoolLin = null;
    target.tvSchool = null;

    // Clearing each listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep holding.
    linSchoolView.setOnClickListener(null);
    linSchoolView = null;
    linSexView.setOnClickListener(null);
    linSexView = null;
    linBirthdayView.setOnClickListener(null);
    linBirthdayView = null;
    edtHeadView.setOnClickListener(null);
    edtHeadView = null;
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    linStudentView.setOnClickListener(null);
    linStudentView = null;
  }
}
