/*
 * Finds the gesture cover's volume, brightness and fast-forward views in the inflated layout and
 * stores them into the matching fields of a GestureCover, then sets those fields back to null on
 * unbind. The constructor does every lookup at once. After that, unbind may be called a single
 * time; it drops the target reference so that a repeated call is caught.
 */
package com.evriro.app.player.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class GestureCover_ViewBinding implements Unbinder {
  /**
   * Holds the cover whose fields were filled, so unbind can clear them. It is null once unbind has
   * run.
   */
  private GestureCover target;

  public GestureCover_ViewBinding(GestureCover target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source. The quoted text names the field in
    // that error.
    target.mVolumeBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_volume_box, "field 'mVolumeBox'");
    target.mBrightnessBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_brightness_box, "field 'mBrightnessBox'");
    // The AsType lookup also checks that the found view is an ImageView before assigning it.
    target.mVolumeIcon = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_volume_icon, "field 'mVolumeIcon'", ImageView.class);
    target.mVolumeText = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_volume_text, "field 'mVolumeText'", TextView.class);
    target.mBrightnessText = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_brightness_text, "field 'mBrightnessText'", TextView.class);
    target.mFastForwardBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_fast_forward_box, "field 'mFastForwardBox'");
    target.mFastForwardStepTime = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_fast_forward_text_view_step_time, "field 'mFastForwardStepTime'", TextView.class);
    target.mFastForwardProgressTime = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time, "field 'mFastForwardProgressTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GestureCover target = this.target;
    // A second unbind call fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a later repeated call sees null and
    // throws.
    this.target = null;

    target.mVolumeBox = null;
    target.mBrightnessBox = null;
    target.mVolumeIcon = null;
    target.mVolumeText = null;
    target.mBrightnessText = null;
    target.mFastForwardBox = null;
    target.mFastForwardStepTime = null;
    target.mFastForwardProgressTime = null;
  }
}
