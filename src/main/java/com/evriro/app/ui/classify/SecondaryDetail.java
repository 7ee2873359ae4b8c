/*
 * Shows one sub-entry as a two-column video grid with header views above it. newInstance packs the
 * arguments. initEventAndData reads them back, sets up paged loading and starts two presenter
 * requests, one for head data and one for the first page of videos. showHeadData turns head
 * entries into banner and list headers on the same grid adapter, while showTrend fills or extends
 * the grid. Banner autoplay is started in onResume and stopped in onStop.
 */
package com.evriro.app.ui.classify;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.SecondaryDetailAdapter;
import com.evriro.app.adapter.classify.SecondaryLiveAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.classify.SecondaryDetailContract;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.classify.SecondaryDetailPresenter;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.common.UserCenterV3;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.ui.main.MatchActivity;
import com.evriro.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SecondaryDetail extends BaseFragment<SecondaryDetailPresenter> implements SecondaryDetailContract.View {

    /**
     * The sub-entry id; it keys both the head-data request and every video page request.
     */
    int id;
    int classifyId;
    String name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SecondaryLiveAdapter adapter;
    View bannerView, headView;
    /**
     * The starting list handed to the grid adapter; later replies go through setNewData and
     * addData.
     */
    List<VideoBean.EntityListBean> data = new ArrayList<>();
    XBanner banner;

    /**
     * The values travel in the arguments Bundle, so they come back with the fragment if the system
     * recreates it; initEventAndData reads the same keys.
     */
    public static SecondaryDetail newInstance(int id, int classifyId, String name) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("classifyId", classifyId);
        args.putString("name", name);
        SecondaryDetail fragment = new SecondaryDetail();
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
        // Missing arguments fall back to 0 for the ids and an empty name.
        id = getArguments() != null ? getArguments().getInt("id") : 0;
        classifyId = getArguments() != null ? getArguments().getInt("classifyId") : 0;
        name = getArguments() != null ? getArguments().getString("name") : "";
        adapter = new SecondaryLiveAdapter(R.layout.item_secondary_inner_video, data);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The load-more request passes the number of videos already in the adapter as its offset.
        // For example, after two pages of 10, the next call asks from 20.
        adapter.setPreLoadNumber(6);
        adapter.setOnLoadMoreListener(() -> mPresenter.getTrend(id, adapter.getData().size()), recyclerView);
        // Click positions index the adapter's data list, which holds videos only, so the header
        // views do not shift them.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            VideoBean.EntityListBean entityListBean = (VideoBean.EntityListBean) adapter1.getData().get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", entityListBean.getId()));
        });
        recyclerView.setAdapter(adapter);
        // Head data and page 0 are requested together. showTrend treats page 0 as a full replace,
        // so a refresh drops any earlier pages.
        mPresenter.getHeadData(id);
        mPresenter.getTrend(id, 0);
    }

    /**
     * The click and image callbacks index the captured banners list by position, so that list must
     * stay the same one given to setBannerData. Autoplay is enabled only when there are at least
     * two banners.
     */
    private void initBanner(List<SecondaryDetailBean.EntityListBean> banners) {
        bannerView = View.inflate(mContext, R.layout.simple_banner, null);
        banner = bannerView.findViewById(R.id.banner);
        banner.setPageTransformer(Transformer.Default);
        banner.setOnItemClickListener((banner, model, view, position) -> {
            dealBannerClick(banners.get(position));
        });
        banner.loadImage((bannerBase, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.banner_img);
            ImageLoader.load(mContext, banners.get(position).getImgUrl(), imageView);
        });
        banner.setAutoPlayAble(banners.size() > 1);
        banner.setBannerData(R.layout.banner_item, banners);
        banner.startAutoPlay();
        adapter.addHeaderView(bannerView);
    }

    /**
     * Non-banner head entries become a vertical list added as one header. Tapping an entry's
     * ivMore opens the full video list for its video type, with the sub-entry name. Type 2 adds
     * orderType hot, type 3 adds new, and other types send no orderType.
     */
    private void initHeader(List<SecondaryDetailBean> headData) {
        headView = View.inflate(mContext, R.layout.recycler_view, null);
        SecondaryDetailAdapter headDetailAdapter = new SecondaryDetailAdapter(headData);
        RecyclerView headRecyclerView = headView.findViewById(R.id.recyclerView);
        headRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        headDetailAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.ivMore) {
                SecondaryDetailBean headBean = (SecondaryDetailBean) adapter1.getData().get(position);
                Intent intent = new Intent(mContext, VideosActivity.class);
                intent.putExtra("type", headBean.getVideoTypeId()).putExtra("name", name);
                if (headBean.getType() == 2) {
                    intent.putExtra("orderType", "hot");
                } else if (headBean.getType() == 3) {
                    intent.putExtra("orderType", "new");
                }
                mContext.startActivity(intent);
            }

        });
        headRecyclerView.setAdapter(headDetailAdapter);
        adapter.addHeaderView(headView);
    }

    /**
     * One pass builds a separate banner header for each type-1 entry and collects all other
     * entries. The list header is added after the loop, so banners always sit above it. With
     * several type-1 entries, only the last banner stays in the banner field for autoplay control.
     * An empty reply still adds an empty list header.
     */
    @Override
    public void showHeadData(List<SecondaryDetailBean> data) {
        List<SecondaryDetailBean> headData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SecondaryDetailBean headBean = data.get(i);
            if (headBean.getType() == 1) {
                initBanner(data.get(i).getEntityList());
            } else {
                headData.add(headBean);
            }
        }
        initHeader(headData);
    }

    /**
     * Page 0 replaces the grid; any other page appends. Paging stays enabled only while a reply
     * has at least 10 videos. A reply of 7 ends it, while a full reply of 10 allows one more
     * request, which may return nothing and then stop paging. loadMoreComplete clears the loading
     * state so the next scroll can trigger again.
     */
    @Override
    public void showTrend(List<VideoBean.EntityListBean> data, int page) {
        if (page == 0) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        adapter.setEnableLoadMore(data.size() >= 10);
        adapter.loadMoreComplete();
        Log.e("---", recyclerView.getChildCount() + "");
    }


    /**
     * Routes a banner tap by entity type. Type 2 opens a video, with the id sent as a String. Type
     * 3 opens a web page whose address carries the entity id and type, and type 5 opens the
     * banner's own web URL. Type 4 opens an event, 6 a match with its title, 7 a user page and 8 a
     * special video list. Any other type is ignored.
     */
    private void dealBannerClick(SecondaryDetailBean.EntityListBean banner) {
        switch (banner.getEntityType()) {
            case 2:
                mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", banner.getEntityId() + ""));
                break;
            case 3:
                //跳转到网页
                String url = "https://ops.host.example/api/v2/banner/h5?entityId=" + banner.getEntityId() + "&entityType=" + banner.getEntityType();
                mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", url));
                break;
            case 4:
                mContext.startActivity(new Intent(mContext, EventDetails.class).putExtra("id", banner.getEntityId()));
                break;
            case 5:
                mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", banner.getWebUrl()));
                break;
            case 6:
                mContext.startActivity(new Intent(mContext, MatchActivity.class).putExtra("id", banner.getEntityId()).putExtra("title", banner.getTitle()));
                break;
            case 7:
                int userId = banner.getEntityId();
                mContext.startActivity(new Intent(mContext, UserCenterV3.class).putExtra("id", userId));
                break;
            case 8:
                mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class).putExtra("id", banner.getEntityId()));
                break;
        }
    }

    /**
     * banner stays null until head data with a type-1 entry arrives, which is why this method and
     * onStop both check for null.
     */
    @Override
    public void onResume() {
        super.onResume();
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
