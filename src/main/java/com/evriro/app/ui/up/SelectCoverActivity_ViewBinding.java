/*
 * Binds SelectCoverActivity's image view and routes commit and selectCover clicks to its onClick
 * through debouncing listeners. Both clicked views are stored so that unbind can remove their
 * listeners after it clears imageView. Unbind works once, and a second call throws.
 */
package com.evriro.app.ui.up;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class SelectCoverActivity_ViewBinding implements Unbinder {
    private SelectCoverActivity target;

    private View view2131361986;

    private View view2131362776;

    public SelectCoverActivity_ViewBinding(SelectCoverActivity target) {
        // Using the decor view as the root requires the activity's content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCoverActivity_ViewBinding(final SelectCoverActivity target, View source) {
        this.target = target;

        View view;
        // Throws if img is missing from source or is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
        view2131361986 = view;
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
        SelectCoverActivity target = this.target;
        // target is nulled right after this check, which is what makes a repeated unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        // Detaching the listeners drops the views' references to the activity.
        view2131361986.setOnClickListener(null);
        view2131361986 = null;
        view2131362776.setOnClickListener(null);
        view2131362776 = null;
    }
}
