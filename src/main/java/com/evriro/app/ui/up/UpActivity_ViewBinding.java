/*
 * Wires the views of an UpActivity layout to the activity's fields and routes clicks on seven of
 * them to its OnClick method, then undoes all of that in unbind. The constructor looks up each id
 * under a root view, casts it to the field's type and stores it on the target. For clickable views
 * it also keeps the view in a private field so unbind can detach the listener later. unbind may
 * run only once; afterwards the target's fields are null and the clickable views no longer call
 * back into it.
 */
package com.evriro.app.ui.up;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.MyToolBar;

public class UpActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is also the already-unbound
     * flag.
     */
    private UpActivity target;

    /**
     * Views that received a click listener, kept so unbind can clear it. Four of them
     * (tvChangeThumb, ivChoose, ivChooseEvent, ivClose) are held only here, because the activity
     * has no field for them.
     */
    private View relativeVideoView;
    private View relativePictureView;
    private View tvCommitView;
    private View tvChangeThumbView;
    private View ivChooseView;
    private View ivChooseEventView;
    private View ivCloseView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs; otherwise every required lookup fails.
     */
    public UpActivity_ViewBinding(UpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpActivity_ViewBinding(final UpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing under source or the view has another type, so the layout and the fields must
        // stay in step.
        target.myToolBar = Utils.findRequiredViewAsType(source, R.id.myToolBar, "field 'myToolBar'", MyToolBar.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
        target.edtStory = Utils.findRequiredViewAsType(source, R.id.edtStory, "field 'edtStory'", EditText.class);
        target.tvStoryLength = Utils.findRequiredViewAsType(source, R.id.tvStoryLength, "field 'tvStoryLength'", TextView.class);
        // For a view that is both a field and a click target, it is found once, cast for the field
        // and reused for the listener. The description names both uses, so an error for a missing
        // id reports both.
        view = Utils.findRequiredView(source, R.id.relativeVideo, "field 'relativeVideo' and method 'OnClick'");
        target.relativeVideo = Utils.castView(view, R.id.relativeVideo, "field 'relativeVideo'", RelativeLayout.class);
        relativeVideoView = view;
        // Every listener forwards to the single target.OnClick, which has to tell views apart by
        // id. The debouncing listener drops further clicks on any debounced view until the main
        // thread runs the re-enable step posted by the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativePicture, "field 'relativePicture' and method 'OnClick'");
        target.relativePicture = Utils.castView(view, R.id.relativePicture, "field 'relativePicture'", RelativeLayout.class);
        relativePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'OnClick'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.linChooseType = Utils.findRequiredViewAsType(source, R.id.linChooseType, "field 'linChooseType'", LinearLayout.class);
        target.linUpVideo = Utils.findRequiredViewAsType(source, R.id.linUpVideo, "field 'linUpVideo'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linEvent = Utils.findRequiredViewAsType(source, R.id.linEvent, "field 'linEvent'", LinearLayout.class);
        target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tvEvent, "field 'tvEvent'", TextView.class);
        target.tvVideoProgress = Utils.findRequiredViewAsType(source, R.id.tvVideoProgress, "field 'tvVideoProgress'", TextView.class);
        target.videoProgress = Utils.findRequiredViewAsType(source, R.id.videoProgress, "field 'videoProgress'", ProgressBar.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        // These views only carry a listener and are not stored on the activity, so the lookup
        // checks that they are present but not their type.
        view = Utils.findRequiredView(source, R.id.tvChangeThumb, "method 'OnClick'");
        tvChangeThumbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivChoose, "method 'OnClick'");
        ivChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivChooseEvent, "method 'OnClick'");
        ivChooseEventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'OnClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target and clears it before anything else, so a second call hits the null check
        // and throws instead of unbinding twice.
        UpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to the bound views.
        target.myToolBar = null;
        target.edtTitle = null;
        target.edtStory = null;
        target.tvStoryLength = null;
        target.relativeVideo = null;
        target.relativePicture = null;
        target.tvClassify = null;
        target.tvCommit = null;
        target.linChooseType = null;
        target.linUpVideo = null;
        target.recyclerView = null;
        target.linEvent = null;
        target.tvEvent = null;
        target.tvVideoProgress = null;
        target.videoProgress = null;
        target.ivThumb = null;

        // Each anonymous listener captures target, so each one is removed here; otherwise clicks
        // would still reach the activity after unbinding.
        relativeVideoView.setOnClickListener(null);
        relativeVideoView = null;
        relativePictureView.setOnClickListener(null);
        relativePictureView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvChangeThumbView.setOnClickListener(null);
        tvChangeThumbView = null;
        ivChooseView.setOnClickListener(null);
        ivChooseView = null;
        ivChooseEventView.setOnClickListener(null);
        ivChooseEventView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
