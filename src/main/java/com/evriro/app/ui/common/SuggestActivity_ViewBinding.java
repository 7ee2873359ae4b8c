/*
 * Butter Knife binding for SuggestActivity. The constructor finds each bound view in the source
 * view, assigns it to the activity's fields, and routes clicks on img2 and commit to onClick
 * through debouncing listeners. unbind undoes this once: it nulls the activity's fields, removes
 * both listeners and clears its own references, and a second call throws.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class SuggestActivity_ViewBinding implements Unbinder {
    private SuggestActivity target;

    public SuggestActivity_ViewBinding(SuggestActivity target) {
        // The one-argument form binds against the activity's decor view, so every id is looked up
        // in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
        this.target = target;

        View view;
        target.img0 = Utils.findRequiredViewAsType(source, R.id.image_view_state_rotate, "field 'img0'", ImageView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.image_view_state_scale, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img, "field 'img2'", ImageView.class);
        // R.id.img2 is both the imgAdd field and a click source, so the one found view is cast for
        // the field and also kept in imgAddView for unbinding.
        target.imgAdd = Utils.castView(view = Utils.findRequiredView(source, R.id.img2, "field 'imgAdd' and method 'onClick'"), R.id.img2, "field 'imgAdd'", ImageView.class);
        imgAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'editContent'", EditText.class);
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editEmail'", EditText.class);
        // commit has a click handler but no field on the activity, so commitView is the only
        // reference unbind can use to remove its listener.
        view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuggestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img0 = null;
        target.img1 = null;
        target.img2 = null;
        target.imgAdd = null;
        target.editContent = null;
        target.editEmail = null;

        imgAddView.setOnClickListener(null);
        imgAddView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }

    private View imgAddView;
    private View commitView;
}
