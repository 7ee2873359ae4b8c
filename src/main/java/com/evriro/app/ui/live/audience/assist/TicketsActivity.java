/*
 * A ticket screen for a live event with two tabs, deduction red packets and ticket buying. The
 * live item arrives as a Serializable intent extra, and its coupon price becomes the total to
 * collect. showCouponList then sets the collected sum and feeds both fragments. Back, from the
 * back view or the back key, goes through showExit, which leaves at once when the sum reaches the
 * total and otherwise shows the missing amount in a dialog. pay asks the presenter for prepay
 * data, initWxPay lazily creates the WXAPI instance, and payment results arrive as PayEvent on the
 * main thread.
 */
package com.evriro.app.ui.live.audience.assist;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evriro.app.R;
import com.evriro.app.adapter.common.MyPagerAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.cons.PayType;
import com.evriro.app.contract.live.TicketContract;
import com.evriro.app.eventbus.PayEvent;
import com.evriro.app.model.bean.CouponBean;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.presenter.live.LiveTicketPresenter;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketsActivity extends BaseActivity<LiveTicketPresenter> implements TicketContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivPoster)
    ImageView ivPoster;
    /**
     * fragmentList and tit run in parallel, so index i of each is the page and title of the same
     * tab.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> tit = new ArrayList<>();

    DiscountRedPackageFragment discountRedPackageFragment;
    BuyTicketsFragment buyTicketsFragment;
    MyPagerAdapter adapter;

    /**
     * Null when the extra is missing; then no coupon list is requested and both sums keep their
     * field defaults.
     */
    LiveListBean.PageDataBean liveListBean;

    //总共需要积攒的红包
    double totalDiscountMoney;

    //已经积攒的红包
    double currentDiscountMoney = 2.2;

    /**
     * Created on the first initWxPay call and reused after that.
     */
    IWXAPI iwxapi;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Taken from the extra and used in the share link.
     */
    int liveId;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_live_ticket;
    }


    @Override
    protected void initEventAndData() {
        liveListBean = (LiveListBean.PageDataBean) getIntent().getSerializableExtra("data");
        if (liveListBean != null) {
            totalDiscountMoney = liveListBean.getCouponPrice();
            liveId = liveListBean.getId();

            ImageLoader.load(mContext, liveListBean.getCoverUrl(), ivPoster);
            ImageLoader.loadWithBlur(mContext, liveListBean.getCoverUrl(), ivBg);
        }

        // Resets any earlier bar setup before making the toolbar the title bar.
        ImmersionBar.with(mContext).reset().titleBar(toolbar).init();
        setSupportActionBar(toolbar);

        discountRedPackageFragment = DiscountRedPackageFragment.newInstance();
        buyTicketsFragment = BuyTicketsFragment.newInstance();

        // The add order fixes the tab order: index 0 is the red-packet tab, which setCurrentTab(0)
        // selects.
        fragmentList.add(discountRedPackageFragment);
        fragmentList.add(buyTicketsFragment);
        tit.add("抵扣红包");
        tit.add("去购票");

        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, tit);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(0);

        // Requested only after both fragments exist, because showCouponList calls setInfo on each.
        if (liveListBean != null) {
            mPresenter.getCouponList(liveListBean.getId());
        }
    }

    public LiveListBean.PageDataBean getLiveListBean() {
        return liveListBean;
    }

    @OnClick({R.id.back, R.id.rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showExit();
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Handles the back key on release and returns true, so the default back handling does not
        // run and showExit decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showExit();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    private void showExit() {
        // Leaves with no prompt once the collected sum reaches the total (below 0.005 short counts
        // as reached, so float rounding in the sum does not matter).
        if (totalDiscountMoney - currentDiscountMoney < 0.005) {
            finish();
            return;
        }

        // The dialog sits at the top, moved 150dp down, and reacts to the close, exit and share
        // views.
        View inflate = View.inflate(mContext, R.layout.view_red_packets_exit, null);
        CustomDialog customDialog = new CustomDialog(mContext, inflate);
        customDialog.addClickIds(new int[]{R.id.ivClose, R.id.tvExit, R.id.tvShare});
        customDialog.setGravity(Gravity.TOP);
        customDialog.offsetY(ContextUtils.dip2px(mContext, 150f));
        TextView tvMoneyTips = inflate.findViewById(R.id.tvMoneyTips);
        // For example, a total of 10 and a collected sum of 2.2 give about 7.8 before priceNum
        // formats it. The sentence prefix has no digits, so indexOf finds that amount for the
        // spans.
        String s = CalculateUtils.priceNum(totalDiscountMoney - currentDiscountMoney);
        String s1 = "再累积" + s + "元即可购票抵扣";
        SpannableString spannableString = new SpannableString(s1);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2.3f);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#D30C19"));
        int indexOf = s1.indexOf(s);
        int length = s.length();
        spannableString.setSpan(sizeSpan, indexOf, indexOf + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, indexOf, indexOf + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMoneyTips.setText(spannableString);
        customDialog.addOnMenuItemClickListener((menuDialog, childView) -> {
            switch (childView.getId()) {
                case R.id.ivClose:
                    customDialog.dismiss();
                    break;
                // Exit calls onBackPressedSupport directly, not showExit, so it leaves without
                // asking again.
                case R.id.tvExit:
                    customDialog.dismiss();
                    onBackPressedSupport();
                    break;
                case R.id.tvShare:
                    showMsg("分享");
                    customDialog.dismiss();
                    break;
            }

        });
        customDialog.show();
    }

    @Override
    public void showCouponList(List<CouponBean> couponBeanList) {
        // The default is replaced by the sum of all coupon prices, so an empty list gives 0.
        currentDiscountMoney = 0;
        for (CouponBean couponBean : couponBeanList) {
            currentDiscountMoney += couponBean.getCouponPrice();
        }

        // liveListBean is used without a null check; this is reached only through the request,
        // which is made only when liveListBean is non-null.
        discountRedPackageFragment.setInfo(couponBeanList, liveListBean.getCouponPrice(), liveListBean.getStartTime());
        buyTicketsFragment.setInfo(couponBeanList, liveListBean);
    }


    @Override
    public void showCoupon(RedPackagePop.PopType popType, CouponBean couponBean) {
        // Passes 0 as the first price and the coupon's price as the second.
        RedPackagePop redPackagePop = new RedPackagePop(mContext, popType, 0, couponBean.getCouponPrice());
        redPackagePop.setPopupGravity(Gravity.BOTTOM);
        redPackagePop.setShareCallBack(this::share);
        redPackagePop.showPopupWindow();
    }

    @Override
    public IWXAPI initWxPay() {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(mContext, null);
            iwxapi.registerApp(Constants.WECHATAPPID);
        }
        return iwxapi;
    }

    public void pay(PayType payType) {
        // The flag is true only when the collected sum and the total are equal as doubles.
        mPresenter.getPrepayInfo(liveListBean.getId(), currentDiscountMoney == totalDiscountMoney, payType);
    }

    public void share() {
        // Uses the stored user id of the current user as the second path part of the link.
        String url = "https://pre.app.example/home/live/coupon/share/" + liveId + "/" + sharedPreferencesUtil.getUserId();
        Share share = new Share();
        share.shareWeb(mContext, "放克助力", url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent payEvent) {
        // Only code 1 shows a message; any other code is ignored here.
        if (payEvent.getCode() == 1) {
            showMsg("支付失败");
        }
    }

}
