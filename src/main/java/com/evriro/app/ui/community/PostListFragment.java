/*
 * Shows one community's posts in a paged list and handles actions on each row. Setup reads the
 * community id and list type from the arguments and maps the type to a pageType code used for
 * detail pages and events. It then builds the adapter with its click handlers and requests page 1.
 * The presenter answers through showData, onLiked, onDelete and onSticky, which edit the adapter's
 * list in place. Role, progress, sharing and reporting go through casts to CommunityActivity, so
 * the fragment needs that host.
 */
package com.evriro.app.ui.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.community.PostListAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.PostListContract;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.model.bean.CommunityListBean;
import com.evriro.app.presenter.community.PostListPresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostListFragment extends BaseFragment<PostListPresenter> implements PostListContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    PostListAdapter adapter;
    /**
     * Page number of the last request; load-more increments it and refresh resets it to 1.
     */
    int page = 1;
    int communityId;
    /**
     * pageType stays 1 unless type is 1 or 2; see the mapping in initEventAndData.
     */
    int type,pageType =1;
    /**
     * Row last opened by a plain item click, which onEvent uses to know which row to update.
     */
    int lastPosition;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    int role;

    public static PostListFragment newInstance(int id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.refresh_recycler_margin_view;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Registered here and unregistered in onDestroy, so events can arrive for as long as the
        // fragment exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            communityId = bundle.getInt("id");
            type = bundle.getInt("type");
        }
        // Type 1 gives pageType 1001 and type 2 gives 1002. Anything else keeps 1, including a
        // missing bundle, where type stays 0.
        switch (type){
            case 1:
                pageType =1001;
                break;
            case 2:
                pageType =1002;
                break;
            default:
                break;
        }

        adapter = new PostListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Remembered so a later CommunityEvent can patch this row's counts.
            lastPosition = position;
            CommunityListBean.EntityList item = adapter.getData().get(position);
            JumpUtils.toPostDetail(mContext,item.getId(),pageType,false);
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CommunityListBean.EntityList item = adapter.getData().get(position);
            switch (view.getId()){
                case R.id.drawLin:
                    JumpUtils.toDrawDetail(mContext, item.getEntity().getId());
                    break;
                case R.id.ivComment:
                case R.id.tvComment:
                    // Commenting needs a login token; without one the user is sent to login.
                    if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                        JumpUtils.toLogin(mContext);
                        return;
                    }
                    // A role of -1 on the hosting activity blocks commenting and shows a notice
                    // instead.
                    if (((CommunityActivity)mContext).role==-1){
                        showMsg("你已被拉入该社群小黑屋，无法发表内容和评论!");
                        return;
                    }
                    JumpUtils.toPostDetail(mContext,item.getId(),pageType,true);
                    break;
                case R.id.ivGood:
                case R.id.tvGood:
                    if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                        JumpUtils.toLogin(mContext);
                        return;
                    }
                    // Already-liked posts are rejected locally before any request; onLiked sets
                    // the flag once the presenter confirms.
                    if(item.isVote()){
                        showMsg("不能重复点赞");
                       return;
                    }
                    mPresenter.like(position, item.getId());
                    break;
                case R.id.ivShare:
                case R.id.tvShare:
                    CommunityActivity activity = (CommunityActivity) mContext;
                    if(activity!=null){
                        activity.sharePost(item.getId());
                    }
                    break;
                case R.id.ivMore:
                    if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                        JumpUtils.toLogin(mContext);
                        return;
                    }
                    showMore(item, view, position);
                    break;
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // Each load-more asks the presenter for the next page, which showData then appends.
            page++;
            mPresenter.getData(communityId, page, type);
        }, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPresenter.getData(communityId, page, type);
    }

    @Override
    public void showData(List<CommunityListBean.EntityList> data, int page) {
        // Page 1 replaces the list and ends the activity's progress indicator; later pages are
        // appended.
        if (page == 1) {
            adapter.setNewData(data);
            CommunityActivity activity = (CommunityActivity) mActivity;
            if (activity != null) {
                activity.hideProgress();
            }
        } else {
            adapter.addData(data);
        }
        adapter.loadMoreComplete();
        // A page shorter than Constants.PAGESIZE means no more pages, so load-more is turned off;
        // a full page keeps it on.
        adapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
    }

    @Override
    public void onLiked(int position) {
        // Updates the row locally after the presenter reports a like. The count goes up by one,
        // e.g. 4 becomes 5, and the liked flag blocks a second like.
        int voteNum = adapter.getData().get(position).getVoteNum();
        adapter.getData().get(position).setVoteNum(voteNum+1);
        adapter.getData().get(position).setVote(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDelete(int position) {
        adapter.remove(position);
    }

    /**
     * Reorders the list in place after the presenter confirms a pin change, keeping pinned posts
     * at the top.
     */
    @Override
    public void onSticky(int position,boolean sticky) {
      List <CommunityListBean.EntityList> list= adapter.getData();
      list.get(position).setSticky(sticky);
      // Pinning moves the post to index 0, and if the post pushed to index 2 was pinned it loses
      // its flag. Example: pinning C in [A pinned, B pinned, C] gives [C, A, B] with B unpinned.
      if(sticky){
          CommunityListBean.EntityList item = list.get(position);
          list.remove(position);
          list.add(0,item);
          if(list.size() > 2 && list.get(2).isSticky()){
              list.get(2).setSticky(false);
          }
          adapter.notifyDataSetChanged();
      }else{
          // Unpinning the first row while row 1 is still pinned swaps them, so the pinned one
          // leads; e.g. [A, B pinned] becomes [B, A].
          if (position==0){//取消置顶的是第一个
              if(list.size() > 1 && list.get(1).isSticky()){
                  CommunityListBean.EntityList item1 = list.get(1);
                  list.set(1,list.get(position));
                  list.set(0,item1);
              }else{
                  list.get(position).setSticky(false);
              }

          }else if (position==1){
              list.get(position).setSticky(false);
          }
          // Only the top two rows can change in this branch, so only they are redrawn.
          adapter.notifyItemRangeChanged(0,2);
      }

    }

    private void showMore(CommunityListBean.EntityList item, View ivMore, int position) {
        CommunityActivity activity = (CommunityActivity) mContext;
        if (activity != null) {
            // Role is read fresh from the activity each time; 2 or above shows the pin and delete
            // entries.
            role = activity.getRole();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.community_item_more_menu, null, false);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        TextView top = view.findViewById(R.id.top);
        TextView report = view.findViewById(R.id.report);
        TextView tvDelete = view.findViewById(R.id.tvDelete);
        if (role >= 2) {
            top.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }
        // The pin entry's label follows the post's current flag, and its click calls cancel or pin
        // to match.
        top.setText(item.isSticky()?"取消置顶":"置顶");
        report.setOnClickListener(v -> {
            if (activity != null) {
                activity.showReport(item.getId(), 4);
            }
            window.dismiss();
        });
        top.setOnClickListener(v -> {
            if(item.isSticky()){//取消置顶
                mPresenter.stickCancel(position,item.getId());
            }else{
                mPresenter.stickyPost(position,item.getId());
            }
            window.dismiss();
        });
        tvDelete.setOnClickListener(v -> {
            mPresenter.deletePost(position, item.getId());
            window.dismiss();
        });
        // The position captured here goes to the presenter and comes back in onSticky or onDelete.
        window.showAsDropDown(ivMore);
    }

    public void refresh() {
        page = 1;
        mPresenter.getData(communityId, page, type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityEvent<CommunityListBean.EntityList> event) {
        // Only events for this list's pageType apply; they copy the comment count, vote count and
        // liked flag onto the lastPosition row.
        if(event.getType() ==pageType){
            adapter.getData().get(lastPosition).setCommentNum(event.getData().getCommentNum());
            adapter.getData().get(lastPosition).setVoteNum(event.getData().getVoteNum());
            adapter.getData().get(lastPosition).setVote(event.getData().isVote());
            adapter.notifyItemChanged(lastPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
