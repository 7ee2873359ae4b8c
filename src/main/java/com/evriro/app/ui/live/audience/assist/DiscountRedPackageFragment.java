/*
 * Shows progress toward a show's discount red packet. setInfo sums the coupons collected so far
 * and compares the sum with the ticket price. It then writes styled progress text, the start time,
 * the total line, the progress percentage and the coupon list. The discountEnd flag it sets
 * changes the share button: before the price is covered it asks TicketsActivity to share,
 * afterwards it switches the host to tab 1. initEventAndData must run before setInfo, because
 * setInfo feeds the adapter created there.
 */
package com.evriro.app.ui.live.audience.assist;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.live.LiveDiscountAidAdapter;
import com.evriro.app.base.SimpleFragment;
import com.evriro.app.model.bean.CouponBean;
import com.evriro.app.utils.CalculateUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscountRedPackageFragment extends SimpleFragment {

    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.tvPriceInfo)
    TextView tvPriceInfo;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    LiveDiscountAidAdapter adapter;
    /**
     * Empty list that backs the adapter until setInfo hands it a new list through setNewData.
     */
    List<CouponBean> data=new ArrayList<>();
    /**
     * Becomes true only when setInfo finds the price covered; nothing here sets it back to false.
     */
    boolean discountEnd;

    public static DiscountRedPackageFragment newInstance() {
        Bundle args = new Bundle();
        DiscountRedPackageFragment fragment = new DiscountRedPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.frg_live_discount;
    }

    @Override
    protected void initEventAndData() {
        adapter=new LiveDiscountAidAdapter(R.layout.item_aid_record,data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * mContext is cast to TicketsActivity, and the null checks cover only an unset context.
     */
    @OnClick(R.id.share)
    public void share() {
        TicketsActivity ticketsActivity = (TicketsActivity) mContext;
        if (ticketsActivity!=null&&!discountEnd){
            ticketsActivity.share();
        }else if (ticketsActivity!=null&&discountEnd){
            ticketsActivity.slidingTabLayout.setCurrentTab(1);
        }
    }

    /**
     * Example: ticket price 10.0 with coupons 3.5 and 2.0 gives current 5.5, left "5.5", right as
     * priceNum formats 4.5, and progress 55.
     */
    public void setInfo(List<CouponBean> couponBeanList, double ticketPrice,String startTime){
        double current=0.0;
        for (CouponBean couponBean:couponBeanList){
            current+=couponBean.getCouponPrice();
        }
        String right= CalculateUtils.priceNum(ticketPrice-current);
        String left=String.valueOf(current);

        RelativeSizeSpan sizeSpan=new RelativeSizeSpan(1.8f);
        ForegroundColorSpan foregroundColorSpan1=new ForegroundColorSpan(Color.parseColor("#D30C19"));
        // Two separate colour spans are needed because attaching one span object twice to the same
        // text would move it, not copy it.
        ForegroundColorSpan foregroundColorSpan2=new ForegroundColorSpan(Color.parseColor("#D30C19"));
        //设置priceInfo
        if (ticketPrice-current<0.005){
            //已抵扣完，文案不同
            String content="恭喜你获得"+ticketPrice+"元抵扣红包";
            // Reached when the remaining gap is under 0.005, which absorbs rounding left from
            // summing double amounts.
            SpannableStringBuilder builder=new SpannableStringBuilder(content);
            // String.valueOf formats the double the same way the concatenation above did, so
            // indexOf finds the amount that was inserted.
            int start=content.indexOf(String.valueOf(ticketPrice));
            int end=start+String.valueOf(ticketPrice).length();
            builder.setSpan(foregroundColorSpan1,start,end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(sizeSpan,start,end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            tvPriceInfo.setText(builder);
            // Hides the progress bar and sets discountEnd, which turns the share button into a
            // switch to tab 1.
            progressBar.setVisibility(View.GONE);
            discountEnd=true;
            share.setText("立即购票");
        }else {
            String content="已积累"+left+"元,仅差"+right+"元享抵扣";
            SpannableStringBuilder builder=new SpannableStringBuilder(content);
            int start=content.indexOf(left);
            // Searching only after left makes start2 land on the second amount, even when right's
            // text also occurs earlier, such as inside left.
            int start2=content.indexOf(right,start+left.length());

            builder.setSpan(foregroundColorSpan1,start,start+left.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(sizeSpan,start,start+left.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            builder.setSpan(foregroundColorSpan2,start2,start2+right.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            tvPriceInfo.setText(builder);
        }
        tvTime.setText("直播将在"+CalculateUtils.getMDHS(startTime)+"开始");

        String content="本场可积累"+String.valueOf(ticketPrice)+"元抵扣红包";
        tvTotalPrice.setText(content);

        // The ratio is scaled to a whole percent and truncated, so 5.5 of 10.0 gives 55.
        progressBar.setProgress((int)((current/ticketPrice)*100));

        adapter.setNewData(couponBeanList);
    }
}
