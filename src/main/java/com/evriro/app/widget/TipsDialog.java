/*
 * Shows a two-button confirmation dialog, set up through chained setters that each store a value
 * and return the same instance. show() inflates the layout, puts in any non-empty title, message
 * and button labels, and wraps the view in a centred CustomDialog. Taps on the cancel and sure
 * views call the matching TipsClick method, then dismiss. disMiss() closes the dialog most
 * recently shown.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evriro.app.R;

public class TipsDialog {
    Context mContext;
    CustomDialog bottomDialog;
    String title;
    String tips;
    String positiveText;
    String negativeText;
    TipsClick tipsClick;

    public TipsDialog(Context context) {
        this.mContext = context;
    }

    public TipsDialog title(String title) {
        this.title = title;
        return this;
    }

    public TipsDialog tips(String tips) {
        this.tips = tips;
        return this;
    }

    public TipsDialog positiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public TipsDialog negativeText(String text) {
        this.negativeText = text;
        return this;
    }

    public TipsDialog callBack(TipsClick tipsClick) {
        this.tipsClick = tipsClick;
        return this;
    }


    /**
     * Returns without showing anything when no context was given. Each call builds a new
     * CustomDialog and overwrites bottomDialog, so an earlier dialog is no longer reachable
     * through disMiss().
     */
    public void show() {
        if (mContext == null)
            return;
        // Only these two ids are registered as clickable, so they are the only views whose taps
        // reach the listener below.
        int[] ids = new int[]{
                R.id.cancel,
                R.id.sure
        };
        View view = View.inflate(mContext, R.layout.dialog_authentication_tips, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvTips = view.findViewById(R.id.tips);
        TextView tvNegative = view.findViewById(R.id.cancel);
        TextView tvPositive = view.findViewById(R.id.sure);
        // A null or empty value leaves the layout's default text in place. Setters called after
        // show() have no effect on the visible dialog.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(tips)) {
            tvTips.setText(tips);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            tvNegative.setText(negativeText);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            tvPositive.setText(positiveText);
        }
        bottomDialog = new CustomDialog(mContext, view);
        bottomDialog.setWidthPercent(70);
        bottomDialog.addClickIds(ids);
        bottomDialog.setGravity(Gravity.CENTER);
        // tipsClick is read at tap time, so a callback set after show() is still used. The dialog
        // is dismissed whether or not a callback exists.
        bottomDialog.addOnMenuItemClickListener((dialog, v) -> {
            switch (v.getId()) {
                case R.id.cancel:
                    if (tipsClick != null) {
                        tipsClick.onNegative();
                    }
                    bottomDialog.dismiss();
                    break;
                case R.id.sure:
                    if (tipsClick != null) {
                        tipsClick.onPositive();
                    }
                    bottomDialog.dismiss();
                    break;
            }
        });
        bottomDialog.show();
    }

    /**
     * Does nothing if show() has not been called yet.
     */
    public void disMiss() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    public interface TipsClick {
        void onNegative();

        void onPositive();
    }
}
