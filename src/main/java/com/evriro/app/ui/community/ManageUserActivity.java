/*
 * Lists a community's users page by page, either the list from getBlackRoomUser when type is 1 or
 * the member list otherwise, and offers per-user actions. initEventAndData reads "id" and "type",
 * wires refresh, load-more and item clicks, then requests page 1; every request goes to one of two
 * presenter calls chosen by type. The presenter answers in showUser, and the results of actions in
 * onSetToManager and onBlackRoom. Child clicks record the tapped row in lastPosition, which those
 * callbacks use to update or remove that row.
 */
package com.evriro.app.ui.community;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.community.ManageUserAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.ManageUserContract;
import com.evriro.app.model.bean.CommunityUser;
import com.evriro.app.presenter.community.ManageUserPresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ManageUserActivity extends BaseActivity<ManageUserPresenter> implements ManageUserContract.View {
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
  @BindView(R.id.ivBack) ImageView ivBack;

  ManageUserAdapter adapter;
  int communityId;
  int type;
  /**
   * Page to request next; reset to 1 on refresh and incremented on load-more.
   */
  int page = 1;
  /**
   * Set on every child click and read by the result callbacks, so they act on whichever row was
   * tapped last.
   */
  int lastPosition;

  @Override protected void beforeSetContentView() {

  }

  @Override protected int getLayout() {
    return R.layout.aty_manage_user;
  }

  @Override protected void initInject() {getActivityComponent().inject(this);}

  @Override protected void initEventAndData() {
    communityId = getIntent().getIntExtra("id", 0);
    type = getIntent().getIntExtra("type", 0);
    if (type == 1) {
      tvTitle.setText("小黑屋");
    } else {
      tvTitle.setText("群成员");
    }
    ivBack.setOnClickListener(view -> {
      onBackPressedSupport();
    });
    refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
    // The refresh spinner starts at 48 px from the top and settles at 120 px.
    refreshLayout.setProgressViewOffset(true, 48, 120);
    refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
    refreshLayout.setOnRefreshListener(() -> {
      // Refresh always restarts at page 1, and showUser replaces the list when that page arrives.
      page = 1;
      if (type == 1) {
        mPresenter.getBlackRoomUser(communityId, page);
      } else {
        mPresenter.getCommunityMember(communityId, page);
      }
    });
    // Starts empty; type is passed so the adapter knows which list it shows.
    adapter = new ManageUserAdapter(R.layout.item_community_manage_user, new ArrayList<>(), type);
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      lastPosition = position;
      int userId = this.adapter.getData().get(position).getId();
      int role = this.adapter.getData().get(position).getRole();
      // tvCancel goes through a confirmation before releasing the user; ivMore opens the action
      // menu for any role except 2.
      if (view.getId() == R.id.tvCancel) {
        showSure(userId);
      } else if (view.getId() == R.id.ivMore) {
        if (role != 2) showMore(userId, role);
      }
    });
    adapter.setOnItemClickListener((adapter, view, position) -> {
      int userId = this.adapter.getData().get(position).getId();
      JumpUtils.toUserCenter(mContext, userId);
    });
    // page is bumped before the request, and showUser appends any page other than 1.
    adapter.setOnLoadMoreListener(() -> {
      page++;
      if (type == 1) {
        mPresenter.getBlackRoomUser(communityId, page);
      } else {
        mPresenter.getCommunityMember(communityId, page);
      }
    }, recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(adapter);
    if (type == 1) {
      mPresenter.getBlackRoomUser(communityId, page);
    } else {
      mPresenter.getCommunityMember(communityId, page);
    }
  }

  /**
   * Confirming calls takeAwayBlackRoom; its result comes back through onBlackRoom, which removes
   * the row.
   */
  private void showSure(int userId) {
    new AlertDialog.Builder(this)
        .setTitle("释放!")
        .setMessage("确定把TA从小黑屋移除？")
        .setPositiveButton("确定", (dialogInterface, i) -> mPresenter.takeAwayBlackRoom(communityId, userId))
        .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
        .show();
  }

  /**
   * Reuses the report dialog layout, relabelling the "black" item and hiding the "report" item.
   */
  private void showMore(int userId, int role) {
    View view = View.inflate(mContext, R.layout.dialog_user_report, null);
    TextView tvBlackRoom = view.findViewById(R.id.black);
    tvBlackRoom.setText("拉入小黑屋");
    TextView tvReport = view.findViewById(R.id.report);
    tvReport.setVisibility(View.GONE);
    CustomDialog dialog = new CustomDialog(mContext, view);
    dialog.addClickIds(new int[]{R.id.black, R.id.report, R.id.cancel});
    dialog.addOnMenuItemClickListener((dialog1, view1) -> {
      switch (view1.getId()) {
        case R.id.report:
          // Role 1 is promoted and role 3 demoted; any other role only closes the dialog.
          if (role == 1) {
            mPresenter.setToManager(communityId, userId);
          } else if (role == 3) {
            mPresenter.removeFormManager(communityId, userId);
          }
          dialog.dismiss();
          break;
        case R.id.cancel:
          dialog.dismiss();
          break;
        case R.id.black:
          // Its result arrives in onBlackRoom, which takes the row out of this list.
          mPresenter.addToBlackRoom(communityId, userId);
          dialog.dismiss();
          break;
        default:
      }
    });
    dialog.show();
  }

  /**
   * Page 1 replaces the list and later pages append. Load-more stays enabled only while a page
   * comes back full: a page shorter than Constants.PAGESIZE turns it off.
   */
  @Override public void showUser(List<CommunityUser.EntityListEntity> list, int currentPage) {
    if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
    if (currentPage == 1) {
      adapter.setNewData(list);
    } else {
      adapter.addData(list);
    }
    adapter.loadMoreComplete();
    adapter.setEnableLoadMore(list.size() >= Constants.PAGESIZE);
  }

  /**
   * true sets role 3 and false role 1, the two roles showMore checks, so the row's next menu
   * offers the opposite action.
   */
  @Override public void onSetToManager(boolean addOrRemove) {
    if (addOrRemove) {
      adapter.getData().get(lastPosition).setRole(3);
    } else {
      adapter.getData().get(lastPosition).setRole(1);
    }
  }

  /**
   * The status flag is not read; the row at lastPosition is removed in either case.
   */
  @Override public void onBlackRoom(boolean status) {
    adapter.remove(lastPosition);
  }
}
