/*
 * Shows one event, with a header filled from event info and, below it, a paged list of the event's
 * videos that can be sorted two ways. initEventAndData wires the listeners and asks the presenter
 * for the info and the first video page, and the presenter answers through showInfo and
 * showVideos. activityId, type and page are the shared request state: refresh and a sort switch
 * reset page to 1, load-more increments it, and showVideos replaces the list on page 1 and appends
 * on later pages. The event id comes from an intent extra or, failing that, from a link URI, and
 * beforeSetContentView must set it before initEventAndData sends the requests.
 */
package com.evriro.app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.umeng.socialize.UMShareAPI;
import com.evriro.app.R;
import com.evriro.app.adapter.main.EventVideoAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.main.EventDetailsContract;
import com.evriro.app.model.bean.EventInfoBean;
import com.evriro.app.model.bean.EventVideoBean;
import com.evriro.app.model.bean.EventsDetailsBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.main.EventDetailsPresenter;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.UMEventHelper;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.ArrayList;
import java.util.List;

public class EventDetails extends BaseActivity<EventDetailsPresenter> implements EventDetailsContract.View, View.OnClickListener {


    @Override
    protected void initInject() {
        // The activity component injects mPresenter through EventDetails_MembersInjector; later
        // calls on mPresenter rely on this having run.
        getActivityComponent().inject(this);
    }

    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.desc)
    TextView tvDesc;
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.reward)
    TextView tvReward;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.img)
    ImageView imageView;
    @BindView(R.id.join)
    TextView tvJoin;
    @BindView(R.id.tvJoin1)
    TextView tvJoin1;

    @BindView(R.id.tvJump)
    TextView tvJump;

    @BindView(R.id.tag0)
    TextView tvTag;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;


    @BindView(R.id.img_left)
    ImageView barLeft;
    @BindView(R.id.img_right)
    ImageView barRight;

    @BindView(R.id.joinLin)
    LinearLayout joinLin;
    RecyclerView.LayoutManager layoutManager;
    EventVideoAdapter adapter;
    List<VideoBean.EntityListBean> datas = new ArrayList<>();
    /**
     * Sort key sent with each getVideo call; iv_switch flips it between 1 and 2, and it starts at
     * 2.
     */
    int type = 2;
    /**
     * One-based page of videos; set back to 1 whenever the list has to be rebuilt from the top.
     */
    int page = 1;
    /**
     * Zero means no event id was found; the share button does nothing in that case.
     */
    int activityId;
    String eventsName;
    String shareImgUrl;
    /**
     * Set when the id was taken from the link URI rather than from the intent extra.
     */
    int userLikeCount;
    boolean backFlag;
    String fromTag;
    /**
     * True only when the last showInfo reported activity state 1; both join buttons do nothing
     * while it is false.
     */
    boolean state;

    @Override
    protected void beforeSetContentView() {
        activityId = getIntent().getIntExtra("id", 0);
        eventsName = getIntent().getStringExtra("eventsName");
        fromTag = getIntent().getStringExtra("from");
        // The link URI is consulted only when the "id" extra is missing or 0. Example: a URI whose
        // text contains the activity scheme and whose id query parameter is "42" gives activityId
        // 42 and sets backFlag.
        if (activityId == 0) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String scheme = uri.toString();
                String value = uri.getQueryParameter("id");
                // contains matches the scheme text anywhere in the URI, and a missing id parameter
                // leaves activityId at 0.
                if (scheme.contains("appscheme://activity") && value != null) {
                    try {
                        activityId = Integer.valueOf(value);
                        backFlag = true;
                    } catch (NumberFormatException ignored) {
                        // A non-numeric id leaves activityId at 0.
                    }
                }
            }
        }
    }

    @Override
    protected void initEventAndData() {
        // Shows the name from the intent straight away; showInfo later replaces it with the
        // server's name.
        title.setText(eventsName);

        barLeft.setOnClickListener(this);
        barRight.setOnClickListener(this);
        ivSwitch.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        tvJoin1.setOnClickListener(this);
        tvJump.setOnClickListener(this);


        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setProgressViewOffset(true, 48, 120);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Pull-to-refresh reloads both the info and page 1 of the videos, so showVideos replaces
        // the list instead of appending to it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            swipeRefreshLayout.setRefreshing(true);
            mPresenter.getInfo(activityId);
            mPresenter.getVideo(activityId, type, page);

        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Any negative offset disables
                // refresh, so pulling down while the header is collapsed scrolls the content
                // instead of starting a refresh.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });


        // Starts with no data; the first showVideos call fills it.
        adapter = new EventVideoAdapter(R.layout.item_video_list, null);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Lets the adapter ask for the next page shortly before the end of the list is reached.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            // The page number is advanced before the request, and the page value returned in
            // showVideos decides whether the results are appended.
            page++;
            mPresenter.getVideo(activityId, type, page);

        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // The initial requests use the activityId chosen in beforeSetContentView, which may still
        // be 0.
        mPresenter.getInfo(activityId);
        mPresenter.getVideo(activityId, type, page);



    }


    @Override
    public void showData(EventsDetailsBean eventsDetailsBean, int type, int userLikeCount) {

    }

    @Override
    public void showInfo(EventInfoBean bean) {
        // eventsName and shareImgUrl are overwritten here; later share and upload clicks use the
        // server's name.
        eventsName = bean.getName();
        shareImgUrl = bean.getImgUrl();
        ImageLoader.loadC(mContext, shareImgUrl, imageView);
        title.setText(eventsName);
        tvTime.setText(bean.getBeginTime() + " - " + bean.getEndTime());
        tvDesc.setText(bean.getDesc());
        // State 1 allows joining, state 0 shows the not-started label, and any other value shows
        // the ended label. Backgrounds change only for the non-joinable states, and both buttons
        // always get the same text.
        state = bean.getActivityState() == 1;
        if (bean.getActivityState() == 1) {
            tvJoin.setText("立即参与");
            tvJoin1.setText("立即参与");
        } else if (bean.getActivityState() == 0) {
            tvJoin.setText("还未开始");
            tvJoin1.setText("还未开始");
            tvJoin.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_select_search));
            tvJoin1.setBackground(ContextCompat.getDrawable(mContext,R.drawable.event_gray));
        } else {
            tvJoin.setText("活动结束");
            tvJoin1.setText("活动结束");
            tvJoin.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_select_search));
            tvJoin1.setBackground(ContextCompat.getDrawable(mContext,R.drawable.event_gray));
        }
        // A non-zero entity type swaps the single join button for the joinLin row and stores the
        // entity fields that the tvJump click passes on. With type 0 those fields keep their
        // earlier values.
        if (bean.getEntityType() != 0) {
            tvJoin.setVisibility(View.GONE);
            joinLin.setVisibility(View.VISIBLE);
            entityId = bean.getEntityId();
            entityType = bean.getEntityType();
            parentId = bean.getParentId();
            webUrl = bean.getWebUrl();
        } else {
            joinLin.setVisibility(View.GONE);
            tvJoin.setVisibility(View.VISIBLE);
        }

        // Only the first prize's name is shown; an empty prize list leaves the reward text as it
        // was.
        if (bean.getPrizes().size() > 0) {
            tvReward.setText(bean.getPrizes().get(0).getName());
        }

    }

    @Override
    public void showVideos(List<EventVideoBean.EntityList> list, int type, int page) {
        // Ends the spinner that a pull-to-refresh or showProgress started.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Page 1 replaces the list (initial load, refresh or sort switch); any later page is
        // appended.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }


        adapter.loadMoreComplete();
        // A page with fewer items than Constants.PAGESIZE is taken as the last one and stops
        // load-more; a full page keeps it on.
        adapter.setEnableLoadMore(list.size() >= Constants.PAGESIZE);
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
               onBackPressedSupport();
                break;
            case R.id.img_right:
                // Without an event id there is nothing to share, so the click is ignored.
                if (activityId == 0) return;
                UMEventHelper.onShareActivity(activityId);
                // The share link carries activityId, and eventsName serves as the share title.
                String url = "https://ops.app.example/activity/share?id=" + activityId + "&offset=0";
                new Share().shareEvent(mContext, url, eventsName);
                break;
            case R.id.iv_switch:
                // Toggles type 1 to 2 and any other value to 1, and resets page to 1 so the new
                // sort replaces the list in showVideos.
                if (type == 1) {
                    page = 1;
                    type = 2;
                    tvTag.setText("热度排序");
                } else {
                    page = 1;
                    type = 1;
                    tvTag.setText("时间排序");
                }
                mPresenter.getVideo(activityId, type, page);
                break;
            case R.id.join:
            case R.id.tvJoin1:
                // Both join buttons share one handler and work only while state is true.
                if (!state) return;
                JumpUtils.upVideoNewWithActivity(mContext, eventsName);
                break;
            case R.id.tvJump:
                // Uses the entity fields stored by showInfo; before showInfo has run they are 0
                // and null.
                JumpUtils.dealEventClick(mContext, entityType, entityId, parentId, webUrl);
                break;
            default:
                break;
        }
    }




    /**
     * Target of the tvJump button; showInfo fills these only when the event's entity type is
     * non-zero.
     */
    int entityId;
    int entityType;
    int parentId;
    String webUrl;
    int shareLableId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Umeng share API, which needs them to finish shares that
        // it started in other apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_event_details;
    }
}
