/*
 * Login screen that signs in by phone with either a verification code or a password, toggled by
 * the tvPassWord button, plus third-party logins through LoginPresenter1. The phone field and the
 * shared code/password field feed checkState, which caches the trimmed values and enables submit.
 * The submit click sends those values to loginPassWord or loginVerifyCode depending on the mode.
 * The presenter answers through loginResult, which opens the nickname screen with the RegisterBean
 * or the main screen and closes this one. The hardware back key is swallowed, so leaving goes
 * through the close button.
 */
package com.evriro.app.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.login.LoginContract1;
import com.evriro.app.model.bean.RegisterBean;
import com.evriro.app.presenter.login.LoginPresenter1;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleProgressDialog;
import com.evriro.app.widget.SrcScrollFrameLayout;

public class LoginActivity1 extends BaseActivity<LoginPresenter1> implements LoginContract1.View {

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.scrollView)
    SrcScrollFrameLayout srcScrollFrameLayout;
    @BindView(R.id.thirdLogin)
    Group groupThird;
    @BindView(R.id.clearText)
    ImageView ivClean;
    @BindView(R.id.tvPassWord)
    TextView tvPassWord;
    @BindView(R.id.tvRequestCode)
    TextView tvRequestCode;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtCode)
    EditText edtCode;

    String phoneNumber;
    String code;

    CountDownTimer countDownTimer;

    boolean loginState;
    /**
     * False means verification-code mode and true means password mode; edtCode holds whichever
     * credential the mode asks for.
     */
    boolean loginPassWord;

    CircleProgressDialog circleProgressDialog;

    @Override
    protected void beforeSetContentView() {
        // Clears the base class's initImmersionBar flag before the layout is set; onViewCreated
        // then builds its own transparent-status-bar ImmersionBar.
        initImmersionBar = false;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_login2;
    }

    @Override
    protected void initEventAndData() {

        circleProgressDialog = new CircleProgressDialog(mContext);

        srcScrollFrameLayout.startScroll();

        // Submit starts disabled until checkState passes.
        tvLogin.setClickable(false);

        edtCode.addTextChangedListener(textWatcher);
        // The checkbox listener reruns checkState, but checkState here does not read the box, so
        // ticking it never changes the button.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checkState());
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon and tvClear show only while the phone field has text, with
                // tvClear copying the icon's visibility.
                ivClean.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                findViewById(R.id.tvClear).setVisibility(ivClean.getVisibility());
                checkState();
            }
        });
        // Runtime permission requests exist only from Android 6.0 (M); 123 is the request code
        // handed back to the permission result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest
                            .permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission
                    .SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * The code or password only needs to be non-empty, and the checkbox is not consulted. An
     * 11-character phone plus "a" enables submit, while a 10-character phone does not, whatever
     * the box says.
     */
    private void checkState() {
        phoneNumber = edtPhone.getText().toString().trim();
        code = edtCode.getText().toString().trim();
        if (phoneNumber.length() == 11 && code.length() > 0) {
            tvLogin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_select));
            tvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvLogin.setClickable(true);
        } else {
            tvLogin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal));
            tvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGray));
            tvLogin.setClickable(false);
        }
    }

    @Override
    public void loginResult(boolean isSign, RegisterBean registerBean) {
        // isSign opens the nickname screen with the returned RegisterBean; otherwise the main
        // screen opens. finish() runs in both branches, so this screen always closes after a
        // result.
        if (isSign) {
            groupThird.setVisibility(View.INVISIBLE);
            JumpUtils.toNickName(mContext, registerBean);
        } else {
            JumpUtils.toAtyMain(mContext);
        }
        finish();
    }

    @Override
    public void showProgress() {
        if (!circleProgressDialog.isShowing()) circleProgressDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing()) circleProgressDialog.dismiss();
    }

    @OnClick({R.id.close,
            R.id.tvLogin,
            R.id.tvRequestCode,
            R.id.agree,
            R.id.tvPrivacy,
            R.id.wechat,
            R.id.qq,
            R.id.sina,
            R.id.clearText,
            R.id.tvPassWord})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvPassWord: {
                // Flips the mode and swaps the request-code button, hint and toggle label.
                // Clearing edtCode afterwards fires the text watcher, so checkState disables
                // submit until the new credential is typed.
                loginPassWord = !loginPassWord;
                if (loginPassWord) {
                    tvRequestCode.setVisibility(View.GONE);
                    edtCode.setHint("请输入密码");
                    tvPassWord.setText("验证码登录");
                } else {
                    tvRequestCode.setVisibility(View.VISIBLE);
                    edtCode.setHint("请输入验证码");
                    tvPassWord.setText("密码登录");
                }
                edtCode.setText("");
                break;
            }
            case R.id.clearText:
                edtPhone.setText("");
                break;
            case R.id.close: {
                onBackPressedSupport();
                break;
            }
            case R.id.tvLogin: {
                closeKeyboard();
                // phoneNumber and code are the values cached by the last checkState, and
                // loginPassWord decides which presenter call receives code as its credential.
                if (loginPassWord) mPresenter.loginPassWord(phoneNumber, code);
                else mPresenter.loginVerifyCode(phoneNumber, code);
                break;
            }
            case R.id.tvRequestCode: {
                String phone = edtPhone.getText().toString().trim();
                // A code request needs a phone starting with "1" with exactly 11 characters, which
                // is stricter than checkState's length-only test.
                if (phone.startsWith("1") && phone.length() == 11) {
                    // Counts 60 s in 1 s steps, showing whole seconds left (42300 ms gives 42)
                    // with the button unclickable; onFinish restores the plain label and
                    // clickability.
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvRequestCode.setClickable(false);
                            tvRequestCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                        }

                        @Override
                        public void onFinish() {
                            tvRequestCode.setText("重新获取");
                            tvRequestCode.setClickable(true);
                        }
                    };
                    countDownTimer.start();
                    mPresenter.getVerificationCode(phone);
                } else showMsg("输入正确手机号");
                break;
            }
            case R.id.agree: {
                JumpUtils.toWebViewNoShare(mContext, Constants.agreement);
                break;
            }
            case R.id.tvPrivacy: {
                JumpUtils.toWebViewNoShare(mContext, Constants.privacyAgreement);
                break;
            }

            case R.id.wechat: {
                // Third-party logins here go to the presenter without checking the agreement box.
                mPresenter.thirdLogin(SHARE_MEDIA.WEIXIN);
                break;
            }
            case R.id.qq: {
                mPresenter.thirdLogin(SHARE_MEDIA.QQ);
                break;
            }
            case R.id.sina: {
                mPresenter.thirdLogin(SHARE_MEDIA.SINA);
                break;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming KEYCODE_BACK for both press and release keeps the system back key from closing
        // the screen; the close button still calls onBackPressedSupport.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown held in the field so its callbacks no longer update views after
        // destruction.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the presenter's UM API for the social SDK's
        // third-party login flow.
        mPresenter.getUMApi().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created during construction, so it exists before initEventAndData registers it on the code
     * field.
     */
    TextWatcher textWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            checkState();
        }
    };
}
