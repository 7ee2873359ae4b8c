/*
 * Shows one limited-time prize, either a lottery draw (type 0) or an exchange (any other type),
 * fetched by id through the presenter and drawn by showData into one of two layouts. The id comes
 * from intent extras or, when absent, from a lottery deep link, and the same id drives reloads
 * from pull-to-refresh, countdown end and user events of type 5. Lottery codes are kept in tickets
 * and mirrored as rows in ticketLin, with new rows slid in. The countdown follows the activity
 * lifecycle, and EventBus stays registered from setup until back is pressed or the activity is
 * destroyed.
 */
package com.evriro.app.ui.draw;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.DrawDetailContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.DrawGoodInfo;
import com.evriro.app.presenter.common.DrawDetailPresenter;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.khrystal.library.FlipCountDownView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawDetailActivity extends BaseActivity<DrawDetailPresenter> implements DrawDetailContract.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.img)
    ImageView ivPrize;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.flipCountDown)
    FlipCountDownView flipCountDownView;
    @BindView(R.id.drawPrice)
    TextView tvDrawPrice;
    @BindView(R.id.drawTimeF)
    TextView tvDrawTimeF;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.ticketLin)
    LinearLayout ticketLin;
    @BindView(R.id.share)
    TextView tvShare;
    @BindView(R.id.rule)
    TextView tvRule;
    @BindView(R.id.edtWeChat)
    EditText edtWeChat;
    @BindView(R.id.winnerHead)
    ImageView ivWinnerHead;
    @BindView(R.id.winnerCode)
    TextView tvDrawWinnerCode;
    @BindView(R.id.drawResult)
    TextView tvDrawResult;
    CommToolBar commToolBar;
    /**
     * Codes the user holds, newest last; the no-argument addTicket treats entries beyond
     * ticketLin's child count as the ones still needing a view.
     */
    List<DrawGoodInfo.DrawCode> tickets = new ArrayList<>();
    /**
     * Height of one ticket row in pixels (94dp), used to shift ticketLin up before new rows slide
     * in.
     */
    float ticketHeight;
    @BindView(R.id.ivEnergy)
    ImageView ivEnergy;

    @BindView(R.id.raffleLin)
    LinearLayout raffleLin;

    /**
     * Set from the loaded data; null until showData has run.
     */
    String ruleUrl;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * id is 0 when no prize id was passed; goodsType 0 selects the lottery layout and any other
     * value the exchange layout.
     */
    int id, goodsType;
    /**
     * End time in epoch millis from the latest data; stays 0 until data arrives, which onResume
     * uses to skip restarting the countdown.
     */
    long endTime;
    DrawGoodInfo drawGoodInfo;

    String goodsThunb, goodsName;

    /**
     * Sent along with the prize id when a ticket is requested.
     */
    int shareId;//隐藏邀请人id

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fra_draw_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        id = getIntent().getIntExtra("id", 0);//正常跳转
        shareId = getIntent().getIntExtra("shareId", 0);//隐藏邀请码跳转
        // Only when no id extra arrived is the intent's data uri read; a shareId found there
        // overrides the extra.
        if (id == 0) {//统一链接跳转
            Uri uri = getIntent().getData();
            if (uri != null) {
                String data = uri.toString();
                String idStr = uri.getQueryParameter("lotteryId");//抽奖题id
                String shareStr = uri.getQueryParameter("shareId");//应该隐藏的邀请码id
                // A non-numeric shareId or lotteryId makes Integer.valueOf throw
                // NumberFormatException.
                if (null != shareStr) shareId = Integer.valueOf(shareStr);//邀请人id
                if (data.contains("fankcool://lottery")) {
                    if (idStr != null) {
                        id = Integer.valueOf(idStr);
                        backFlag = true;
                    }
                }
            }
        }

        // Unregistered in onBackPressedSupport or onDestroy.
        EventBus.getDefault().register(this);
        ticketHeight = ContextUtils.dip2px(mContext, 94);

        // The left button goes back; either right button shares, but only once drawGoodInfo has
        // loaded.
        commToolBar = new CommToolBar(this, v -> {
            if (v.getId() == R.id.toolbar_left_ll) {
                onBackPressedSupport();
            } else if (v.getId() == R.id.toolbar_right1_ll || v.getId() == R.id.toolbar_right2_ll) {
                if (drawGoodInfo == null) return;
                Share share = new Share().withCommunity(drawGoodInfo.getCoverUrl(), drawGoodInfo.getName(), drawGoodInfo.getBeginTime(), drawGoodInfo.getId());
                share.shareWeb(mContext, "分享抽奖", "www.baidu.com");
            }
        });
        commToolBar.getRight1LL().setVisibility(View.VISIBLE);
        commToolBar.getRightIV().setImageResource(R.drawable.bar_share);
        commToolBar.getRight2LL().setVisibility(View.VISIBLE);
        commToolBar.getRightTV().setText("分享");

        // The keyboard's send action submits the trimmed WeChat id for this prize and consumes the
        // event; any other action is left to the default handling.
        edtWeChat.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String wechat = edtWeChat.getText().toString().trim();
                edtWeChat.clearFocus();
                mPresenter.commitWeChat(wechat, id);
                return true;
            }
            return false;
        });

        commToolBar.getTitleTV().setText("限时抽奖");
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // The spinner is shown at once because the first load starts below.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.getData(id));
        // With an empty token the user is sent to login and the first load is skipped.
        if (TextUtils.equals("", sharedPreferencesUtil.getToken())) {
            JumpUtils.toLogin(mContext);
        } else {
            mPresenter.getData(id);
        }

    }

    @Override
    public void showData(DrawGoodInfo drawGoodInfo) {
        // Kept for the toolbar share, which does nothing while this is null.
        this.drawGoodInfo = drawGoodInfo;
        goodsType = drawGoodInfo.getType();//类型0抽奖1兑换
        if (goodsType == 0) {
            commToolBar.getTitleTV().setText("限时抽奖");
            tvRule.setText("抽奖\n规则");
            setUpDraw(drawGoodInfo);
        } else {
            commToolBar.getTitleTV().setText("限时兑换");
            tvRule.setText("兑换\n规则");
            setUpExchange(drawGoodInfo);
        }
        // Casting drops the fraction, e.g. 99.9 shows as 99.
        tvPrice.setText(String.valueOf((int) drawGoodInfo.getOriginalPrice()));
        tvTitle.setText(drawGoodInfo.getName());
        // Cover and name are stored for the mini-program share card built in onClick.
        goodsThunb = drawGoodInfo.getCoverUrl();
        goodsName = drawGoodInfo.getName();
        ImageLoader.loadTopC(mContext, drawGoodInfo.getCoverUrl(), ivPrize);
    }

    //抽奖类型的界面显示
    private void setUpDraw(DrawGoodInfo info) {
        edtWeChat.setVisibility(View.GONE);
        ruleUrl = info.getRuleUrl();
        long timMills = System.currentTimeMillis();
        endTime = CalculateUtils.getTimeMillis(info.getEndTime());
        // The clock is read once; e.g. an end 90 s away starts a 90000 ms countdown. Before the
        // end the countdown and join area show; after it the result area shows.
        if (endTime > timMills) {
            tvShare.setVisibility(View.VISIBLE);
            tvCountDown.setVisibility(View.VISIBLE);
            flipCountDownView.setVisibility(View.VISIBLE);
            tvDrawWinnerCode.setVisibility(View.GONE);
            tvDrawResult.setVisibility(View.GONE);
            ivWinnerHead.setVisibility(View.GONE);
            flipCountDownView.setCountDownTimeMillons(endTime - timMills);
            // When the countdown finishes the data is reloaded, which redraws the screen in its
            // ended state.
            flipCountDownView.setOnCountdownEndListener(v -> mPresenter.getData(id));
            flipCountDownView.start();
            raffleLin.setVisibility(View.VISIBLE);
            tvDrawTimeF.setVisibility(View.VISIBLE);
            tvDrawTimeF.setText(info.getEndTime());
            tvOpen.setText("开奖");
        } else {
            tvShare.setVisibility(View.GONE);
            tvOpen.setText("开奖时间:" + info.getEndTime());
            tvCountDown.setVisibility(View.GONE);
            flipCountDownView.setVisibility(View.GONE);
            tvDrawTimeF.setVisibility(View.GONE);
            tvDrawWinnerCode.setVisibility(View.VISIBLE);
            tvDrawResult.setVisibility(View.VISIBLE);
            ivWinnerHead.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, info.getWinningHeadUrl(), ivWinnerHead);
            // Label 2 means the user won, 1 lost and 0 did not take part; only a win with a prize
            // needing WeChat shows the WeChat box.
            if (info.getLabel() == 2) {
                if (info.isNeedWeChat())
                    edtWeChat.setVisibility(View.VISIBLE);
                tvDrawResult.setText("恭喜您！中奖啦");
                tvDrawResult.setTextColor(Color.parseColor("#FF3833"));
                tvDrawWinnerCode.setText(info.getWinningCode());
                raffleLin.setVisibility(View.GONE);
            } else if (info.getLabel() == 1) {
                tvDrawResult.setText("很遗憾，您未能中奖");
                tvDrawWinnerCode.setText(info.getWinningCode());
                raffleLin.setVisibility(View.VISIBLE);
            } else if (info.getLabel() == 0) {
                tvDrawResult.setText("您未参与本期抽奖");
                tvDrawWinnerCode.setText(info.getWinningCode());
                raffleLin.setVisibility(View.GONE);
            }
        }
        // No codes means the button offers to join; otherwise the codes are shown and the button
        // invites sharing.
        if (info.getCodeList() == null || info.getCodeList().size() == 0) {
            tvShare.setText("我要抽奖");
        } else {
            // Replaces the list with the server's; addTicket then adds rows only for entries
            // beyond those already shown.
            tickets = info.getCodeList();
            addTicket();
            tvShare.setText("分享获取更多抽奖码，增加中奖率");

        }
        SpannableString spannableString = new SpannableString("￥" + (int) info.getDiscountPrice() + "抽奖价");
        // With a discount price of 128 the text is ￥128抽奖价 and the span covers indexes 1 to 4,
        // enlarging only the digits 1.8 times.
        spannableString.setSpan(new RelativeSizeSpan(1.8f), 1, String.valueOf((int) info.getDiscountPrice()).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDrawPrice.setText(spannableString);
    }

    //兑换类型的界面显示
    private void setUpExchange(DrawGoodInfo info) {
        ivEnergy.setVisibility(View.VISIBLE);
        tvDrawTimeF.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        edtWeChat.setVisibility(View.GONE);
        ruleUrl = info.getRuleUrl();
        long timMills = System.currentTimeMillis();
        endTime = CalculateUtils.getTimeMillis(info.getEndTime());
        // The lottery-only join area, winner code and winner avatar are hidden whatever the time.
        raffleLin.setVisibility(View.GONE);
        tvDrawWinnerCode.setVisibility(View.GONE);
        ivWinnerHead.setVisibility(View.GONE);
        if (endTime > timMills) {
            tvCountDown.setVisibility(View.VISIBLE);
            flipCountDownView.setVisibility(View.VISIBLE);
            flipCountDownView.setCountDownTimeMillons(endTime - timMills);
            // As in setUpDraw, the end of the countdown reloads the data.
            flipCountDownView.setOnCountdownEndListener(v -> mPresenter.getData(id));
            flipCountDownView.start();
            tvOpen.setText("截止");
        } else {
            tvOpen.setText("截止时间:" + info.getEndTime());
            tvCountDown.setVisibility(View.GONE);
            flipCountDownView.setVisibility(View.GONE);
        }
        if (info.getLabel() == 2) {
            if (info.isNeedWeChat())
                edtWeChat.setVisibility(View.VISIBLE);
            tvDrawResult.setText("兑换成功");
            tvDrawResult.setTextColor(Color.parseColor("#FF3833"));
        } else {
            tvDrawResult.setText("您未参与本期兑换");
        }
        tvShare.setText("我要兑换");
        tvShare.setClickable(true);
        // The later checks win: no stock replaces the label, and an empty code list then replaces
        // it again with the already-exchanged text; both make the button unclickable.
        if (info.getAmount() == 0) {
            tvShare.setText("对不起，已经兑换完~下次来早点哟~");
            tvShare.setClickable(false);
        }
        if (info.getCodeList() == null || info.getCodeList().size() == 0) {
            tvShare.setText("已兑换");
            tvShare.setClickable(false);
        }
        SpannableString spannableString = new SpannableString("" + (int) info.getDiscountPrice());
        // Here the text is just the number, e.g. 50 gives 50 with the span over indexes 0 to 2.
        spannableString.setSpan(new RelativeSizeSpan(1.8f), 0, String.valueOf((int) info.getDiscountPrice()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDrawPrice.setText(spannableString);
    }

    @Override
    public void addTicket(DrawGoodInfo.DrawCode drawCode) {
        // For a lottery the new code is appended and slid in; for an exchange the button is hidden
        // and the WeChat box opened instead.
        if (goodsType == 0) {
            tvShare.setText("分享获取更多抽奖码，增加中奖率");
            tickets.add(drawCode);
            addTicket();
        } else {
            tvShare.setVisibility(View.GONE);
            edtWeChat.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        // The spinner is only switched when its state differs.
        if (!swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public void hideProgress() {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    private void addTicket() {
        // Number of codes with no row yet; e.g. 5 codes and 3 rows gives 2.
        int addLen = tickets.size() - ticketLin.getChildCount();
        if (addLen == 0) return;
        for (int i = 0; i < addLen; i++) {
            TextView textView = (TextView) View.inflate(mContext, R.layout.item_draw_ticket, null);
            // Each row is inserted at index 0, so walking the tail in order puts the newest on
            // top; with 5 codes and 2 to add, codes at index 3 then 4 are added and 4 ends up
            // first.
            textView.setText(tickets.get(tickets.size() - addLen + i).getLotteryCode());
            ticketLin.addView(textView, 0);
        }

        // The column is shifted up by the new rows' height, e.g. 2 × ticketHeight, then slides
        // back to 0 over 1500 ms per row, 3000 ms here.
        ticketLin.setTranslationY(-addLen * ticketHeight);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ticketLin, "translationY", 0);
        objectAnimator.setDuration(addLen * 1500);
        objectAnimator.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and restarting in onResume keeps the countdown from running while the
        // screen is not in front.
        if (null != flipCountDownView) {
            flipCountDownView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // endTime above 0 means data has loaded and a countdown was set up at least once; before
        // that there is nothing to restart.
        if (endTime > 0 && null != flipCountDownView) {
            flipCountDownView.restart();
        }
    }

    @OnClick({R.id.rule, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rule://跳转规则
                mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", ruleUrl));
                break;
            case R.id.share:
                if (goodsType == 0) {
                    // A lottery with no codes asks for the first code; one with codes shares a
                    // mini-program card instead.
                    if (tickets.size() == 0) {//我要抽奖
                        mPresenter.getTicket(id, shareId);
                    } else {//分享获取更多抽奖码，增加中奖率
                        // goodsName is set by showData, so sharing waits until data has loaded.
                        if (TextUtils.isEmpty(goodsName)) return;
                        // The user id is sent as the token parameter in both the web fallback uri
                        // and the mini-program path.
                        String uri = "https://ops.lottery-app.example/activity/match/lottery/index?lotteryId=" + id + "&token=" + sharedPreferencesUtil.getUserId();
                        UMMin umMin = new UMMin(uri);
                        umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
                        umMin.setPath("pages/lottery-detail/index?lotteryId=" + id + "&token=" + sharedPreferencesUtil.getUserId());
                        umMin.setTitle(goodsName);
                        umMin.setDescription("趣抽");
                        umMin.setThumb(new UMImage(mContext, goodsThunb));
                        Share share = new Share(umMin);
                        share.shareWeb(mContext, goodsName, uri, shareListener);
                    }
                } else {
                    // Exchanges go through the same ticket request, with the inviter id.
                    mPresenter.getTicket(id, shareId);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        if (userEvent.getType() == 5) {//更新抽奖列表
            mPresenter.getData(id);
        }
    }


    /**
     * Reports the share outcome as a message; the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMsg("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showMsg("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMsg("取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can complete share callbacks that return through
        // this activity.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Unregisters and stops the countdown on back.
        EventBus.getDefault().unregister(this);
        if (null != flipCountDownView)
            flipCountDownView.stop();
    }

    @Override
    protected void onDestroy() {
        // Checks registration first since pressing back may already have unregistered this
        // activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
