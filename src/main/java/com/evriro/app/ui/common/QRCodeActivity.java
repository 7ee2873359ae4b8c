/*
 * Shows a QR code for the "url" extra and lets a long press save the code's container as an image.
 * The url is read in beforeSetContentView, so it is ready when initEventAndData draws a 400-pixel,
 * black-on-white code from it.
 */
package com.evriro.app.ui.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.utils.QRCodeUtil;
import com.evriro.app.utils.SystemUtil;

public class QRCodeActivity extends SimpleActivity implements View.OnLongClickListener {
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.save_qr_code)
    LinearLayout linearLayout;
    String shareUrl;
    Bitmap bitmap;

    @Override
    protected void beforeSetContentView() {
        shareUrl = getIntent().getStringExtra("url");
    }

    @Override
    protected void initEventAndData() {
        linearLayout.setOnLongClickListener(this);
        bitmap = QRCodeUtil.createQRCodeBitmap(shareUrl, 400, "UTF-8", null, "5", Color.BLACK, Color.WHITE, null, null, 0.2f);
        imgCode.setImageBitmap(bitmap);
    }

    @Override
    protected int getLayout() {
        return R.layout.share_view_common;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {

            case R.id.save_qr_code:
                // Passes the save_qr_code layout to SystemUtil rather than the bitmap field, so
                // the saved image is what that layout draws.
                SystemUtil.saveBitmapToFile(mContext, "fk", linearLayout, true);
                break;

            default:
                break;
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }

}
