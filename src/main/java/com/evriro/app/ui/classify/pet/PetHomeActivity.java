/*
 * Shows the pet home screen: a two-column grid of pet posts under a header view that holds an
 * image banner and a horizontal strip of pets fetched for the stored user id. initEventAndData
 * wires the listeners, builds the header and asks the presenter for trends, the banner and, when a
 * user id is set, that strip. The presenter answers through showNoticePet, showTrends and
 * showBanner, which fill the adapters. The page field drives paging: pull-to-refresh resets it to
 * 1 and load-more raises it by one. currentPosition remembers which post was opened, so a later
 * PetEvent can raise that post's vote count in place.
 */
package com.evriro.app.ui.classify.pet;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.pet.NoticePetAdapter;
import com.evriro.app.adapter.classify.pet.PetTrendAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.pet.PetHomeContract;
import com.evriro.app.eventbus.PetEvent;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.presenter.classify.pet.PetHomePresenter;
import com.evriro.app.ui.classify.SpecialVideosActivity;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.community.CommunityActivity;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.ui.main.MatchActivity;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetHomeActivity extends BaseActivity<PetHomePresenter> implements PetHomeContract.View {

    /**
     * Next trends page to request. It starts at 1, and showTrends treats pageNo 1 as a full
     * replacement of the grid.
     */
    int page = 1;
    @BindView(R.id.tool_back)
    ImageView toolBack;
    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(2131362696)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Grid adapter that also holds headerView, so its data indexes sit below the header rows in
     * the RecyclerView.
     */
    PetTrendAdapter petTrendAdapter;
    NoticePetAdapter noticePetAdapter;
    Group groupNotice;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    RecyclerView rvNoticePet;
    TextView tvPetMore;
    ImageView ivPetMore;
    View headerView;
    XBanner xBanner;
    /**
     * Current banner items. The banner's click and image callbacks index into this list by
     * position, so it has to match the list last given to setBannerData.
     */
    List<BannerBean.EntityListBean> bannerData = new ArrayList<>();

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_pet_home;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        toolBack.setOnClickListener(view -> onBackPressedSupport());
        toolTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        toolTitle.setText("校宠");
        // Registered here and unregistered in onDestroy, so onEvent receives PetEvents only
        // between those two points.
        EventBus.getDefault().register(this);
        // Pull-to-refresh reloads all three sources. page goes back to 1 so the next showTrends
        // replaces the grid instead of appending, and showTrends also stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.getBanner();
            page = 1;
            mPresenter.getTrends(page, 1);
            // A user id of 0 is treated as logged out, matching the click handlers below that send
            // id 0 to login, so the user-specific strip is not requested.
            if (sharedPreferencesUtil.getUserId() != 0) {
                mPresenter.getNoticePet(sharedPreferencesUtil.getUserId(),0);
            }
        });
        petTrendAdapter = new PetTrendAdapter(R.layout.item_pet_list, null);
        // Load-more asks for the following page. showTrends appends it because pageNo is no longer
        // 1, and it switches load-more off once a short page arrives.
        petTrendAdapter.setOnLoadMoreListener(() -> {
            page += 1;
            mPresenter.getTrends(page, 1);
        }, recyclerView);
        petTrendAdapter.setOnItemClickListener((adapter, view, position) -> {
            PetTrendBean.EntityListEntity entity = petTrendAdapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, PetDetailActivity.class).putExtra("id", entity.getPet().getId()));
        });
        petTrendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivImg) {
                PetTrendBean.EntityListEntity entity = petTrendAdapter.getData().get(position);
                // Only type 1 posts open the trend detail screen, which is told to send
                // PetEvent.TypeAddLike1. currentPosition is saved first so onEvent knows which row
                // to update. Every other type opens the video screen with the post's video id.
                if (entity.getType() == 1) {
                    currentPosition = position;
                    mContext.startActivity(new Intent(mContext, PetTrendsDetailActivity.class).putExtra("id", entity.getId()).putExtra("petId",entity.getPet().getId()).putExtra("sendEvent", PetEvent.TypeAddLike1));
                } else {
                    mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", entity.getVideo().getId()));
                }
            }
        });
        // initHeader has to run after petTrendAdapter is created, because it attaches headerView
        // to that adapter.
        initHeader();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(petTrendAdapter);
        if (sharedPreferencesUtil.getUserId() != 0) {
            mPresenter.getNoticePet(sharedPreferencesUtil.getUserId(),0);
        }

        // Initial load of the first trends page and the banner. The strip was requested just
        // above, only when a user id is set.
        mPresenter.getTrends(page,1);
        mPresenter.getBanner();
    }

    /**
     * Inflates the header layout by hand with findViewById, because these views are not bound by
     * ButterKnife. It then wires the notice strip and the banner, and finally adds the header to
     * the grid adapter.
     */
    private void initHeader() {
        headerView = View.inflate(mContext, R.layout.header_pet_home_content, null);
        groupNotice = headerView.findViewById(R.id.group);
        rvNoticePet = headerView.findViewById(R.id.rvNoticePet);
        tvPetMore = headerView.findViewById(R.id.tvMore);
        ivPetMore = headerView.findViewById(R.id.ivMore);
        // The more link needs a user id. With id 0 it goes to login and stops; otherwise it opens
        // the full notice list for that id.
        tvPetMore.setOnClickListener(view -> {
            if (sharedPreferencesUtil.getUserId()==0)
            {
                JumpUtils.toLogin(mContext);
                return;
            }
            mContext.startActivity(new Intent(mContext, PetNoticeActivity.class).putExtra("id",sharedPreferencesUtil.getUserId()));
        });
        noticePetAdapter = new NoticePetAdapter(R.layout.item_pet_notice, null, 1);
        rvNoticePet.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        noticePetAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticePetBean.EntityListEntity entity = noticePetAdapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, PetDetailActivity.class).putExtra("id", entity.getId()));
        });
        rvNoticePet.setAdapter(noticePetAdapter);

        xBanner = headerView.findViewById(R.id.banner);
        xBanner.setPageTransformer(Transformer.Default);
        // Each banner entity type maps to one screen. Types not listed in the switch do nothing on
        // click.
        xBanner.setOnItemClickListener((banner, model, view, position) -> {
            BannerBean.EntityListBean bean = bannerData.get(position);
            switch (bean.getEntityType()) {
                case 2://影片
                    mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", bean.getEntityId()));
                    break;
                case 3://话题
                    String url = "https://ops.example/api/v2/banner/h5?entityId=" + bean.getEntityId() + "&entityType=" + bean.getEntityType();
                    mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", url));
                    break;
                case 4://活动
                    mContext.startActivity(new Intent(mContext, EventDetails.class).putExtra("id", bean.getEntityId()));
                    break;
                case 5://外链
                    mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", bean.getWebUrl()));
                    break;
                case 6://赛事
                    mContext.startActivity(new Intent(mContext, MatchActivity.class).putExtra("id", bean.getEntityId()).putExtra("title", bean.getTitle()));
                    break;
                case 7://达人
                    JumpUtils.toUserCenter(mContext, bean.getEntityId());
                    break;
                case 8://专辑
                    mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class).putExtra("id", bean.getEntityId()));
                    break;
                case 9://社区
                    mContext.startActivity(new Intent(mContext, CommunityActivity.class).putExtra("id", bean.getEntityId()));
                    break;
            }
        });
        // Loads each banner page's image from bannerData, by the same position, into the
        // banner_img view of the banner_item layout.
        xBanner.loadImage((banner, model, view, position) -> {
            ImageView bannerImg = view.findViewById(R.id.banner_img);
            ImageLoader.load(mContext, bannerData.get(position).getImgUrl(), bannerImg);
        });
        petTrendAdapter.addHeaderView(headerView);
    }

    @Override
    public void showNoticePet(List<NoticePetBean.EntityListEntity> data, int offset) {
        if (offset==0)
        {
            noticePetAdapter.setNewData(data);
        }else {
            noticePetAdapter.addData(data);
        }

    }

    @Override
    public void showMyPet(List<NoticePetBean.EntityListEntity> data, int pageNo) {

    }

    /**
     * Stops the refresh spinner and then places the page: pageNo 1 replaces the list, any other pageNo
     * appends. Load-more stays on only when a full page arrived, so a page with fewer than
     * Constants.PAGESIZE items ends paging.
     */
    @Override
    public void showTrends(List<PetTrendBean.EntityListEntity> data, int pageNo) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (pageNo == 1) {
            petTrendAdapter.setNewData(data);
        } else {
            petTrendAdapter.addData(data);
        }
        petTrendAdapter.loadMoreComplete();
        petTrendAdapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
    }

    @Override
    public void showBanner(List<BannerBean.EntityListBean> data) {
        if (data.size()==0)
        {
            xBanner.setVisibility(View.GONE);
            return;
        }
        bannerData = data;
        xBanner.setVisibility(View.VISIBLE);
        xBanner.setAutoPlayAble(bannerData.size() > 1);
        xBanner.setBannerData(R.layout.banner_item, bannerData);
        xBanner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // xBanner is assigned in initHeader, and the null check covers any call before that
        // assignment.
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

    /**
     * Data index of the type 1 post last opened from the grid. onEvent reads it when the like
     * event comes back.
     */
    int currentPosition;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PetEvent event) {
        // A notice refresh reloads the strip from offset 0, which showNoticePet handles as a
        // replacement.
        if (event.getType() == PetEvent.TypeRefreshPetNotice) {
            mPresenter.getNoticePet(sharedPreferencesUtil.getUserId(),0);
        }else if (event.getType()==PetEvent.TypeAddLike1)
        {
            PetTrendBean.EntityListEntity petTrendBean = petTrendAdapter.getData().get(currentPosition);
            if (petTrendBean!=null)
            {
                // The vote count is raised by one in the adapter's own item rather than by
                // reloading the list.
                int voteNum = petTrendAdapter.getData().get(currentPosition).getVoteNum();
                petTrendAdapter.getData().get(currentPosition).setVoteNum(voteNum+1);
                // The RecyclerView position adds getHeaderLayoutCount because headerView takes the
                // top rows. With one header, data index 3 is RecyclerView position 4.
                petTrendAdapter.notifyItemChanged(currentPosition+petTrendAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.floatingButton})
    public void onClick() {
        // Creating a pet archive needs a user id. Id 0 goes to login instead.
        if (sharedPreferencesUtil.getUserId() == 0) {
            JumpUtils.toLogin(mContext);
            return;
        }
        mContext.startActivity(new Intent(mContext, CreatePetArchivesActivity.class));
    }
}
