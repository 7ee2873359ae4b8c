/*
 * Shows a paged, pull-to-refresh list of message entries and sends taps on parts of a row to
 * video, post or user screens. The activity asks its presenter for rows by offset: 0 when the
 * screen opens and on each refresh, and the current row count on load-more. Results come back
 * through showData, which replaces the list or appends to it. The swipe layout's spinner is driven
 * only through the showProgress and hideProgress View callbacks.
 */
package com.evriro.app.ui.mine;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.mine.AtMeAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.mine.AtMeContract;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.presenter.mine.AtMePresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.LinnerItemDecoration;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.List;

public class AtMeActivity extends BaseActivity<AtMePresenter> implements AtMeContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;

    CommToolBar commToolBar;
    AtMeAdapter adapter;
    List<MessageBean.EntitListBean> data;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_recyclerview_separator;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        commToolBar = new CommToolBar(this, view -> {
            if (view.getId() == R.id.toolbar_left_ll) {
                onBackPressedSupport();
            }
        });
        commToolBar.getTitleTV().setText("@我的");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AtMeAdapter(R.layout.item_at_me, data);
        // Makes the load-more callback fire when the list is within two rows of its end, not only
        // when the last row appears.
        adapter.setPreLoadNumber(2);
        // The offset is the number of rows already shown. For example, after a first page of 10
        // rows the next request is getData(10).
        adapter.setOnLoadMoreListener(() -> mPresenter.getData(adapter.getData().size()), recyclerView);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // position indexes the adapter's data list. The branches below choose an action by
            // which child view of the row was tapped.
            MessageBean.EntitListBean bean = adapter.getData().get(position);
            if (view.getId() == R.id.frameLayout) {
                if (bean.getVideo() != null) {
                    Intent intent = new Intent(mContext, VideoDetails.class);
                    intent.putExtra("id", bean.getVideo().getId());
                    // Entries with text content open the details screen at child page index 1.
                    // Entries without text open it at its default page.
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        intent.putExtra("childPageIndex", 1);
                    }
                    mContext.startActivity(intent);
                }
            } else if (view.getId() == R.id.img) {
                if (bean.getVideo() != null) {
                    // Type 1 goes to the video detail route, and any other type is opened as a
                    // resource post.
                    if (bean.getVideo().getType() == 1)
                        JumpUtils.toVideoDetail(mContext, bean.getVideo().getId());
                    else JumpUtils.toResourcePostDetail(mContext, bean.getVideo().getId());
                }
            } else if (view.getId() == R.id.head) {
                JumpUtils.toUserCenter(mContext, bean.getOtherUserId());
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LinnerItemDecoration(20));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // A refresh restarts from offset 0, so showData replaces the list instead of appending to
        // it.
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.getData(0));
        mPresenter.getData(0);
    }

    @Override
    public void showData(int index, List<MessageBean.EntitListBean> list) {
        // An index of 0 marks a first page, from the initial load or a refresh. Any other index is
        // a further page and is added after the existing rows.
        if (index == 0) adapter.setNewData(list);
        else adapter.addData(list);
        // A page shorter than 10 rows is taken as the last one. For example, a reply of 4 rows
        // disables load-more until a later page of 10 or more turns it back on.
        adapter.setEnableLoadMore(list.size() >= 10);
        // Clears the footer's loading state so the next load-more can fire.
        adapter.loadMoreComplete();

    }

    @Override
    public void showProgress() {
        // Checking isRefreshing first stops a spinner the user started by pulling from being set
        // again. The same check in hideProgress skips hiding a spinner that is not showing.
        if (!swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void hideProgress() {
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);

    }
}
