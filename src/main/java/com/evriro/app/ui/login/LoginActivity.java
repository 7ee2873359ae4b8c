/*
 * Phone-and-code login screen that can also run in a bind-phone mode, chosen by the boolean
 * "bindPhone" intent extra or switched on later when the presenter reports result 1. Text watchers
 * on both fields and the agreement checkbox feed checkState, which caches the trimmed phone and
 * code in fields and enables the submit button only when they pass its checks. The submit click
 * hands those cached values to the LoginPresenter as a login or a bind. Requesting a code starts a
 * 60-second countdown, and activity results are forwarded to the presenter's UM API.
 */
package com.evriro.app.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.evriro.app.contract.login.LoginContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.presenter.login.LoginPresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleProgressDialog;
import com.evriro.app.widget.SrcScrollFrameLayout;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.scrollView)
    SrcScrollFrameLayout srcScrollFrameLayout;
    @BindView(R.id.thirdLogin)
    Group groupThird;
    @BindView(R.id.clearText)
    ImageView ivClean;
    @BindView(R.id.ivSlogan)
    ImageView ivSlogan;
    @BindView(R.id.tvBindPhone)
    TextView tvBindPhone;
    @BindView(R.id.tvRequestCode)
    TextView tvRequestCode;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtCode)
    EditText edtCode;

    /**
     * Trimmed phone and code as last read by checkState; the submit click sends these rather than
     * rereading the fields.
     */
    String phoneNumber;
    String code;

    CountDownTimer countDownTimer;

    boolean loginState;
    /**
     * True when submit binds a phone instead of logging in; set from the intent extra and by
     * loginResult.
     */
    boolean bindPhone;

    CircleProgressDialog circleProgressDialog;

    @Override
    protected void beforeSetContentView() {
        // Clears the base class's initImmersionBar flag before the layout is set; onViewCreated
        // then builds its own ImmersionBar with a transparent status bar.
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
        return R.layout.aty_login1;
    }

    @Override
    protected void initEventAndData() {

        bindPhone = getIntent().getBooleanExtra("bindPhone", false);

        // Bind mode hides the slogan and the third-party row, shows the bind caption and relabels
        // submit; INVISIBLE keeps the third-party row's space in the layout, unlike GONE.
        if (bindPhone) {
            ivSlogan.setVisibility(View.GONE);
            tvBindPhone.setVisibility(View.VISIBLE);
            tvLogin.setText("绑定");
            groupThird.setVisibility(View.INVISIBLE);
        } else {
            tvBindPhone.setVisibility(View.GONE);
            ivSlogan.setVisibility(View.VISIBLE);
            tvLogin.setText("登录");
            groupThird.setVisibility(View.VISIBLE);
        }
        circleProgressDialog = new CircleProgressDialog(mContext);

        srcScrollFrameLayout.startScroll();

        // Submit starts disabled; only checkState turns it on.
        tvLogin.setClickable(false);

        // Code edits, phone edits and checkbox changes rerun checkState. Phone edits also toggle
        // the clear icon.
        edtCode.addTextChangedListener(textWatcher);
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
                // The clear icon shows only while the phone field has text, and tvClear copies the
                // icon's visibility so both appear and hide together.
                ivClean.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                findViewById(R.id.tvClear).setVisibility(ivClean.getVisibility());
                checkState();
            }
        });
        // Runtime permission requests exist only from Android 6.0 (M), so older versions skip
        // this; 123 is the request code handed back to the permission result callback.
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

    @Override
    public void loginResult(int result) {
        // 1 需要绑定手机号    其他 直接登录
        if (result == 1) {
            // Result 1 switches the open screen into bind mode, clearing the code so a new one
            // must be entered; checkState then disables submit because an empty code fails the
            // six-character rule.
            groupThird.setVisibility(View.INVISIBLE);
            bindPhone = true;
            ivSlogan.setVisibility(View.GONE);
            tvBindPhone.setVisibility(View.VISIBLE);
            tvLogin.setText("绑定");
            edtCode.setText("");
            checkState();
            loginState = true;
        } else {
            finish();
        }

        // Both events are posted for every result, including after finish() in the other branch,
        // because finish() does not stop this method.
        EventBus.getDefault().post(new UserEvent(1));
        EventBus.getDefault().post(new UserEvent(5));
    }

    /**
     * Enables submit only for an 11-character phone, a code of exactly 6 characters after
     * trimming, and a checked box. For example, 11 digits with "123456" and the box checked gives
     * white text on the selected background, while "12345" or an unchecked box gives gray,
     * unclickable text. Length is the only phone check here.
     */
    private void checkState() {
        phoneNumber = edtPhone.getText().toString().trim();
        code = edtCode.getText().toString().trim();
        if (phoneNumber.length() == 11 && code.length() == 6 && checkBox.isChecked()) {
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
    public void showProgress() {
        // The guards keep repeated calls from showing the dialog twice or dismissing one that is
        // not showing.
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
            R.id.clearText,})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.clearText:
                // Emptying the field fires the phone watcher, which hides the clear icons and
                // reruns checkState.
                edtPhone.setText("");
                break;
            case R.id.close: {
                onBackPressedSupport();
                break;
            }
            case R.id.tvLogin: {
                closeKeyboard();
                // phoneNumber and code come from the last checkState run, which had to pass for
                // the button to be clickable.
                if (bindPhone) mPresenter.bind(phoneNumber, code);
                else mPresenter.login(phoneNumber, code);
                break;
            }
            case R.id.tvRequestCode: {
                String phone = edtPhone.getText().toString().trim();
                // A valid phone starts with "1" and has exactly 11 characters; otherwise a message
                // is shown and no code is requested.
                if (phone.startsWith("1") && phone.length() == 11) {
                    // Counts 60 s in 1 s steps. Each tick keeps the button unclickable and shows
                    // whole seconds left (42300 ms gives 42), and onFinish restores the plain
                    // label and clickability. Each valid tap replaces the field with a new timer.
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
                // Third-party logins require the agreement box; return leaves the method before
                // the presenter is called.
                if (!checkBox.isChecked()) {
                    showMsg("未勾选用户协议");
                    return;
                }
                mPresenter.thirdLogin(SHARE_MEDIA.WEIXIN);
                break;
            }
            case R.id.qq: {
                if (!checkBox.isChecked()) {
                    showMsg("未勾选用户协议");
                    return;
                }
                mPresenter.thirdLogin(SHARE_MEDIA.QQ);
                break;
            }
            case R.id.sina: {
                if (!checkBox.isChecked()) {
                    showMsg("未勾选用户协议");
                    return;
                }
                mPresenter.thirdLogin(SHARE_MEDIA.SINA);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown held in the field so its callbacks stop updating views once the
        // activity is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the presenter's UM API so the social SDK can process
        // results of activities it started.
        mPresenter.getUMApi().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The field initializer runs during construction, so the watcher already exists when
     * initEventAndData registers it on the code field.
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
