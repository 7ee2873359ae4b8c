/*
 * Shows one category as a tabbed pager of its sub-entries. The category id, an optional child id
 * and a title arrive as Intent extras. initEventAndData builds the toolbar and asks the presenter
 * for the sub-entries. showData hands that list to the inner PagerAdapter, which makes one
 * fragment and one tab per entry, then moves to the entry matching the child id. The adapter reads
 * the activity's id field when it builds pages, so id decides which fragment type page 0 gets.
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
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.classify.ClassifyDetailContract;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.presenter.classify.ClassifyDetailPresenter;
import com.evriro.app.ui.classify.music.MusicRecommendFragment;
import com.evriro.app.ui.common.SearchActivityV3;
import com.evriro.app.utils.CommToolBar;

import java.util.List;

public class ClassifyDetailActivity extends BaseActivity<ClassifyDetailPresenter> implements ClassifyDetailContract.View {
    /**
     * A missing extra yields 0 for either id; childId 0 means open on the first tab.
     */
    int id, childId;
    String title;
    CommToolBar commToolBar;
    @BindView(R.id.tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @Override
    protected int getLayout() {
        return R.layout.aty_classify_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        id = getIntent().getIntExtra("id", 0);
        childId = getIntent().getIntExtra("childId", 0);
        title = getIntent().getStringExtra("name");
    }


    @Override
    protected void initEventAndData() {
        // One listener serves the whole toolbar: the left area goes back, the first right area
        // opens search, and clicks on any other view do nothing.
        commToolBar = new CommToolBar(mContext, (view) -> {
            if(view.getId()==R.id.toolbar_left_ll) {
                onBackPressedSupport();
            }else if (view.getId() == R.id.toolbar_right1_ll){
                mContext.startActivity(new Intent(mContext, SearchActivityV3.class));

            }
        });
        commToolBar.getTitleTV().setText(title);
        commToolBar.getRight1LL().setVisibility(View.VISIBLE);
        commToolBar.getRightIV().setImageResource(R.drawable.search);
        // For categories 22 and 25 the search button is hidden but still takes up its space, since
        // INVISIBLE is used rather than GONE.
        if(id==22||id==25){
            commToolBar.getRight1LL().setVisibility(View.INVISIBLE);
        }
        mPresenter.getData(id);
    }

    /**
     * The tab strip is linked only after the adapter is set, because it builds its tabs from the
     * pager's adapter and page titles.
     */
    @Override
    public void showData(List<ClassifyBean.EntityListBean> detailBeans) {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), detailBeans);
        viewPager.setAdapter(adapter);
        //关联ViewPager
        slidingTabLayout.setViewPager(viewPager);

        int temp = 0;
        // The scan keeps the last entry whose id equals childId. For example, entry ids [5, 9, 12]
        // with childId 9 give temp 1. With no match, or with childId 0, the pager stays on page 0.
        if (childId != 0) {
            for (int i = 0; i < detailBeans.size(); i++) {
                if (detailBeans.get(i).getId() == childId) {
                    temp = i;
                }
            }
        }
        viewPager.setCurrentItem(temp);
    }

    /**
     * Writes to commToolBar, so it needs initEventAndData to have built the toolbar first; before
     * that, the field is null.
     */
    @Override
    public void setTitle(String title) {
        commToolBar.getTitleTV().setText(title);
    }

    /**
     * An inner, non-static class so that getItem can read the activity's category id. Off-screen
     * fragments may be destroyed and are then rebuilt through getItem.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        List<ClassifyBean.EntityListBean> detailBeans;

        public PagerAdapter(FragmentManager fm, List<ClassifyBean.EntityListBean> detailBeans) {
            super(fm);
            this.detailBeans = detailBeans;
        }

        @Override
        public Fragment getItem(int position) {
            // Category 22 gets a music recommendation page in slot 0, though its tab title still
            // comes from entry 0. Every other page receives the entry id, the parent category id
            // and the entry name.
            if (id == 22 & position == 0) {
                return MusicRecommendFragment.newInstance(id);
            }
            return SecondaryDetail.newInstance(detailBeans.get(position).getId(), id, detailBeans.get(position).getTypeName());
        }

        @Override
        public int getCount() {
            return detailBeans.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return detailBeans.get(position).getTypeName();
        }
    }
}
