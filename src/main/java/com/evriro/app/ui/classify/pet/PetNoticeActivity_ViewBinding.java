/*
 * Binds the toolbar back button, title and list of a PetNoticeActivity into its fields and clears
 * them again in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must be set first. A missing view makes the constructor throw, and a second unbind
 * throws too.
 */
package com.evriro.app.ui.classify.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class PetNoticeActivity_ViewBinding implements Unbinder {
    private PetNoticeActivity target;

    public PetNoticeActivity_ViewBinding(PetNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PetNoticeActivity_ViewBinding(PetNoticeActivity target, View source) {
        this.target = target;

        target.toolBack = Utils.findRequiredViewAsType(source, R.id.toolBack, "field 'toolBack'", ImageView.class);
        target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PetNoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBack = null;
        target.toolTitle = null;
        target.recyclerView = null;
    }
}
