/*
 * Shows one page of the ranking for a classification id taken from its arguments, using
 * offset-based paging. The first request uses offset 0, and each load-more uses the number of rows
 * already shown. showRanking replaces the rows for offset 0 and appends them otherwise. Tapping a
 * row opens VideoDetails, and a child-view click opens the poster's user center.
 */
package com.evriro.app.ui.school;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.school.RankingAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.school.MusicianContract;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.school.MusicianPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.JumpUtils;

import java.util.List;

public class RankingFragment extends BaseFragment<MusicianPresenter> implements MusicianContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RankingAdapter adapter;
    int id;

    /**
     * Stores the id in the arguments bundle, which the framework restores when it recreates the
     * fragment, instead of keeping it only in a field.
     */
    public static RankingFragment newInstance(int classifyId) {
        Bundle args = new Bundle();
        args.putInt("id", classifyId);
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.recycler_view;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // getArguments is non-null only for fragments built through newInstance.
        id = getArguments().getInt("id");
        adapter = new RankingAdapter(R.layout.item_musician_ranking, null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // Lets load-more fire before the last rows are on screen.
        adapter.setPreLoadNumber(6);
        // the next page starts at the number of items already loaded
        adapter.setOnLoadMoreListener(() -> {
            // For example, with 20 rows loaded the next request passes 20.
            mPresenter.getRanking(id, adapter.getData().size());
        }, recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean bean = this.adapter.getData().get(position);
            // Which child views report clicks is set inside RankingAdapter.
            JumpUtils.toUserCenter(mContext, bean.getUser().getId());
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean bean = this.adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", bean.getId()));
        });
        recyclerView.setAdapter(adapter);
        // The first request uses offset 0, which is the value showRanking checks to decide on
        // replacing the list.
        mPresenter.getRanking(id, 0);
    }


    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showRanking(List<VideoBean.EntityListBean> data, int page) {
        // After a first load of 15 rows, the load-more reply carries page 15 and is appended.
        if (page == 0)
            adapter.setNewData(data);
        else
            adapter.addData(data);
        // A reply shorter than Constants.PAGESIZE turns load-more off for good, because nothing
        // here turns it back on.
        adapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
        adapter.loadMoreComplete();
    }

    @Override
    public void showClassify(List<ClassifyBean.EntityListBean> data) {

    }
}
