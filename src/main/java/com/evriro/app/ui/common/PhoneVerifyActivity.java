/*
 * Verifies the phone number passed in the "phone" extra. On start it shows the number masked, asks
 * the presenter to send a code and starts a 60-second resend countdown. When the code input
 * reports that every box is filled, the code and the unmasked number go to the presenter's bind
 * call. The presenter answers through the contract's View methods, and restPhone moves on to
 * BindPhoneActivity. The countdown label doubles as the resend button: it is disabled while the
 * timer runs and re-enabled when the timer finishes.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.PhoneVerifyContract;
import com.evriro.app.presenter.common.PhoneVerifyPresenter;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.widget.CircleProgressDialog;

public class PhoneVerifyActivity extends BaseActivity<PhoneVerifyPresenter> implements PhoneVerifyContract.View, View.OnClickListener {
    CircleProgressDialog circleProgressDialog;
    CommToolBar commToolBar;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.verificationCodeEditText)
    VerificationCodeEditText editText;
    /**
     * Null when the launching intent has no extras or no "phone" value; a null or empty number
     * skips both the masking and the timer.
     */
    String phone;
    /**
     * Created only when phone is non-empty, so the resend and destroy paths check it for null
     * first.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initEventAndData() {
        if (getIntent().getExtras() != null) {
            phone = getIntent().getStringExtra("phone");
        }
        commToolBar = new CommToolBar(this, this);
        commToolBar.getTitleTV().setText("手机号验证");
        circleProgressDialog = new CircleProgressDialog(mContext);
        if (!TextUtils.isEmpty(phone)) {
            // Show the number with its middle digits masked
            String s = phone.substring(0, 3);
            // Keeps the first three characters and everything from index 8, so five characters are
            // hidden: "12345678901" becomes "123*****901". Expects at least eight characters.
            String s1 = phone.substring(8, phone.length());
            String text = "你的手机号：+86 " + s + "*****" + s1;
            tvPhone.setText(text);
        }
        tvCountDown.setOnClickListener(this);
        editText.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void onInputCompleted(CharSequence s) {
                String code = s.toString();
                // The entered code is sent with the unmasked number.
                mPresenter.bind(phone, code);
            }
        });
        if (!TextUtils.isEmpty(phone)) {
            // Runs for 60 s in 100 ms ticks, and integer division shows whole seconds: 59,950 ms
            // left reads "59 s". Each tick disables the label again, so taps are ignored until
            // onFinish restores the resend background and clickability.
            countDownTimer = new CountDownTimer(60000, 100) {
                @Override
                public void onTick(long l) {
                    tvCountDown.setText(l / 1000 + " s");
                    tvCountDown.setBackground(mContext.getResources().getDrawable(R.drawable.shape_verify_disable));
                    tvCountDown.setClickable(false);
                }

                @Override
                public void onFinish() {
                    tvCountDown.setText("重新发送");
                    tvCountDown.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bindphone));
                    tvCountDown.setClickable(true);
                }
            };

            countDownTimer.start();
        }

        // The first code is requested once per creation; later requests come only from the resend
        // tap.
        mPresenter.getVerify(phone);

    }

    @Override
    public void showProgress() {
        // The isShowing checks keep repeated calls from stacking dialogs or dismissing one that is
        // not shown.
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }

    }


    @Override
    public void restPhone() {
        // Finishing after the start takes this screen off the back stack, so going back from
        // BindPhoneActivity does not return here.
        mContext.startActivity(new Intent(mContext, BindPhoneActivity.class));
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_verify;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_ll:
                onBackPressedSupport();
                break;
            case R.id.tv_count_down:
                if (countDownTimer != null) {
                    // Restarting the same timer resets it to the full 60 s; the label normally
                    // reaches this branch only after onFinish has made it clickable again.
                    countDownTimer.start();
                }
                mPresenter.getVerify(phone);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        closeKeyboard();
        // Cancelling stops pending ticks from updating views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
