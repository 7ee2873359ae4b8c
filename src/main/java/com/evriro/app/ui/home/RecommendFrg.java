/*
 * Shows the recommended feed below a banner header, in a two-column staggered grid.
 * initEventAndData wires refresh, load-more and clicks, inflates the banner header, then requests
 * the banner and page 1. The presenter answers through showBanner and showData. One page counter
 * is raised by pull-to-refresh, load-more and onScrollToTop alike. showData replaces the list only
 * for page 1, puts refresh results at the top and appends the rest. The banner's autoplay follows
 * the fragment's onStart and onStop.
 */
package com.evriro.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.home.HomeRecommendAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.home.RecommendContract;
import com.evriro.app.emun.PageType;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.HomeRecommendBean;
import com.evriro.app.presenter.home.RecommendPresenter;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.UMEventHelper;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import javax.inject.Inject;

public class RecommendFrg extends BaseFragment<RecommendPresenter> implements
        RecommendContract.View {
    public static int REQUESTCODE = 1001;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    HomeRecommendAdapter adapter;
    /**
     * page starts at 1 and is raised before each later request, so refresh and load-more share one
     * sequence. Example: after the first load, a refresh sends 2 and the next load-more sends 3.
     */
    int page = 1;
    List<BannerBean.EntityListBean> data;
    Banner banner;
    View view;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;
    int updatePosition;

    public static RecommendFrg newInstance() {
        Bundle bundle = new Bundle();
        RecommendFrg fragment = new RecommendFrg();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white); // 设置加载时的背景渐变色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // A refresh asks for the next page number with isRefresh true, so showData inserts the
        // result at the top instead of replacing the list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page++;
            mPresenter.getData(page, true);
        });
        adapter = new HomeRecommendAdapter(R.layout.item_recommend_type_video, null);
        //这里用的是瀑布流的Item 所以要批改下宽度
        int width = ContextUtils.getSreenWidth(mContext);
        // Example: with a 1080 px screen, 20 dp at density 3 is 60 px, leaving 1020. Integer
        // division gives each image 510 px.
        int contentWidth = width - ContextUtils.dip2px(mContext, 20);
        adapter.setImgWidth(contentWidth / 2);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        // Type 1 opens the video detail, and any other type opens the resource post detail. Both
        // use getEntityId.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HomeRecommendBean.EntityList entity = this.adapter.getData().get(position);
            if (entity.getType() == 1) {
                JumpUtils.toVideoDetail(mContext, entity.getEntityId());
            } else {
                JumpUtils.toResourcePostDetail(mContext, entity.getEntityId());
            }
        });
        // Only the avatar and name children react; the entry is looked up just in that case and
        // its getId value opens the user centre.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.head:
                case R.id.name:
                    HomeRecommendBean.EntityList entity = this.adapter.getData().get(position);
                    JumpUtils.toUserCenter(mContext, entity.getId());
                    break;
            }
        });
        // Load-more starts while two items still remain below the visible ones.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getData(page, false);
        }, recyclerView);

        // This must run before addHeaderView, which needs the inflated view, and before
        // showBanner, which needs banner.
        initBanner1();
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);
        mPresenter.getBanner();
        // Uses the initial page value 1, which showData treats as a full replace.
        mPresenter.getData(page, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.frg_hot1;
    }

    @Override
    public void showBanner(BannerBean result) {
        // The banner adapter loads each entry's image through ImageLoader.loadC. A click logs an
        // event with PageType.PAGE_HOT and the banner id, then routes through JumpUtils. start()
        // begins autoplay.
        banner.setAdapter(new BannerImageAdapter<BannerBean.EntityListBean>(result.getEntityList()) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean.EntityListBean data, int position, int size) {
                ImageLoader.loadC(mContext, data.getImgUrl(), holder.imageView, 5);
            }
        }).setIndicator(new CircleIndicator(mContext)).setOnBannerListener(new OnBannerListener<BannerBean.EntityListBean>() {
            @Override
            public void OnBannerClick(BannerBean.EntityListBean data, int position) {
                UMEventHelper.onBannerClick(PageType.PAGE_HOT, data.getId());
                JumpUtils.dealBannerClick(mContext, data);
            }
        }).start();
    }

    @Override
    public void hideProgress() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showData(List<HomeRecommendBean.EntityList> result, int pageNo, boolean isRefresh) {
        // Unlike hideProgress, this stops the spinner without checking whether it is showing.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        // Example: a refresh that sends page 5 reaches the isRefresh branch, so its items go to
        // the top. Page 1 replaces everything.
        if (pageNo == 1) {
            adapter.setNewData(result);
        } else {
            if (isRefresh) {
                adapter.addData(0, result);
                recyclerView.scrollToPosition(0);
            } else {
                adapter.addData(result);
            }
        }
        // This runs after every result, including one inserted at the top by a refresh, so any
        // result shorter than PAGESIZE turns load-more off.
        adapter.setEnableLoadMore(result.size() >= Constants.PAGESIZE);
    }


    private void initBanner1() {
        // Passing recyclerView with attachToRoot false gives the header the list's layout params.
        // The header is attached only through addHeaderView.
        view = getLayoutInflater().inflate(R.layout.banner_common, recyclerView, false);
        banner = view.findViewById(R.id.banner);
    }

    /**
     * Before the views are bound, recyclerView is null and the call does nothing. Setting the
     * spinner from code does not fire the refresh listener, which is why the request is made
     * directly here.
     */
    public void onScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            page++;
            mPresenter.getData(page, true);
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // banner is null until initEventAndData creates it. Starting here and stopping in onStop
        // limits autoplay to while the fragment is started.
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stop();
        }
    }
}
