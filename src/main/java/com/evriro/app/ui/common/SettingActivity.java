/*
 * A settings screen whose onClick switches on the clicked view's id. Most rows only start another
 * activity. Back leaves the screen. Log-out clears the stored session values, removes the push
 * alias, posts a UserEvent and returns to MainActivity. The preferences helper is created in
 * initEventAndData, so onClick depends on that having run first.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.SharedPreferencesUtil;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 * Reached from the Mine tab through JumpUtils.toSetting. Each row opens one of the account screens
 * of this package that has no other entry: about, feedback, account cancellation, the QR code of
 * the invite link and the rating prompt; the last one logs out as account cancellation does.
 */
public class SettingActivity extends SimpleActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_setting;
    }

    SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    protected void initEventAndData() {
        // Created here, before any click can reach onClick, which reads and writes through it.
        sharedPreferencesUtil = new SharedPreferencesUtil(mContext);
        tvTitle.setText("设置");
    }

    @OnClick({R.id.ivBack, R.id.about, R.id.suggest, R.id.logOff, R.id.qrCode, R.id.market, R.id.logOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressedSupport();
                break;
            case R.id.about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.suggest:
                startActivity(new Intent(mContext, SuggestActivity1.class));
                break;
            case R.id.logOff:
                startActivity(new Intent(mContext, LogOffActivity.class));
                break;
            case R.id.qrCode:
                startActivity(new Intent(mContext, QRCodeActivity.class)
                        .putExtra("url", "https://ops.example/stat/download_share?id=" + sharedPreferencesUtil.getUserId()));
                break;
            case R.id.market:
                startActivity(new Intent(mContext, MarketActivity.class));
                break;
            case R.id.logOut:
                // Log-out overwrites token, user id, level, name and HXPW with empty strings or
                // zeros rather than removing the keys, so later reads see "" or 0.
                sharedPreferencesUtil.putString("token", "");
                sharedPreferencesUtil.putInteger("userId", 0);
                sharedPreferencesUtil.putInteger("userLv", 0);
                sharedPreferencesUtil.putString("userName", "");
                sharedPreferencesUtil.putString("HXPW", "");
                JPushInterface.deleteAlias(mContext, 123456);
                // Subscribers on the default EventBus receive UserEvent(1) and can react to the
                // log-out.
                EventBus.getDefault().post(new UserEvent(1));
                // MainActivity opens with type 0, and finish removes this screen so back cannot
                // return to the settings of the ended session.
                startActivity(new Intent(mContext, MainActivity.class).putExtra("type", 0));
                finish();
                break;
        }
    }
}
