/*
 * Binds PetHomeActivity's toolbar, list and refresh views into the activity and sends
 * floating-button clicks to its no-argument onClick. unbind clears the fields and the listener. A
 * required view missing from the layout makes the constructor throw, and a second unbind also
 * throws.
 */
package com.evriro.app.ui.classify.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class PetHomeActivity_ViewBinding implements Unbinder {
    private PetHomeActivity target;

    /**
     * Held so unbind can remove the floating button's listener after the target reference is
     * cleared.
     */
    private View viewFloatingButton;

    public PetHomeActivity_ViewBinding(PetHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PetHomeActivity_ViewBinding(final PetHomeActivity target, View source) {
        this.target = target;

        target.toolBack = Utils.findRequiredViewAsType(source, R.id.toolBack, "field 'toolBack'", ImageView.class);
        target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        viewFloatingButton = Utils.findRequiredView(source, R.id.floatingButton, "method 'onClick'");
        viewFloatingButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because this onClick takes no arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PetHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBack = null;
        target.toolTitle = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        viewFloatingButton.setOnClickListener(null);
        viewFloatingButton = null;
    }
}
