/*
 * Shows one category page: a pull-to-refresh list whose two header views are an image carousel and
 * a nested list of sections, above a two-column staggered grid of videos. initEventAndData reads
 * the category id, name and display type, builds both headers and asks the presenter for the
 * header data. showHeadData splits that reply into carousel items and sections, and may request
 * the grid, whose replies arrive in showTrend. Click callbacks save the tapped item's position in
 * fields before calling the presenter, and onJoinCommunity, resultAtt and showTalentUser read
 * those fields back to patch the section in place.
 */
package com.evriro.app.ui.classify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.SecondaryDetailAdapter;
import com.evriro.app.adapter.classify.SecondaryLiveAdapter1;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.classify.SecondaryDetailContract;
import com.evriro.app.emun.PageType;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.classify.SecondaryDetailPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.UMEventHelper;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class SecondaryClassifyFragment extends BaseFragment<SecondaryDetailPresenter> implements SecondaryDetailContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Adapter for the video grid; it also holds both header views.
     */
    SecondaryLiveAdapter1 adapter;
    int id;//分类id
    String name;//分类名称
    int showType;//显示类型


    /**
     * Each type-1 section in showHeadData replaces this list. The carousel click and image
     * callbacks index into it by position, so it must match what was last passed to setBannerData.
     */
    List<SecondaryDetailBean.EntityListBean> bannerData = new ArrayList<>();
    List<VideoBean.EntityListBean> data = new ArrayList<>();
    /**
     * Set in showHeadData from the section types. When true, a pull-to-refresh also reloads the
     * grid from offset 0.
     */
    boolean loadBottom = false;

    View headView;
    View bannerView;
    XBanner banner;

    SecondaryDetailAdapter headAdapter;
    CircleProgressDialog circleProgressDialog;

    /**
     * The header click callbacks save these positions just before a presenter call, so the reply
     * handlers know which section (outer) and which entry in it (inner) to update. A later click
     * that comes before the reply overwrites them.
     */
    int communityPosition;
    int communityInnerPosition;
    int attPosition;
    int attInnerPosition;
    /**
     * Index of the type-12 section within the header adapter's data, set in showHeadData.
     */
    int talentPosition;
    /**
     * Starts at 1, and each tap on the type-12 section's more button adds one before that page is
     * requested.
     */
    int talentUserPage = 1;

    /**
     * Values for the showType argument, passed unchanged to both adapters.
     */
    public static final int showTypeNormal = 0;
    public static final int showTypeHideUser = 1;
    public static final int showTypeSchool = 2;


    /**
     * This overload puts no showType, so Bundle.getInt later returns 0, which equals
     * showTypeNormal.
     */
    public static SecondaryClassifyFragment newInstance(int id, String name) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("name", name);
        SecondaryClassifyFragment fragment = new SecondaryClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SecondaryClassifyFragment newInstance(int id, String name, int showType) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("name", name);
        args.putInt("showType", showType);
        SecondaryClassifyFragment fragment = new SecondaryClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_secondary_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // With no arguments set, id falls back to 0 and name to an empty string.
        id = getArguments() != null ? getArguments().getInt("id") : 0;
        name = getArguments() != null ? getArguments().getString("name") : "";
        showType = getArguments().getInt("showType");

        // A refresh always reloads the header sections. The grid reloads only when loadBottom was
        // set by the last header reply.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.getHeadData(id);
            if (loadBottom) mPresenter.getTrend(id, 0);
        });

        circleProgressDialog = new CircleProgressDialog(mContext);

        adapter = new SecondaryLiveAdapter1(R.layout.item_resource_list, showType);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Load-more fires six items before the end. The request offset is the number of videos
        // already held: with 20 items loaded, the next request asks for offset 20.
        adapter.setPreLoadNumber(6);
        adapter.setOnLoadMoreListener(() -> {
            mPresenter.getTrend(id, adapter.getData().size());
        }, recyclerView);

        // Items are cast to VideoBean entries, the type that showTrend puts into this adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean bean = (VideoBean.EntityListBean) adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", bean.getId()));
        });

        // initBanner runs before initHeader, so the carousel becomes the first header with the
        // section list below it. Both need adapter to exist already.
        initBanner();
        initHeader();
        recyclerView.setAdapter(adapter);
        // Only the header data is requested here; the grid waits for showHeadData.
        mPresenter.getHeadData(id);
    }

    /**
     * Inflates the carousel as a detached view. A click reports the banner id together with the
     * category id, then opens the entry's target. Each page image is loaded from the bannerData
     * entry at the same position.
     */
    private void initBanner() {
        bannerView = View.inflate(mContext, R.layout.simple_banner, null);
        banner = bannerView.findViewById(R.id.banner);
        banner.setPageTransformer(Transformer.Default);
        banner.setOnItemClickListener((banner, model, view, position) -> {
            SecondaryDetailBean.EntityListBean entityListBean = bannerData.get(position);
            UMEventHelper.onBannerClick(PageType.PAGE_CLASSIFY, entityListBean.getId(), id);
            JumpUtils.dealBannerClick(mContext, entityListBean);
        });
        banner.loadImage((xBanner, obj, view, position) -> {
            ImageView imageView = (ImageView) view.findViewById(R.id.banner_img);
            ImageLoader.loadC(mContext, bannerData.get(position).getImgUrl(), imageView);
        });

        adapter.addHeaderView(bannerView);
    }

    /**
     * Builds a vertical list inside a header view. It starts with no data because the sections
     * arrive only with showHeadData.
     */
    private void initHeader() {
        headView = View.inflate(mContext, R.layout.recycler_view, null);
        //创建的时候无法知道数据，所以刚开始用的空数据
        headAdapter = new SecondaryDetailAdapter(null, showType);
        RecyclerView recyclerView = headView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Both callbacks save where the tapped entry sits, then call the presenter with the entry
        // id. isAtt chooses between removing and adding the follow.
        headAdapter.setMultiClick(new SecondaryDetailAdapter.multiClick() {
            @Override
            public void onJoinCommunity(int position, int innerPosition, int id) {
                communityPosition = position;
                communityInnerPosition = innerPosition;
                mPresenter.joinCommunity(id);
            }

            @Override
            public void onAttUser(int position, int innerPosition, int id, boolean isAtt) {
                attPosition = position;
                attInnerPosition = innerPosition;
                if (isAtt) {
                    mPresenter.disAtt(id);
                } else {
                    mPresenter.addAtt(id);
                }
            }
        });

        headAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the more button is handled. The section type picks what happens: type 3 opens
            // the newest videos of this category, types 8 and 9 share one target built from the
            // section's entity id, and type 12 loads the next page of talent users into the same
            // section. Other types do nothing.
            if (view.getId() == R.id.moreLin) {
                SecondaryDetailBean bean = (SecondaryDetailBean) adapter.getData().get(position);
                switch (bean.getType()) {
                    case 2:
                        JumpUtils.toVideosClassifyHot(mContext, id, name);
                        break;
                    case 3:
                        JumpUtils.toVideosClassifyNew(mContext, id, name);
                        break;
                    case 4:
                        JumpUtils.toSpecialRound(mContext, id, bean.getName());
                        break;
                    case 7:
                        JumpUtils.toSpecial(mContext, id, bean.getName());
                        break;
                    case 8:
                    case 9:
                        JumpUtils.toSpecialVideo(mContext, bean.getEntityId());
                        break;
                    case 10:
                        JumpUtils.toCommunityClassify(mContext);
                        break;
                    case 12:
                        talentUserPage++;
                        mPresenter.getTalentUser(0, talentUserPage);
                        break;
                    default:
                        break;
                }
            }
        });

        recyclerView.setAdapter(headAdapter);
        adapter.addHeaderView(headView);
    }

    @Override
    public void showHeadData(List<SecondaryDetailBean> list) {
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        List<SecondaryDetailBean> holdList = new ArrayList<>();
        boolean loadBanner = false;
        for (int i = 0; i < list.size(); i++) {
            SecondaryDetailBean bean = list.get(i);
            if (bean.getType() == 1) {
                //特殊处理一下banner
                loadBanner = true;
                bannerData = bean.getEntityList();
                // Auto-play runs only with at least two pictures.
                banner.setAutoPlayAble(bannerData.size() > 1);
                banner.setBannerData(R.layout.banner_item, bannerData);
                banner.startAutoPlay();
            } else if (bean.getType() == 12) {
                talentPosition = holdList.size();
                holdList.add(bean);
            } else {
                // Each type-5 section requests the first grid page. loadBottom is rewritten for
                // every section that is not type 1 or 12, so the last such section decides whether
                // a refresh reloads the grid.
                if (bean.getType() == 5) {
                    loadBottom = true;
                    mPresenter.getTrend(id, 0);
                } else {
                    loadBottom = false;
                }
                holdList.add(bean);
            }
        }

        // With no type-1 section, the carousel header is removed.
        if (!loadBanner) {
            adapter.removeHeaderView(bannerView);
        } else {
            // An earlier load may have taken the banner header out, so it is put back above the
            // section header.
            if (bannerView.getParent() == null) adapter.addHeaderView(bannerView, 0);
        }

        // Positions saved by earlier clicks now index into this new list.
        headAdapter.setNewData(holdList);
    }

    @Override
    public void onJoinCommunity() {
        if (headAdapter != null) {
            SecondaryDetailBean bean = headAdapter.getData().get(communityPosition);
            SecondaryDetailBean.EntityListBean eachBean = bean.getEntityList().get(communityInnerPosition);
            eachBean.setRole(1);
            headAdapter.notifyItemChanged(communityPosition);
        }
    }

    @Override
    public void showTrend(List<VideoBean.EntityListBean> list, int page) {
        if (page == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.setEnableLoadMore(list.size() >= 10);
        adapter.loadMoreComplete();
    }

    @Override
    public void resultAtt(Boolean isAttention) {
        if (headAdapter != null) {
            SecondaryDetailBean bean = headAdapter.getData().get(talentPosition);
            SecondaryDetailBean.EntityListBean eachBean = bean.getEntityList().get(attInnerPosition);
            eachBean.setAttention(isAttention);
            headAdapter.notifyItemChanged(attPosition);
        }
    }

    @Override
    public void showTalentUser(List<SecondaryDetailBean.EntityListBean> list, int page) {
        if (headAdapter != null) {
            SecondaryDetailBean bean = headAdapter.getData().get(talentPosition);
            bean.setEntityList(list);
            headAdapter.notifyItemChanged(talentPosition);
        }
    }

    @Override
    public void showProgress() {
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void hideRefresh() {
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers lifecycle calls that come before initBanner has created the
        // carousel.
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
