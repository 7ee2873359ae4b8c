/*
 * An icon-only tab item without a badge, inflated from its own layout into itself. initialize
 * caches the unchecked and checked drawables without displaying them; setChecked puts the one
 * matching the state on the ImageView and records the state. The two drawable setters replace a
 * cached image and repaint only when it matches the current mChecked value. Title and message
 * overrides do nothing, getTitle returns an empty string, and the text color setters only store
 * values.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evriro.app.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class SpecialTabRound extends BaseTabItem {

    private boolean mChecked;

    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;
    private ImageView mIcon;

    public SpecialTabRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon lookup below must follow this inflation, since it searches the views just added
        // to this item.
        LayoutInflater.from(context).inflate(R.layout.special_tab_record, this, true);
        mIcon = (ImageView) findViewById(R.id.icon);


    }

    public SpecialTabRound(Context context) {
        this(context, null);
    }

    public SpecialTabRound(Context context, @Nullable AttributeSet attrs) {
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
        // Loading here does not change the ImageView; the first image appears when the strip calls
        // setChecked.
        mDefaultDrawable = ContextCompat.getDrawable(getContext(),defaultResId);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(),checkedResId);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            // A null cached drawable clears the icon, so initialize or setSelectedDrawable should
            // run before the tab is first checked.
            mIcon.setImageDrawable(mCheckedDrawable);
        } else {
            mIcon.setImageDrawable(mDefaultDrawable);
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
        // For example, while the tab is selected this only stores the drawable, and it appears at
        // the next setChecked(false).
        if (!mChecked) {
            mIcon.setImageDrawable(drawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        this.mCheckedDrawable = drawable;
        // Repaints at once only while selected; otherwise the image waits for setChecked(true).
        if (mChecked) {
            mIcon.setImageDrawable(drawable);
        }
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
    }
}
