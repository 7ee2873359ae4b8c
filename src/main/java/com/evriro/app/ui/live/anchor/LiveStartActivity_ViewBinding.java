/*
 * Connects LiveStartActivity's five @BindView fields to views in its layout and routes clicks on
 * six views to its onClick method, matching the ids in its @OnClick list. Construction performs
 * every lookup and listener assignment immediately. unbind clears them once and throws on a
 * repeat.
 */
package com.evriro.app.ui.live.anchor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.LiveTagLayout;

public class LiveStartActivity_ViewBinding implements Unbinder {
    private LiveStartActivity target;

    /**
     * One reference per clicked view, including back, share, start, rule and choseTip, which have
     * no field, so unbind can detach each listener.
     */
    private View tvClassifyView;
    private View backView;
    private View shareView;
    private View startView;
    private View ruleView;
    private View choseTipView;

    /**
     * The decor view is the root of the activity's window, so this form works only after the
     * content view is set.
     */
    public LiveStartActivity_ViewBinding(LiveStartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveStartActivity_ViewBinding(LiveStartActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws at once, naming the field in the message, instead
        // of leaving a null field for later code.
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
        target.edtTag = Utils.findRequiredViewAsType(source, R.id.edtTag, "field 'edtTag'", EditText.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
        View view;
        // tvClassify is both a field and a click source, so one lookup feeds both the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tvClassify, "field 'tvClassify' and method 'onClick'");
        target.tvClassify = Utils.castView(view, R.id.tvClassify, "field 'tvClassify'", TextView.class);
        tvClassifyView = view;
        // Debouncing drops a click that arrives while a previous click is still pending on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tagLin = Utils.findRequiredViewAsType(source, R.id.tagLin, "field 'tagLin'", LiveTagLayout.class);
        // These views are bound only for clicks; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
        startView = view;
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
        view = Utils.findRequiredView(source, R.id.choseTip, "method 'onClick'");
        choseTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveStartActivity target = this.target;
        // this.target serves as the bound flag; null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object lives on.
        target.edtTitle = null;
        target.edtTag = null;
        target.imageView = null;
        target.tvClassify = null;
        target.tagLin = null;

        // Each listener captures the activity, so it is removed before the view reference is
        // dropped.
        tvClassifyView.setOnClickListener(null);
        tvClassifyView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        startView.setOnClickListener(null);
        startView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        choseTipView.setOnClickListener(null);
        choseTipView = null;
    }
}
