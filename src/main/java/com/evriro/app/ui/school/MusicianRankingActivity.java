/*
 * Shows rankings as tabs, one per classification fetched for the "id" extra. initEventAndData
 * draws the toolbar under a transparent status bar and asks the presenter for classifications.
 * showClassify then builds a pager with one RankingFragment per classification and links the tab
 * strip to it. setTitle and showRanking are empty here because each fragment loads its own list.
 * The floating button is gated on login and the "is_student" flag, as in HelpActivity.
 */
package com.evriro.app.ui.school;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.school.MusicianContract;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.school.MusicianPresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CustomDialog;

import java.util.List;

import javax.inject.Inject;

public class MusicianRankingActivity extends BaseActivity<MusicianPresenter> implements MusicianContract.View {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolBack)
    ImageView toolBack;
    int id;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    protected void beforeSetContentView() {
        // Cleared before the content view is set, because initEventAndData builds and initialises
        // mImmersionBar itself.
        initImmersionBar = false;
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_musician_ranking;
    }

    @Override
    protected void initEventAndData() {

        // Falls back to 0 when the intent has no "id" extra.
        id = getIntent().getIntExtra("id", 0);
        // The status bar becomes transparent over the toolbar, and the back icon switches to its
        // white drawable.
        mImmersionBar = ImmersionBar.with(this).titleBar(toolbar).transparentStatusBar();
        toolBack.setImageResource(R.drawable.back_white);
        // The configuration above only takes effect once init runs.
        mImmersionBar.init();
        // The pager stays empty until the presenter calls showClassify.
        mPresenter.getClassify(id);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showRanking(List<VideoBean.EntityListBean> data, int page) {

    }

    @Override
    public void showClassify(List<ClassifyBean.EntityListBean> data) {
        // Each call builds a new adapter, replacing any earlier tabs with the new list.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), data);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    /**
     * A state pager adapter may destroy off-screen fragments and recreate them through getItem.
     * The page count and tab titles follow detailBeans, which therefore must not be null.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        List<ClassifyBean.EntityListBean> detailBeans;

        public PagerAdapter(FragmentManager fm, List<ClassifyBean.EntityListBean> detailBeans) {
            super(fm);
            this.detailBeans = detailBeans;
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab's fragment gets its own classification's id, not the activity's id.
            return RankingFragment.newInstance(detailBeans.get(position).getId());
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

    @OnClick({R.id.toolBack, R.id.floatingButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBack:
                onBackPressedSupport();
                break;
            case R.id.floatingButton:
                // Without a login nothing happens. Without the student flag the dialog appears.
                // Otherwise the posting screen opens with the activity's id.
                if (JumpUtils.checkLogin(mContext)) {
                    if (!sharedPreferencesUtil.getBoolean("is_student")) {
                        showBlackTips();
                        return;
                    }
                    JumpUtils.upVideoClassifyInner(mContext, id);
                }
                break;
        }
    }

    /**
     * Same dialog as in HelpActivity: centred, 70 percent wide. Sure closes it and opens student
     * authentication with false as the second argument.
     */
    private void showBlackTips() {
        View view = View.inflate(mContext, R.layout.dialog_authentication_tips, null);
        CustomDialog dialog = new CustomDialog(mContext, view);
        dialog.setWidthPercent(70);
        dialog.addClickIds(new int[]{R.id.cancel, R.id.sure});
        dialog.setGravity(Gravity.CENTER);
        dialog.addOnMenuItemClickListener((menuDialog, menuView) -> {
            switch (menuView.getId()) {
                case R.id.cancel:
                    dialog.dismiss();
                    break;
                case R.id.sure:
                    dialog.dismiss();
                    JumpUtils.toStudentAuthentication(mContext, false);
                    break;
            }
        });
        dialog.show();
    }

}
