/*
 * Binds the screen's video view to its field, then releases it: construction looks the required
 * view up by id under a root view, and unbind clears the field once.
 */
package com.evriro.app.ui.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.evriro.app.R;

public class VideoDetails1_ViewBinding implements Unbinder {
  private VideoDetails1 target;

  public VideoDetails1_ViewBinding(VideoDetails1 target) {
    // With no source given, the window's decor view is the root, so the lookup covers the whole
    // window layout.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetails1_ViewBinding(VideoDetails1 target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", BaseVideoView.class);
  }

  @Override
  public void unbind() {
    VideoDetails1 target = this.target;
    // The target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
