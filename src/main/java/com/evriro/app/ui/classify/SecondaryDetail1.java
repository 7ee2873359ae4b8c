/*
 * Shows the same grid-with-headers screen as SecondaryDetail, but the video pages come from
 * getLive, keyed by the parent category id, while head data is still keyed by the sub-entry id.
 * initEventAndData reads the arguments, wires paging and item clicks, and starts both requests.
 * showHeadData builds banner and list headers on the grid adapter, and showLive fills or extends
 * the grid. onResume and onStop start and stop banner autoplay once a banner exists.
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

public class SecondaryDetail1 extends BaseFragment<SecondaryDetailPresenter> implements SecondaryDetailContract.View {

    /**
     * The sub-entry id; here it keys only the head-data request.
     */
    int id;
    /**
     * The parent category id; it keys every getLive page request, both the first and the load-more
     * calls.
     */
    int classifyId;
    String name;
    @BindView(R.id.one)
    RecyclerView recyclerView;
    SecondaryLiveAdapter adapter;
    View bannerView, headView;
    /**
     * The starting list given to the grid adapter; replies later replace or extend the adapter's
     * data.
     */
    List<VideoBean.EntityListBean> data = new ArrayList<>();
    XBanner banner;

    /**
     * The arguments are stored in a Bundle so they survive fragment recreation and can be read
     * back under the same keys.
     */
    public static SecondaryDetail1 newInstance(int id, int classifyId, String name) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("classifyId", classifyId);
        args.putString("name", name);
        SecondaryDetail1 fragment = new SecondaryDetail1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.exo_track_selection_dialog;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Without arguments, both ids become 0 and the name becomes empty.
        id = getArguments() != null ? getArguments().getInt("id") : 0;
        classifyId = getArguments() != null ? getArguments().getInt("classifyId") : 0;
        name = getArguments() != null ? getArguments().getString("name") : "";
        adapter = new SecondaryLiveAdapter(R.layout.item_community_text_video, data);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setPreLoadNumber(6);
        // The offset sent is the number of loaded videos, not a page number. For example, 20
        // videos already shown give offset 20 on the next request.
        adapter.setOnLoadMoreListener(() -> mPresenter.getLive(classifyId, adapter.getData().size()), recyclerView);
        // The position indexes the adapter's video data, not counting header views.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            VideoBean.EntityListBean entityListBean = (VideoBean.EntityListBean) adapter1.getData().get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", entityListBean.getId()));
        });
        recyclerView.setAdapter(adapter);
        // The two requests use different keys: head data uses id, and the first live page uses
        // classifyId with offset 0.
        mPresenter.getHeadData(id);
        mPresenter.getLive(classifyId, 0);
    }

    /**
     * The item click and image callbacks look up the captured banners list by position. Autoplay
     * is turned on only when more than one banner exists.
     */
    private void initBanner(List<SecondaryDetailBean.EntityListBean> banners) {
        bannerView = View.inflate(mContext, R.layout.notification_template_big_media_narrow_custom, null);
        banner = bannerView.findViewById(R.id.banner);
        banner.setPageTransformer(Transformer.Default);
        banner.setOnItemClickListener((banner, model, view, position) -> {
            dealBannerClick(banners.get(position));
        });
        banner.loadImage((bannerBase, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.banner_body);
            ImageLoader.loadC(mContext, banners.get(position).getImgUrl(), imageView);
        });
        banner.setAutoPlayAble(banners.size() > 1);
        banner.setBannerData(R.layout.aty_search1, banners);
        banner.startAutoPlay();
        adapter.addHeaderView(bannerView);
    }

    /**
     * Collects non-banner entries into one vertical list header. A tap on the include3 child opens
     * the video list for that entry's video type, with orderType hot for type 2, new for type 3,
     * and none otherwise.
     */
    private void initHeader(List<SecondaryDetailBean> headData) {
        headView = View.inflate(mContext, R.layout.live_classify_dialog, null);
        SecondaryDetailAdapter headDetailAdapter = new SecondaryDetailAdapter(headData);
        RecyclerView headRecyclerView = headView.findViewById(R.id.one);
        headRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        headDetailAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.include3) {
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
     * Each type-1 entry adds its own banner header during the loop. The list header comes after
     * the loop, so it always sits below every banner. If several type-1 entries appear, the banner
     * field keeps only the last one.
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
     * Offset 0 replaces the grid contents, and any other offset appends to them. Paging remains
     * enabled only for replies of 10 or more videos. With 9, paging stops; with exactly 10, one
     * more request is allowed, and an empty reply then disables it. loadMoreComplete resets the
     * loading footer.
     */
    public void showLive(List<VideoBean.EntityListBean> data, int page) {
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
     * Opens a screen chosen by entity type: 2 a video with a String id, 3 a web page built from
     * entity id and type, 4 an event, 5 the banner's web URL, 6 a match with its title, 7 a user
     * page, 8 a special video list. Other types do nothing.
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
     * banner is null until a type-1 head entry has been shown, so both lifecycle hooks guard
     * against null.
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
