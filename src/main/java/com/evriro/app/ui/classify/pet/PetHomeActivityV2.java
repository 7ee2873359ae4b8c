/*
 * Shows the pet home screen as a collapsing app bar that holds a banner, a strip from getNoticePet
 * and a strip of the user's own pets from getCreatePet, above two tabbed PetListFragment pages.
 * initEventAndData sets up the tabs, the refresh gesture and the strip adapters. It then asks the
 * presenter for the banner and, when a user id is set, for both strips. showBanner, showNoticePet
 * and showMyPet fill the views and hide a section when its list is empty. A TypeRefreshPetNotice
 * PetEvent reloads both strips, and pull-to-refresh is allowed only while the app bar is fully
 * expanded.
 */
package com.evriro.app.ui.classify.pet;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.pet.NoticePetAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.classify.pet.PetHomeContract;
import com.evriro.app.eventbus.PetEvent;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.presenter.classify.pet.PetHomePresenter;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 校宠
 */
public class PetHomeActivityV2 extends BaseActivity<PetHomePresenter> implements PetHomeContract.View {
    @BindView(R.id.tool_back)
    ImageView toolBack;
    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.group)
    Group groupNotice;
    @BindView(R.id.rvNoticePet)
    RecyclerView rvNoticePet;
    NoticePetAdapter noticePetAdapter;
    @BindView(R.id.groupMyPet)
    Group groupMyPet;
    @BindView(R.id.rvMyPet)
    RecyclerView rvMyPet;
    NoticePetAdapter myPetAdapter;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    int page = 1;
    @BindView(R.id.banner)
    XBanner xBanner;
    /**
     * Current banner items. The click and image callbacks index into this list by position, so
     * showBanner stores it before handing it to setBannerData.
     */
    List<BannerBean.EntityListBean> bannerData = new ArrayList<>();
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    String[] titles;
    ArrayList<Fragment> fragments = new ArrayList<>();
    PetListFragment fragmentNew;
    PetListFragment fragmentHot;
    /**
     * Index of the tab the user last selected. onTabSelect updates it, and reselecting a tab
     * leaves it unchanged.
     */
    int currentTab;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_pet_home_v2;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        toolBack.setOnClickListener(view -> onBackPressedSupport());
        toolTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        toolTitle.setText("校宠");
        // Paired with the unregister in onDestroy. onEvent receives PetEvents only between the two
        // calls.
        EventBus.getDefault().register(this);

        // Titles are matched to fragments by index: "最新" (newest) shows PetListFragment type 1 and
        // "最热" (hottest) shows type 2.
        titles = new String[]{"最新", "最热"};
        fragmentNew = PetListFragment.newInstance(1);
        fragmentHot = PetListFragment.newInstance(2);
        fragments.add(fragmentNew);
        fragments.add(fragmentHot);
        // The pager pages are built from the fragments list at this call, so both fragments have
        // to be added before it.
        slidingTabLayout.setViewPager(viewPager, titles, this, fragments);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Only the EXPANDED and COLLAPSED states change the refresh switch. Any other state leaves
        // the last setting in place while the bar moves between them.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == AppBarStateChangeEvent.State.EXPANDED) {
                    swipeRefreshLayout.setEnabled(true);
                } else if (state == AppBarStateChangeEvent.State.COLLAPSED) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Reloads the banner and, with a user id, both strips from offset 0. The spinner is
        // cleared only in showBanner, so ending a refresh depends on the banner reply arriving.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.getBanner();
            page = 1;
            mPresenter.getTrends(page, 1);
            if (sharedPreferencesUtil.getUserId() != 0) {
                mPresenter.getNoticePet(sharedPreferencesUtil.getUserId(), 0);
                mPresenter.getCreatePet(0);
            }
        });
        // The adapters are created before the first requests so they exist when the show callbacks
        // run.
        initHeader();
        if (sharedPreferencesUtil.getUserId() != 0) {
            mPresenter.getNoticePet(sharedPreferencesUtil.getUserId(), 0);
            mPresenter.getCreatePet(0);
        }
        mPresenter.getBanner();
    }

    /**
     * Both strips use the same horizontal NoticePetAdapter setup, and a tap on either opens
     * PetDetailActivity with that pet's id. Banner taps go to JumpUtils.dealBannerClick with the
     * item at the tapped position.
     */
    private void initHeader() {
        noticePetAdapter = new NoticePetAdapter(R.layout.item_pet_notice, null, 1);
        rvNoticePet.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        noticePetAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticePetBean.EntityListEntity entity = noticePetAdapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, PetDetailActivity.class).putExtra("id", entity.getId()));
        });
        rvNoticePet.setAdapter(noticePetAdapter);

        myPetAdapter = new NoticePetAdapter(R.layout.item_pet_notice, null, 1);
        rvMyPet.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        myPetAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticePetBean.EntityListEntity entity = myPetAdapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, PetDetailActivity.class).putExtra("id", entity.getId()));
        });
        rvMyPet.setAdapter(myPetAdapter);

        xBanner.setPageTransformer(Transformer.Default);
        xBanner.setOnItemClickListener((banner, model, view, position) -> {
            BannerBean.EntityListBean bean = bannerData.get(position);
            JumpUtils.dealBannerClick(mContext,bean);
        });
        xBanner.loadImage((banner, model, view, position) -> {
            ImageView bannerImg = view.findViewById(R.id.banner_img);
            ImageLoader.loadC(mContext, bannerData.get(position).getImgUrl(), bannerImg);
        });
    }

    /**
     * One handler serves four views, chosen by view id. tvMore passes the stored user id and
     * PetNoticeActivity.typeNotice to the notice list.
     */
    @OnClick({R.id.floatingButton, R.id.tvMore, R.id.tvMore1, R.id.toolMore})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvMore1: //创建的毛孩子
                JumpUtils.toPetCreated(mContext);
                break;

            case R.id.tvMore://和TA有关的毛孩子

                JumpUtils.toPetNotice(mContext, sharedPreferencesUtil.getUserId(), PetNoticeActivity.typeNotice);
                break;

            case R.id.toolMore:
                JumpUtils.toSearch(mContext);
                break;

            case R.id.floatingButton:
                JumpUtils.toCreatePet(mContext);
                break;
        }
    }

    @Override
    public void showNoticePet(List<NoticePetBean.EntityListEntity> data, int offset) {
        // A null or empty result hides the whole strip and leaves the adapter's old data in place.
        // Otherwise offset 0 replaces and any other offset appends.
        if (data == null || data.size() == 0) {
            groupNotice.setVisibility(View.GONE);
            return;
        }
        groupNotice.setVisibility(View.VISIBLE);
        if (offset == 0) {
            noticePetAdapter.setNewData(data);
        } else {
            noticePetAdapter.addData(data);
        }
    }

    @Override
    public void showMyPet(List<NoticePetBean.EntityListEntity> data, int pageNo) {
        if (data == null || data.size() == 0) {

            groupMyPet.setVisibility(View.GONE);
            return;
        }
        groupMyPet.setVisibility(View.VISIBLE);
        if (pageNo == 0) {
            myPetAdapter.setNewData(data);
        } else {
            myPetAdapter.addData(data);
        }
    }

    @Override
    public void showTrends(List<PetTrendBean.EntityListEntity> data, int pageNo) {

    }

    @Override
    public void showBanner(List<BannerBean.EntityListBean> data) {
        if (data.size() == 0) {
            xBanner.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        xBanner.setVisibility(View.VISIBLE);
        bannerData = data;
        xBanner.setAutoPlayAble(bannerData.size() > 1);
        xBanner.setBannerData(R.layout.banner_item, bannerData);
        xBanner.startAutoPlay();
        // The refresh spinner is cleared here, once the banner list has arrived.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers any call before ButterKnife has bound xBanner.
        if (null != xBanner) {
            xBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto-play stops while the screen is not visible and restarts in onResume.
        if (null != xBanner) {
            xBanner.stopAutoPlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PetEvent event) {
        // Reloads the first page of followed pets and of the user's own pets (type 0).
        if (event.getType() == PetEvent.TypeRefreshPetNotice) {
            mPresenter.getNoticePet(sharedPreferencesUtil.getUserId(), 0);
            mPresenter.getCreatePet(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
