package com.evriro.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.evriro.app.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Icon-over-title tab whose checked icon is a Lottie animation from the assets, played each time
 * the tab becomes checked. Without an animation it behaves like SpecialTab.
 */
public class SpecialTabAnimation extends BaseTabItem {

    private boolean mChecked;
    private final LottieAnimationView mIcon;
    private final TextView mTitle;
    private final RoundMessageView mMessages;
    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    /**
     * Asset name of the animation shown while checked; empty means the checked drawable is shown.
     */
    private String mAnimation;
    /**
     * Title colour that goes with the animation, as "#RRGGBB"; empty means mCheckedTextColor.
     */
    private String mAnimationTextColor;
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;

    public SpecialTabAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.special_tab_animation, this, true);
        mIcon = (LottieAnimationView) findViewById(R.id.icon);
        mTitle = (TextView) findViewById(R.id.title);
        mMessages = (RoundMessageView) findViewById(R.id.messages);
    }

    public SpecialTabAnimation(Context context) {
        this(context, null);
    }

    public SpecialTabAnimation(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化
     *
     * @param defaultResId       默认(未点击)时图标资源id
     * @param checkedResId       点击后的图标资源id
     * @param title              标题
     * @param animation          点击后播放的动画(assets 中的文件名)
     * @param animationTextColor 动画时标题颜色,如 "#FF5A5A"
     */
    public void initialize(@DrawableRes int defaultResId, @DrawableRes int checkedResId, String title,
                           String animation, String animationTextColor) {
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), defaultResId);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedResId);
        mTitle.setText(title);
        mAnimation = animation;
        mAnimationTextColor = animationTextColor;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            if (TextUtils.isEmpty(mAnimation)) {
                mIcon.setImageDrawable(mCheckedDrawable);
            } else {
                // Starts from the first frame on every check and rests on the last one.
                mIcon.setAnimation(mAnimation);
                mIcon.playAnimation();
            }
            if (TextUtils.isEmpty(mAnimationTextColor)) {
                mTitle.setTextColor(mCheckedTextColor);
            } else {
                mTitle.setTextColor(Color.parseColor(mAnimationTextColor));
            }
        } else {
            mIcon.cancelAnimation();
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

    /**
     * While checked the new drawable is painted only when no animation takes its place.
     */
    @Override
    public void setSelectedDrawable(Drawable drawable) {
        mCheckedDrawable = drawable;
        if (mChecked && TextUtils.isEmpty(mAnimation)) {
            mIcon.setImageDrawable(drawable);
        }
    }

    /**
     * The colour is applied on the next setChecked call, not right away.
     */
    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
    }
}
