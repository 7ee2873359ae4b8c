/*
 * Shows the welfare screen: a two-column paged grid of exchange items below a header. The header
 * holds the user's energy count, a daily check-in button and a fixed list of four energy tasks.
 * The presenter sends data back through showCommodity, which delivers each page of items, and
 * showWelfare, which delivers energy and check-in state; onCheckIn reports the result of a
 * check-in request. initEventAndData must create the grid adapter before initHeader attaches the
 * header to it. Pull-to-refresh resets the shared page counter and load-more advances it, and
 * welfare data is fetched again on refresh, after a check-in and each time the fragment becomes
 * visible.
 */
package com.evriro.app.ui.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.welfare.EnergyTaskAdapter;
import com.evriro.app.adapter.welfare.WelfareExchangeAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.welfare.WelfareContract;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.model.bean.LocalEnergyTaskBean;
import com.evriro.app.model.bean.WelfareBean;
import com.evriro.app.presenter.welfare.WelfarePresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WelfareFragment extends BaseFragment<WelfarePresenter> implements WelfareContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.toolRightTv)
    TextView toolRightTv;
    @BindView(R.id.toolRightIv)
    ImageView toolRightIv;

    /**
     * These header views come from the separately inflated header layout, so BindView does not
     * fill them; they stay null until initHeader looks them up.
     */
    TextView tvEnergy;
    TextView tvClockIn;
    TextView tvClockInDay;
    ImageView ivDraw;

    RecyclerView rvTask;

    /**
     * The footer is inflated once and reused, and showCommodity checks its parent so it is never
     * attached twice.
     */
    View header;
    View footer;

    /**
     * Not private, so the injector in this package can assign it directly.
     */
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    WelfareExchangeAdapter welfareExchangeAdapter;
    EnergyTaskAdapter taskAdapter;

    boolean checkIn = false;

    /**
     * Last requested page of exchange items. It starts at 1, refresh resets it to 1 and load-more
     * adds one.
     */
    int page = 1;

    public static WelfareFragment newInstance() {
        Bundle args = new Bundle();
        WelfareFragment fragment = new WelfareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ivBack.setVisibility(View.INVISIBLE);
        toolTitle.setText("福利");
        toolRightIv.setVisibility(View.GONE);
        toolRightTv.setVisibility(View.VISIBLE);
        toolRightTv.setText("我的福利");

        toolRightTv.setOnClickListener(v -> {
            if (JumpUtils.checkLogin(mContext)) {
                //跳转到我的福利
                JumpUtils.toMyExchange(mContext);
            }
        });

        // Refresh restarts paging at page 1, so the next showCommodity replaces the list rather
        // than appending to it, and it also reloads the header's welfare data.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mPresenter.getCommodity(page);
            mPresenter.getWelfare();
        });

        // Starts empty; items arrive through showCommodity.
        welfareExchangeAdapter = new WelfareExchangeAdapter(R.layout.item_welfare_exchange, null);

        welfareExchangeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ExchangeCenterBean.EntityList item = welfareExchangeAdapter.getData().get(position);
            // Child clicks are dispatched by view id, and each action opens its screen only when
            // checkLogin passes.
            switch (view.getId()) {
                //查看大图
                case R.id.ivImg:
                    if (JumpUtils.checkLogin(mContext)) {
                        JumpUtils.toExchangeImage(mContext, item.getDetailsUrls());
                    }
                    break;
                //兑换
                case R.id.tvExchange:
                    if (JumpUtils.checkLogin(mContext)) {
                        JumpUtils.toExchange(mContext, item.getId());
                    }
                    break;
                default:
                    break;
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(welfareExchangeAdapter);
        // Load-more advances the shared page counter before requesting the next page;
        // showCommodity keeps it enabled only while fewer items than the total are loaded.
        welfareExchangeAdapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getCommodity(page);
        }, recyclerView);

        // initHeader must come after the adapter is created because it adds the header to
        // welfareExchangeAdapter. Only the first page of items is requested here; welfare data is
        // fetched in onSupportVisible.
        initHeader();
        mPresenter.getCommodity(page);
    }

    private void initHeader() {

        footer = View.inflate(mContext, R.layout.footer_discover, null);

        header = View.inflate(mContext, R.layout.header_fra_welfare, null);
        tvEnergy = header.findViewById(R.id.tvEnergy);
        tvClockIn = header.findViewById(R.id.tvClockIn);
        tvClockInDay = header.findViewById(R.id.tvClockInDay);
        ivDraw = header.findViewById(R.id.ivDraw);

        // Check-in goes through the presenter, and its result comes back in onCheckIn.
        tvClockIn.setOnClickListener(v -> {
            if (JumpUtils.checkLogin(mContext)) {
                mPresenter.checkPoint();
            }
        });

        ivDraw.setOnClickListener(v -> {
            if (JumpUtils.checkLogin(mContext)) {
                JumpUtils.toDrawGoods(mContext);
            }
        });

        rvTask = header.findViewById(R.id.rvTask);

        // The task list is local and fixed, and its order matters because the click handler and
        // showWelfare address tasks by position.
        taskAdapter = new EnergyTaskAdapter(R.layout.item_energy_task, getTaskBean());
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvComplete) {
                // Only positions 1 and 2 have a click action; positions 0 and 3 do nothing here.
                switch (position) {
                    case 1:
                        //邀请好友
                        if (sharedPreferencesUtil.getUserId() != 0) {
                            String url = "https://ops.example/stat/download_share?id=" + sharedPreferencesUtil.getUserId();
                            Share share = new Share();
                            share.shareWeb(mActivity, "邀请", url);
                        }
                        break;
                    case 2:
                        //人气爆表
                        if (JumpUtils.checkLogin(mContext)) {
                            JumpUtils.upVideoNew(mActivity);
                        }
                        break;
                }
            }
        });
        rvTask.setLayoutManager(new LinearLayoutManager(mContext));
        rvTask.setAdapter(taskAdapter);

        // The header, with its nested task list, scrolls as the first row of the exchange grid.
        welfareExchangeAdapter.addHeaderView(header);
    }

    /**
     * Index 0 is daily check-in and index 3 is daily usage; showWelfare and onCheckIn mark those
     * two complete by index.
     */
    private List<LocalEnergyTaskBean> getTaskBean() {
        List<LocalEnergyTaskBean> list = new ArrayList<>();
        list.add(new LocalEnergyTaskBean("每日签到", false, R.drawable.energy_task_publish, "每天签到可获得1个能量"));
        list.add(new LocalEnergyTaskBean("邀请好友", false, R.drawable.energy_task_invite, "邀请一个好友可获得5个能量"));
        list.add(new LocalEnergyTaskBean("人气爆表", false, R.drawable.energy_task_student_auth, "发布的视频每5个点赞获得1个能量"));
        list.add(new LocalEnergyTaskBean("活跃潮人", false, R.drawable.energy_task_liked, "每天使用示例视频超过10分钟获得2个能量"));
        return list;
    }

    @Override
    public void showCommodity(List<ExchangeCenterBean.EntityList> data, int pageNum, int total) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Page 1 replaces the list, so a refresh drops old items; any other page appends.
        if (pageNum == 1) {
            welfareExchangeAdapter.setNewData(data);
        } else {
            welfareExchangeAdapter.addData(data);
        }
        welfareExchangeAdapter.loadMoreComplete();
        // For example, with a total of 25 and pages of 10, load-more stays on after 10 and 20
        // items and turns off at 25.
        welfareExchangeAdapter.setEnableLoadMore(welfareExchangeAdapter.getData().size() < total);

        // The end-of-list footer appears only when the item count equals the total exactly.
        // Otherwise an attached footer is removed, so it goes away again when a refresh shrinks
        // the list.
        if (total == welfareExchangeAdapter.getData().size()) {
            if (footer.getParent() == null) {
                welfareExchangeAdapter.addFooterView(footer);
            }
        } else {
            if (welfareExchangeAdapter.getFooterLayoutCount() > 0) {
                welfareExchangeAdapter.removeFooterView(footer);
            }
        }
    }

    @Override
    public void showWelfare(WelfareBean welfareBean) {
        // A null bean is shown as the logged-out state: zero energy, no streak text and a
        // not-logged-in label.
        if (welfareBean == null) {
            tvEnergy.setText("0");
            tvClockInDay.setText("");
            tvClockIn.setText("未登录");
            tvClockIn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_subscribe_normal));
            return;
        }
        tvEnergy.setText(welfareBean.getPoints() + "");
        tvClockInDay.setText("已连续签到" + welfareBean.getContinuousDays() + "天");

        checkIn = welfareBean.isCheckIn();

        if (welfareBean.isCheckIn()) {
            tvClockIn.setText("已签到");
            tvClockIn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_subscribe_selected));
        } else {
            tvClockIn.setText("戳我签到");
            tvClockIn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_subscribe_normal));
        }
        // This method only ever sets task completion flags, never clears them, so a task marked
        // complete stays complete for the life of this adapter.
        if (welfareBean.isCheckIn()) {
            taskAdapter.getData().get(0).setComplete(true);
            taskAdapter.notifyItemChanged(0);
        }
        if (welfareBean.isUsed()) {
            taskAdapter.getData().get(3).setComplete(true);
            taskAdapter.notifyItemChanged(3);
        }
    }

    @Override
    public void onCheckIn(boolean real) {
        checkIn = real;
        // The label is updated at once below. The refetch then refreshes energy and streak through
        // showWelfare, which sets the label again from the returned state.
        mPresenter.getWelfare();
        if (real) {
            tvClockIn.setText("已签到");
            tvClockIn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_subscribe_selected));
            taskAdapter.getData().get(0).setComplete(true);
            taskAdapter.notifyItemChanged(0);
        } else {
            tvClockIn.setText("戳我签到");
            tvClockIn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_subscribe_normal));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Welfare data is reloaded each time the fragment becomes visible, so coming back to this
        // screen shows current energy and check-in state.
        mPresenter.getWelfare();
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_welfare;
    }
}
