/*
 * Lists the items of one special collection in a four-column grid with pull-to-refresh and paged
 * loading. initEventAndData reads the id, title and round flag from the intent, sets up the
 * toolbar, and requests page 1. Replies arrive in showSpecial, and tapping an item opens
 * SpecialVideosActivity for that item's id.
 */
package com.evriro.app.ui.classify;

import android.content.Intent;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.classify.music.XianChangSpecialAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.SpecialContract;
import com.evriro.app.model.bean.SpecialBean;
import com.evriro.app.presenter.classify.SpecialPresenter;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.List;

public class SpecialActivity extends BaseActivity<SpecialPresenter> implements SpecialContract.View {

    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_back)
    ImageView toolBack;

    XianChangSpecialAdapter adapter;
    /**
     * Page numbers start at 1. A refresh resets the page to 1 and load-more pre-increments it, so
     * page 3 follows page 2.
     */
    int page = 1;
    boolean round;
    int id;
    String title;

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

    @Override
    protected void initEventAndData() {
        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        round = getIntent().getBooleanExtra("round", false);

        toolTitle.setText(title);
        toolTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        toolBack.setOnClickListener(v -> onBackPressedSupport());
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mPresenter.getSpecial(id, page);
        });

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter starts with no data, and the round flag from the intent is passed straight
        // to it.
        adapter = new XianChangSpecialAdapter(R.layout.item_xianchang_special, null, round);
        adapter.setPreLoadNumber(6);
        adapter.setOnLoadMoreListener(() -> mPresenter.getSpecial(id, ++page), recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SpecialBean.EntityListEntity entity = this.adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class).putExtra("id", entity.getId()));
        });

        recyclerView.setAdapter(adapter);
        mPresenter.getSpecial(id, page);
    }

    @Override
    public void showSpecial(List<SpecialBean.EntityListEntity> list, int page) {
        // Called for refreshes and for load-more pages alike, so the spinner is always stopped.
        refreshLayout.setRefreshing(false);

        // Only page 1 replaces the data; every later page appends to it.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
        // Load-more stays on only while a reply fills a whole page of Constants.PAGESIZE20 items.
        adapter.setEnableLoadMore(list.size() >= Constants.PAGESIZE20);
    }
}
