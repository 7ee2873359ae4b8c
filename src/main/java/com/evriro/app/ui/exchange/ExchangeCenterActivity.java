/*
 * Lists redeemable items in a two-column grid, showing either the general catalogue or the user's
 * own redemptions, chosen by the intent's type extra. Both lists are paged. The first load,
 * pull-to-refresh (reset to page 1) and load-more (page plus 1) all call the presenter method for
 * the current type. showCommodity then replaces or appends the data and decides whether more pages
 * may be requested. Catalogue items open the redeem screen from their button, and the user's own
 * items open their order page when tapped.
 */
package com.evriro.app.ui.exchange;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.exchange.ExchangeCenterAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.exchange.ExchangeCenterContract;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.presenter.exchange.ExchangeCenterPresenter;
import com.evriro.app.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeCenterActivity extends BaseActivity<ExchangeCenterPresenter> implements ExchangeCenterContract.View {


    /**
     * Values from PageType, compared against the type extra.
     */
    public static final int typeCenter = PageType.type_center;
    public static final int typeMine = PageType.type_mine;

    int type;

    @BindView(R.id.toolBack)
    ImageView toolBack;
    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.toolRightIv)
    ImageView toolRightIv;
    @BindView(R.id.toolRightTv)
    TextView toolRightTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ExchangeCenterAdapter adapter;
    int page = 1;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_exchange_center;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Any value other than typeCenter is treated as the user's own list.
        type = getIntent().getIntExtra("type", typeCenter);
        if (type == typeCenter) {
            toolTitle.setText("兑换专区");
            // Only the catalogue shows the text link to the user's own list, which onClick
            // handles.
            toolRightIv.setVisibility(View.GONE);
            toolRightTv.setVisibility(View.VISIBLE);
            toolRightTv.setText("我的福利");
            toolRightTv.setTextColor(Color.parseColor("#A5A5A5"));
        } else {
            toolTitle.setText("我的福利");
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, so showCommodity replaces the data instead of
                // appending.
                page = 1;
                if (type == typeCenter) {
                    mPresenter.getCommodity(page);
                } else {
                    mPresenter.getMyExchangeCommodity(page);
                }

            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (type == typeCenter) {
            // The adapter starts empty. Its item layout and the type passed to it differ by page
            // type.
            adapter = new ExchangeCenterAdapter(R.layout.item_welfare_exchange, null, type);
        } else {
            adapter = new ExchangeCenterAdapter(R.layout.item_welfare_mine, null, type);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // Uses ExchangeCenterActivity.this because the lambda's own adapter parameter
                // hides the field.
                ExchangeCenterBean.EntityList info = ExchangeCenterActivity.this.adapter.getData().get(position);
                JumpUtils.toExchangeOrder(mContext, info.getId());
            });
        }
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ExchangeCenterBean.EntityList info = ExchangeCenterActivity.this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ivImg:
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1542573221,2310132165&fm=26&gp=0.jpg");
                    imgs.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2819221544,4203835682&fm=26&gp=0.jpg");
                    imgs.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1973623035,3195276109&fm=26&gp=0.jpg");
                    imgs.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1512045206,2982515070&fm=26&gp=0.jpg");
                    // The image viewer gets the tapped item's detail URLs.
                    JumpUtils.toExchangeImage(mContext, info.getDetailsUrls());
                    break;
                case R.id.tvExchange:
                    JumpUtils.toExchange(mContext, info.getId());
                    break;
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // Advances page before requesting. showCommodity receives a page number and appends
            // whenever it is not 1.
            page++;
            if (type == typeCenter) {
                mPresenter.getCommodity(page);
            } else {
                mPresenter.getMyExchangeCommodity(page);
            }

        }, recyclerView);
        recyclerView.setAdapter(adapter);
        if (type == typeCenter) {
            mPresenter.getCommodity(page);
        } else {
            mPresenter.getMyExchangeCommodity(page);
        }
    }

    @OnClick({R.id.toolBack, R.id.toolRightTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBack:
                onBackPressedSupport();
                break;
            case R.id.toolRightTv:
                JumpUtils.toMyExchange(mContext);
                break;
        }
    }

    @Override
    public void showCommodity(List<ExchangeCenterBean.EntityList> list, int page) {
        // Stops the refresh spinner whether the result came from a refresh or from another load.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
        // A page with fewer items than Constants.PAGESIZE is treated as the last one and turns
        // load-more off. A full page leaves load-more on.
        adapter.setEnableLoadMore(list.size() >= Constants.PAGESIZE);
    }

    /**
     * Page type constants, read from the type intent extra.
     */
    public interface PageType {
        int type_center = 0;
        int type_mine = 1;
    }

}
