/*
 * Connects UserCenterV3's view fields to the views with matching ids and sends clicks on five of
 * them to target.onClick; unbind undoes both. The one-argument constructor searches the activity's
 * decor view, so the whole window is the source. Each lookup is required: a missing view, or one
 * of the wrong type, throws with a message naming the field or method. The clickable views are
 * kept in their own fields because unbind needs them to remove the listeners after the target's
 * fields are cleared.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class UserCenterV3_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as cleared.
     */
    private UserCenterV3 target;

    /**
     * Kept only so unbind can remove the click listeners; attLin, fansLin and more have no field
     * in the activity.
     */
    private View viewBack;
    private View viewTvNotice;
    private View viewAttLin;
    private View viewFansLin;
    private View viewMore;

    public UserCenterV3_ViewBinding(UserCenterV3 target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserCenterV3_ViewBinding(final UserCenterV3 target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        // The back view is both a field and a click source, so it is found once, cast for the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener ignores a click that comes right after another, then forwards
        // the clicked view to target.onClick, where its id picks the case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userSign = Utils.findRequiredViewAsType(source, R.id.userSign, "field 'userSign'", ExpandableTextView.class);
        target.userTagLin = Utils.findRequiredViewAsType(source, R.id.userTagLin, "field 'userTagLin'", LinearLayout.class);
        target.attNum = Utils.findRequiredViewAsType(source, R.id.attNum, "field 'attNum'", TextView.class);
        target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNotice, "field 'tvNotice' and method 'onClick'");
        target.tvNotice = Utils.castView(view, R.id.tvNotice, "field 'tvNotice'", TextView.class);
        viewTvNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userHeadBG = Utils.findRequiredViewAsType(source, R.id.headBG, "field 'userHeadBG'", ImageView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.userEnergy, "field 'tvEnergy'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.pageNavigationView = Utils.findRequiredViewAsType(source, R.id.tab, "field 'pageNavigationView'", PageNavigationView.class);
        // These rows are bound only for clicks, so nothing is stored on the target.
        view = Utils.findRequiredView(source, R.id.attLin, "method 'onClick'");
        viewAttLin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fansLin, "method 'onClick'");
        viewFansLin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserCenterV3 target = this.target;
        // A second unbind throws instead of running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        // Nulling the view fields drops the activity's references to its views.
        target.toolbar = null;
        target.appBarLayout = null;
        target.back = null;
        target.userHead = null;
        target.userName = null;
        target.userSign = null;
        target.userTagLin = null;
        target.attNum = null;
        target.fansNum = null;
        target.likeNum = null;
        target.tvNotice = null;
        target.userHeadBG = null;
        target.tvEnergy = null;
        target.viewPager = null;
        target.pageNavigationView = null;

        // Each listener holds the target, so it is removed from the kept view to stop the view
        // keeping the activity reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTvNotice.setOnClickListener(null);
        viewTvNotice = null;
        viewAttLin.setOnClickListener(null);
        viewAttLin = null;
        viewFansLin.setOnClickListener(null);
        viewFansLin = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
