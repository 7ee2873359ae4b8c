/*
 * Shows one redeemable item's details, lets the user pick a quantity, request an SMS code and
 * submit a redemption through the injected presenter. initEventAndData reads the item id from the
 * intent and asks the presenter for details. showInfo then fills the views and caches stock, unit
 * price and the user's balance, which the quantity buttons and the submit check read. Submitting
 * validates the form, multiplies price by quantity, and sets committing so repeated taps are
 * ignored until setCommitting clears it. onResult opens the success page and closes this screen.
 */
package com.evriro.app.ui.exchange;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.exchange.ExchangeContract;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.model.bean.ExchangeInfo;
import com.evriro.app.presenter.exchange.ExchangePresenter;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeActivity extends BaseActivity<ExchangePresenter> implements ExchangeContract.View {


    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvEnergy)
    TextView tvEnergy;
    @BindView(R.id.tvMyEnergy)
    TextView tvMyEnergy;
    @BindView(R.id.btSub)
    ImageView ivSub;
    @BindView(R.id.btAdd)
    ImageView ivAdd;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtPhoneCode)
    EditText edtPhoneCode;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    /**
     * Quantity being ordered and shown in tvNum. The minus button never lets it drop below 1, and
     * the plus button never lets it rise above inventory.
     */
    int exchangeNum = 1;
    /**
     * Stock set by showInfo. It starts at 1, so the plus button cannot raise the count past 1
     * before the details arrive.
     */
    int inventory = 1;
    int id;
    CountDownTimer countDownTimer;
    /**
     * Number captured when a code is requested. The submit check and commitExchange use this saved
     * value, not the phone field's current text.
     */
    String phone;
    /**
     * Balance and unit price in points, both set by showInfo. totalEnergy is the unit price times
     * the quantity, computed at submit.
     */
    int myEnergy;
    int goodsEnergy;
    int totalEnergy;
    /**
     * Blocks double submission. It is set to true just before commitExchange and is cleared only
     * through setCommitting.
     */
    boolean committing = false;
    /**
     * Detail image URLs, replaced by showInfo. Tapping the image does nothing while this list is
     * empty.
     */
    List<String> imgs = new ArrayList<>();


    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_exchange;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        toolTitle.setText("兑换");
        // Defaults to 0 when the extra is missing. The same id is later sent with the order.
        id = getIntent().getIntExtra("id", 0);
        mPresenter.getInfo(id);
    }

    @OnClick({R.id.btSub, R.id.btAdd, R.id.tvGetCode, R.id.toolBack,
            R.id.tvCommit, R.id.ivImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivImg:
                if (imgs.size() > 0) {
                    JumpUtils.toExchangeImage(mContext, imgs);
                }
                break;
            case R.id.btSub:
                // Decrement, then clamp. At 1, a tap gives 0, which is reset to 1.
                exchangeNum--;
                if (exchangeNum < 1) {
                    exchangeNum = 1;
                }
                // setBg runs after clamping, so the button images match the final count.
                setBg(exchangeNum);
                tvNum.setText("" + exchangeNum);
                break;
            case R.id.btAdd:
                // Clamped to stock. With inventory 3 and count 3, a tap gives 4, which is reset to
                // 3.
                exchangeNum++;
                if (exchangeNum > inventory) {
                    exchangeNum = inventory;
                }
                setBg(exchangeNum);
                tvNum.setText("" + exchangeNum);
                break;
            case R.id.tvGetCode:
                phone = edtPhone.getText().toString();
                // Only the length is checked. Fewer than 11 characters is rejected, and longer
                // input passes.
                if (phone.length() < 11) {
                    showMsg("输入正确手机号");
                    return;
                }
                // Runs a 60-second countdown that ticks every second. Each tick keeps the label
                // unclickable and shows the whole seconds left (l / 1000, so 42999 ms shows 42).
                // onFinish makes the label clickable again.
                countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long l) {
                        tvGetCode.setClickable(false);
                        tvGetCode.setText("重新获取(" + l / 1000 + "s)");
                    }

                    @Override
                    public void onFinish() {
                        tvGetCode.setText("重新获取");
                        tvGetCode.setClickable(true);
                    }
                };
                countDownTimer.start();
                mPresenter.getVerificationCode(phone);
                break;
            case R.id.tvCommit:
                if (committing) {
                    return;
                }
                String name = edtName.getText().toString().trim();
                String address = edtAddress.getText().toString().trim();
                String code = edtPhoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMsg("请输入姓名!");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showMsg("请输入地址!");
                    return;
                }
                // Checks the number saved by a code request. A user who never tapped the code
                // label is stopped here even if the phone field is filled.
                if (TextUtils.isEmpty(phone)) {
                    showMsg("请输入手机号码!");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showMsg("请输入验证码!");
                    return;
                }
                // Example: 50 points each times 3 gives 150. With a balance of 120, the order is
                // refused before any request is sent.
                totalEnergy = goodsEnergy * exchangeNum;
                if (totalEnergy > myEnergy) {
                    showMsg("能量值不足!");
                    return;
                }
                // Set only after every check passes, so a failed validation still lets the user
                // submit again.
                committing = true;
                mPresenter.commitExchange(id, exchangeNum, totalEnergy, name, address, phone, code);
                break;
            case R.id.toolBack:
                onBackPressedSupport();
                break;
        }
    }

    /**
     * Switches the minus and plus images to their disabled look at the bounds: minus when num is
     * 1, plus when num equals inventory. With inventory 1, both show disabled at once.
     */
    private void setBg(int num) {
        if (num == 1) {
            ivSub.setImageResource(R.drawable.exchange_sub_disable);
        } else {
            ivSub.setImageResource(R.drawable.exchange_sub_enable);
        }
        if (num == inventory) {
            ivAdd.setImageResource(R.drawable.exchange_add_disable);
        } else {
            ivAdd.setImageResource(R.drawable.exchange_add_enable);
        }

    }

    @Override
    public void showInfo(ExchangeCenterBean.EntityList entityList) {
        // Caches the values that the quantity buttons and the submit check depend on, before
        // updating the text views.
        imgs = entityList.getDetailsUrls();
        toolTitle.setText(entityList.getRedeemName());
        inventory = entityList.getInventory();
        goodsEnergy = entityList.getPoints();
        myEnergy = entityList.getHavePoints();
        ImageLoader.loadC(mContext, entityList.getRedeemUrl(), ivImg, 5);
        tvGoodsName.setText(entityList.getRedeemName());
        tvTime.setText("使用时间：" + entityList.getUseTime());
        tvAddress.setText("使用地点：" + entityList.getUseAddress());
        tvStock.setText("剩余:" + entityList.getInventory());
        tvPrice.setText("原价:" + entityList.getOriginalPrice());
        tvEnergy.setText("" + entityList.getPoints());
        // The balance is shown formatted by CalculateUtils.getViewNum, while the raw value stays
        // in myEnergy for the comparison at submit.
        tvMyEnergy.setText("我的能量值: " + CalculateUtils.getViewNum(entityList.getHavePoints()));
    }

    @Override
    public void onResult(ExchangeInfo exchangeInfo) {
        // Passes on the new order's id and the remaining balance, then finishes so back navigation
        // does not return to this form.
        JumpUtils.toExchangeSuccess(mContext, exchangeInfo.getId(), exchangeInfo.getHavePoints());
        finish();
    }

    @Override
    public void setCommitting(boolean committing) {
        // Part of the view contract. Passing false allows another submit.
        this.committing = committing;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views of a destroyed activity. The timer is
        // null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
