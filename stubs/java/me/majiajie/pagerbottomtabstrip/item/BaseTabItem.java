// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip, not served): the
// base of one tab of a PageNavigationView. Subclasses draw the tab and show its state.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called by the NavigationController whenever the tab gains or loses the selection.
     */
    public abstract void setChecked(boolean checked);

    /**
     * Shows a number badge; 0 or less hides it.
     */
    public abstract void setMessageNumber(int number);

    /**
     * Shows or hides a dot badge.
     */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setTitle(String title);

    public abstract void setDefaultDrawable(Drawable drawable);

    public abstract void setSelectedDrawable(Drawable drawable);

    public abstract String getTitle();
}
