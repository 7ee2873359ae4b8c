/*
 * Assigns CommonWebView's webView and progressBar fields from the views with matching ids under a
 * root view, which is the window's decor view when none is given, and nulls them again on unbind.
 * The lookups are required, so a missing view fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class CommonWebView_ViewBinding implements Unbinder {
    private CommonWebView target;

    public CommonWebView_ViewBinding(CommonWebView target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonWebView_ViewBinding(final CommonWebView target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        CommonWebView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
        target.progressBar = null;

    }
}
