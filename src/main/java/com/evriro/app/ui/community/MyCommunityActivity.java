/*
 * Lets the user pick one of the communities they belong to from a paged list and returns the
 * choice to the caller. initEventAndData wires refresh and load-more to mPresenter.getData(page)
 * and requests page 1; the presenter answers in showData. Tapping a row puts its "name" and "id"
 * into a result Intent with RESULT_OK and finishes the activity.
 */
package com.evriro.app.ui.community;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.community.MyCommunityAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.MyCommunityContract;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;
import com.evriro.app.presenter.community.MyCommunityPresenter;

import java.util.List;

public class MyCommunityActivity extends BaseActivity<MyCommunityPresenter>
    implements MyCommunityContract.View {
  @BindView(R.id.recycler) RecyclerView recyclerView;
  @BindView(R.id.toolTitle) TextView toolTitle;
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

  MyCommunityAdapter adapter;

  int page = 1;

  @Override protected void beforeSetContentView() {

  }

  @Override protected int getLayout() {
    return R.layout.aty_my_community;
  }

  @Override protected void initInject() {getActivityComponent().inject(this);}

  @Override protected void initEventAndData() {
    toolTitle.setText("我加入的社群");
    swipeRefreshLayout.setOnRefreshListener(() -> {
      page = 1;
      mPresenter.getData(page);
    });
    // Starts with no data; showData's setNewData supplies the first page.
    adapter = new MyCommunityAdapter(R.layout.item_my_community, null);
    adapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent();
      intent.putExtra("name", this.adapter.getData().get(position).getName());
      intent.putExtra("id", this.adapter.getData().get(position).getId());
      // The caller receives the row's name and id only when a row is tapped; leaving by the back
      // button sets no result here.
      setResult(RESULT_OK, intent);
      finish();
    });
    adapter.setOnLoadMoreListener(() -> {
      // page is bumped before the request, and showData appends any page other than 1.
      page++;
      mPresenter.getData(page);
    }, recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(adapter);

    mPresenter.getData(page);
  }

  @OnClick({ R.id.toolLeftTv }) public void onClick() {
    onBackPressedSupport();
  }

  /**
   * Page 1 replaces the list and later pages append. Load-more stays on only while a page is full,
   * so a page shorter than Constants.PAGESIZE ends paging.
   */
  @Override public void showData(List<CommunityClassifyDetailBean.EntityListEntity> data, int page) {
    if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
    if (page == 1) {
      adapter.setNewData(data);
    } else {
      adapter.addData(data);
    }
    adapter.loadMoreComplete();
    adapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
  }
}
