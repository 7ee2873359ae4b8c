/*
 * Connects UpMusician's seven annotated view fields and its single onClick handler to a layout.
 * The title, cover preview, title input and both icon-and-text choice rows are found and cast, and
 * five clickable views get listeners that forward to onClick. Those five views are held in fields
 * so unbind can remove their listeners. Unbind also nulls the activity's fields and its own
 * target, so a binding can be cleared only once.
 */
package com.evriro.app.ui.school;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class UpMusician_ViewBinding implements Unbinder {
  private UpMusician target;

  private View view2131363035;

  private View view2131362202;

  private View view2131362203;

  private View view2131363112;

  private View view2131363103;

  public UpMusician_ViewBinding(UpMusician target) {
    // Looks views up from the decor view, which requires the activity's content to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public UpMusician_ViewBinding(final UpMusician target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when an id is absent or has
    // another type, so a layout missing any of these views stops binding here.
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.ivCheck1, "field 'ivCheck1'", ImageView.class);
    target.tvCheck1 = Utils.findRequiredViewAsType(source, R.id.tvCheck1, "field 'tvCheck1'", TextView.class);
    // Click-only views are not stored on the activity. Each listener passes the tapped view, and
    // onClick picks its branch from that view's id, so these ids must match the cases there.
    view = Utils.findRequiredView(source, 2131363035, "method 'onClick'");
    view2131363035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupCheck, "method 'onClick'");
    view2131362202 = view;
    // Each view gets its own debouncing listener, so quick repeat taps on one view are dropped
    // before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupCheck1, "method 'onClick'");
    view2131362203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363112, "method 'onClick'");
    view2131363112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChoosePic, "method 'onClick'");
    view2131363103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpMusician target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of dereferencing nulled
    // views.
    this.target = null;

    target.toolTitle = null;
    target.ivImg = null;
    target.edtTitle = null;
    target.ivCheck = null;
    target.tvCheck = null;
    target.ivCheck1 = null;
    target.tvCheck1 = null;

    // Listeners are removed as well as the fields, so the views no longer hold the anonymous
    // listeners, which reference the activity.
    view2131363035.setOnClickListener(null);
    view2131363035 = null;
    view2131362202.setOnClickListener(null);
    view2131362202 = null;
    view2131362203.setOnClickListener(null);
    view2131362203 = null;
    view2131363112.setOnClickListener(null);
    view2131363112 = null;
    view2131363103.setOnClickListener(null);
    view2131363103 = null;
  }
}
