/*
 * Binds TalentImageActivity's ivImg and toolTitle fields and routes clicks on the back view to its
 * no-argument onClick, then clears all of it in unbind. Bind with either constructor and unbind
 * once; a second unbind throws IllegalStateException.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class TalentImageActivity_ViewBinding implements Unbinder {
  private TalentImageActivity target;

  private View backView;

  public TalentImageActivity_ViewBinding(TalentImageActivity target) {
    // The decor view covers the whole window, so the layout must already be set as content.
    this(target, target.getWindow().getDecorView());
  }

  public TalentImageActivity_ViewBinding(final TalentImageActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException quoting the field when the id is absent or the view has a
    // different type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Stored so unbind can detach the listener, which holds a reference to the activity.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TalentImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.toolTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
