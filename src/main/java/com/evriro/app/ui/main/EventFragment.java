/*
 * Lists events in a recycler view with an optional, auto-playing banner header, and opens
 * EventDetails for a tapped event. initEventAndData builds the adapter and the banner view, then
 * asks the presenter for banner and list data, which arrive in showBanner, showData and
 * showMoreData. The event list is the shared state: showData replaces it and showMoreData appends
 * to it, and load-more asks for data starting at the current item count. Banner taps are routed by
 * each entry's entity type to the matching screen, while onResume and onStop start and stop
 * autoplay.
 */
package com.evriro.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.evriro.app.R;
import com.evriro.app.adapter.main.EventsAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.main.EventContract;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.EventBeanV3;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.presenter.main.EventPresenter;
import com.evriro.app.ui.classify.SpecialVideosActivity;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class EventFragment extends BaseFragment<EventPresenter> implements EventContract.View {


    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static EventFragment newInstance() {

        Bundle args = new Bundle();

        EventFragment fragment = new EventFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.fra_recycler_view;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    EventsAdapter adapter;
    XBanner banner;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Item clicks read events from this list by position, so it must match what the adapter shows.
     */
    List<EventsListBean> eventsListBeans = new ArrayList<>();
    /**
     * Banner header inflated by initBanner; it is added to the adapter only once banner data with
     * entries arrives.
     */
    View view;
    /**
     * Latest banner response; the banner click and image callbacks index its entity list by
     * position.
     */
    BannerBean data;

    @Override
    protected void initEventAndData() {
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EventsAdapter(R.layout.item_events, eventsListBeans);

        // The banner is built before the presenter is called, so showBanner always has a banner
        // and header view to fill.
        initBanner();

        adapter.setOnItemClickListener((adapter, view, position) -> {
            EventsListBean bean = eventsListBeans.get(position);
            startActivity(new Intent(mContext, EventDetails.class).putExtra("id", bean.getId()));

        });
        adapter.setPreLoadNumber(2);
        // The offset is the number of items loaded so far. Example: with 20 events shown, the
        // presenter is asked for more data starting at 20.
        adapter.setOnLoadMoreListener(() -> mPresenter.getMoreData(adapter.getData().size()), recyclerView
        );
        recyclerView.setAdapter(adapter);

        mPresenter.getBanner();
        mPresenter.getData();
    }

    @Override
    public void showBanner(BannerBean bannerBean) {
        this.data = bannerBean;
        // Autoplay is enabled only when there are at least two entries, because a single slide has
        // nothing to cycle through.
        banner.setAutoPlayAble(data.getEntityList() != null && data.getEntityList().size() > 1);
        banner.setBannerData(R.layout.banner_item, this.data.getEntityList());
        banner.startAutoPlay();
        // The header is added only for a non-empty banner, so an empty response leaves the list
        // without a banner.
        if (this.data.getEntityList() != null && this.data.getEntityList().size() > 0) {
            adapter.addHeaderView(view);
        }
    }

    @Override
    public void showData(List<EventsListBean> list) {
        // The old list is emptied and the field then points at the new list handed to setNewData.
        // Appends in showMoreData appear only if the adapter holds this same list.
        if (eventsListBeans != null) {
            eventsListBeans.clear();
        }
        eventsListBeans = list;
        adapter.setNewData(eventsListBeans);
        // Ten is the page size assumed here: 7 events means there are no more pages and load-more
        // is turned off, while 10 keeps it on.
        if (eventsListBeans.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showMoreData(List<EventsListBean> list) {
        // New items are appended to the shared list and the adapter is notified. A batch under
        // ten, such as 3, turns off further loading.
        eventsListBeans.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        if (list.size() < 10) {
            adapter.setEnableLoadMore(false);
        }
    }


    private void initBanner() {
        // Inflated against recyclerView so its layout params resolve, but not attached; showBanner
        // adds it later as a header.
        view = getLayoutInflater().inflate(R.layout.banner1, recyclerView, false);
        banner = view.findViewById(R.id.banner);
        // Fixes the banner height at 140dp, converted to pixels, and lets it span the full width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(140));
        banner.setLayoutParams(layoutParams);
        banner.setPageTransformer(Transformer.Default);
        banner.setOnItemClickListener((banner, model, view, position) -> {

            // Looks up the tapped entry in the latest banner data by its position.
            BannerBean.EntityListBean bean = data.getEntityList().get(position);
            // Entity types outside 2 to 8 do nothing. Type 3 builds its web address from entityId
            // and entityType, while type 5 opens the entry's own web URL.
            switch (bean.getEntityType()) {
                case 2://视频详情
                    mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", bean.getEntityId()));
                    break;
                case 3://h5页面
                    String url = "https://ops.app.example/api/v2/banner/h5?entityId=" + bean.getEntityId() + "&entityType=" + bean.getEntityType();
                    mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", url));
                    break;
                case 4://活动详情
                    mContext.startActivity(new Intent(mContext, EventDetails.class).putExtra("id", bean.getEntityId()));

                    break;
                case 5://外链
                    mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", bean.getWebUrl()));

                    break;
                case 6://比赛
                    mContext.startActivity(new Intent(mContext, MatchActivity.class).putExtra("id", bean.getEntityId())
                            .putExtra("title", bean.getTitle()));

                    break;
                case 7://用户信息
                    JumpUtils.toUserCenter(mContext,(bean.getEntityId()));
                    break;
                case 8://专栏详情

                    mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class).putExtra("id", bean.getEntityId()));
                    break;
                default:
                    break;
            }
        });

        // Each slide loads the image of the entry at the same position in the latest banner data.
        banner.loadImage((banner, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.banner_img);
            ImageLoader.loadC(mContext, data.getEntityList().get(position).getImgUrl(), imageView);
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        // banner is null until initBanner runs, hence the checks here and in onResume.
        if (banner != null)
            banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null)
            banner.startAutoPlay();

    }

    @Override
    public void liked(int position) {

    }

    @Override
    public void showEvents(List<EventBeanV3.EntityList> list, int all) {

    }
}
