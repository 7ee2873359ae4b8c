/*
 * Binds the tag flow layout to its field and wires the commit button to onClick, finding both by
 * id under the given root. unbind undoes both bindings. The button reference is kept only so
 * unbind can remove its listener.
 */
package com.evriro.app.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserTagActivity_ViewBinding implements Unbinder {
  private UserTagActivity target;

  private View view7f0a00c2;

  public UserTagActivity_ViewBinding(UserTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserTagActivity_ViewBinding(UserTagActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    view7f0a00c2 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;

    // Removing the listener releases the anonymous listener that holds a reference to this
    // binding.
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
  }
}
