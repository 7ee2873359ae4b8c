/*
 * Wires TextActivity's views once its content is set. The constructor looks up the required text
 * view and the clickable view in the given source view, and gives the clickable view a debounced
 * listener that calls the activity's onClick. unbind undoes all of it. The one-argument
 * constructor uses the activity window's decor view as the source.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class TextActivity_ViewBinding implements Unbinder {
    private TextActivity target;

    private View view2131363035;

    public TextActivity_ViewBinding(TextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TextActivity_ViewBinding(final TextActivity target, View source) {
        this.target = target;

        View view;
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        view = Utils.findRequiredView(source, 2131363035, "method 'onClick'");
        view2131363035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        TextActivity target = this.target;
        // unbind may run only once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;

        view2131363035.setOnClickListener(null);
        view2131363035 = null;
    }
}
