/*
 * Fills a business-card layout from a share bean and renders it to a bitmap without ever attaching
 * it to a window. Because no parent runs a layout pass on such a view, loadBitmapFromView measures
 * and lays it out itself at the size the caller asks for, and then draws it onto a white canvas of
 * that size.
 */
package com.evriro.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evriro.app.R;

/**
 * User business card laid out and drawn off-screen into a bitmap: head, name, level, talent type,
 * signature and the QR code of the user's page. setInfo must be called first to fill it.
 */
public class UserCardView extends RelativeLayout {

    ImageView headIv, QRIv;
    TextView nameTv, levelTv, talentTv, signTv;

    public UserCardView(Context context) {
        this(context, null);
    }

    public UserCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true places the layout's children under this RelativeLayout,
        // so the findViewById calls below resolve against them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_user_card, this, true);
        headIv = findViewById(R.id.head);
        QRIv = findViewById(R.id.qr);
        nameTv = findViewById(R.id.nickName);
        levelTv = findViewById(R.id.level);
        talentTv = findViewById(R.id.talentType);
        signTv = findViewById(R.id.sign);
    }

    public void setInfo(Bitmap qr, Bitmap head, Share.ShareUserBean bean) {
        QRIv.setImageBitmap(qr);
        headIv.setImageBitmap(head);
        nameTv.setText(bean.getUserName());
        // A level of 5 is shown as "Lv5". The bean's getters are read directly, so a null bean
        // throws a NullPointerException.
        levelTv.setText("Lv" + bean.getUserLevel());
        talentTv.setText(bean.getTalentTypeName());
        signTv.setText(bean.getSign());
    }

    private void layoutView(int width, int height) {
        layout(0, 0, width, height);
        // With an exact width the text wraps to the card's width. With AT_MOST height the content
        // may come out shorter: for a height of 1200 and content needing 900, the measured height
        // is 900.
        int measureWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int measureHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        measure(measureWidth, measureHeight);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public Bitmap loadBitmapFromView(int width, int height) {
        layoutView(width, height);
        // RGB_565 has no alpha, hence the white fill first.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        // Lays out again at the full requested size, because layoutView may have shrunk the bounds
        // to the measured height (900 of 1200). Any rows below the content stay white.
        layout(0, 0, width, height);
        draw(c);
        return bitmap;
    }
}
