/*
 * Runs the anchor's live push screen. setmPublisher tunes the HwPublisher's resolution, frame
 * rate, bitrate and GOP for the current orientation. initEventAndData sets up the status bar,
 * takes the push URL from the "bean" intent extra and builds the ranking dialog once. onclick then
 * starts or stops the stream, switches camera, opens beauty controls, shows the ranking or gift
 * dialogs, or closes the screen. The rankingShowing flag is set by showDialog, cleared by the
 * dialog's dismiss listener and read by findViewById, so it changes where view lookups resolve.
 */
package com.evriro.app.ui.live.anchor;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.huawei.publishsdk.HwPublisher;
import com.evriro.app.R;
import com.evriro.app.adapter.common.MyPagerAdapter;
import com.evriro.app.base.PushActivity;
import com.evriro.app.contract.live.LiveRoomContract;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.model.bean.LiveMessage;
import com.evriro.app.presenter.live.LiveRoomHXPresenter;
import com.evriro.app.ui.live.LiveFansRanking;
import com.evriro.app.ui.live.audience.LiveRankingFragment;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPushActivity extends PushActivity<LiveRoomHXPresenter> implements LiveRoomContract.View {
    @BindView(R.id.pushButton)
    TextView pushButton;

    @BindView(R.id.imageAutoFocusRect)
    ImageView mImageAutoFocusRect;

    @BindView(R.id.bottomLayout)
    LinearLayout mStartLayout;

    @BindView(R.id.recyclerView)
    RecyclerView chatRecyclerView;
    @BindView(R.id.head)
    CircleImageView ivHead;
    @BindView(R.id.nickName)
    TextView tvName;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    LiveRankingFragment gongXianBangFragment;
    TotalGiftRankingFragment totalGiftRankingFragment;
    MyPagerAdapter adapter;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> tit = new ArrayList<>();
    boolean isLand;
    AlertDialog rankingDialog;
    View rankingView;
    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;
    LiveListBean.PageDataBean dataBean;
    @Override
    protected HwPublisher setmPublisher(HwPublisher mPublisher) {
        // Resolution is set only for landscape or portrait; an undefined orientation leaves the
        // publisher's resolution as it was, while the settings below apply in every case.
        int orien = getResources().getConfiguration().orientation;
        if (orien == Configuration.ORIENTATION_LANDSCAPE) {
            // Preview and output resolution follow the screen orientation
            mPublisher.setPreviewResolution(1280, 720);
            mPublisher.setOutputResolution(1280, 720);
        } else if (orien == Configuration.ORIENTATION_PORTRAIT) {
            mPublisher.setPreviewResolution(720, 1280);
            mPublisher.setOutputResolution(720, 1280);
        }
        mPublisher.setVideoHDMode();

        // Output frame rate
        mPublisher.setVfps(20);

        // Encoding bitrate
        mPublisher.setVBitrate(1024 * 1000);

        // Set the video encoding GOP
        mPublisher.setVgop(20);
        return mPublisher;
    }

    @Override
    protected View getBeautyStartLayout() {
        return mStartLayout;
    }

    @Override
    protected void beforeSetContentView() {
        // With this flag cleared, initEventAndData below builds its own ImmersionBar, which also
        // hides the status bar in landscape.
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // isLand is read once here; showDialog and rankView both depend on it, so it must be set
        // before rankView runs below.
        isLand = ContextUtils.isHorizontalScreen(mContext);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.keyboardEnable(true);
        if (isLand) {
            mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        mImmersionBar.init();

        // When the "bean" extra is absent, rtmpUrl keeps whatever value it already had.
        dataBean = (LiveListBean.PageDataBean) getIntent().getSerializableExtra("bean");
        if (dataBean != null) {
            rtmpUrl = dataBean.getPushUrl();
        }

        // The ranking dialog and its pager are built here, once; the contribution click passes
        // rankingDialog and rankingView to showDialog, so both must exist before that click.
        rankView();
    }

    @Override
    protected int getLayout() {
        // Makes the same orientation check as isLand, so the chosen layout and the later dialog
        // sizing agree.
        if (ContextUtils.isHorizontalScreen(mContext)) {
            return R.layout.aty_live_push_land;
        } else {
            return R.layout.aty_live_push_portrait;
        }
    }

    @OnClick({R.id.pushButton, R.id.beautyButton, R.id.switchButton, R.id.contribution, R.id.gift, R.id.close})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.pushButton:
                // While a connection is in progress the click only shows a toast. Otherwise the
                // label and colour flip (red for the stop text, white for the start text) before
                // the stream is started or stopped.
                if (isConnecting) {
                    Toast.makeText(this, "推流 状态：正在连接，稍等！", Toast.LENGTH_LONG).show();
                } else {
                    if (!isConnected) {
                        pushButton.setText("结束推流");
                        pushButton.setTextColor(Color.RED);
                        pushStream();
                    } else {
                        pushButton.setText("开始推流");
                        pushButton.setTextColor(Color.WHITE);
                        stopPushStream();
                    }
                }
                break;
            case R.id.switchButton:
                switchCamera();
                break;
            case R.id.beautyButton:
                showBeautyView();
                break;
            case R.id.contribution:
                showDialog(rankingDialog, rankingView);
                break;
            case R.id.gift:
                // An instance already held by the fragment manager is reused, and the visibility
                // check stops a second show while it is already on screen.
                totalGiftRankingFragment = findFragment(TotalGiftRankingFragment.class);
                if (totalGiftRankingFragment == null) {
                    totalGiftRankingFragment = TotalGiftRankingFragment.newInstance();
                }
                if (!totalGiftRankingFragment.isVisible()) {
                    totalGiftRankingFragment.show(getSupportFragmentManager(), "totalGift");
                }
                break;
            case R.id.close:
                // Close goes through the normal back handling instead of finishing directly.
                onBackPressedSupport();
                break;
        }
    }

    @Override
    public void insertDanmu(LiveMessage message) {

    }

    boolean rankingShowing = false;

    /**
     * Raises rankingShowing only when the ranking view is shown, and sets a dismiss listener that
     * lowers it again and destroys the dialog's own ImmersionBar. Each call replaces any earlier
     * dismiss listener.
     */
    private void showDialog(AlertDialog dialog, View view) {

        if (view == rankingView) {
            rankingShowing = true;
        }
        dialog.setOnDismissListener(dialog1 -> {
            if (view == rankingView) {
                rankingShowing = false;
            }
            ImmersionBar.with(this, dialog).destroy();
        });
        dialog.show();
        // The content is set after show() because AlertDialog installs its own layout when it is
        // first shown.
        dialog.setContentView(view);
        ImmersionBar.with(this, dialog).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();

        Window window = dialog.getWindow();

        if (null != window) {
            // Landscape docks a full-height panel at the end edge, with width/5 computed before
            // *2: 1920 gives 384*2 = 768. Portrait gives a full-width, half-height bottom sheet,
            // for example 1080x960 on a 1080x1920 screen.
            int width = ContextUtils.getSreenWidth(mContext);
            int height = ContextUtils.getSreenHeight(mContext);
            window.getDecorView().setPadding(0, 0, 0, 0);
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            if (isLand) {
                params.windowAnimations = R.style.right_menu_animation;
                params.width = width / 5 * 2;
                params.height = height;
                params.gravity = Gravity.END;
            } else {
                params.windowAnimations = R.style.bottom_menu_animation;
                params.gravity = Gravity.BOTTOM;
                params.width = width;
                params.height = height / 2;
            }
            window.setAttributes(params);
        }
    }

    private void rankView() {
        // One dialog is reused for the whole activity lifetime.
        rankingDialog = new AlertDialog.Builder(mContext, R.style.DialogActivity).create();

        if (isLand) {
            rankingView = View.inflate(mContext, R.layout.fra_live_ranking_land, null);
            rankingView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textColorNormal));
        } else {
            rankingView = View.inflate(mContext, R.layout.fra_live_ranking, null);
            rankingView.setBackgroundColor(Color.WHITE);
        }
        viewPager = rankingView.findViewById(R.id.pager);
        slidingTabLayout = rankingView.findViewById(R.id.sliding_tab_layout);
        // Titles and pages are appended and matched by index: tab 0 shows
        // LiveFansRanking.newInstance(0) and tab 1 shows newInstance(1). A second call would
        // duplicate the tabs.
        tit.add("七日榜");
        tit.add("粉丝榜");
        fragmentList.add(LiveFansRanking.newInstance(0));
        fragmentList.add(LiveFansRanking.newInstance(1));
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, tit);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        // The tab is selected after setViewPager, which links the tabs to the pager's pages.
        slidingTabLayout.setCurrentTab(0);

    }



    // While the ranking dialog is showing, views are looked up in its content first
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        // While the ranking dialog is up, lookups go only to rankingView, so ids found only in the
        // activity layout return null until it is dismissed.
        if (rankingShowing && rankingView != null) {
            return (T) rankingView.findViewById(id);
        }
        return super.findViewById(id);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the activity window still exists; one left showing past
        // destruction is reported as a leaked window.
        if (rankingDialog != null && rankingDialog.isShowing()) {
            rankingDialog.dismiss();
        }
        super.onDestroy();
        // The fragment references are dropped after super.onDestroy so the activity no longer
        // holds them.
        gongXianBangFragment = null;
        totalGiftRankingFragment = null;
    }
}
