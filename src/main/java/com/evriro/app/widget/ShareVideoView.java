package com.evriro.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evriro.app.R;

/**
 * Share card for a video, laid out and drawn off-screen into a bitmap: the title, the author line
 * and a ready-made QR image. setInfo must be called first to fill it.
 */
public class ShareVideoView extends RelativeLayout {

    TextView titleTv, authorTv;
    ImageView QRIv;

    public ShareVideoView(Context context) {
        this(context, null);
    }

    public ShareVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_share_video, this, true);
        titleTv = findViewById(R.id.title);
        authorTv = findViewById(R.id.nickName);
        QRIv = findViewById(R.id.qr);
    }

    /**
     * The QR image already encodes the link, so url itself is not drawn.
     */
    public void setInfo(String url, Bitmap qr, String title, String author) {
        QRIv.setImageBitmap(qr);
        titleTv.setText(title);
        authorTv.setText(author);
    }
}
