/*
 * An icon-only tab item with a message badge, built by inflating its layout into itself.
 * initialize loads the unchecked and checked drawables from resource ids but does not put either
 * on the ImageView. The icon changes only through setChecked or the two drawable setters, and the
 * stored mChecked flag decides whether a new drawable is shown at once or waits for the next state
 * change. Badge calls are passed straight to the RoundMessageView, while title calls are ignored
 * and getTitle returns an empty string. The two text color setters only store their values.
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

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class SpecialTabNone extends BaseTabItem {

    private boolean mChecked;
    /**
     * Assigned once in the constructor, after inflation, so every badge call below depends on the
     * layout holding a view with this id.
     */
    private final RoundMessageView mMessages;
    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;
    private ImageView mIcon;

    public SpecialTabNone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.special_tab_none, this, true);
        mIcon = (ImageView) findViewById(R.id.icon);
        mMessages = (RoundMessageView) findViewById(R.id.messages);

    }

    public SpecialTabNone(Context context) {
        this(context, null);
    }

    public SpecialTabNone(Context context, @Nullable AttributeSet attrs) {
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
        // Both drawables are only cached here; the ImageView keeps its current image until
        // setChecked runs.
        mDefaultDrawable = ContextCompat.getDrawable(getContext(),defaultResId);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(),checkedResId);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            // If no checked drawable was ever stored this passes null, and setImageDrawable then
            // clears the icon.
            mIcon.setImageDrawable(mCheckedDrawable);
        } else {
            mIcon.setImageDrawable(mDefaultDrawable);
        }
        // Recorded after the image swap so the drawable setters know which of the two images is on
        // screen.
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
        // Count and dot display are left entirely to the badge view.
        mMessages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessages.setHasMessage(hasMessage);
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
        // Only the drawable for the state now shown is applied at once; when checked, the new
        // default image waits until setChecked(false).
        if (!mChecked) {
            mIcon.setImageDrawable(drawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        mCheckedDrawable = drawable;
        // The mirror of setDefaultDrawable: the new checked image shows now only if the tab is
        // already selected.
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
