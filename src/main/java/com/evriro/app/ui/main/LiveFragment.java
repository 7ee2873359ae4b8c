/*
 * Shows the home live list: a two-column grid of live rooms with a banner carousel as its header,
 * loaded page by page through LiveListPresenter. initEventAndData builds the grid, the header and
 * the listeners, then asks the presenter for the banner and for page 1; the presenter answers
 * through showBanner and showData. Tapping a room needs a logged-in user, otherwise the login
 * screen opens instead. A banner tap opens a screen chosen by the entry's entity type, and banner
 * auto-play follows the fragment's resume and stop.
 */
package com.evriro.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.evriro.app.R;
import com.evriro.app.adapter.main.LiveListAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.main.LiveListContract;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.presenter.main.LiveListPresenter;
import com.evriro.app.ui.classify.SpecialVideosActivity;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.live.audience.LiveActivity;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页直播
 **/
public class LiveFragment extends BaseFragment<LiveListPresenter> implements LiveListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    LiveListAdapter adapter;
    List<LiveListBean.PageDataBean> liveBean = new ArrayList<>();
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Page number of the latest request; it starts at 1 and only grows, by one per load-more
     * callback.
     */
    int currentPage = 1;
    XBanner banner;
    /**
     * Latest banner response; the click and image callbacks index its entity list by position, so
     * it must hold the list the banner was built from.
     */
    BannerBean data;
    /**
     * Header view inflated in initBanner and handed to the adapter as its header.
     */
    View view;

    public static LiveFragment newInstance() {
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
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

    @Override
    protected void initEventAndData() {
        layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        // initBanner must run before addHeaderView below, because it creates both the header view
        // and the banner.
        adapter = new LiveListAdapter(R.layout.item_live_list, liveBean);
        initBanner();


        //每一项点击事件
        adapter.setOnItemClickListener((adapter2, view, position) -> {
            // A user id of 0 in preferences means no one is logged in, so the tap opens login
            // instead of the room.
            if (sharedPreferencesUtil.getUserId() == 0) {
                JumpUtils.toLogin(mContext);
            } else {
                LiveListBean.PageDataBean bean = (LiveListBean.PageDataBean) adapter2.getData().get(position);
                startActivity(new Intent(mContext, LiveActivity.class).putExtra("bean", bean));

            }
        });

        //加载更多
        adapter.setPreLoadNumber(2);
        // Each callback advances the page before requesting it, so after pages 1 and 2 the next
        // request asks for page 3; with a pre-load number of 2 the callback fires while two items
        // are still left to scroll.
        adapter.setOnLoadMoreListener(() -> {
            currentPage++;
            mPresenter.getData(currentPage);
        }, recyclerView);
        adapter.addHeaderView(view);

        recyclerView.setAdapter(adapter);

        //获取banner
        mPresenter.getBanner();
        //刷新第一页

        mPresenter.getData(currentPage);
    }


    @Override
    public void showData(LiveListBean bean) {
        // The page number in the response, not currentPage, decides between replacing the list
        // (page 1) and appending to it.
        if (bean.getPager().getPage() == 1) {
            adapter.setNewData(bean.getPageData()); //首次加载的数据
        } else {
            adapter.addData(bean.getPageData()); //分页加载的数据
        }
        // A page with fewer than 10 items is taken as the last one: 7 items turn load-more off,
        // while 10 keep it on.
        adapter.setEnableLoadMore(bean.getPageData().size() < 10 ? false : true);
        adapter.loadMoreComplete();

    }

    @Override
    public void showBanner(BannerBean bannerBean) {
        data = bannerBean;
        // Auto-play is enabled only with more than one entry; a single image stays still.
        banner.setAutoPlayAble(data.getEntityList().size() > 1);
        banner.setBannerData(R.layout.banner_item, data.getEntityList());
        banner.startAutoPlay();
    }

    private void initBanner() {
        // Inflated against the recycler view without attaching it; the adapter adds it as the list
        // header.
        view = getLayoutInflater().inflate(R.layout.banner1, recyclerView, false);

        banner = view.findViewById(R.id.banner);
        // Fixes the banner at full width and 140 dp high.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(140));
        banner.setLayoutParams(linearParams);
        banner.setPageTransformer(Transformer.Default);
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerBean.EntityListBean bean = data.getEntityList().get(position);
            String url = "";
            // Entity type picks the destination: 2 video details, 3 a web page whose address
            // carries the entry's id and type, 4 event details, 5 the entry's own web URL, 6 match
            // details with its title, 7 a user page, 8 an album; other types do nothing.
            switch (bean.getEntityType()) {
                case 2:
                    //视频详情
                    mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", bean.getEntityId()));
                    break;

                case 3:
                    url = "https://ops.app.example/api/v2/banner/h5?entityId=" + bean.getEntityId() + "&entityType=" + bean.getEntityType();

                    mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", url));
                    break;
                case 4:
                    //活动详情
                    mContext.startActivity(new Intent(mContext, EventDetails.class).putExtra("id", bean.getEntityId()));
                    break;
                case 5:
                    url = bean.getWebUrl();
                    mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", url));
                    break;
                case 6:
                    //比赛详情
                    mContext.startActivity(new Intent(mContext, MatchActivity.class).putExtra("id", bean.getEntityId()).putExtra("title", bean.getTitle()));
                    break;
                case 7:
                    //个人详情
                    JumpUtils.toUserCenter(mContext, bean.getEntityId());

                    break;
                case 8:
                    //专辑
                    mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class).putExtra("id", bean.getEntityId()));
                    break;
                default:

                    break;
            }


        });
        //加载图片
        banner.loadImage((banner, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.banner_img);
            // Images are looked up in the stored response by position, the same way clicks are.
            BannerBean.EntityListBean bean = data.getEntityList().get(position);
            ImageLoader.loadC(mContext, bean.getImgUrl(), imageView);
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner exists only once initEventAndData has run, hence the null checks here and in
        // onStop.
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
