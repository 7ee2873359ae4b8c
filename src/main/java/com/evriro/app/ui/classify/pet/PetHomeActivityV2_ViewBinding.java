/*
 * Binds the views of a PetHomeActivityV2 layout into the activity's fields, sends clicks on four
 * views to the activity's onClick, and undoes all of this in unbind. The constructor looks up each
 * view under a source root and assigns it straight into the target, so the activity's content must
 * already be set when it runs. The clickable views are kept in this object's own fields so that
 * unbind can still detach their listeners. unbind works once; a second call throws.
 */
package com.evriro.app.ui.classify.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.evriro.app.R;

public class PetHomeActivityV2_ViewBinding implements Unbinder {
    /**
     * The activity receiving the bindings. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private PetHomeActivityV2 target;

    /**
     * These views carry click listeners and are held only so unbind can remove those listeners.
     */
    private View viewToolMore;
    private View viewTvMore;
    private View viewTvMore1;
    private View viewFloatingButton;

    public PetHomeActivityV2_ViewBinding(PetHomeActivityV2 target) {
        // Uses the window's decor view as the lookup root, so any id in the activity's content is
        // found. Calling this before setContentView makes the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PetHomeActivityV2_ViewBinding(final PetHomeActivityV2 target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
        // missing or the view has another type. The layout and the fields must therefore change
        // together.
        target.toolBack = Utils.findRequiredViewAsType(source, R.id.toolBack, "field 'toolBack'", ImageView.class);
        target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131362851, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
        target.rvNoticePet = Utils.findRequiredViewAsType(source, R.id.rvNoticePet, "field 'rvNoticePet'", RecyclerView.class);
        target.rvMyPet = Utils.findRequiredViewAsType(source, R.id.rvMyPet, "field 'rvMyPet'", RecyclerView.class);
        target.groupNotice = Utils.findRequiredViewAsType(source, R.id.group, "field 'groupNotice'", Group.class);
        target.groupMyPet = Utils.findRequiredViewAsType(source, R.id.groupMyPet, "field 'groupMyPet'", Group.class);
        viewFloatingButton = Utils.findRequiredView(source, R.id.floatingButton, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a burst of taps reaches onClick once.
        viewFloatingButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views call the same onClick with the clicked view, so the activity must
                // tell them apart by view id.
                target.onClick(v);
            }
        });
        viewTvMore = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
        viewTvMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewTvMore1 = Utils.findRequiredView(source, R.id.tvMore1, "method 'onClick'");
        viewTvMore1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewToolMore = Utils.findRequiredView(source, R.id.toolMore, "method 'onClick'");
        viewToolMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PetHomeActivityV2 target = this.target;
        // Because target is cleared first, a second unbind fails here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBack = null;
        target.toolTitle = null;
        target.swipeRefreshLayout = null;
        target.viewPager = null;
        target.slidingTabLayout = null;
        target.appBarLayout = null;
        target.xBanner = null;
        target.rvNoticePet = null;
        target.rvMyPet = null;
        target.groupNotice = null;
        target.groupMyPet = null;

        // Each listener captures the target, so it is removed from views that may outlive the
        // binding.
        viewFloatingButton.setOnClickListener(null);
        viewFloatingButton = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewTvMore1.setOnClickListener(null);
        viewTvMore1 = null;
        viewToolMore.setOnClickListener(null);
        viewToolMore = null;
    }
}
