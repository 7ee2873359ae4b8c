/*
 * Shows the ticket checkout for a live show. setInfo totals the collected coupons, fills in the
 * cover, title and start time, and picks a discounted or full-price layout by comparing that total
 * with the show's coupon price. onClick keeps payType in step with whichever of tvZFB and tvWX is
 * highlighted. It also forwards the pay and red-packet taps to the hosting TicketsActivity.
 * setInfo writes straight into the bound views, so it only works while they are bound.
 */
package com.evriro.app.ui.live.audience.assist;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.SimpleFragment;
import com.evriro.app.cons.PayType;
import com.evriro.app.model.bean.CouponBean;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class BuyTicketsFragment extends SimpleFragment{

    @BindView(R.id.ivTicket)
    ImageView ivTicket;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.getRedPackage)
    TextView tvGetRedPacket;
    @BindView(R.id.tvZFB)
    TextView tvZFB;
    @BindView(R.id.tvWX)
    TextView tvWX;


    /**
     * Coupon total from the latest setInfo call; it is reset to 0 at the start of each call so
     * repeated calls do not add up.
     */
    double currentDiscountMoney;
    /**
     * Starts as WX and changes only together with the two button backgrounds in onClick; the pay
     * tap sends whatever value it holds at that moment.
     */
    PayType payType=PayType.WX;



    /**
     * The argument bundle stays empty; all display data arrives later through setInfo.
     */
    public static BuyTicketsFragment newInstance() {
        Bundle args = new Bundle();
        BuyTicketsFragment fragment = new BuyTicketsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {

    }

    public void setInfo(List<CouponBean> couponBeanList, LiveListBean.PageDataBean liveInfo){
        currentDiscountMoney=0;
        for (CouponBean couponBean:couponBeanList){
            currentDiscountMoney+=couponBean.getCouponPrice();
        }
        ImageLoader.load(mContext,liveInfo.getCoverUrl(),ivTicket);
        tvName.setText(liveInfo.getTitle());
        tvTime.setText(liveInfo.getStartTime());
        // Exact double equality, so only a total matching the show's coupon price takes this
        // branch; an empty list gives 0. Example: coupons 3.0 and 2.0 give 5.0; with a coupon
        // price of 5.0 and ticket price 20.0, tvPrice shows ￥20.0 and tvDiscountPrice ￥15.0, while
        // any other total hides tvPrice and shows ￥20.0.
        if (currentDiscountMoney==liveInfo.getCouponPrice()){
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("￥"+ liveInfo.getTicketPrice());
            setSpan("￥"+(liveInfo.getTicketPrice()-liveInfo.getCouponPrice()));
            tvGetRedPacket.setText("已为你使用抵扣红包");
            tvGetRedPacket.setTextColor(Color.parseColor("#D30C19"));
        }else {
            tvPrice.setVisibility(View.GONE);
            setSpan("￥"+ liveInfo.getTicketPrice());
            tvGetRedPacket.setText("你还未获得红包，去积累");
            tvGetRedPacket.setTextColor(Color.parseColor("#202020"));
        }
    }

    /**
     * Shrinks only the first character, the currency sign every caller prepends, to 30% so the
     * number dominates; the string must not be empty.
     */
    private void setSpan(String price){
        RelativeSizeSpan sizeSpan=new RelativeSizeSpan(0.3f);
        SpannableString spannableString=new SpannableString(price);
        spannableString.setSpan(sizeSpan,0,1,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvDiscountPrice.setText(spannableString);
    }

    @OnClick({R.id.getRedPackage,R.id.tvPay,R.id.tvZFB, R.id.tvWX})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvZFB:
                payType=PayType.ZFB;
                tvZFB.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_discount_pay_select));
                tvWX.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_discount_pay_unselect));
                break;
            case R.id.tvWX:
                payType=PayType.WX;
                tvZFB.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_discount_pay_unselect));
                tvWX.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_discount_pay_select));
                break;
            case R.id.tvPay:
                // mContext is cast to TicketsActivity, so this fragment must be hosted by that
                // activity; the null check covers only an unset context.
                TicketsActivity ticketsActivity = (TicketsActivity) mContext;
                if (ticketsActivity!=null){
                    ticketsActivity.pay(payType);
                }
                break;
            case R.id.getRedPackage:
                TicketsActivity activity = (TicketsActivity) mContext;
                if (activity!=null){
                    // Switches the host's tab strip to its first tab.
                    activity.slidingTabLayout.setCurrentTab(0);
                }
                break;
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.frg_live_buy_ticket;
    }
}
