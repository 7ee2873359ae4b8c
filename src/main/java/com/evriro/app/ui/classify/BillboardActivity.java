/*
 * Shows a list of billboard entries for one category and sends taps to a match page or a web page.
 * The category type and title come from the launching intent. initEventAndData wires up the views
 * and asks the presenter for page 0. The presenter answers through showData, which either replaces
 * the list or appends to it. Pull-to-refresh repeats the page 0 request, and the spinner is turned
 * on before each request and off when data arrives.
 */
package com.evriro.app.ui.classify;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.BillboardAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.classify.BillboardContract;
import com.evriro.app.emun.PageType;
import com.evriro.app.model.bean.BillboardBean;
import com.evriro.app.presenter.classify.BillboardPresenter;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.main.MatchActivity;
import com.evriro.app.utils.UMEventHelper;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.ArrayList;
import java.util.List;

public class BillboardActivity extends BaseActivity<BillboardPresenter> implements BillboardContract.View {
    @BindView(androidx.camera.view.R.id.back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    BillboardAdapter adapter;
    int type;
    String name;
    /**
     * Starts empty so the adapter built in initEventAndData has a list before the first response
     * arrives; showData swaps in a new reference when page 0 comes back.
     */
    List<BillboardBean.EntityListBean> data = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;

    @Override
    protected int getLayout() {
        return R.layout.aty_bill_board;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        // Turns off initImmersionBar before the layout is set, so the status bar is built in
        // onViewCreated instead, after binding, where it can be tied to titleBar.
        initImmersionBar = false;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mImmersionBar = ImmersionBar.with(this).titleBar(titleBar).transparentStatusBar();
        mImmersionBar.init();
    }

    @Override
    protected void initEventAndData() {
        // A missing type extra falls back to 0, and a missing name leaves the title empty.
        type = getIntent().getIntExtra("type", 0);
        name = getIntent().getStringExtra("name");
        title.setText(name);
        ivBack.setOnClickListener(v -> onBackPressedSupport());
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R
                .color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Page 0 means a full reload: showData then replaces the list and stops this spinner.
            swipeRefreshLayout.setRefreshing(true);
            mPresenter.getData(type, 0);
        });
        adapter = new BillboardAdapter(R.layout.item_billboard, data);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the tapped item from the adapter's current list, so the position matches what
            // is on screen, even after a reload has replaced the list.
            BillboardBean.EntityListBean entity = (BillboardBean.EntityListBean) adapter.getData().get(position);
            // states 100 and 200 open the match page, all others open the web page
            if (entity.getState() == 100 || entity.getState() == 200) {
                UMEventHelper.onClickBillBoardOrMatch(PageType.PAGE_CLASSIFY_BILL_BORD, entity.getId());
                mContext.startActivity(new Intent(mContext, MatchActivity.class)
                        .putExtra("title", entity.getTypeName()).putExtra("id", entity.getId()));

            } else {
                // Both branches log the same click event before starting their page.
                UMEventHelper.onClickBillBoardOrMatch(PageType.PAGE_CLASSIFY_BILL_BORD, entity.getId());
                mContext.startActivity(new Intent(mContext, CommonWebView.class)
                        .putExtra("url", entity.getWebUrl()));
            }
        });
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Shows the spinner for the first load; showData clears it when the first page arrives.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getData(type, 0);
    }


    @Override
    public void showData(List<BillboardBean.EntityListBean> data, int pager) {
        // Page 0 swaps in the received list; any other page appends to the current list and
        // redraws.
        if (pager == 0) {
            this.data = data;
            adapter.setNewData(data);
        } else {
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
        }
        // The parameter shadows the field, so this checks only the page just received, not the
        // whole list: a page of 10 or more keeps load-more on, while a page of 7 turns it off.
        adapter.setEnableLoadMore(data.size() >= 10);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
