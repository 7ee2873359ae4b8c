/*
 * Binds the UpShareActivity views used to choose a share mode and a platform, plus the preview
 * image, and routes clicks on six of them to onclick. The constructor stores the two toggle image
 * views and the preview on the activity. It keeps each clickable view privately so unbind can
 * detach its listener. unbind may run once, after which those fields are null.
 */
package com.evriro.app.ui.up;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class UpShareActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; unbind sets it to null, and that null marks the bindings as cleared.
     */
    private UpShareActivity target;

    private View bottom0View;
    private View bottom1View;
    private View shareSinaView;
    private View shareWechatView;
    private View shareWechatFriendView;
    private View shareQqView;

    /**
     * Searches from the decor view, so the content layout must already be set on the window.
     */
    public UpShareActivity_ViewBinding(UpShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpShareActivity_ViewBinding(final UpShareActivity target, View source) {
        this.target = target;

        View view;
        // Found once and used both for the imageView0 field and for the listener. A missing id, or
        // a view that is not an ImageView, throws IllegalStateException quoting this description.
        view = Utils.findRequiredView(source, R.id.bottom0, "field 'imageView0' and method 'onclick'");
        target.imageView0 = Utils.castView(view, R.id.bottom0, "field 'imageView0'", ImageView.class);
        bottom0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom1, "field 'imageView1' and method 'onclick'");
        target.imageView1 = Utils.castView(view, R.id.bottom1, "field 'imageView1'", ImageView.class);
        bottom1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The preview is only a field; it gets no click listener.
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareIv'", ImageView.class);
        // The four platform views are only click sources and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.share_sina, "method 'onclick'");
        shareSinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onclick'");
        shareWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wechat_friend, "method 'onclick'");
        shareWechatFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'onclick'");
        shareQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears target first, so a second unbind fails the null check and throws.
        UpShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView0 = null;
        target.imageView1 = null;
        target.shareIv = null;

        // Each listener captures the activity, so it is detached before the stored view reference
        // is dropped.
        bottom0View.setOnClickListener(null);
        bottom0View = null;
        bottom1View.setOnClickListener(null);
        bottom1View = null;
        shareSinaView.setOnClickListener(null);
        shareSinaView = null;
        shareWechatView.setOnClickListener(null);
        shareWechatView = null;
        shareWechatFriendView.setOnClickListener(null);
        shareWechatFriendView = null;
        shareQqView.setOnClickListener(null);
        shareQqView = null;
    }
}
