/*
 * Share card that combines a cover image, avatar, QR code, title and nickname from an inflated
 * layout, and can render itself to a bitmap without being on screen. setInfo fills the views.
 * loadBitmapFromView then lays the view out and measures it at the requested size. Finally it
 * draws onto a white RGB_565 bitmap that the caller receives.
 */
package com.evriro.app.widget;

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

public class Report extends RelativeLayout {

    ImageView thumbIv, headIv, QRIv;
    TextView titleTv, nameTv;

    public Report(Context context) {
        this(context, null);
    }

    public Report(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Report(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the layout to this view, so the findViewById calls below search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.rep, this, true);
        thumbIv = findViewById(R.id.thumb);
        headIv = findViewById(R.id.head);
        QRIv = findViewById(R.id.qr);
        titleTv = findViewById(R.id.title);
        nameTv = findViewById(R.id.nickName);

    }


    /**
     * Each value goes straight into its view; a null bitmap leaves that image empty.
     */
    public void setInfo(Bitmap qr, Bitmap head, Bitmap thumb, String title, String nickName) {
        QRIv.setImageBitmap(qr);
        headIv.setImageBitmap(head);
        titleTv.setText(title);
        nameTv.setText(nickName);
        thumbIv.setImageBitmap(thumb);
    }


    /**
     * A preliminary layout at full size comes first. Width is then measured exactly, height only
     * up to the limit, and the view is laid out again at the measured size.
     */
    private void layoutView(int width, int height) {
        layout(0, 0, width, height);
        int measureWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int measureHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        measure(measureWidth, measureHeight);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public Bitmap loadBitmapFromView(int width, int height) {
        layoutView(width, height);
        // RGB_565 has no alpha channel, so the white fill below acts as the background.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        // Restores the full requested bounds after measuring, so drawing covers the whole bitmap
        // even if the content measured shorter.
        layout(0, 0, width, height);
        draw(c);
        return bitmap;
    }

}
