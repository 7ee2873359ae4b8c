/*
 * Collects a phone number and hands it to PhoneVerifyActivity. The activity is the click listener
 * for both the toolbar and the next button, and it switches on the clicked view's id.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.utils.CommToolBar;

public class BindPhoneActivity extends SimpleActivity implements View.OnClickListener {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    CommToolBar commToolBar;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_bindphone;
    }

    @Override
    protected void initEventAndData() {
        commToolBar = new CommToolBar(this, this);
        commToolBar.getTitleTV().setText("綁定手机号");
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_ll:
                onBackPressedSupport();
                break;
            case R.id.tv_next:
                String phone = edtPhone.getText().toString();
                // With fewer than 11 characters nothing happens and no message is shown. Length is
                // the only check, so 11 or more characters of any kind pass.
                if (phone.length() < 11) {
                    return;
                }
                startActivity(new Intent(mContext, PhoneVerifyActivity.class).putExtra("phone", phone));
                // Finishing here means pressing back from PhoneVerifyActivity skips this screen.
                finish();
                break;
        }
    }
}
