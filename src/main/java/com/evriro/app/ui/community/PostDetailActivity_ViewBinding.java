/*
 * Ties PostDetailActivity's fields to views of its layout and routes their clicks. The constructor
 * resolves each id in the source view and assigns the typed view to the activity. For clickable
 * views it also keeps the raw view in a private field, so unbind can later clear its listener.
 * unbind nulls the activity's fields and the four listeners, then drops the stored views. The
 * first call clears this.target, so a second call throws.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;

/**
 * Binds twelve views of PostDetailActivity and wires four clicks, tvEdt, ivGood, ivBack and
 * ivShare, all to onClick(View), which must tell them apart by the clicked view.
 */
public class PostDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null value marks the bindings as
     * cleared.
     */
    private PostDetailActivity target;

    /**
     * Stored ivBack, ivGood, tvEdt and ivShare views, in field order, kept so unbind can detach
     * their listeners.
     */
    private View view2131363035;

    private View view2131296996;

    private View view2131297319;

    private View view2131296976;

    public PostDetailActivity_ViewBinding(PostDetailActivity target) {
        // Defaults the lookup root to the window's decor view, so the activity's content must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click: the raw view is cast to TextView for the
        // field and also kept as-is for the listener.
        view = Utils.findRequiredView(source, R.id.tvEdt, "field 'tvEdt' and method 'onClick'");
        target.tvEdt = Utils.castView(view, R.id.tvEdt, "field 'tvEdt'", TextView.class);
        view2131297319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debouncing base class filters rapid repeated taps before doClick runs.
                target.onClick(p0);
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tvGoodNum, "field 'tvGoodNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivGood, "field 'ivGood' and method 'onClick'");
        target.ivGood = Utils.castView(view, R.id.ivGood, "field 'ivGood'", ImageView.class);
        view2131296996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tvShareNum, "field 'tvShareNum'", TextView.class);
        target.toolRightTv = Utils.findRequiredViewAsType(source, R.id.toolRightTv, "field 'toolRightTv'", TextView.class);
        target.titleLin = Utils.findRequiredViewAsType(source, R.id.titleLin, "field 'titleLin'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        // The field is named tvTitle but is bound from the toolTitle id, so the layout must keep
        // that id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'tvTitle'", TextView.class);
        target.groupBottom = Utils.findRequiredViewAsType(source, R.id.groupBottom, "field 'groupBottom'", Group.class);
        // ivBack and ivShare have no fields, so only the stored view lets unbind clear their
        // listeners.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        view2131363035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
        view2131296976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostDetailActivity target = this.target;
        // Guards against a second unbind, since this.target is cleared just below on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEdt = null;
        target.frameLayout = null;
        target.tvGoodNum = null;
        target.tvCommentNum = null;
        target.ivGood = null;
        target.tvShareNum = null;
        target.toolRightTv = null;
        target.titleLin = null;
        target.appBarLayout = null;
        target.tvTitle = null;
        target.groupBottom = null;

        // Listeners are cleared before the stored views are dropped; nulling the field first would
        // lose the only reference to the ivBack and ivShare views.
        view2131297319.setOnClickListener(null);
        view2131297319 = null;
        view2131296996.setOnClickListener(null);
        view2131296996 = null;
        view2131363035.setOnClickListener(null);
        view2131363035 = null;
        view2131296976.setOnClickListener(null);
        view2131296976 = null;
    }
}
