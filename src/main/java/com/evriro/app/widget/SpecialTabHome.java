/*
 * A bottom-navigation tab item that shows only a text title with an underline view, built by
 * inflating its layout into itself. The title text is set once through initialize. The tab strip
 * then calls setChecked to switch between a bold 20sp title with the line shown and a plain 16sp
 * title with the line hidden. The icon, message and title overrides of BaseTabItem do nothing, and
 * getTitle always returns an empty string, so the text can only come from initialize.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evriro.app.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class SpecialTabHome extends BaseTabItem {
    private boolean mChecked;
    private TextView mTitle;
    private View mLine;

    public SpecialTabHome(Context context) {
        this(context, null);
    }

    public SpecialTabHome(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTabHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view makes the inflated children searchable, so the findViewById
        // lookups must come after this call.
        LayoutInflater.from(context).inflate(R.layout.special_tab_home, this, true);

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
            mTitle.setTypeface(Typeface.DEFAULT_BOLD);
            // The size is in sp, so it follows the user's font scale; the unchecked branch sets 16
            // again so toggling never leaves the larger size behind.
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            mLine.setVisibility(VISIBLE);
        } else {
            mTitle.setTypeface(Typeface.DEFAULT);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            // INVISIBLE keeps the line's space in the layout, so the title does not shift when
            // selection changes.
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
