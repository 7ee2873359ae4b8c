/*
 * Binds the views of a live recharge layout into a LiveRecharge instance and routes clicks on five
 * of them to its onClick method. The constructor looks up each view under a caller-supplied root,
 * stores it in the target's fields, and keeps its own reference to every clickable view. unbind
 * reverses this and may be called only once.
 */
package com.evriro.app.ui.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class LiveRecharge_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the bindings as already cleared.
     */
    private LiveRecharge target;

    /**
     * Kept apart from the target's fields so unbind can detach listeners even from views with no
     * field, such as ivClose and rule.
     */
    private View linPayWxView;
    private View linPayZfbView;
    private View tvPayView;
    private View ivCloseView;
    private View ruleView;

    public LiveRecharge_ViewBinding(LiveRecharge target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type; the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.linPayWx, "field 'linPayWx' and method 'onClick'");
        target.linPayWx = Utils.castView(view, R.id.linPayWx, "field 'linPayWx'", LinearLayout.class);
        linPayWxView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still
        // pending on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linPayZfb, "field 'linPayZfb' and method 'onClick'");
        target.linPayZfb = Utils.castView(view, R.id.linPayZfb, "field 'linPayZfb'", LinearLayout.class);
        linPayZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivClose and rule are looked up only for their click listeners; the target has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule, "method 'onClick'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveRecharge target = this.target;
        // A second unbind fails here rather than calling setOnClickListener on references that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the check above catches any repeat call.
        this.target = null;

        target.recyclerView = null;
        target.linPayWx = null;
        target.linPayZfb = null;
        target.checkBox = null;
        target.tvBalance = null;
        target.tvPay = null;

        // The anonymous listeners capture the target, so removing them stops the views from
        // keeping it reachable.
        linPayWxView.setOnClickListener(null);
        linPayWxView = null;
        linPayZfbView.setOnClickListener(null);
        linPayZfbView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
