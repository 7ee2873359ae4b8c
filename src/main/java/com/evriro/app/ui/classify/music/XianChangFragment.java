/*
 * Activity that lists videos for the id passed in its starting Intent: a header with a four-column
 * grid of specials and a "more" link sits above a two-column video grid loaded page by page.
 * initEventAndData reads the id, sets the title, wires the refresh, paging and item clicks, builds
 * the header, then requests the specials and the first video page. The presenter answers through
 * showSpecial and showTrend. Paging works by offset as in MusicRecommendFragment: 0 replaces the
 * list, any other offset appends, and a short page stops loading.
 */
package com.evriro.app.ui.classify.music;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.classify.music.MusicRecommendAdapter;
import com.evriro.app.adapter.classify.music.XianChangSpecialAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.music.XianChangContract;
import com.evriro.app.model.bean.SpecialBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.classify.music.XianChangPresenter;
import com.evriro.app.ui.classify.SpecialVideosActivity;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.List;

public class XianChangFragment extends BaseActivity<XianChangPresenter> implements XianChangContract.View {


    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    MusicRecommendAdapter adapter;
    View headerView;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_recyclerview1;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    int id;
    XianChangSpecialAdapter xianChangSpecialAdapter;

    @Override
    protected void initEventAndData() {
        // Defaults to 0 when the Intent carries no id.
        id = getIntent().getIntExtra("id", 0);
        toolTitle.setText("音乐人/现场");
        toolTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // A refresh reloads both the header specials and the first video page.
        refreshLayout.setOnRefreshListener(() -> {
            mPresenter.getSpecial(id);
            mPresenter.getTrend(id, 0);
        });

        adapter = new MusicRecommendAdapter(R.layout.item_secondary_inner_video, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setPreLoadNumber(6);
        // The offset is the count of videos already held, so with 12 loaded the next call is
        // getTrend(id, 12).
        adapter.setOnLoadMoreListener(() -> mPresenter.getTrend(id, adapter.getData().size()), recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean entityListBean = (VideoBean.EntityListBean) adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", entityListBean.getId()));

        });
        recyclerView.setAdapter(adapter);
        // Must follow adapter creation, because the header is added to that adapter.
        initHeader();
        mPresenter.getSpecial(id);
        mPresenter.getTrend(id, 0);
    }

    /**
     * Bound through the ViewBinding class, which uses a debounced listener.
     */
    @OnClick(2131363035)
    public void onClick() {
        onBackPressedSupport();
    }

    private void initHeader() {
        headerView = View.inflate(mContext, R.layout.header_fra_xianchang, null);
        TextView textView = headerView.findViewById(R.id.tvMore);
        textView.setOnClickListener(view -> {

            // Opens the full special list for the same id and title.
            JumpUtils.toSpecial(mContext, id, "音乐人/现场");
        });
        RecyclerView rvFanChang = headerView.findViewById(R.id.rvFanchang);
        rvFanChang.setLayoutManager(new GridLayoutManager(mContext, 4));
        xianChangSpecialAdapter = new XianChangSpecialAdapter(R.layout.item_xianchang_special, null);
        xianChangSpecialAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads the tapped special from xianChangSpecialAdapter and opens its videos by that
            // special's id.
            SpecialBean.EntityListEntity entityListEntity = xianChangSpecialAdapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class).putExtra("id", entityListEntity.getId()));
        });
        rvFanChang.setAdapter(xianChangSpecialAdapter);
        adapter.addHeaderView(headerView);
    }


    @Override
    public void showTrend(List<VideoBean.EntityListBean> list, int pageIndex) {
        refreshLayout.setRefreshing(false);
        // Offset 0 replaces the list; any other offset appends the page.
        if (pageIndex == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
        // A page shorter than Constants.PAGESIZE turns off further loading.
        adapter.setEnableLoadMore(list.size() >= Constants.PAGESIZE ? true : false);
    }

    @Override
    public void showSpecial(List<SpecialBean.EntityListEntity> entityList) {
        // Replaces the header grid entirely, and this runs again on each refresh.
        xianChangSpecialAdapter.setNewData(entityList);
    }
}
