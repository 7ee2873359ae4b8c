/*
 * Links GuideActivity to its layout. Four required views are assigned to its fields, and the start
 * button and both agreement links get click listeners that forward the clicked view to
 * target.onClick. DebouncingOnClickListener ignores a click that comes right after another bound
 * click. unbind nulls the fields, removes the three listeners and drops the kept views; calling it
 * a second time throws IllegalStateException.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;
    /**
     * Kept only so unbind can remove its click listener; view7f0a0056 and view7f0a057c do the same
     * for the other two clickable views.
     */
    private View view7f0a01a7;
    private View view7f0a0056;
    private View view7f0a057c;

    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'viewPager'", ViewPager.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'linearLayout'", LinearLayout.class);
        target.linStart = Utils.findRequiredViewAsType(source, R.id.linStart, "field 'linStart'", LinearLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);

        // findRequiredView throws if the layout lacks this id, naming the bound method in its
        // message.
        view7f0a01a7 = Utils.findRequiredView(source, R.id.guide_ib_start, "method 'onClick'");
        view7f0a01a7.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
                                            public void doClick(View clicked) {
                                                target.onClick(clicked);
                                            }
                                        }
        );
        view7f0a0056 = Utils.findRequiredView(source, R.id.agree, "method 'onClick'");
        view7f0a0056.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
                                            public void doClick(View clicked) {
                                                target.onClick(clicked);
                                            }
                                        }
        );
        view7f0a057c = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onClick'");
        view7f0a057c.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
                                            public void doClick(View clicked) {
                                                target.onClick(clicked);
                                            }
                                        }
        );
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPager = null;
        target.linearLayout = null;
        target.linStart = null;
        target.checkBox = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity once it is unbound.
        view7f0a01a7.setOnClickListener(null);
        view7f0a01a7 = null;
        view7f0a0056.setOnClickListener(null);
        view7f0a0056 = null;
        view7f0a057c.setOnClickListener(null);
        view7f0a057c = null;
    }
}
