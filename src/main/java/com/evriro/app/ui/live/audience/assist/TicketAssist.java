/*
 * Shows one user's help request for a live event's deduction red packet and lets the viewer help.
 * initEventAndData sets up the tool bar. When liveId is still 0, it reads the live id and the
 * helped user's id from the launching link, then asks the presenter for the info, which comes back
 * through showInfo. Tapping the help view sends the same two ids to couponHelp. The presenter's
 * showCoupon then opens a bottom pop-up whose share action builds a link from those ids. backFlag
 * is set only when the ids came from a link, and it makes back also start MainActivity.
 */
package com.evriro.app.ui.live.audience.assist;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.live.AssistContract;
import com.evriro.app.model.bean.AssistBean;
import com.evriro.app.model.bean.CouponBean;
import com.evriro.app.presenter.live.AssistPresenter;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.Share;
import com.evriro.app.widget.CircleImageView;

public class TicketAssist extends BaseActivity<AssistPresenter> implements AssistContract.View {
    @BindView(R.id.include)
    View toolBar;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivPoster)
    ImageView ivPoster;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    /**
     * Built in initEventAndData; its click handler reacts only to the left area.
     */
    CommToolBar commToolBar;

    /**
     * Stays 0 unless a launching link supplies it; the 0 check in initEventAndData decides whether
     * the link is read at all.
     */
    int liveId = 0;
    /**
     * Left at 0 when no usable link is present, and getInfo is then still called with both ids at
     * 0.
     */
    int helpId;

    /**
     * True only when both ids were parsed from a link, so leaving this screen also opens
     * MainActivity.
     */
    boolean backFlag;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        // Sets the inherited flag before the content view exists; the status bar is set up instead
        // in initEventAndData, with a transparent bar and the included tool bar as title bar.
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        // The left area runs onBackPressedSupport, the same path as the system back key, so
        // backFlag applies to both.
        commToolBar = new CommToolBar(this, v -> {
            switch (v.getId()) {
                case R.id.toolbar_left_ll://返回
                    onBackPressedSupport();
                    break;
            }
        });
        commToolBar.getTitleTV().setText("助力");
        // The right icon is shown, but the click handler above has no case for it.
        commToolBar.getRight1LL().setVisibility(View.VISIBLE);
        commToolBar.getRightIV().setVisibility(View.VISIBLE);
        commToolBar.getRightIV().setImageResource(R.drawable.channel_more);

        ImmersionBar.with(this).titleBar(toolBar, false).transparentBar().init();

        // The link is used only if it contains the share-coupon scheme and carries both query
        // parameters; otherwise both ids stay 0. Integer.parseInt throws NumberFormatException for
        // a non-numeric value such as liveId=abc.
        if (liveId == 0) {
            Uri data = getIntent().getData();

            if (data != null) {
                String s = data.toString();
                String liveIdS = data.getQueryParameter("liveId");
                String userIdS = data.getQueryParameter("userId");

                if (s.contains("fankcool://sharecoupon")) {
                    if (userIdS != null && liveIdS != null) {
                        liveId = Integer.parseInt(liveIdS);
                        helpId = Integer.parseInt(userIdS);
                        backFlag = true;
                    }
                }
            }
        }
        // Runs whether or not a link was read; the result comes back through showInfo.
        mPresenter.getInfo(helpId, liveId);
    }

    @Override
    public void showInfo(AssistBean assistBean) {
        ImageLoader.load(mContext, assistBean.getLive().getCoverUrl(), ivPoster);
        ImageLoader.load(mContext, assistBean.getUser().getHeadImgUrl(), ivHead);

        // The same cover URL is loaded sharp into the poster and blurred into the background.
        ImageLoader.loadWithBlur(mContext, assistBean.getLive().getCoverUrl(), ivBg);

        tvName.setText(assistBean.getUser().getNickname());
        tvSign.setText(assistBean.getUser().getSign());
        tvTotalPrice.setText("本场可积累" + assistBean.getLive().getCouponPrice() + "元抵扣红包");

        // Only the balance part of the sentence is coloured and enlarged. The prefix has no
        // digits, so indexOf finds the balance itself. For example, a balance of 3.5 gives "3.5"
        // at index 5 with length 3, so both spans cover characters 5 to 8.
        String price = "TA仅仅差" + assistBean.getBalance() + "元，帮他助力";
        int indexOf = price.indexOf(String.valueOf(assistBean.getBalance()));
        int length = String.valueOf(assistBean.getBalance()).length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.redDark));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);

        SpannableString spannableString = new SpannableString(price);
        // Both spans cover the same range and are exclusive at both ends.
        spannableString.setSpan(foregroundColorSpan, indexOf, indexOf + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, indexOf, indexOf + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);
    }

    @Override
    public void showCoupon(RedPackagePop.PopType popType, CouponBean couponBean) {
        // The pop-up gets both the coupon price and the extra coupon price from the result.
        RedPackagePop redPackagePop = new RedPackagePop(mContext, popType, couponBean.getCouponPrice(), couponBean.getExtCouponPrice());
        redPackagePop.setPopupGravity(Gravity.BOTTOM);
        redPackagePop.setShareCallBack(() -> {
            // Built from this screen's liveId and helpId, so the shared page names the same helped
            // user.
            String url = "https://pre.app.example/home/live/coupon/share/" + liveId + "/" + helpId;

            Share share = new Share();
            share.shareWeb(mContext, "放克助力", url);
        });
        redPackagePop.showPopupWindow();
    }

    @OnClick({R.id.help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help:
                // Uses the same id pair as getInfo, but couponHelp takes them as (liveId, helpId)
                // while getInfo takes them as (helpId, liveId).
                mPresenter.couponHelp(liveId, helpId);
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The super call runs first; MainActivity is started after it only for a screen opened
        // from a link.
        super.onBackPressedSupport();

        if (backFlag) {
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_live_ticket_assist;
    }

}
