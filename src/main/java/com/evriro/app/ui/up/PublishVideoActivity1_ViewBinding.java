/*
 * Binds PublishVideoActivity1's view fields to views found by id, either in the activity's decor
 * view or in a given root. Clicks from five views are routed to the activity's onClick through
 * debouncing listeners. Each clickable view is also kept in a field here so that unbind can detach
 * its listener. unbind clears every bound field of the activity and can run only once; a second
 * call throws.
 */
package com.evriro.app.ui.up;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class PublishVideoActivity1_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private PublishVideoActivity1 target;

    /**
     * Clickable views, kept only so unbind can remove their listeners.
     */
    private View view7f0a03dc;
    private View view7f0a02af;
    private View view7f0a03d8;
    private View view7f0a0056;
    private View view7f0a059c;

    public PublishVideoActivity1_ViewBinding(PublishVideoActivity1 target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public PublishVideoActivity1_ViewBinding(final PublishVideoActivity1 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // so a mismatched layout fails at bind time.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
        target.edtStory = Utils.findRequiredViewAsType(source, R.id.edtStory, "field 'edtStory'", EditText.class);
        // tvTag is both a field and a click source, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tvTag, "field 'tvTag' and method 'onClick'");
        target.tvTag = Utils.castView(view, R.id.tvTag, "field 'tvTag'", TextView.class);
        view7f0a059c = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // which damps double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
        target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
        target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
        target.recyclerViewEvent = Utils.findRequiredViewAsType(source, R.id.recyclerViewEvent, "field 'recyclerViewEvent'", RecyclerView.class);
        target.recyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recyclerViewClassify, "field 'recyclerViewClassify'", RecyclerView.class);
        target.tvZone = Utils.findRequiredViewAsType(source, R.id.tvZone, "field 'tvZone'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.groupLinClassify = Utils.findRequiredViewAsType(source, R.id.groupLinClassify, "field 'groupLinClassify'", Group.class);
        target.groupVideosNew = Utils.findRequiredViewAsType(source, R.id.groupVideosNew, "field 'groupVideosNew'", Group.class);
        // The groupEvent field is bound to the view with id groupNoEvent.
        target.groupEvent = Utils.findRequiredViewAsType(source, R.id.groupNoEvent, "field 'groupEvent'", Group.class);
        target.groupClassify = Utils.findRequiredViewAsType(source, R.id.groupClassify, "field 'groupClassify'", Group.class);
        // These views are looked up only to attach click listeners.
        view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
        view7f0a03dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectCover, "method 'onClick'");
        view7f0a03d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linClassify, "method 'onClick'");
        view7f0a02af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "method 'onClick'");
        view7f0a0056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishVideoActivity1 target = this.target;
        // Stops a second unbind from running.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity's views be collected after unbind.
        target.parent = null;
        target.ivCover = null;
        target.edtTitle = null;
        target.edtStory = null;
        target.tvTag = null;
        target.tag1 = null;
        target.tag2 = null;
        target.tag3 = null;
        target.recyclerViewEvent = null;
        target.recyclerViewClassify = null;
        target.tvZone = null;
        target.checkBox = null;
        target.groupLinClassify = null;
        target.groupVideosNew = null;
        target.groupEvent = null;
        target.groupClassify = null;

        // Removing each listener breaks the link from the view back to the activity.
        view7f0a059c.setOnClickListener(null);
        view7f0a059c = null;
        view7f0a03dc.setOnClickListener(null);
        view7f0a03dc = null;
        view7f0a03d8.setOnClickListener(null);
        view7f0a03d8 = null;
        view7f0a02af.setOnClickListener(null);
        view7f0a02af = null;
        view7f0a0056.setOnClickListener(null);
        view7f0a0056 = null;
    }
}
