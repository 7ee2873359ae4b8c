/*
 * Looks up three views in a HomeFragment1 layout and assigns them to its fields: the pager, the
 * bottom tab strip and the search icon. unbind clears those fields again. ButterKnife's required
 * lookup throws if an id is absent or the view has another type.
 */
package com.evriro.app.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class HomeFragment1_ViewBinding implements Unbinder {
    private HomeFragment1 target;

    public HomeFragment1_ViewBinding(HomeFragment1 target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'viewPager'", ViewPager.class);
        target.pageNavigationView = Utils.findRequiredViewAsType(source, R.id.homePageNavigationView, "field 'pageNavigationView'", PageNavigationView.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imgSearch'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The fragment is kept in a local before the field is cleared, so its view fields can
        // still be nulled below.
        HomeFragment1 target = this.target;
        // unbind may run only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.pageNavigationView = null;
        target.imgSearch = null;
    }
}
