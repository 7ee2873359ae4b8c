/*
 * Wires PublishVideoActivity's views by looking up ten fields in the source view and casting each
 * one to its declared widget type. It also attaches debouncing click listeners to five views, and
 * all of them call the activity's single onClick, which has to branch on the view id. The five
 * clicked views are kept in fields so that unbind can detach their listeners after it clears the
 * activity's view fields. A binding can be unbound only once.
 */
package com.evriro.app.ui.up;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class PublishVideoActivity_ViewBinding implements Unbinder {
    private PublishVideoActivity target;

    private View view2131363228;

    private View view2131363135;

    private View view2131362780;

    private View view2131362775;

    private View view2131362776;

    /**
     * The window's decor view is the lookup root, so the activity's content view must already be
     * set, or the required lookups below find nothing and throw.
     */
    public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view has a different
        // type; the quoted text only names the field in that error.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
        target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
        target.edtStory = Utils.findRequiredViewAsType(source, R.id.edtStory, "field 'edtStory'", EditText.class);
        // tvTag is both a field and a click target, so a single lookup serves both: the view is
        // cast for the field and is also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tvTag, "field 'tvTag' and method 'onClick'");
        target.tvTag = Utils.castView(view, R.id.tvTag, "field 'tvTag'", TextView.class);
        view2131363228 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
        target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
        target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
        // tvEvent, send, selectClassify and selectCover are click targets only; the activity holds
        // no field for them.
        view = Utils.findRequiredView(source, R.id.tvEvent, "method 'onClick'");
        view2131363135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
        view2131362780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectClassify, "method 'onClick'");
        view2131362775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectCover, "method 'onClick'");
        view2131362776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishVideoActivity target = this.target;
        // target is set to null just below, so this check makes unbind one-shot and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.ivCover = null;
        target.tvEventName = null;
        target.edtTitle = null;
        target.edtStory = null;
        target.tvTag = null;
        target.tag1 = null;
        target.tag2 = null;
        target.tag3 = null;
        target.tvClassify = null;

        // Removing each listener stops the views from holding a reference to the activity once it
        // is unbound.
        view2131363228.setOnClickListener(null);
        view2131363228 = null;
        view2131363135.setOnClickListener(null);
        view2131363135 = null;
        view2131362780.setOnClickListener(null);
        view2131362780 = null;
        view2131362775.setOnClickListener(null);
        view2131362775 = null;
        view2131362776.setOnClickListener(null);
        view2131362776 = null;
    }
}
