/*
 * A text-only tab item with an underline view, inflated from its own layout into itself.
 * initialize writes the title; setChecked makes it bold and shows the line when selected, and
 * makes it plain and hides the line otherwise. Unlike a size-changing tab, the text size stays at
 * whatever the layout gives it. Icon, message and title overrides do nothing, and getTitle returns
 * an empty string.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evriro.app.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 导航栏 我的
 *
 */
public class SpecialTabUserCenter extends BaseTabItem {

    private boolean mChecked;

    private TextView mTitle;
    private View mLine;

    public SpecialTabUserCenter(Context context) {
        this(context, null);
    }


    public SpecialTabUserCenter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTabUserCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The title and line lookups depend on this inflation having attached the layout to this
        // view.
        LayoutInflater.from(context).inflate(R.layout.special_tab_user_center, this, true);

        mTitle = (TextView) findViewById(R.id.tvName);
        mLine = findViewById(R.id.line);
    }


    /**
     * 初始化
     *
     * @param title 标题
     */
    public void initialize(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            // Only the typeface changes, so the text width can grow a little when bold but its
            // size stays the same.
            mTitle.setTypeface(Typeface.DEFAULT_BOLD);
            mLine.setVisibility(VISIBLE);
        } else {
            mTitle.setTypeface(Typeface.DEFAULT);
            // INVISIBLE rather than GONE keeps the line's space, so the item's height does not
            // change between states.
            mLine.setVisibility(INVISIBLE);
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
    public void setDefaultDrawable(Drawable drawable) {

    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {

    }

    @Override
    public void setMessageNumber(int number) {

    }

    @Override
    public void setHasMessage(boolean hasMessage) {

    }

}
