/*
 * Binds the list cover's play button into its listPlay field and sends clicks to onViewClick
 * through a debouncing listener. unbind clears the field and removes the listener, and it may run
 * only once.
 */
package com.evriro.app.player.cover;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class ListControllerCover1_ViewBinding implements Unbinder {
  private ListControllerCover1 target;

  /**
   * Kept apart from target.listPlay so unbind can still remove the listener after nulling that
   * field.
   */
  private View listPlayView;

  public ListControllerCover1_ViewBinding(final ListControllerCover1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list_play, "field 'listPlay' and method 'onViewClick'");
    target.listPlay = Utils.castView(view, R.id.list_play, "field 'listPlay'", ImageView.class);
    listPlayView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so each one passed to
    // onViewClick is separated from the last.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ListControllerCover1 target = this.target;
    // A repeated unbind throws rather than clearing the listener a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPlay = null;

    listPlayView.setOnClickListener(null);
    listPlayView = null;
  }
}
