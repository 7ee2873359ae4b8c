/*
 * ButterKnife binding for MusicRecommendFragment: the constructor finds the refresh layout and
 * recycler view under the given root and assigns them to the fragment's fields, and unbind clears
 * them. findRequiredViewAsType throws if a view is missing or has another type, so both must exist
 * in the layout. unbind may run only once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.evriro.app.ui.classify.music;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class MusicRecommendFragment_ViewBinding implements Unbinder {
  private MusicRecommendFragment target;

  public MusicRecommendFragment_ViewBinding(MusicRecommendFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131362851, "field 'refreshLayout'", SwipeRefreshLayoutWithVP.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
