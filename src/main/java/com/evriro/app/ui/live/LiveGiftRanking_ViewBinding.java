/*
 * Binds LiveGiftRanking's recyclerView, found by id recyclerView under source, and clears it on
 * unbind. The constructor throws if the view is absent or is not a RecyclerView, and unbind throws
 * if it is called again.
 */
package com.evriro.app.ui.live;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.recyclerview.widget.RecyclerView;
import com.evriro.app.R;

public class LiveGiftRanking_ViewBinding implements Unbinder {
  private LiveGiftRanking target;

  public LiveGiftRanking_ViewBinding(final LiveGiftRanking target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveGiftRanking target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
