/*
 * Shows a music recommendation page for one category id: a header with an image banner and three
 * shortcut images sits above a two-column grid of videos loaded page by page. initEventAndData
 * reads the id, wires the refresh, paging and click handlers, builds the header, then asks the
 * presenter for the banner and the first page. The presenter answers through showBanner and
 * showTrend. Pages are requested by offset, starting at 0 and then continuing from the number of
 * items already held, and showTrend replaces or appends depending on whether that offset is 0. The
 * banner's auto-play starts on resume and stops on stop.
 */
package com.evriro.app.ui.classify.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.music.MusicRecommendAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.music.RecommendMiscContract;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.classify.music.RecommendMusicPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.List;

public class MusicRecommendFragment extends BaseFragment<RecommendMusicPresenter> implements RecommendMiscContract.View, View.OnClickListener {
    @BindView(2131362851)
    SwipeRefreshLayoutWithVP refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initHeader, so it stays null until initEventAndData has run; onResume and onStop
     * check for that.
     */
    XBanner xBanner;
    MusicRecommendAdapter adapter;
    View headerView;
    ImageView ivFanChang, ivJiaoCheng, ivXianChang;

    /**
     * Category id read from the arguments; it stays 0 if none were set, and every presenter call
     * in this class receives it.
     */
    int id;
    /**
     * Set by showBanner and read by position in the banner's click and image callbacks.
     */
    List<BannerBean.EntityListBean> bannerList;

    /**
     * Puts the id in the arguments bundle, which Android keeps across fragment re-creation, and
     * initEventAndData reads it back from there.
     */
    public static MusicRecommendFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        MusicRecommendFragment fragment = new MusicRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }
        // Pull-to-refresh reloads both the first video page at offset 0 and the banner.
        refreshLayout.setOnRefreshListener(() -> {
            mPresenter.getTrend(id, 0);
            mPresenter.getBanner(id);
        });
        adapter = new MusicRecommendAdapter(R.layout.item_secondary_inner_video, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setPreLoadNumber(6);
        // The next offset is the count of items the adapter already holds: with 20 loaded the call
        // is getTrend(id, 20), and showTrend appends that result.
        adapter.setOnLoadMoreListener(() -> mPresenter.getTrend(id, adapter.getData().size()), recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean entityListBean = (VideoBean.EntityListBean) adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", entityListBean.getId()));

        });
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is created, because initHeader adds the header view to it.
        initHeader();
        mPresenter.getBanner(id);
        mPresenter.getTrend(id, 0);
    }

    private void initHeader() {
        headerView = View.inflate(mContext, R.layout.header_fra_recommmend_music, null);
        xBanner = headerView.findViewById(R.id.banner);
        ivFanChang = headerView.findViewById(R.id.fanChang);
        ivJiaoCheng = headerView.findViewById(R.id.jiaoCheng);
        ivXianChang = headerView.findViewById(R.id.xianChang);
        ivFanChang.setOnClickListener(this);
        ivXianChang.setOnClickListener(this);
        ivJiaoCheng.setOnClickListener(this);
        xBanner.setPageTransformer(Transformer.Default);
        xBanner.setOnItemClickListener((banner, model, view, position) -> {
            // Indexes bannerList by the tapped page, so showBanner must have set the list first.
            BannerBean.EntityListBean bannerBean = bannerList.get(position);
            JumpUtils.dealBannerClick(mContext, bannerBean);
        });
        xBanner.loadImage((banner, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.banner_img);
            ImageLoader.loadC(mContext, bannerList.get(position).getImgUrl(), imageView);
        });
        adapter.addHeaderView(headerView);
    }


    @Override
    protected int getLayout() {
        return R.layout.fra_music_reommend;
    }


    @Override
    public void showBanner(List<BannerBean.EntityListBean> bannerList) {
        // An empty result hides the banner and keeps any earlier list in bannerList.
        if (bannerList.size() == 0) {
            xBanner.setVisibility(View.GONE);
            return;
        }
        this.bannerList = bannerList;
        xBanner.setVisibility(View.VISIBLE);
        // With a single image the banner does not auto-scroll.
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        xBanner.setBannerData(R.layout.banner_item, this.bannerList);
        xBanner.startAutoPlay();
    }

    @Override
    public void showTrend(List<VideoBean.EntityListBean> list, int pageIndex) {
        refreshLayout.setRefreshing(false);
        // Offset 0 means a first page or a refresh, so the list is replaced; any other offset
        // appends.
        if (pageIndex == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
        // A page shorter than Constants.PAGESIZE counts as the last one and turns off further
        // loading; a full page keeps it on.
        adapter.setEnableLoadMore(list.size() >= Constants.PAGESIZE ? true : false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (xBanner != null) {
            xBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (xBanner != null) {
            xBanner.stopAutoPlay();
        }
    }


    @Override
    public void onClick(View v) {
        // Each shortcut image opens its screen with a fixed category id.
        switch (v.getId()) {
            case R.id.fanChang://改编
                mContext.startActivity(new Intent(mContext, GaiBanFragment.class).putExtra("id", 98));
                break;
            case R.id.jiaoCheng://教程
                mContext.startActivity(new Intent(mContext, JiaoChengFragment.class).putExtra("id", 99));
                break;
            case R.id.xianChang://现场
                mContext.startActivity(new Intent(mContext, XianChangFragment.class).putExtra("id", 100));
                break;

        }
    }
}
