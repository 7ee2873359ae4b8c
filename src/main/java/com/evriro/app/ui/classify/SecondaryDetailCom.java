/*
 * Shows a two-column grid of videos for one category, topped by header views built from a separate
 * head-data request. initEventAndData reads id, classifyId and name from the fragment arguments,
 * sets up the grid adapter, then asks the presenter for head data by id and for the first batch of
 * videos by classifyId. The presenter answers through showHeadData and showLive. Head entries of
 * type 1 become image banners and the rest feed a nested list, and all of them are added as
 * headers of the grid adapter. The banner field stays null until head data arrives, so onResume
 * and onStop check it before touching auto-play.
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

public class SecondaryDetailCom extends BaseFragment<SecondaryDetailPresenter> implements SecondaryDetailContract.View {

    @BindView(R.id.one)
    RecyclerView recyclerView;
    XBanner banner;
    View bannerView;
    View headView;
    SecondaryLiveAdapter adapter;
    /**
     * Empty starting list handed to the adapter; showLive later changes the shown items through
     * the adapter's setNewData and addData.
     */
    List<VideoBean.EntityListBean> data = new ArrayList<>();
    /**
     * classifyId selects the video grid, while id selects the header data; both come from the
     * arguments.
     */
    int classifyId;
    int id;
    String name;


    /**
     * Stores the three values in the argument bundle under the same keys initEventAndData reads
     * back, so they come back when the fragment is re-created.
     */
    public static SecondaryDetailCom newInstance(int id, int classifyId, String name) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("classifyId", classifyId);
        args.putString("name", name);
        SecondaryDetailCom fragment = new SecondaryDetailCom();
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
        // Without arguments both ids fall back to 0 and name to an empty string.
        id = getArguments() != null ? getArguments().getInt("id") : 0;
        classifyId = getArguments() != null ? getArguments().getInt("classifyId") : 0;
        name = getArguments() != null ? getArguments().getString("name") : "";
        adapter = new SecondaryLiveAdapter(R.layout.item_community_text_video, data);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setPreLoadNumber(6);
        // The second argument is the number of items already held rather than a page number: after
        // a first batch of 10 the next request carries 10, and only the initial request carries 0,
        // which showLive treats as a fresh list.
        adapter.setOnLoadMoreListener(() -> {
            mPresenter.getLive(classifyId, adapter.getData().size());
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            VideoBean.EntityListBean bean = (VideoBean.EntityListBean) adapter.getData().get(i);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", bean.getId()));
        });

        recyclerView.setAdapter(adapter);
        // Both requests are sent together, and their results arrive separately through
        // showHeadData and showLive.
        mPresenter.getHeadData(id);
        mPresenter.getLive(classifyId, 0);

    }


    /**
     * Builds one banner header from a list of banner entries and routes clicks by entity type; a
     * type not matched by the switch does nothing. Case 2 passes the id as a string, while the
     * other cases pass getEntityId() as returned.
     */
    private void initBanner(List<SecondaryDetailBean.EntityListBean> list) {
        bannerView = View.inflate(mContext, R.layout.notification_template_big_media_narrow_custom, null);
        banner = bannerView.findViewById(R.id.banner);
        banner.setPageTransformer(Transformer.Default);
        banner.setOnItemClickListener((banner, model, view, position) -> {
            SecondaryDetailBean.EntityListBean bean = list.get(position);
            switch (bean.getEntityType()) {
                case 2://视频
                    mContext.startActivity(new Intent(mContext, com.evriro.app.ui.common.VideoDetails.class).putExtra("id", "" + bean.getEntityId()));

                    break;
                case 3://h5
                    // The page address is built from the entry's id and type, whereas case 5 opens
                    // the entry's own getWebUrl().
                    String url = "https://ops.app-host.example/api/v2/banner/h5?entityId=" + bean.getEntityId() + "&entityType=" + bean.getEntityType();
                    mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", url));
                    break;
                case 4://活动
                    mContext.startActivity(new Intent(mContext, EventDetails.class).putExtra("id", bean.getEntityId()));

                    break;
                case 5://第三方
                    mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", bean.getWebUrl()));
                    break;
                case 6://赛事
                    mContext.startActivity(new Intent(mContext, MatchActivity.class).putExtra("id", bean.getEntityId()).putExtra("title", bean.getTitle()));

                    break;
                case 7://用户
                    mContext.startActivity(new Intent(mContext, UserCenterV3.class).putExtra("id", bean.getEntityId()));
                    break;
                case 8://专题
                    mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class).putExtra("id", bean.getEntityId()));
                    break;
            }
        });
        // Each page's image is read by position from the same list passed to setBannerData, so the
        // two lists must stay index-aligned.
        banner.loadImage((banner, model, view, position) -> {

            ImageView imageView = (ImageView) view.findViewById(R.id.banner_body);
            ImageLoader.loadC(mContext, list.get(position).getImgUrl(), imageView);
        });


        // A single image stays still; with two or more, rotation is enabled and started at once.
        banner.setAutoPlayAble(list.size() > 1);
        banner.setBannerData(R.layout.aty_search1, list);
        banner.startAutoPlay();
        // Added when called, so banners sit above the detail header that showHeadData adds after
        // its loop.
        adapter.addHeaderView(bannerView);
    }

    /**
     * Wraps the non-banner head entries in a vertical list and adds it as one header of the grid.
     * Only clicks on child view R.id.include3 open VideosActivity, passing the entry's video type
     * and this fragment's name. Type 2 adds orderType "hot", type 3 adds "new", and any other type
     * sends no orderType.
     */
    private void initHeader(List<SecondaryDetailBean> list) {
        headView = View.inflate(mContext, R.layout.live_classify_dialog, null);
        SecondaryDetailAdapter detailAdapter = new SecondaryDetailAdapter(list);
        RecyclerView headRecyclerView = headView.findViewById(R.id.one);
        headRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        detailAdapter.setOnItemChildClickListener((adapter1, view, i) -> {
            if (view.getId() == R.id.include3) {
                SecondaryDetailBean bean = (SecondaryDetailBean) adapter1.getData().get(i);
                Intent intent;
                intent = new Intent(mContext, VideosActivity.class);
                intent.putExtra("type", bean.getVideoTypeId()).putExtra("name", name);
                if (bean.getType() == 2) {
                    intent.putExtra("orderType", "hot");
                } else if (bean.getType() == 3) {
                    intent.putExtra("orderType", "new");
                }
                mContext.startActivity(intent);
            }
        });
        headRecyclerView.setAdapter(detailAdapter);
        adapter.addHeaderView(headView);
    }

    /**
     * Each type-1 entry adds its own banner from its entity list, and every other entry is
     * gathered for the single detail header. That header is built after the loop, so for entries
     * of types 1, 2 and 3 the grid shows a banner, then a detail list of two rows.
     */
    @Override
    public void showHeadData(List<SecondaryDetailBean> list) {
        List<SecondaryDetailBean> lis = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SecondaryDetailBean bean = list.get(i);
            if (bean.getType() == 1) {
                initBanner(list.get(i).getEntityList());
            } else {
                lis.add(bean);
            }
        }

        initHeader(lis);

    }

    /**
     * A pageNo of 0 replaces the list and anything else appends. Load-more stays on only when this
     * batch held at least 10 items, so a batch of 7 ends paging. loadMoreComplete clears the
     * loading state either way.
     */
    public void showLive(List<VideoBean.EntityListBean> list, int pageNo) {
        if (pageNo == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.setEnableLoadMore(list.size() >= 10);
        adapter.loadMoreComplete();
        Log.e("---", recyclerView.getChildCount() + "");
    }


    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            //开始轮播
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            //结束轮播
            banner.stopAutoPlay();
        }
    }
}
