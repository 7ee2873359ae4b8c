/*
 * Butterknife binding for EventFragmentV3. The constructor finds viewpager2 in the inflated view
 * and stores it in the fragment, throwing if it is missing or of another type. unbind clears the
 * field and the target, so a second call throws.
 */
package com.evriro.app.ui.main;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class EventFragmentV3_ViewBinding implements Unbinder {
  private EventFragmentV3 target;

  public EventFragmentV3_ViewBinding(EventFragmentV3 target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    EventFragmentV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
  }
}
