/*
 * Shows the channels a given user has collected in a paged list, and tapping one opens
 * ChannelVideoActivity for it. The user id comes from the fragment arguments set by newInstance.
 * Pages are numbered from 1 and requested through the presenter. showData replaces the list for
 * page 1 and appends for any later page.
 */
package com.evriro.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.mine.CollectAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.mine.CollectionContract;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.presenter.mine.CollectionPresenter;

import java.util.ArrayList;
import java.util.List;

public class UserChannelFragment extends BaseFragment<CollectionPresenter> implements CollectionContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CollectAdapter adapter;
    List<Channel.PageDataBean> data = new ArrayList<>();
    /**
     * Last page requested, starting at 1 and advanced before each load-more request.
     */
    int page = 1;
    View emptyView;
    int userId;

    public static UserChannelFragment newInstance(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        UserChannelFragment fragment = new UserChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            // With no arguments, userId stays 0 and requests are still sent with it.
            userId = getArguments().getInt("userId");
        }
        // Inflated once and reused by every showData call.
        emptyView = View.inflate(mContext, R.layout.empty_video_view, null);
        ((ImageView) emptyView.findViewById(R.id.ivImg)).setImageResource(R.drawable.empty_collection);
        ((TextView) emptyView.findViewById(R.id.tips)).setText("Ta还没有收藏任何动态哦~");
        adapter = new CollectAdapter(R.layout.item_collect_large, data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Channel.PageDataBean bean = (Channel.PageDataBean) adapter.getData().get(position);
                mContext.startActivity(new Intent(mContext, ChannelVideoActivity.class).putExtra("id", bean.getId()).putExtra("data", bean).putExtra("mineChannel", false));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setPreLoadNumber(2);
        // The pre-increment updates page before the call, so after page 1 the first load-more asks
        // for page 2.
        adapter.setOnLoadMoreListener(() -> mPresenter.getData(userId, ++page), recyclerView);
        recyclerView.setAdapter(adapter);
        mPresenter.getData(userId, page);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_recycler_view;
    }

    @Override
    public void showData(Channel channel, int page) {
        if (page == 1) {
            adapter.setNewData(channel.getPageData());
        } else {
            adapter.addData(channel.getPageData());
        }
        adapter.loadMoreComplete();
        // Load-more stays on only when a full page came back. For example, a page size of 10 with
        // 7 items ends paging.
        adapter.setEnableLoadMore(channel.getPageData().size() < channel.getPager().getPageSize() ? false : true);
        // Attaching the empty view only after a result arrives keeps it hidden while the first
        // request is still pending.
        adapter.setEmptyView(emptyView);
    }
}
