/*
 * Runs a splash advert screen: it shows a locally stored ad image with a five-second countdown,
 * then opens MainActivity. The countdown timer is state shared by its own tick and finish
 * callbacks, the two click handlers and onDestroy. A click handler that acts sets countDownTimer
 * to null, so a later tap returns early. Tapping the image passes the stored ad target to
 * JumpUtils.dealAdClick and closes this screen, while tapping the countdown text skips straight to
 * MainActivity.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.component.GlideApp;
import com.evriro.app.model.prefs.SpHelper;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;

import javax.inject.Inject;

/**
 * 首页的广告页
 */
public class Ad extends SimpleActivity {

    @Inject
    SpHelper spHelper;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;
    Timer timer;
    NoLeakHandler noLeakHandler;//避免内存泄漏
    /**
     * Starts at 5000 ms and is overwritten with the remaining milliseconds on each tick; onResume
     * reads it.
     */
    long adDuring = 5000;//广告页持续时间
    SharedPreferencesUtil preferencesUtil;//存储广告页数据在本地
    CountDownTimer countDownTimer;

    @Override
    protected void beforeSetContentView() {
        // Turns off the inherited initImmersionBar flag; the status bar is instead made
        // transparent in initEventAndData.
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        preferencesUtil = new SharedPreferencesUtil(this);
        initView();
    }

    public void initView() {
        RequestOptions options = new RequestOptions();
        // The same splash drawable covers both loading and failure, so a bad stored URL still
        // shows a full-screen image.
        options.error(R.drawable.splash_normal).placeholder(R.drawable.splash_normal);

        GlideApp.with(this).load(preferencesUtil.getString("adImgUrl"))
                .apply(options).into(imageView);

        // Ticks once a second. onTick shows the whole seconds left using integer division, so 3400
        // ms remaining shows 3.
        countDownTimer = new CountDownTimer(adDuring, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                adDuring = millisUntilFinished;
                textView.setText("跳过(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Opens MainActivity and closes this screen when the full duration passes without
                // a tap.
                cancel();
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                Ad.this.finish();
            }
        };
        countDownTimer.start();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null means a click has already handled the exit; returning here keeps a second
                // tap from jumping or finishing again.
                if (Ad.this.countDownTimer == null) {
                    return;
                }
                // Ad type, target id, URL and parent id are read from the keys saved with the ad
                // data; dealAdClick decides what each one means.
                int type = Ad.this.preferencesUtil.getInteger("adType");
                int id = Ad.this.preferencesUtil.getInteger("adActivityId");
                String url = Ad.this.preferencesUtil.getString("adUrl");
                int petOrUserId = Ad.this.preferencesUtil.getInteger("adParentId");

                JumpUtils.dealAdClick(Ad.this.mContext, type, id, petOrUserId, url);

                // The timer is cancelled before finishing so onFinish cannot later open
                // MainActivity on top of the ad target.
                Ad.this.countDownTimer.cancel();
                Ad.this.countDownTimer = null;
                Ad.this.finish();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the image click. On this skip path the handler cancels the timer
                // and opens MainActivity itself.
                if (Ad.this.countDownTimer == null) {
                    return;
                }
                Ad.this.countDownTimer.cancel();
                Ad.this.countDownTimer = null;
                Ad.this.startActivity(new Intent(Ad.this.mContext, MainActivity.class));
                Ad.this.finish();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When adDuring is 0 on return, the countdown is treated as over and the screen moves on
        // to MainActivity instead of staying on the ad.
        if (adDuring == 0) {
            startActivity(new Intent(this.mContext, MainActivity.class));
            Ad.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from starting MainActivity after this activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_ad;
    }


    private static class NoLeakHandler extends Handler {

        private WeakReference<Ad> mActivity;

        public NoLeakHandler(Ad adActivity) {
            mActivity = new WeakReference<Ad>(adActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mActivity.get().adDuring -= 1;
                mActivity.get().textView.setText("跳过(" + mActivity.get().adDuring + ")");
                if (mActivity.get().adDuring == 0) {
                    mActivity.get().noLeakHandler.removeCallbacksAndMessages(null);
                    mActivity.get().timer.cancel();
                    mActivity.get().startActivity(new Intent(mActivity.get(), MainActivity.class));
                    mActivity.get().finish();
                }
            }
        }
    }

}
