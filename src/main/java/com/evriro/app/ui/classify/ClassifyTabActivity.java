/*
 * Shows the subcategories of one category as swipeable tabs under a toolbar with back and search
 * actions. The category id, an optional child id to preselect and the toolbar title arrive as
 * intent extras. initEventAndData sets up the toolbar and asks the presenter for data, which comes
 * back through showData. showData builds a pager whose pages depend on the parent id and position,
 * then selects the tab that matches the child id.
 */
package com.evriro.app.ui.classify;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.classify.ClassifyDetailContract;
import com.evriro.app.emun.PageType;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.presenter.classify.ClassifyDetailPresenter;
import com.evriro.app.ui.classify.music.MusicRecommendFragment;
import com.evriro.app.ui.common.SearchActivityV3;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.UMEventHelper;

import java.util.List;

/**
 * 分类列表
 */

public class ClassifyTabActivity extends BaseActivity<ClassifyDetailPresenter> implements ClassifyDetailContract.View {
    String title;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    View toolBar;
    /**
     * Toolbar helper; its click callback handles back and search, and setTitle writes into its
     * title view.
     */
    CommToolBar commToolBar;
    int id;
    int childId;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initEventAndData() {
        // Missing extras give 0 for both ids, and a childId of 0 means no tab is preselected.
        id = getIntent().getIntExtra("id", 0);
        childId = getIntent().getIntExtra("childId", 0);
        title = getIntent().getStringExtra("name");

        // The callback tells the left area (back) from the first right area (search) by view id.
        commToolBar = new CommToolBar(mContext, view -> {
            if (view.getId() == com.evriro.app.R.id.toolbar_left_ll) {
                onBackPressedSupport();
            } else if (view.getId() == com.evriro.app.R.id.toolbar_right1_ll) {
                mContext.startActivity(new Intent(mContext, SearchActivityV3.class));
            }
        });
        commToolBar.getTitleTV().setText(title);
        commToolBar.getRight1LL().setVisibility(View.VISIBLE);
        commToolBar.getRightIV().setImageResource(com.evriro.app.R.drawable.search);

        mPresenter.getData(id);
    }

    @Override
    protected int getLayout() {
        return com.evriro.app.R.layout.aty_classify_detail;
    }

    @Override
    public void showData(List<ClassifyBean.EntityListBean> data, ClassifyBean.ParentType parentType) {
        // Stored only in the field; the toolbar text changes only through setTitle.
        title = parentType.getTypeName();
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), data);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);

        // Picks the tab whose id equals childId: ids [31, 32, 33] with childId 33 give index 2.
        // With no match or a childId of 0 the first tab stays selected, and if ids repeat, the
        // last match wins.
        int index = 0;
        if (childId != 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == childId) {
                    index = i;
                }
            }
        }
        viewPager.setCurrentItem(index);

    }

    @Override
    public void setTitle(String title) {
        commToolBar.getTitleTV().setText(title);
    }


    public class PagerAdapter extends FragmentStatePagerAdapter {

        List<ClassifyBean.EntityListBean> detailBeans;

        public PagerAdapter(FragmentManager fm, List<ClassifyBean.EntityListBean> detailBeans) {
            super(fm);
            this.detailBeans = detailBeans;
        }

        @Override
        public Fragment getItem(int position) {
            // Logs a page-entry event for the subcategory each time the pager creates this page's
            // fragment, before the branch below.
            UMEventHelper.onEnterPage(PageType.PAGE_CLASSIFY, detailBeans.get(position).getId());
            // Parent id 22 turns the first page into a music recommendation page and also logs the
            // parent id. Parent id 55 passes the hide-user flag to every subcategory page.
            if (id == 22 & position == 0) {
                UMEventHelper.onEnterPage(PageType.PAGE_CLASSIFY, id);
                return MusicRecommendFragment.newInstance(id);
            } else {
                if (id == 55) {
                    return SecondaryClassifyFragment
                            .newInstance(detailBeans.get(position).getId(), detailBeans.get(position).getTypeName(), SecondaryClassifyFragment.showTypeHideUser);
                } else
                    return SecondaryClassifyFragment
                            .newInstance(detailBeans.get(position).getId(), detailBeans.get(position).getTypeName());
            }
        }

        @Override
        public int getCount() {
            // One tab per subcategory, titled with its type name.
            return detailBeans.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return detailBeans.get(position).getTypeName();
        }
    }
}
