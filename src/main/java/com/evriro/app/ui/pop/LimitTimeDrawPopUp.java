/*
 * Shows the outcome of a limited-time draw for one entry. The contend flag picks either the
 * success or the failure background, texts and icon. The constructor stores the flag and the entry
 * before calling init, because init reads both. The share button first swaps its text for an
 * image. After the next layout pass it captures the whole content view as a bitmap, passes it to
 * Share and closes the popup.
 */
package com.evriro.app.ui.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evriro.app.R;
import com.evriro.app.model.bean.LimitDrawListBean;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.Share;

import razerdp.basepopup.BasePopupWindow;

public class LimitTimeDrawPopUp extends BasePopupWindow {
    Context mContext;
    LimitDrawListBean.EntityList data;

    ImageView ivImg;
    ImageView ivSuccess;
    ImageView ivFailure;
    ImageView ivShare;
    TextView tvState;
    TextView tvName;
    TextView tvShare;
    ImageView ivClose;
    ConstraintLayout contentView;

    /**
     * True selects the success styling and shows the entry's name. False shows fixed encouragement
     * text instead.
     */
    boolean contend;

    public LimitTimeDrawPopUp(Context context, boolean contend, LimitDrawListBean.EntityList data) {
        super(context);
        setContentView(onCreateContentView());
        mContext = context;
        this.data = data;
        this.contend = contend;
        // Must run after data and contend are assigned, since init reads both of them.
        init();
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_limit_time_draw);
    }

    private void init() {
        contentView = findViewById(R.id.contentView);
        ivImg = findViewById(R.id.ivImg);
        ivSuccess = findViewById(R.id.ivSuccess);
        ivFailure = findViewById(R.id.ivFailure);
        ivShare = findViewById(R.id.ivShare);
        tvState = findViewById(R.id.tvState);
        tvName = findViewById(R.id.tvName);
        tvShare = findViewById(R.id.tvShare);
        ivClose = findViewById(R.id.imageView32);
        ivClose.setOnClickListener(v -> dismiss());
        // The cover image loads in both outcomes. Only the texts, background and icon differ.
        ImageLoader.load(mContext, data.getCoverUrl(), ivImg);
        if (contend) {
            contentView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.limit_time_draw_success_pop_bg));
            tvState.setText("恭喜抢到");
            tvName.setText(data.getName());
            ivSuccess.setVisibility(View.VISIBLE);
            ivFailure.setVisibility(View.GONE);
        } else {
            contentView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.limit_time_draw_failure_pop_bg));
            tvState.setText("sorry~再接再厉");
            tvName.setText("快分享给好友，让TA也来试试");
            ivSuccess.setVisibility(View.GONE);
            ivFailure.setVisibility(View.VISIBLE);
        }
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility swap comes before the capture, so the shared image shows ivShare
                // in place of the share text.
                tvShare.setVisibility(View.GONE);
                ivShare.setVisibility(View.VISIBLE);
                // Posting defers the capture until the view has laid out again. Capturing straight
                // away could still show the old share text.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = Share.loadBitmapFromView(contentView);
                        Share share = new Share();
                        share.share(mContext, "", "抢购", bitmap, null);
                        // Closes only after the bitmap has been handed to Share.
                        dismiss();
                    }
                });
            }
        });
    }
}
