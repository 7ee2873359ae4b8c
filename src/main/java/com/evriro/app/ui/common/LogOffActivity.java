/*
 * Account deletion form with name, phone and verification-code fields. Requesting a code checks
 * the phone's length, asks the presenter to send a code and starts a 60-second countdown on the
 * button. Submitting checks the name, code and stored phone, then calls the presenter's logOff.
 * When logOff succeeds, onLogOff clears the saved session values, removes the push alias, posts a
 * user event and returns to MainActivity.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.LogOffContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.presenter.common.LogOffPresenter;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LogOffActivity extends BaseActivity<LogOffPresenter> implements LogOffContract.View {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_request_code)
    TextView tvRequestCode;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Set only when a code is requested. Submission uses this value, so editing the phone field
     * afterwards has no effect on what is sent.
     */
    String phone;
    CountDownTimer cdt;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_log_off;
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("账户注销");
        // 姓名只允许输入汉字
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern compile = Pattern.compile("[\u4e00-\u9fa5]+");
                Matcher matcher = compile.matcher(source.toString());
                if (!matcher.matches()) {
                    return "";
                }


                return null;
            }
        };
        // The character filter runs first; the length filter then caps the name at 6 characters.
        edtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(6)});

    }

    @OnClick({R.id.back, R.id.tv_request_code, R.id.logOff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.tv_request_code:
                phone = edtPhone.getText().toString();
                // Only the length is checked, so any text of 11 or more characters passes.
                if (phone.length() < 11) {
                    showMsg("输入正确手机号");
                    return;
                }
                mPresenter.getVerificationCode(phone);
                // Counts down 60 seconds and shows the remaining seconds on each one-second tick.
                // The button stays unclickable until the countdown finishes.
                cdt = new CountDownTimer(60000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        tvRequestCode.setClickable(false);
                        tvRequestCode.setText(millisUntilFinished / 1000 + "s");
                    }

                    public void onFinish() {
                        tvRequestCode.setText("重新获取");
                        tvRequestCode.setClickable(true);
                    }

                };

                cdt.start();
                break;
            case R.id.logOff:
                // Ignores rapid repeat taps on the submit button.
                if (ContextUtils.isFastClick()) {
                    return;
                }
                String name = edtName.getText().toString().trim();
                String code = edtCode.getText().toString();
                // After trimming, the name must be 2 to 6 characters long.
                if (name.length() < 2 || name.length() > 6) {
                    showMsg("姓名不能超过六个字或者包含emoji表情哦");
                    return;
                }
                if (code.length() < 4) {
                    showMsg("请填写正确验证码");
                    return;
                }
                // phone is still null if no code was ever requested.
                if (phone == null || phone.length() < 11) {
                    showMsg("输入正确手机号");
                    return;
                }
                mPresenter.logOff(name, phone, code);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its ticks no longer update this screen's views after it is
        // destroyed.
        if (cdt != null) {
            cdt.cancel();
        }
    }

    @Override
    public void onLogOff() {
        closeKeyboard();
        // Clears the stored login values, writing empty strings and zeros over them.
        sharedPreferencesUtil.putString("token", "");
        sharedPreferencesUtil.putInteger("userId", 0);
        sharedPreferencesUtil.putInteger("userLv", 0);
        sharedPreferencesUtil.putString("userName", "");
        sharedPreferencesUtil.putString("HXPW", "");
        JPushInterface.deleteAlias(mContext, 123456);
        // Tells event-bus subscribers that the user state changed.
        EventBus.getDefault().post(new UserEvent(1));
        startActivity(new Intent(mContext, MainActivity.class).putExtra("type", 0));
        finish();
    }
}
