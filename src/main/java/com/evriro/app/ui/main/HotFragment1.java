/*
 * Shows a banner header above a two-column staggered grid of mixed feed entries, loaded by page
 * number. Refresh and onScrollToTop reset page to 1 and call getHotData, while load-more
 * increments page and calls getClassifyDetail. Replies come back through showData(list, page),
 * which replaces the grid for page 1 and appends for any other page. Clicks are routed by entry
 * type, and joining a community first checks for a logged-in user. A join result is reported back
 * through onJoinCommunity.
 */
package com.evriro.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.evriro.app.R;
import com.evriro.app.adapter.main.HotAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.main.HotContract;
import com.evriro.app.emun.PageType;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.HotBean;
import com.evriro.app.model.bean.HotLocalBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.main.HotPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.community.CommunityActivity;
import com.evriro.app.ui.community.CommunityClassifyActivity;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;
import com.evriro.app.utils.UMEventHelper;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.List;

import javax.inject.Inject;

public class HotFragment1 extends BaseFragment<HotPresenter> implements HotContract.View {
    HotAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;

    BannerBean data;
    View view;
    XBanner banner;

    @Override
    protected int getLayout() {
        return R.layout.frg_hot1;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public static HotFragment1 newInstance() {
        Bundle args = new Bundle();
        HotFragment1 fragment = new HotFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * A one-based page counter shared by refresh, load-more and scroll-to-top.
     */
    int page = 1;

    @Override
    protected void initEventAndData() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mPresenter.getHotData(page);
            mPresenter.getBanner();

        });

        // Starts with no data until the first showData.
        adapter = new HotAdapter(null);
        // The column width is screen width minus 20dp, halved; for a 1080px screen where 20dp is
        // 60px, that is (1080 - 60) / 2 = 510.
        int width = (ContextUtils.getSreenWidth(mContext) - ContextUtils.dip2px(mContext, 20)) / 2;
        adapter.setImgWidth(width);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // Keeps items in their assigned column instead of moving them to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            HotLocalBean mData=this.adapter.getData().get(position);
                // Only type 1 entries respond to a whole-item click. Entity type 1 opens the video
                // detail screen, and any other type opens a post detail, both keyed by entity id.
                if (mData.getType() == 1) {
                    if (mData.getEntityList().getEntityType() == 1) {
                        mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id",
                             mData.getEntityList().getEntityId()));
                    } else {
                        JumpUtils.bannerToPostDetail(mContext, mData.getEntityList().getEntityId());
                    }
               }
        });

        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            HotLocalBean mData=this.adapter.getData().get(position);
            // Only the userLin child is handled, and it uses getId rather than getEntityId. Entity
            // type 1 goes to a user center, and other types go to a community.
            if (view1.getId() == R.id.userLin) {
                if (mData.getEntityList().getEntityType() == 1) {
                    JumpUtils.toUserCenter(mContext, mData.getEntityList().getId());
                } else {
                    JumpUtils.toCommunity(mContext ,mData.getEntityList().getId());
                }
            }
        });
        adapter.setOnCommunityClickListener(new HotAdapter.onCommunityClickListener() {
            @Override
            public void onClick(boolean isJoin, HotBean.BbsInfoEntityList bean, int position) {
                // A user id of 0 is treated as not logged in and leads to the login screen.
                if (sharedPreferencesUtil.getUserId()==0){
                    JumpUtils.toLogin(mContext);
                }else{
                    if(isJoin) {
                        // The presenter reports success through onJoinCommunity with this same
                        // position.
                        mPresenter.joinCommunity(bean.getId(), position);
                    }else{
                        mContext.startActivity(new Intent(mContext, CommunityActivity.class).putExtra("id", bean.getId()));
                    }
                }
            }

            @Override
            public void onClickMore() {
                mContext.startActivity(new Intent(mContext,CommunityClassifyActivity.class));
            }
        });
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            // 上拉加载的逻辑
            page++;
            mPresenter.getClassifyDetail(page);
        }, recyclerView);

        // Creates the header view that the next line adds.
        initBanner();
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);
        // At startup both the banner and page 1 are requested.
        mPresenter.getBanner();
        mPresenter.getHotData(page);

    }


    @Override
    public void showBanner(BannerBean data) {
        this.data = data;
        banner.setAutoPlayAble(data.getEntityList().size() > 1);
        banner.setBannerData(R.layout.banner_item, this.data.getEntityList());
        banner.startAutoPlay();

    }

    @Override
    public void showData(VideoBean bean) {
    }

    @Override
    public void showData(List<HotLocalBean> list,int page) {
        swipeRefreshLayout.setRefreshing(false);
        // Called on every reply, including page 1, so the load-more footer is always reset.
        adapter.loadMoreComplete();
        // A page 1 reply replaces everything; for example, a refresh while on page 3 brings the
        // grid back to one page.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Fewer than 10 entries marks the last page.
        if (list.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showMoreData(VideoBean bean) {}

    @Override
    public void onJoinCommunity(int position) {
        // Only the entry at index 4 is examined. When it is of type 2, the community at position
        // in its nested list gets role 1 and that nested row is redrawn.
        if (adapter.getData().get(4).getType()==2) {
            if(adapter.getData().get(4).getBbsInfoEntityList()!=null) {
                HotBean.BbsInfoEntityList entityList=adapter.getData().get(4).getBbsInfoEntityList().get(position);
                entityList.setRole(1);
            }
            adapter.innerRefresh(position);
        }
    }

    private void initBanner() {
        view = getLayoutInflater().inflate(R.layout.banner1, recyclerView, false);
        banner = view.findViewById(R.id.banner);
        LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(140));
        // Unlike the banner in HotFragment, this one has 4dp side margins.
        layoutLp.leftMargin = ContextUtils.dip2px(mContext, 4);
        layoutLp.rightMargin = ContextUtils.dip2px(mContext, 4);
        banner.setLayoutParams(layoutLp);
        banner.setPageTransformer(Transformer.Default);
        // Entries are looked up in the data stored by showBanner.
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerBean.EntityListBean mData = data.getEntityList().get(position);
            UMEventHelper.onBannerClick(PageType.PAGE_HOT, mData.getId());
            JumpUtils.dealBannerClick(mContext, mData);
        });
        banner.loadImage((banner, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.banner_img);
            ImageLoader.loadC(mContext, data.getEntityList().get(position).getImgUrl(), imageView, 5);
        });
    }
    /**
     * Skipped before the views are bound. Only page 1 of the hot data is refetched, not the
     * banner, and the spinner is shown directly.
     */
    public void onScrollToTop(){
        if (recyclerView!=null){
            recyclerView.scrollToPosition(0);
            page=1;
            mPresenter.getHotData(page);
            swipeRefreshLayout.setRefreshing(true);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts the rotation that onStop paused.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

}
