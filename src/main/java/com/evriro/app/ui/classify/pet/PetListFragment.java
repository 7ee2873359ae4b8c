/*
 * Shows one sorted, paged grid of pet trends and keeps it in step with the presenter and the event
 * bus. newInstance stores the sort order. initEventAndData reads it, builds the adapter and
 * requests page 1, and each load-more request asks for the following page. showTrends replaces or
 * appends the results and turns load-more off when a page comes back short. Opening an image item
 * records its position, so a later like event for the same sort order can raise that row's vote
 * count.
 */
package com.evriro.app.ui.classify.pet;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.classify.pet.PetTrendAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.pet.PetHomeContract;
import com.evriro.app.eventbus.PetEvent;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.presenter.classify.pet.PetHomePresenter;
import com.evriro.app.ui.common.VideoDetails;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetListFragment extends BaseFragment<PetHomePresenter> implements PetHomeContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One-based page last requested from the presenter. refresh resets it to 1.
     */
    int page = 1;
    PetTrendAdapter petTrendAdapter;
    int id;
    int orderBy;
    /**
     * Adapter data index of the trend last opened from its image, read by onEvent.
     */
    int currentPosition;


    public static PetListFragment newInstance(int orderBy) {
        Bundle args = new Bundle();
        args.putInt("orderBy", orderBy);
        PetListFragment fragment = new PetListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        id = getArguments() != null ? getArguments().getInt("id") : 0;
        orderBy = getArguments() != null ? getArguments().getInt("orderBy") : 0;
        petTrendAdapter = new PetTrendAdapter(R.layout.item_pet_list, null);
        // page is raised before the request, so page 2 follows page 1, then page 3, and so on.
        petTrendAdapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getTrends(page, orderBy);
        }, recyclerView);

        petTrendAdapter.setOnItemClickListener((adapter, view, i) -> {
            PetTrendBean.EntityListEntity entityListEntity = petTrendAdapter.getData().get(i);
            mContext.startActivity(new Intent(mContext, PetDetailActivity.class).putExtra("id", entityListEntity.getPet().getId()));
        });
        // Only image taps are handled. Type 1 opens the trend detail and passes the like event
        // type and the sort order, so the event that comes back can be matched in onEvent. Any
        // other type opens the video.
        petTrendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivImg) {
                PetTrendBean.EntityListEntity entityListEntity = petTrendAdapter.getData().get(position);
                if (entityListEntity.getType() == 1) {
                    currentPosition = position;
                    mContext.startActivity(new Intent(mContext, PetTrendsDetailActivity.class)
                            .putExtra("id", entityListEntity.getId())
                            .putExtra("petId", entityListEntity.getPet().getId())
                            .putExtra("sendEvent", PetEvent.TypeAddLike1)
                            .putExtra("orderBy", orderBy));
                } else {
                    mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", entityListEntity.getVideo().getId()));
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(petTrendAdapter);

        mPresenter.getTrends(page, orderBy);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PetEvent event) {
        if (event.getType() == PetEvent.TypeAddLike1) {
            // A fragment with a different sort order ignores the event.
            if (event.getOderBy() == orderBy && petTrendAdapter.getData().get(currentPosition) != null) {
                int count = petTrendAdapter.getData().get(currentPosition).getVoteNum();
                petTrendAdapter.getData().get(currentPosition).setVoteNum(count + 1);
                // Adapter positions count header views, so the header count is added to the data
                // index. For example, with one header, data item 3 is row 4.
                petTrendAdapter.notifyItemChanged(currentPosition + petTrendAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.recycler_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initEventAndData, so events stop reaching this fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    public void refresh() {
        page = 1;
        mPresenter.getTrends(page, orderBy);
    }


    @Override
    public void showBanner(List<BannerBean.EntityListBean> data) {
    }

    @Override
    public void showNoticePet(List<NoticePetBean.EntityListEntity> data, int startIndex) {

    }

    @Override
    public void showMyPet(List<NoticePetBean.EntityListEntity> data, int startIndex) {

    }

    @Override
    public void showTrends(List<PetTrendBean.EntityListEntity> data, int pageNo) {
        // pageNo 1 replaces the list, and any other value appends to it.
        if (pageNo == 1) {
            petTrendAdapter.setNewData(data);
        } else {
            petTrendAdapter.addData(data);
        }
        petTrendAdapter.loadMoreComplete();
        // A page shorter than Constants.PAGESIZE means no more data, so load-more stops. If
        // PAGESIZE were 10, a reply of 7 items would disable it.
        petTrendAdapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);

    }
}
