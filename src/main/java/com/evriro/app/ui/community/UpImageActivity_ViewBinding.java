/*
 * Binds UpImageActivity's views and click handlers. The constructor finds each required view in
 * the source view and assigns the six annotated fields. It gives the four clickable views (the
 * anonymity icon and label, close and submit) debounced listeners that all forward to the
 * activity's single onClick(View). unbind reverses this by clearing the fields and listeners, and
 * may run only once. The one-argument constructor uses the window's decor view as the source.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class UpImageActivity_ViewBinding implements Unbinder {
    private UpImageActivity target;

    /**
     * References to the four clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131362347;
    private View view2131363082;
    private View view2131362362;
    private View view2131363112;

    public UpImageActivity_ViewBinding(UpImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpImageActivity_ViewBinding(final UpImageActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editTextTextMultiLine, "field 'editText'", EditText.class);
        target.linAnonymity = Utils.findRequiredViewAsType(source, R.id.linAnonymity, "field 'linAnonymity'", LinearLayout.class);
        // ivAnonymity is both a field and a click target, so the view is looked up once, cast to
        // ImageView for the field, and also stored for unbinding.
        view = Utils.findRequiredView(source, R.id.ivAnonymity, "field 'ivAnonymity' and method 'onClick'");
        target.ivAnonymity = Utils.castView(view, R.id.ivAnonymity, "field 'ivAnonymity'", ImageView.class);
        view2131362347 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAnonymity, "field 'tvAnonymity' and method 'onClick'");
        target.tvAnonymity = Utils.castView(view, R.id.tvAnonymity, "field 'tvAnonymity'", TextView.class);
        view2131363082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivClose and tvSubmit have no field in the activity, so only the listener reference is
        // kept.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        view2131362362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        view2131363112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.editText = null;
        target.linAnonymity = null;
        target.ivAnonymity = null;
        target.tvAnonymity = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that capture the activity.
        view2131362347.setOnClickListener(null);
        view2131362347 = null;
        view2131363082.setOnClickListener(null);
        view2131363082 = null;
        view2131362362.setOnClickListener(null);
        view2131362362 = null;
        view2131363112.setOnClickListener(null);
        view2131363112 = null;
    }
}
