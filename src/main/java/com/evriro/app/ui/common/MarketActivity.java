/*
 * Prompt that offers to open this app's page in an app store. Sure tries the market URI, marks the
 * prompt as accepted and finishes; cancel just finishes. On destroy, the stored showMarket flag is
 * set to false only if sure was tapped.
 */
package com.evriro.app.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.utils.SharedPreferencesUtil;

public class MarketActivity extends SimpleActivity {
    SharedPreferencesUtil sharedPreferencesUtil;
    boolean clickSure;

    @Override
    protected void initEventAndData() {
        // Built here because this screen has no injected members.
        sharedPreferencesUtil = new SharedPreferencesUtil(mContext);
    }

    @OnClick(R.id.sure)
    public void sure() {
        // 跳转到应用市场
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.evriro.app"));
        // If no installed app handles the market scheme, the error is caught, and the screen still
        // records the choice and closes.
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the market scheme.
        }
        clickSure = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a cancel the stored flag stays as it was, so the prompt can be shown again.
        if (clickSure) {
            sharedPreferencesUtil.putBoolean("showMarket", false);
        }
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_market;
    }

    @Override
    protected void beforeSetContentView() {

    }
}
