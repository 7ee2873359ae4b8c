/*
 * Follow toggle that shows one of two looks, chosen by setSelect. Both the starting state and
 * whether an icon appears come from XML attributes. The layout is inflated first, then setSelect
 * applies the starting state, which sets the text, text color and background. The icon appears
 * only when the view is selected and the showIcon attribute is true.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evriro.app.R;

public class NoticeView extends LinearLayout {

    ImageView imageView;
    TextView textView;
    boolean select;
    /**
     * Fixed at construction; no method changes it afterwards.
     */
    boolean icon;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both values must be read before setSelect runs, because the icon flag decides the icon's
        // visibility there.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoticeView, defStyleAttr, 0);

        // select is the initial selected state, default false; showIcon controls the icon, default
        // true.
        select = typedArray.getBoolean(R.styleable.NoticeView_select, false);
        icon = typedArray.getBoolean(R.styleable.NoticeView_showIcon, true);
        typedArray.recycle();
        init();
        // Needs the views from init, so it must come after that call.
        setSelect(select);
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.view_search_notice, this);
        imageView = view.findViewById(R.id.noticeLeftImg);
        textView = view.findViewById(R.id.noticeText);

    }


    /**
     * Each state writes its own fixed text, so text set earlier through setText is replaced on
     * every call.
     */
    public void setSelect(boolean select) {
        if (select) {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText("已关注");
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.notice_select_search));
            // Shown only when the icon attribute allows it; the unselected branch always hides the
            // icon.
            if (icon) {
                imageView.setVisibility(VISIBLE);
            } else {
                imageView.setVisibility(GONE);
            }
        } else {
            imageView.setVisibility(GONE);
            textView.setTextColor(Color.WHITE);
            textView.setText("+关注");
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.notice_normal));
        }
        // Stored after the UI is updated, so isSelect matches what is on screen.
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
