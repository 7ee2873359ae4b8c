/*
 * Shows the details of one exchange order. initEventAndData reads the order id from the intent and
 * asks the injected ExchangeOrderPresenter for it, and showInfo is the View-contract callback that
 * receives the resulting ExchangeInfo. showInfo fills the fields shared by every order and then
 * branches on the order type. Type 1 fills the usage, price, recipient and feedback-image views.
 * Type 2 hides those blocks and relabels the remaining views as a price with an official-contact
 * line. The presenter is injected in initInject and the views are bound before initEventAndData,
 * so both must be ready before the request is sent.
 */
package com.evriro.app.ui.exchange;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.community.InnerImageAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.exchange.ExchangeOrderInfoContract;
import com.evriro.app.model.bean.ExchangeInfo;
import com.evriro.app.presenter.exchange.ExchangeOrderPresenter;
import com.evriro.app.utils.ImageLoader;

public class ExchangeOrderInfoActivity extends BaseActivity<ExchangeOrderPresenter> implements
        ExchangeOrderInfoContract.View{

    @BindView(R.id.ivImg)
    ImageView ivGoods;

    @BindView(R.id.tvName)
    TextView tvGoodsName;

    @BindView(R.id.tvTime)
    TextView tvUseTime;

    @BindView(R.id.tvAddress)
    TextView tvUseAddress;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvEnergy)
    TextView tvNeedEnergy;

    @BindView(R.id.tvExchangeNum)
    TextView tvExchangeNum;

    @BindView(R.id.tvOrder)
    TextView tvOrderNum;

    @BindView(R.id.tvExchangeTime)
    TextView tvExchangeTime;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.tvUserAddress)
    TextView tvUserAddress;

    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;

    @BindView(R.id.tvBackMsg)
    TextView tvBackMsg;

    @BindView(R.id.rvBackImg)
    RecyclerView rvBackImg;

    @BindView(R.id.tvContactMsg)
    TextView tvContactMsg;

    @BindView(R.id.ivContact)
    ImageView ivContact;

    @BindView(R.id.layout1)
    ConstraintLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.textView92)
    TextView textView92;
    @BindView(R.id.textView93)
    TextView textView93;


    @BindView(R.id.toolTitle)
    TextView toolTitle;

    /**
     * The order id requested from the presenter and shown by showInfo.
     */
    int id;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_exchange_order_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The field's own initial value is the fallback, so a missing "id" extra requests order 0.
        id = getIntent().getIntExtra("id",id);
        mPresenter.getInfo(id);
    }

    @Override
    public void showInfo(ExchangeInfo info) {
        // The goods name doubles as the screen title.
        toolTitle.setText(info.getRedeemName());
        ImageLoader.loadC(mContext,info.getRedeemUrl(),ivGoods,4);
        tvGoodsName.setText(info.getRedeemName());
        // The quantity is prefixed with x, so a num of 3 shows as x3.
        tvExchangeNum.setText("x" + info.getNum());

        // Appending "" makes this a CharSequence, so the text overload of setText is used rather
        // than one taking a resource id.
        tvOrderNum.setText(info.getOrderId() + "");
        tvExchangeTime.setText(info.getCreateTime());
        tvContactMsg.setText(info.getDockingPeopleName());
        // A null or empty QR URL skips the load and leaves ivContact showing whatever the layout
        // gives it.
        if(info.getQrCodeUrl()!=null&&!TextUtils.isEmpty(info.getQrCodeUrl())){
            ImageLoader.load(mContext,info.getQrCodeUrl(),ivContact);
        }
        // A type other than 1 or 2 gets only the shared fields set above, and every view keeps its
        // layout default.
        if(info.getType() ==1){
            tvUseTime.setText("使用时间：" + info.getUseTime());
            tvUseAddress.setText("使用地点：" + info.getUseAddress());
            tvPrice.setText("原价：" + info.getOriginalPrice());
            // Shows the points total as text, for example 200 shows as 200.
            tvNeedEnergy.setText(info.getTotalPoints() + "");
            tvUserName.setText(info.getUserName());
            tvUserAddress.setText(info.getUserAddress());
            tvUserPhone.setText(info.getPhone());
            // The feedback list gets an adapter only when there is at least one URL. Otherwise
            // rvBackImg stays empty.
            if(info.getFeedbackUrls()!=null&&info.getFeedbackUrls().size()>0) {
                InnerImageAdapter adapter = new InnerImageAdapter(R.layout.item_image1, info.getFeedbackUrls(), 1);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setSmoothScrollbarEnabled(true);
                // With nested scrolling off, scroll gestures are left to any enclosing scrolling
                // parent.
                rvBackImg.setNestedScrollingEnabled(false);
                rvBackImg.setHasFixedSize(true);
                rvBackImg.setLayoutManager(manager);
                rvBackImg.setAdapter(adapter);
            }
        }else if(info.getType()==2){
            // Type 2 has no usage or recipient section, so those containers and the price and time
            // rows are removed from the layout.
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvUseTime.setVisibility(View.GONE);
            // The address view is reused to hold the order content, with room for two lines.
            tvUseAddress.setLines(2);
            tvUseAddress.setText(info.getContent());
            textView93.setText("价格");
            // For type 2 the total is labelled as a price and prefixed with ￥, so 50 shows as ￥50.
            tvNeedEnergy.setText("￥"+info.getTotalPoints());
            textView92.setText("联系官方");
        }

    }

    @OnClick(R.id.toolBack)
    public void onClick() {
        onBackPressedSupport();
    }
}
