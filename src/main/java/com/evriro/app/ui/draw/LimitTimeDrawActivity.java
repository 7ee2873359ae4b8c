package com.evriro.app.ui.draw;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.R;
import com.evriro.app.adapter.common.MyPagerAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.draw.LimitTimeDrawContract;
import com.evriro.app.model.bean.LimitDrawBannerBean;
import com.evriro.app.model.bean.LimitTimeBean;
import com.evriro.app.presenter.draw.LimitTimeDrawPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢
 * One tab per day of limited-time draws, each page a LimitTimeDrawListFragment for that day. The
 * title comes from the "title" extra (JumpUtils.toLimitDraw). The presenter labels each day
 * (今天 / 明天 / …, plus 正在热抢 / 即将开始 / 已抢光) and says which tab to open first.
 */
public class LimitTimeDrawActivity extends BaseActivity<LimitTimeDrawPresenter> implements LimitTimeDrawContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    MyPagerAdapter adapter;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_limit_time_draw;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        mPresenter.getData();
    }

    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        onBackPressedSupport();
    }

    /**
     * Builds the tabs once from the day list. code is the index of the tab to open first.
     */
    @Override
    public void showData(List<LimitTimeBean> dataList, int code) {
        for (LimitTimeBean bean : dataList) {
            titles.add(bean.getDateTime() + " " + bean.getDrawText());
            fragmentList.add(LimitTimeDrawListFragment.newInstance(bean.getDayTime()));
        }
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(code);
    }

    /**
     * The banner entries carry no field this screen can show, so nothing asks for them (see
     * getDrawBanner in the presenter).
     */
    @Override
    public void showDrawBanner(List<LimitDrawBannerBean.EntityList> dataList) {
    }
}
