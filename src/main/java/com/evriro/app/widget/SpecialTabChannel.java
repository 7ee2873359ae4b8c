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
 * Text tab of the channel bar. Selection is shown by bold type and an underline; the tab's view is
 * also the anchor the sub-channel popup opens from.
 */
public class SpecialTabChannel extends BaseTabItem {

    private final View mItemView;
    private final TextView mTitle;
    private final View mLine;

    public SpecialTabChannel(Context context) {
        this(context, null);
    }

    public SpecialTabChannel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTabChannel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemView = LayoutInflater.from(context).inflate(R.layout.special_tab_channel, this, false);
        addView(mItemView);
        mTitle = (TextView) mItemView.findViewById(R.id.tvName);
        mLine = mItemView.findViewById(R.id.line);
    }

    /**
     * The inflated content of the tab: title and underline.
     */
    public View getItemView() {
        return mItemView;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            mTitle.setTypeface(Typeface.DEFAULT_BOLD);
            mLine.setVisibility(VISIBLE);
        } else {
            mTitle.setTypeface(Typeface.DEFAULT);
            // INVISIBLE keeps the line's space, so the tab height stays the same.
            mLine.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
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
