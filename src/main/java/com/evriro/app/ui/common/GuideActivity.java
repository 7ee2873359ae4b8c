/*
 * Shows a three-page image guide with a row of dot indicators. Once the last page is reached, it
 * shows a one-time agreement popup that ignores outside taps and back. The start button goes on to
 * MainActivity only while the checkbox is ticked, and the two links open the privacy and user
 * agreements in a web page without sharing. initViewPager must run before initPoint, because the
 * dots are counted from viewList.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.common.GuidePageAdapter;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.pop.AgreementPop;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends SimpleActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.guide_vp)
    ViewPager viewPager;

    @BindView(R.id.guide_ll_point)
    LinearLayout linearLayout;
    @BindView(R.id.linStart)
    LinearLayout linStart;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    private List<View> viewList;
    ImageView iv_point;
    ImageView[] ivPointArray;
    /**
     * Drawables for the pages. Its length also sets the dot count and the last-page check, so one
     * more entry adds both a page and a dot.
     */
    int[] imageIdArray;
    LinearLayout.LayoutParams layoutParams;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_guide;
    }

    @Override
    protected void initEventAndData() {
        initViewPager();
        initPoint();
    }

    public void initView() {

    }

    @OnClick({R.id.guide_ib_start, R.id.agree, R.id.tvPrivacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_ib_start:

                // An unticked checkbox shows a toast and keeps the guide open instead of
                // continuing.
                if (!checkBox.isChecked()) {
                    ToastUtil.shortShow("未勾选用户协议");
                    break;
                }
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            //隐私协议
            case R.id.tvPrivacy:
                JumpUtils.toWebViewNoShare(mContext, Constants.privacyAgreement);
                break;
            //用户协议
            case R.id.agree:
                JumpUtils.toWebViewNoShare(mContext, Constants.agreement);
                break;
        }
    }

    private void initViewPager() {
        imageIdArray = new int[]{
                R.drawable.guide1, R.drawable.guide2, R.drawable.guide3

        };
        viewList = new ArrayList<>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ImageView imageView;
        int amount = imageIdArray.length;
        for (int i = 0; i < amount; i++) {
            imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setBackgroundResource(imageIdArray[i]);
            viewList.add(imageView);
        }
        GuidePageAdapter adapter = new GuidePageAdapter(viewList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    private void initPoint() {
        // One dot per page: the first starts selected, and every later dot gets a 20-pixel left
        // gap.
        ivPointArray = new ImageView[viewList.size()];
        int count = viewList.size();
        for (int i = 0; i < count; i++) {
            iv_point = new ImageView(this);
            // 20 by 20 raw pixels, not density-independent units.
            layoutParams = new LinearLayout.LayoutParams(20, 20);
            if (i == 0) {
                iv_point.setBackgroundResource(R.drawable.shape_guide_point_seleted);
            } else {
                layoutParams.leftMargin = 20;
                iv_point.setBackgroundResource(R.drawable.shape_guide_point_normal);
            }
            iv_point.setLayoutParams(layoutParams);
            iv_point.setPadding(40, 0, 40, 0);
            ivPointArray[i] = iv_point;
            linearLayout.addView(ivPointArray[i]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Recolours every dot from the position being scrolled, which during a drag is the
        // leftmost visible page, so the highlight follows drags as well as settled pages.
        int amount = imageIdArray.length;
        for (int i = 0; i < amount; i++) {
            if (position == i) {
                ivPointArray[i].setBackgroundResource(R.drawable.shape_guide_point_seleted);
            } else {
                ivPointArray[i].setBackgroundResource(R.drawable.shape_guide_point_normal);
            }
        }
        // onPageScrolled fires many times while the last page is showing; agreementShown limits
        // the popup to one showing. With three pages this happens at position 2.
        if (position == imageIdArray.length - 1 && !agreementShown) {
            agreementShown = true;
            showAgreement();
        }


    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    SharedPreferencesUtil preferencesUtil;
    private boolean agreementShown;

    /**
     * 同意协议
     */
    private void showAgreement() {

        preferencesUtil = new SharedPreferencesUtil(mContext);
        AgreementPop pop = new AgreementPop(this);
        pop.setOutSideDismiss(false);
        pop.setBackPressEnable(false);
        pop.setSelectListener(new AgreementPop.SelectListener() {
            @Override
            public void onSelect(boolean flag) {
                // Agreeing stores false under readAgreement, then opens login when the stored user
                // id is 0 and the main screen otherwise. The guide finishes either way, including
                // on refusal.
                if (flag) {
                    preferencesUtil.putBoolean("readAgreement", false);
                    //判断是否已登录
                    if (preferencesUtil.getUserId() == 0) {
                        JumpUtils.toLogin(mContext);
                    } else {
                        JumpUtils.toAtyMain(mContext);
                    }

                }
                finish();
            }
        });
        pop.showPopupWindow();
    }
}
