/*
 * The target's three fields are filled before the back listener is attached. If a lookup fails,
 * the constructor stops with an exception that names the quoted field or method. unbind may run
 * once, and only after a constructor has completed.
 */
package com.evriro.app.ui.draw;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.R;

/**
 * Binds LimitTimeDrawActivity's title, tabs and pager and routes the back button to onClick;
 * unbind undoes both.
 */
public class LimitTimeDrawActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on it.
     */
    private LimitTimeDrawActivity target;

    /**
     * Held only so that unbind can detach its listener, because the target has no field for this
     * view.
     */
    private View ivBackView;

    /**
     * Views are looked up from the window's decor view, so the content view must already be set.
     */
    public LimitTimeDrawActivity_ViewBinding(LimitTimeDrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LimitTimeDrawActivity_ViewBinding(final LimitTimeDrawActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        ivBackView = view;
        // The listener holds the constructor's target directly, so it would still reach onClick
        // after unbind if it were not removed there. Rapid repeat taps are dropped by the
        // debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LimitTimeDrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails the null check above.
        this.target = null;

        target.tvTitle = null;
        target.slidingTabLayout = null;
        target.viewPager = null;

        // Removing the listener is what cuts the view's path back to the activity; dropping the
        // view reference follows.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
