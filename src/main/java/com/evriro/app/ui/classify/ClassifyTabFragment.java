/*
 * Fragment form of the category tab screen: it reads the category id and the child id to preselect
 * from its arguments, asks the presenter for the subcategories and shows them as tabs in a pager.
 * Pages are created through the child fragment manager, so they belong to this fragment rather
 * than to the host activity. Title updates from the presenter are ignored.
 */
package com.evriro.app.ui.classify;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evriro.app.R;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.classify.ClassifyDetailContract;
import com.evriro.app.emun.PageType;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.presenter.classify.ClassifyDetailPresenter;
import com.evriro.app.ui.classify.music.MusicRecommendFragment;
import com.evriro.app.utils.UMEventHelper;

import java.util.List;

/**
 * 分类列表
 */

public class ClassifyTabFragment extends BaseFragment<ClassifyDetailPresenter> implements ClassifyDetailContract.View {
    String title;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    int id;
    int childId;

    /**
     * The only place the arguments get set; initEventAndData reads both keys, and a childId of 0
     * means no preselection.
     */
    public static ClassifyTabFragment newInstance(int id, int childId) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("childId", childId);
        ClassifyTabFragment fragment = new ClassifyTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        this.getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Relies on newInstance having supplied the arguments bundle.
        id = getArguments().getInt("id");
        childId = getArguments().getInt("childId");
        mPresenter.getData(id);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_classify_tab;
    }


    @Override
    public void showData(List<ClassifyBean.EntityListBean> data, ClassifyBean.ParentType parentType) {
        title = parentType.getTypeName();
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), data);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);

        // Same selection as the activity: the last entry whose id equals childId, otherwise the
        // first tab.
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

    /**
     * Title callbacks are accepted and ignored here.
     */
    @Override
    public void setTitle(String title) {

    }


    public class PagerAdapter extends FragmentStatePagerAdapter {
        List<ClassifyBean.EntityListBean> detailBeans;

        public PagerAdapter(FragmentManager fm, List<ClassifyBean.EntityListBean> detailBeans) {
            super(fm);
            this.detailBeans = detailBeans;
        }

        @Override
        public Fragment getItem(int position) {
            // Parent id 22 turns the first page into music recommendations, and every other page
            // is a subcategory list. Unlike the activity, exactly one page-entry event is logged
            // per created fragment, and parent id 55 gets no extra flag.
            if (id == 22 & position == 0) {
                UMEventHelper.onEnterPage(PageType.PAGE_CLASSIFY, id);
                return MusicRecommendFragment.newInstance(id);
            } else {
                UMEventHelper.onEnterPage(PageType.PAGE_CLASSIFY, detailBeans.get(position).getId());
                return SecondaryClassifyFragment.newInstance(detailBeans.get(position).getId(), detailBeans.get(position).getTypeName());
            }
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
