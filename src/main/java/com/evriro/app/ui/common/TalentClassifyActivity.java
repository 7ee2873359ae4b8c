/*
 * Shows talent types in a paged three-column grid, and tapping one asks the presenter to save that
 * type's id. Page 1 is requested at startup, and each load-more request increments page and asks
 * for the next page. The presenter replies through showData with the page number. showData
 * replaces the list on page 1 and appends on later pages.
 */
package com.evriro.app.ui.common;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.common.TalentTypeAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.common.TalentClassifyContract;
import com.evriro.app.model.bean.TalentTypeBean;
import com.evriro.app.presenter.common.TalentClassifyPresenter;
import com.evriro.app.utils.GridLayoutItemDeconration;
import com.evriro.app.utils.SystemUtil;

import java.util.List;

public class TalentClassifyActivity extends BaseActivity<TalentClassifyPresenter> implements TalentClassifyContract.View {
    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The page most recently requested. It starts at 1 and only grows.
     */
    int page = 1;
    TalentTypeAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.aty_talent_classify;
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
        toolTitle.setText("类型");
        adapter = new TalentTypeAdapter(R.layout.item_talent_classify, null);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                page++;
                mPresenter.getData(page);
            }
        }, recyclerView);
        // position indexes the adapter's data list directly to find the tapped type.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            TalentTypeBean.EntityList item = adapter.getData().get(position);
            mPresenter.saveTalentAuth(item.getId());
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Puts 8 dp spacing around cells in a 3-column grid, matching the span count above.
        recyclerView.addItemDecoration(new GridLayoutItemDeconration(SystemUtil.dp2px(mContext, 8), 3, 0, SystemUtil.dp2px(mContext, 8)));
        recyclerView.setAdapter(adapter);

        mPresenter.getData(page);
    }

    @Override
    public void showData(List<TalentTypeBean.EntityList> data, int page) {
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // Example: a page shorter than PAGESIZE20 turns load-more off, while a full page keeps it
        // on for the next request.
        adapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE20);
        // Clears the loading state, so the next load-more can fire.
        adapter.loadMoreComplete();
    }

    @OnClick(R.id.toolBack)
    public void onClick() {
        onBackPressedSupport();
    }
}
