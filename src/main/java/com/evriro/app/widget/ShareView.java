package com.evriro.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evriro.app.R;
import com.evriro.app.utils.QRCodeUtil;

/**
 * Share card for a link, laid out and drawn off-screen into a bitmap: the title above a QR code of
 * the link. setInfo must be called first to fill it.
 */
public class ShareView extends RelativeLayout {

    TextView titleTv;
    ImageView QRIv;

    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_share_web, this, true);
        titleTv = findViewById(R.id.title);
        QRIv = findViewById(R.id.qr);
    }

    /**
     * bgUrl is not drawn: the card is drawn right after this call, before any remote image could
     * load.
     */
    public void setInfo(String url, String title, String bgUrl) {
        titleTv.setText(title);
        QRIv.setImageBitmap(QRCodeUtil.createQRCodeBitmap(url, 400));
    }
}
