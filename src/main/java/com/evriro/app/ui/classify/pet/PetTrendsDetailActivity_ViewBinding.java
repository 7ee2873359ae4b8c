/*
 * Binds PetTrendsDetailActivity's views from a root view, wires four of them to the activity's
 * onBottomClick, and undoes all of this in unbind. The constructor looks up each view by id and
 * stores in the activity the ones it has fields for. It also keeps its own reference to every
 * clickable view so that unbind can detach the listeners later. tvEdt, ivGood, llComment and
 * ivShare share one handler, so onBottomClick must tell them apart by the view it receives.
 */
package com.evriro.app.ui.classify.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class PetTrendsDetailActivity_ViewBinding implements Unbinder {
    private PetTrendsDetailActivity target;
    private View view7f0a053a;
    private View view7f0a0249;
    private View view7f0a04db;
    private View view7f0a0267;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    public PetTrendsDetailActivity_ViewBinding(PetTrendsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is missing from source or the view has the wrong
     * type. A layout change that drops these ids therefore fails here instead of later with a null
     * field.
     */
    public PetTrendsDetailActivity_ViewBinding(final PetTrendsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvEdt, "field 'tvEdt' and method 'onBottomClick'");
        target.tvEdt = Utils.castView(view, R.id.tvEdt, "field 'tvEdt'", TextView.class);
        view7f0a053a = view;
        // DebouncingOnClickListener drops clicks that arrive in a rapid burst before calling
        // doClick, so one quick double tap does not run onBottomClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClick(p0);
            }
        });

        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tvGoodNum, "field 'tvGoodNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivGood, "field 'ivGood' and method 'onBottomClick'");
        target.ivGood = Utils.castView(view, R.id.ivGood, "field 'ivGood'", ImageView.class);
        view7f0a0249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClick(p0);
            }
        });

        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tvShareNum, "field 'tvShareNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // llComment and ivShare are only click targets; the activity has no field for them, so the
        // view is kept only in this binding.
        view = Utils.findRequiredView(source, R.id.llComment, "method 'onBottomClick'");
        view7f0a04db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onBottomClick'");
        view7f0a0267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClick(p0);
            }
        });
    }

    /**
     * Throws on a second call. Nulling the fields and removing the listeners stops the views and
     * anonymous listeners from keeping the activity reachable after it is gone.
     */
    @Override
    public void unbind() {
        PetTrendsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEdt = null;
        target.tvGoodNum = null;
        target.tvCommentNum = null;
        target.ivGood = null;
        target.tvShareNum = null;
        target.tvTitle = null;

        view7f0a053a.setOnClickListener(null);
        view7f0a053a = null;
        view7f0a0249.setOnClickListener(null);
        view7f0a0249 = null;
        view7f0a04db.setOnClickListener(null);
        view7f0a04db = null;
        view7f0a0267.setOnClickListener(null);
        view7f0a0267 = null;
    }
}
