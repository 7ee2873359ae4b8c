/*
 * Shows one match screen in one of two modes chosen by the integer id extra. The MATCHGOODVOICE
 * mode lists areas in a linear list filled by one MatchBean load. Any other id lists the match's
 * videos in a two-column grid with paged loads and a separate match-info request. The id can also
 * come from a deep-link URI when the extra is missing or 0. Presenter callbacks fill a shared
 * header banner and enable the info button, and an EventBus event of type 103 reloads the first
 * page, so registering during setup is paired with unregistering in onDestroy.
 */
package com.evriro.app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.classify.MatchAdapter;
import com.evriro.app.adapter.classify.MatchVideosAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.main.MatchContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.BillboardBean;
import com.evriro.app.model.bean.MatchBean;
import com.evriro.app.model.bean.MatchInfo;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.main.MatchPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 具体比赛
 */
public class MatchActivity extends BaseActivity<MatchPresenter> implements MatchContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView titleTv;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    MatchAdapter adapter;
    /**
     * Match id from the intent; it also picks the mode, with Constants.MATCHGOODVOICE meaning the
     * area list and any other value the video grid.
     */
    int type;
    List<MatchBean.UserAreaVOBean> data = new ArrayList<>();
    MatchVideosAdapter matchVideosAdapter;
    List<VideoBean.EntityListBean> matchData;
    String title;
    @BindView(R.id.matchInfo)
    TextView infoTv;
    MatchInfo matchInfo;
    /**
     * Set by whichever of showData(MatchBean) or showMatchInfo runs, and read by the share button.
     */
    String shareUrl;
    /**
     * These three header views live in the banner inflated by addHead, not in the activity layout,
     * so they are null until addHead runs.
     */
    ImageView logoIv;
    LinearLayout joinLayout;
    TextView joinTv;
    /**
     * Source tag from the intent; Constants.PAGE_AD makes back navigation open MainActivity first.
     */
    String fromTag;
    /**
     * Set when the id came from a deep link; back navigation then also opens MainActivity.
     */
    boolean backFlag;
    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_match;
    }

    @Override
    protected void initEventAndData() {
        type = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        fromTag = getIntent().getStringExtra("from");
        if (type == 0) {
            Uri uri = getIntent().getData();

            if (uri != null) {
                String scheme = uri.toString();
                String id = uri.getQueryParameter("id");
                // The title parameter replaces the extra's title even when the URI does not match
                // the scheme check.
                title = uri.getQueryParameter("title");
                if (scheme.contains("fankcool://match") && id != null) {
                    type = Integer.valueOf(id);
                    backFlag = true;
                }
            }
        }

        titleTv.setText(title);
        EventBus.getDefault().register(this);
        // The adapter for the chosen mode must exist before addHead, which attaches the banner to
        // that same adapter.
        if (type == Constants.MATCHGOODVOICE) {
            initMatchWithArea();
        } else
            initMatchVideo();
        addHead();
        // Area mode loads everything in one request, so load-more is turned off; video mode asks
        // for the match info and for the first page at offset 0.
        if (type == Constants.MATCHGOODVOICE) {
            mPresenter.getData();
            adapter.setEnableLoadMore(false);
        } else {
            mPresenter.getMatchInfo(type);
            mPresenter.getData(type, 0);
        }
    }

    /**
     * Area-mode result: sets title, share link, logo and list. The info button is shown only when
     * a description exists, and the participant row only when the count is above 0; load-more
     * stays off because there is a single page.
     */
    @Override
    public void showData(MatchBean data) {
        shareUrl = data.getWebUrl();
        title = data.getTitle();
        titleTv.setText(title);
        ImageLoader.load(mContext, data.getImage(), logoIv);
        adapter.setNewData(data.getUserAreaVO());
        if (data.getVideoTypeDescVo() != null) {
            matchInfo = data.getVideoTypeDescVo();
            infoTv.setVisibility(View.VISIBLE);
        }
        if (data.getCountParticipate() > 0) {
            joinLayout.setVisibility(View.VISIBLE);
            joinTv.setText(data.getCountParticipate() + "人已参与");
        }
        adapter.setEnableLoadMore(false);
        adapter.loadMoreComplete();
    }

    /**
     * Video-mode page: offset 0 replaces the list and any other offset appends. A page of fewer
     * than 10 items counts as the last, so 10 items keep load-more on and 7 turn it off.
     */
    @Override
    public void showData(List<VideoBean.EntityListBean> data, int offset) {
        if (offset == 0)
            matchVideosAdapter.setNewData(data);
        else
            matchVideosAdapter.addData(data);
        matchVideosAdapter.loadMoreComplete();
        matchVideosAdapter.setEnableLoadMore(data.size() >= 10);
    }

    /**
     * 添加比赛描述
     */
    private void addHead() {
        // Inflated with no parent; the header views are kept in fields so later presenter
        // callbacks can fill them.
        View headBanner = View.inflate(mContext, R.layout.head_match_banner, null);
        logoIv = headBanner.findViewById(R.id.logo);
        joinLayout = headBanner.findViewById(R.id.joinLayout);
        joinTv = headBanner.findViewById(R.id.joinNum);
        if (type == Constants.MATCHGOODVOICE)
            adapter.addHeaderView(headBanner);
        else
            matchVideosAdapter.addHeaderView(headBanner);
    }

    /**
     * Video-mode header data, filled like showData(MatchBean) but using the video count as the
     * participant number and leaving the list untouched.
     */
    @Override
    public void showMatchInfo(BillboardBean.EntityListBean entityListBean) {
        shareUrl = entityListBean.getWebUrl();
        title = entityListBean.getTypeName();
        titleTv.setText(title);
        ImageLoader.load(mContext, entityListBean.getImageUrl(), logoIv);
        if (entityListBean.getVideoTypeDescVo() != null) {
            matchInfo = entityListBean.getVideoTypeDescVo();
            infoTv.setVisibility(View.VISIBLE);
        }
        if (entityListBean.getCountVideo() > 0) {
            joinLayout.setVisibility(View.VISIBLE);
            joinTv.setText(entityListBean.getCountVideo() + "人已参与");
        }
    }

    private void initMatchWithArea() {
        adapter = new MatchAdapter(R.layout.item_match, data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Opens MatchDetailsActivity for the tapped area, passing the match id; in this mode
            // the id extra is the area's user id and the goodVoice flag is set.
            MatchBean.UserAreaVOBean areaVOBean = (MatchBean.UserAreaVOBean) adapter1.getData().get(position);
            Intent intent = new Intent(mContext, MatchDetailsActivity.class);
            intent.putExtra("title", areaVOBean.getName());
            intent.putExtra("matchId", type);
            if (type == Constants.MATCHGOODVOICE) {
                intent.putExtra("id", areaVOBean.getUserId());
                intent.putExtra("goodVoice", true);
            } else {
                intent.putExtra("id", areaVOBean.getId());
            }
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    private void initMatchVideo() {
        matchVideosAdapter = new MatchVideosAdapter(R.layout.item_special_video, matchData);
        matchVideosAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean info = (VideoBean.EntityListBean) adapter.getData().get(position);
            startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", info.getId()));
        });
        // The next offset is the number already loaded, so after two pages of 10 the request
        // starts at offset 20.
        matchVideosAdapter.setOnLoadMoreListener(() -> mPresenter.getData(type, matchVideosAdapter.getData().size()), recyclerView);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(matchVideosAdapter);
    }

    @OnClick({R.id.img_left, R.id.img_right, R.id.matchInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressedSupport();
                break;
            case R.id.img_right:
                new Share().shareWeb(mContext, title, shareUrl);
                break;
            case R.id.matchInfo:
                // Taps do nothing until a callback has supplied a description.
                if (matchInfo == null) return;
                startActivity(new Intent(mContext, MatchInfoActivity.class).putExtra("id", type)
                        .putExtra("data", matchInfo));
                // Slides the info screen in and gives this screen no exit animation.
                overridePendingTransition(R.anim.aty_up_in, 0);
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // When opened from an ad page or a deep link, MainActivity is started before the normal
        // back handling closes this screen.
        if (TextUtils.equals(Constants.PAGE_AD, fromTag) || backFlag)
            startActivity(new Intent(mContext, MainActivity.class));
        super.onBackPressedSupport();
    }

    /**
     * 收到类型 103 的事件时刷新列表
     */
    @Subscribe
    public void onEventBus(UserEvent userEvent) {
        // Reloads from offset 0 in the current mode; other event types are ignored.
        if (userEvent.getType() == 103) {
            if (type == Constants.MATCHGOODVOICE)
                mPresenter.getData();
            else
                mPresenter.getData(type, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the bus no longer keeps a reference to this activity after it is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
