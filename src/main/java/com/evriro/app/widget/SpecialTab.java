/*
 * Bottom-bar tab item that inflates an icon, a title and a message badge, and keeps two drawables
 * and two title colours to swap between in setChecked. mChecked remembers the last state passed to
 * setChecked, so replacing a drawable through setDefaultDrawable or setSelectedDrawable repaints
 * the icon only when that drawable is the one in view. The colour setters and initialize only
 * store the icons and colours, and the view shows them from the next setChecked call on. Badge
 * calls go straight to the RoundMessageView.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evriro.app.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Icon-over-title tab of the main bar, with a round message badge. Selection swaps the icon and the
 * title colour.
 */
public class SpecialTab extends BaseTabItem {

    /**
     * Starts false, so before any setChecked call a new default drawable is painted at once and a
     * new selected drawable is not.
     */
    private boolean mChecked;
    private final ImageView mIcon;
    private final TextView mTitle;
    private final RoundMessageView mMessages;
    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    /**
     * Both colours start at the same value, so the title colour does not change on selection until
     * setTextDefaultColor or setTextCheckedColor is called.
     */
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;

    /**
     * The other two constructors chain here with null attrs and style 0, so every path inflates
     * special_tab once and assigns the final view fields.
     */
    public SpecialTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.special_tab, this, true);
        mIcon = (ImageView) findViewById(R.id.icon);
        mTitle = (TextView) findViewById(R.id.title);
        mMessages = (RoundMessageView) findViewById(R.id.messages);
    }

    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化
     *
     * @param defaultResId     默认(未点击)时图标资源id
     * @param checkedResId     点击后的图标资源id
     * @param title            标题
     */
    public void initialize(@DrawableRes int defaultResId, @DrawableRes int checkedResId, String title) {
        // The icon and the title colour show the state from the next setChecked call on.
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), defaultResId);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedResId);
        mTitle.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            mIcon.setImageDrawable(mCheckedDrawable);
            mTitle.setTextColor(mCheckedTextColor);
        } else {
            mIcon.setImageDrawable(mDefaultDrawable);
            mTitle.setTextColor(mDefaultTextColor);
        }
        mChecked = checked;
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public String getTitle() {
        // Returns whatever initialize or setTitle last put in the TextView.
        return mTitle.getText().toString();
    }

    @Override
    public void setMessageNumber(int number) {
        mMessages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessages.setHasMessage(hasMessage);
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
        if (!mChecked) {
            mIcon.setImageDrawable(drawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        mCheckedDrawable = drawable;
        if (mChecked) {
            mIcon.setImageDrawable(drawable);
        }
    }

    public void setTextDefaultColor(int color) {
        // Only stored; an unchecked tab keeps its old title colour until setChecked(false) runs
        // again.
        mDefaultTextColor = color;
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
    }
}
