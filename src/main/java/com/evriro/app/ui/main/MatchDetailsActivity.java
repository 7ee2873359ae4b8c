/*
 * Lists the videos of one match area with pull-to-refresh and paged loading, sorted by heat or by
 * time. The area id, match id and title come from the intent. Each load goes through the presenter
 * with the area id, offset, sort type and match id, and returns to showData, which replaces the
 * list at offset 0 and appends otherwise. The first page also decides whether the join button that
 * leads to recording is shown.
 */
package com.evriro.app.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.main.MatchVideoAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.main.MatchDetailContract;
import com.evriro.app.model.bean.MatchDetailsBean;
import com.evriro.app.presenter.main.MatchDetailPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛详情
 */
public class MatchDetailsActivity extends BaseActivity<MatchDetailPresenter> implements MatchDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;
    MatchVideoAdapter adapter;
    int matchAreaId;
    List<MatchDetailsBean.ListBean> datas = new ArrayList<>();
    String title;
    CommToolBar commToolBar;
    int type = 2;//1 时间排序，2 热度排序
    @BindView(R.id.tag0)
    TextView tag;
    int matchId;
    @BindView(R.id.join)
    TextView join;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_match_details;
    }

    @Override
    protected void initEventAndData() {
        matchAreaId = getIntent().getIntExtra("id", 0);
        // Becomes -1 when the caller gave no match id.
        matchId = getIntent().getIntExtra("matchId", -1);
        title = getIntent().getStringExtra("title");
        commToolBar = new CommToolBar(mContext, view -> {
            if (view.getId() == R.id.toolbar_left_ll)
                onBackPressedSupport();
        });
        commToolBar.getTitleTV().setText(title);
        adapter = new MatchVideoAdapter(R.layout.item_video_match, datas);
        // Opens video details for the tapped item with its thumbnail, its vote count and fromTag
        // 1.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MatchDetailsBean.ListBean listBean = (MatchDetailsBean.ListBean) adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class)
                    .putExtra("id", listBean.getId())
                    .putExtra("thumbUrl", listBean.getImgUrl())
                    .putExtra("fromTag", 1)
                    .putExtra("voteNum",listBean.getVoteNum()));
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts loading the next page when two items remain before the end of the list.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            // The offset is the number of items already shown, for example 20 after two full
            // pages.
            mPresenter.getData(matchAreaId, adapter.getData().size(), type, matchId);
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.getData(matchAreaId, 0, type, matchId);
        });
        mPresenter.getData(matchAreaId, 0, type, matchId);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showData(MatchDetailsBean data, int offset) {
        // Only the first page sets the join button; INVISIBLE keeps the button's layout space when
        // it is hidden.
        if (offset == 0) {
            if (data.isJoinFlag())
                join.setVisibility(View.VISIBLE);
            else
                join.setVisibility(View.INVISIBLE);
            adapter.setNewData(data.getList());
        } else
            adapter.addData(data.getList());
        // A page of fewer than 10 items counts as the last, so 9 stops further loads; the refresh
        // spinner is stopped for every page.
        adapter.setEnableLoadMore(data.getList().size() >= 10);
        swipeRefreshLayout.setRefreshing(false);

        adapter.loadMoreComplete();
    }

    @OnClick({R.id.iv_switch,R.id.join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // Switches between sort 1 and sort 2, changes the tag label to match and reloads
                // from offset 0.
                if (type == 1) {
                    type = 2;
                    tag.setText("热度排序");
                } else {
                    type = 1;
                    tag.setText("时间排序");
                }
                mPresenter.getData(matchAreaId, 0, type, matchId);
                break;
            case R.id.join:
                toRecord();
                break;
        }
    }

    private void toRecord() {
        JumpUtils.upVideoMatch(mContext, matchAreaId);
    }
}
