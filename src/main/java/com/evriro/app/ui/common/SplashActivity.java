package com.evriro.app.ui.common;

import android.content.Intent;

import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.SharedPreferencesUtil;

/**
 * 启动页
 * The launcher. It shows the splash image only while it picks the next screen, then finishes so
 * back never returns here:
 * - the agreement was never accepted (GuideActivity stores readAgreement=false on agree):
 *   GuideActivity;
 * - the last advert fetched by MainPresenter.getAdvert is switched on (adState 1): Ad, which
 *   counts down and then opens MainActivity;
 * - otherwise MainActivity.
 */
public class SplashActivity extends SimpleActivity {

    SharedPreferencesUtil preferencesUtil;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_splash;
    }

    @Override
    protected void initEventAndData() {
        preferencesUtil = new SharedPreferencesUtil(mContext);
        if (preferencesUtil.showAgreement()) {
            //引导页
            startActivity(new Intent(mContext, GuideActivity.class));
        } else if (preferencesUtil.getInteger("adState") == 1) {
            //广告页
            startActivity(new Intent(mContext, Ad.class));
        } else {
            startActivity(new Intent(mContext, MainActivity.class));
        }
        finish();
    }
}
