package com.evriro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriro.app.R;

/**
 * Binds the common title bar included in a screen's layout: a back area on the left, the title,
 * and two optional right areas (an icon, and a text). The three areas report taps to the given
 * listener, which tells them apart by id (toolbar_left_ll, toolbar_right1_ll, toolbar_right2_ll).
 */
public class CommToolBar {

    private final LinearLayout leftLL;
    private final TextView titleTV;
    private final LinearLayout right1LL;
    private final ImageView rightIV;
    private final LinearLayout right2LL;
    private final TextView rightTV;

    public CommToolBar(Context context, View.OnClickListener listener) {
        Activity activity = (Activity) context;
        leftLL = activity.findViewById(R.id.toolbar_left_ll);
        titleTV = activity.findViewById(R.id.toolbar_title_tv);
        right1LL = activity.findViewById(R.id.toolbar_right1_ll);
        rightIV = activity.findViewById(R.id.toolbar_right_iv);
        right2LL = activity.findViewById(R.id.toolbar_right2_ll);
        rightTV = activity.findViewById(R.id.toolbar_right_tv);
        leftLL.setOnClickListener(listener);
        right1LL.setOnClickListener(listener);
        right2LL.setOnClickListener(listener);
    }

    public TextView getTitleTV() {
        return titleTV;
    }

    /**
     * The right icon area; hidden until a screen shows it.
     */
    public LinearLayout getRight1LL() {
        return right1LL;
    }

    public ImageView getRightIV() {
        return rightIV;
    }

    /**
     * The right text area; hidden until a screen shows it.
     */
    public LinearLayout getRight2LL() {
        return right2LL;
    }

    public TextView getRightTV() {
        return rightTV;
    }
}
