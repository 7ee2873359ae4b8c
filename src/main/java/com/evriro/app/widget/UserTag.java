/*
 * A text view whose background is set to a fixed drawable at construction. Each constructor passes
 * its missing arguments as defaults to the three-argument one, so init() runs once however the
 * view is created.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.evriro.app.R;

public class UserTag extends AppCompatTextView {

    public UserTag(Context context) {
        this(context, null);
    }

    public UserTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_tag_bg));
    }

}
