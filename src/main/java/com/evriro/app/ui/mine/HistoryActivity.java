/*
 * Shows the user's paged viewing history in a pull-to-refresh list with load-more.
 * initEventAndData sets up the toolbar, refresh, item clicks and paging, then requests page 1. The
 * presenter answers through showData, which replaces the list for page 1 and appends for later
 * pages. A tapped item opens a video detail or a resource post detail depending on its type.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.mine.HistoryAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.mine.HistoryConstract;
import com.evriro.app.model.bean.History;
import com.evriro.app.presenter.mine.HistoryPresenter;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity<HistoryPresenter> implements HistoryConstract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    CommToolBar commToolBar;
    View emptyView;

    HistoryAdapter adapter;
    /**
     * Handed to the adapter as its starting data. Later pages arrive through setNewData and
     * addData.
     */
    List<History.PageDataBean> videoData = new ArrayList<>();
    int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.aty_recyclerview;
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        commToolBar = new CommToolBar(this, v -> {
            switch (v.getId()) {
                case R.id.toolbar_left_ll:
                    onBackPressedSupport();
                    break;
            }
        });
        commToolBar.getTitleTV().setText("历史记录");
        initEmptyView();

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resetting page to 1 makes showData replace the list instead of appending the
            // refreshed page.
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            mPresenter.getData(page);
        });

        adapter = new HistoryAdapter(R.layout.item_section_video_list, videoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                History.PageDataBean item = (History.PageDataBean) adapter.getData().get(position);
                // Type 1 opens the video detail, and any other type opens the resource post
                // detail, using the item's id in both cases.
                if (item.getType() == 1) {
                    JumpUtils.toVideoDetail(mContext, item.getId());
                } else {
                    JumpUtils.toResourcePostDetail(mContext, item.getId());
                }
            }
        });

        // Load-more fires when the list is scrolled to within 2 items of its end.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request, and showData receives that number back to
            // decide whether to append.
            page++;
            mPresenter.getData(page);
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        mPresenter.getData(page);
    }

    private void initEmptyView() {
        emptyView = View.inflate(mContext, R.layout.empty_video_view, null);
        ImageView ivImg = emptyView.findViewById(R.id.ivImg);
        ivImg.setImageResource(R.drawable.empty_collection);
        TextView tips = emptyView.findViewById(R.id.tips);
        tips.setText("你最近什么都没有看过哦~");
    }

    @Override
    public void showData(History history, int page) {
        // The empty view is attached only once a response arrives, so it is not set up before the
        // first load finishes.
        adapter.setEmptyView(emptyView);
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

        if (page == 1) {
            adapter.setNewData(history.getPageData());
        } else {
            adapter.addData(history.getPageData());
        }
        adapter.loadMoreComplete();
        // With a page size of 10, a reply of 10 items keeps load-more on, and a reply of 3 turns
        // it off as the last page.
        adapter.setEnableLoadMore(history.getPageData().size() >= history.getPager().getPageSize());
    }

}
