/*
 * Sets up a screen with a recycler view and a view pager bound from its layout, gets its presenter
 * injected through the activity component, and asks that presenter for data once setup runs. The
 * showData callback that receives the results leaves both views as they are.
 */
package com.evriro.app.ui.draw;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.common.MyViewPagerAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.DrawContract;
import com.evriro.app.model.bean.DrawTest;
import com.evriro.app.presenter.common.DrawPresenter;

import java.util.ArrayList;
import java.util.List;

public class DrawActivity extends BaseActivity<DrawPresenter> implements DrawContract.View{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.vp)
    ViewPager viewPager;
    List<DrawTest.DrawInfo> datas = new ArrayList<>();


    MyViewPagerAdapter adapter;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_draw;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through DrawActivity_MembersInjector; initEventAndData dereferences
        // mPresenter, so it relies on this injection having run first.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getData();
    }

    @Override
    public void showData(List<DrawTest.DrawInfo> infos) {
    }
}
