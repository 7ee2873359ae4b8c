/*
 * A tab item that shows a title and a line view, with selection shown by line visibility and title
 * color. initialize caches two drawables and sets the title text. setChecked shows or hides the
 * line and applies the checked or default text color, so the color setters take effect only at the
 * next setChecked call. The drawable setters store their drawable and re-apply the line visibility
 * for the current state; no image is put on screen. Message and title overrides do nothing, and
 * getTitle returns an empty string.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evriro.app.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class SpecialTabUserCenterV4 extends BaseTabItem {

    private boolean mChecked;

    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    /**
     * Both colors start with the same value, so checked and unchecked titles look alike until one
     * of the color setters is called.
     */
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;
    /**
     * Final and set once after inflation, so initialize and setChecked can use it without a null
     * check once construction succeeds.
     */
    private final TextView mTitle;
    private TextView line;

    public SpecialTabUserCenterV4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lookups below search the views this call attaches, so they must stay after it.
        LayoutInflater.from(context).inflate(R.layout.special_tab_user_center_v4, this, true);
        mTitle = (TextView) findViewById(R.id.title);
        line = (TextView) findViewById(R.id.line);

    }

    public SpecialTabUserCenterV4(Context context) {
        this(context, null);
    }

    public SpecialTabUserCenterV4(Context context, @Nullable AttributeSet attrs) {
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
        mDefaultDrawable = ContextCompat.getDrawable(getContext(),defaultResId);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(),checkedResId);
        // Unlike the text-only tabs, this is the only place the title is written; setTitle leaves
        // it unchanged.
        mTitle.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            line.setVisibility(VISIBLE);
            // The color is read now, so a later setTextCheckedColor shows only after the next
            // setChecked(true).
            mTitle.setTextColor(mCheckedTextColor);
        } else {
            line.setVisibility(INVISIBLE);
            mTitle.setTextColor(mDefaultTextColor);
        }
        mChecked = checked;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void setMessageNumber(int number) {

    }

    @Override
    public void setHasMessage(boolean hasMessage) {


    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
        // Stores the drawable, and while unchecked hides the line again; the checked state is left
        // as it is.
        if (!mChecked) {
            line.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        this.mCheckedDrawable = drawable;
        // Re-shows the line only when selected, keeping it matched with the state last given to
        // setChecked.
        if (mChecked) {
            line.setVisibility(VISIBLE);
        }
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
    }
}
