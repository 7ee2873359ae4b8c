package com.evriro.app.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;

/**
 * 设置
 * Reached from the Mine tab through JumpUtils.toSetting. Each row opens one of the account screens
 * of this package that has no other entry: about, feedback and account cancellation.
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

    @Override
    protected void initEventAndData() {
        tvTitle.setText("设置");
    }

    @OnClick({R.id.ivBack, R.id.about, R.id.suggest, R.id.logOff})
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
        }
    }
}
