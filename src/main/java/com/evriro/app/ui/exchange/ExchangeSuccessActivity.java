/*
 * Confirms a finished exchange by showing the remaining energy and offering a way to view the
 * order. The order id and energy come from the "id" and "myEnergy" extras, and each is 0 when
 * absent. Tapping tvLook opens that order through JumpUtils, and the back button closes the
 * screen.
 */
package com.evriro.app.ui.exchange;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.utils.JumpUtils;

public class ExchangeSuccessActivity extends SimpleActivity {

    @BindView(R.id.toolTitle)
    TextView toolTitle;

    @BindView(R.id.tvMyEnergy)
    TextView tvMyEnergy;

    int id;

    int myEnergy;
    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_exchange_success;
    }

    @Override
    protected void initEventAndData() {
        // The field's initial value of 0 is the fallback, so a missing "id" extra opens order 0
        // from tvLook.
        id = getIntent().getIntExtra("id",id);
        myEnergy = getIntent().getIntExtra("myEnergy",0);
        toolTitle.setText("兑换成功");
        // For example, a myEnergy of 120 shows as 剩余能量值：120.
        tvMyEnergy.setText("剩余能量值：" + myEnergy );
    }


    @OnClick({R.id.toolBack, R.id.tvLook})
    public void onClick(View view) {
        // Both buttons share this handler, so it switches on the clicked view's id.
        switch (view.getId()) {
            case R.id.toolBack:
                onBackPressedSupport();
                break;
            case R.id.tvLook:
                JumpUtils.toExchangeOrder(mContext,id);
                break;
        }
    }
}
