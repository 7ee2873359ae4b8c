/*
 * Shows the discovery screen: a three-column grid of categories, a header, and a footer. The
 * header holds a community entry, a paged horizontal browsing-history row and a favorites row.
 * initEventAndData builds the grid adapter, then initHeader attaches the header and footer and
 * wires both header rows, and last of all the presenter is asked for categories; its replies come
 * back through setClassifyData, setHistory and setFavorite. Each time the page becomes visible it
 * reloads history and favorites, and it reloads categories if the grid is still empty. Taps are
 * routed to other screens by a numeric state or entity type, and some routes send a user whose id
 * is 0 to login first.
 */
package com.evriro.app.ui.classify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.classify.ActiveHistoryAdapter;
import com.evriro.app.adapter.classify.ClassifyAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.classify.ClassifyContract;
import com.evriro.app.model.bean.ActiveHistory;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.presenter.classify.ClassifyPresenter;
import com.evriro.app.ui.common.SearchActivityV3;
import com.evriro.app.ui.community.CommunityActivity;
import com.evriro.app.ui.community.CommunityClassifyActivity;
import com.evriro.app.ui.draw.DrawGoodsActivity;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.ui.main.MatchActivity;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.GridLayoutItemDeconration;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClassifyFragment extends BaseFragment<ClassifyPresenter> implements ClassifyContract.View, View.OnClickListener {
    /**
     * Grid adapter, created in initEventAndData and null before that, which is why
     * onSupportVisible checks it.
     */
    ClassifyAdapter adapter;
    /**
     * Initial backing list handed to the grid adapter; setClassifyData later replaces the rows
     * with the presenter's list.
     */
    List<ClassifyBean.EntityListBean> data = new ArrayList<>();
    /**
     * Starting list passed to both the history adapter and the favorites adapter.
     */
    List<ActiveHistory.EntityListBean> activeHistoryData = new ArrayList<>();
    /**
     * Header inflated once in initHeader; setHistory and setFavorite look up their title views
     * inside it, so they depend on initHeader having run.
     */
    View header;
    ActiveHistoryAdapter activeHistoryAdapter;
    /**
     * Second instance of the history adapter class, built with the favorites layout and flag 2
     * instead of 1.
     */
    ActiveHistoryAdapter favoriteAdapter;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_content)
    ImageView ivSearch;

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read back from it.
     */
    public static ClassifyFragment newInstance() {
        Bundle args = new Bundle();
        ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        this.getFragmentComponent().inject(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before the base call so the base class already sees the new value while it handles
        // view creation.
        lazyInit = false;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Page of history last requested: starts at 1, each load-more adds one, and each visible event
     * resets it to 1 when a user is signed in.
     */
    int historyPage = 1;

    @Override
    protected void initEventAndData() {
        ivSearch.setOnClickListener(this);
        int imgWidth = (ContextUtils.getSreenWidth(mContext) - ContextUtils.dip2px(mContext, 32)) / 3;
        adapter = new ClassifyAdapter(R.layout.item_classify_v2, data, 1);
        // Routes a grid tap by the item's state. 100 or 200 open the match screen and 400 opens
        // the billboard. 500 and 700 require sign-in before opening the draw goods or community
        // category screen. 800, 900 and 1000 go through JumpUtils, and any other value opens the
        // category tabs with the item's id and name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ClassifyBean.EntityListBean data = (ClassifyBean.EntityListBean) adapter.getData().get(position);
            if (data.getState() == 100 || data.getState() == 200) {
                mContext.startActivity(new Intent(mContext, MatchActivity.class).putExtra("id", data.getId()));
            } else if (data.getState() == 400) {
                mContext.startActivity(new Intent(mContext, BillboardActivity.class)
                        .putExtra("type", data.getId()).putExtra("name", data.getTypeName()));
            } else if (data.getState() == 500) {
                // A user id of 0 counts as signed out; the tap leads to login and nothing else
                // opens.
                if (sharedPreferencesUtil.getUserId() == 0) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                mContext.startActivity(new Intent(mContext, DrawGoodsActivity.class));
            } else if (data.getState() == 700) {
                if (sharedPreferencesUtil.getUserId() == 0) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                mContext.startActivity(new Intent(mContext, CommunityClassifyActivity.class).putExtra("id",
                        data.getId()));
            } else if (data.getState() == 800) {
                JumpUtils.toEvent(mContext);
            } else if (data.getState() == 900) {
                JumpUtils.toMusicianRanking(mContext, data.getId());
            } else if (data.getState() == 1000) {
                JumpUtils.toLimitDraw(mContext, data.getTypeName());
            } else {
                mContext.startActivity(new Intent(mContext, ClassifyTabActivity.class).putExtra("id", data.getId()).putExtra("name", data.getTypeName()));
            }
        });

        // Three columns, matching the column count of 3 given to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridLayoutItemDeconration(SystemUtil.dp2px(mContext, 8), 3, 1, SystemUtil.dp2px(mContext, 8)));
        recyclerView.setAdapter(adapter);

        // Must come after the adapter is created because the header and footer are added to it;
        // the category request is sent last so the header exists before any reply arrives.
        initHeader();
        mPresenter.getClassifyData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A signed-in user always restarts history at page 1; for a signed-out user the last
        // requested page number is reused.
        if (sharedPreferencesUtil.getUserId() != 0) {
            historyPage = 1;
        }
        mPresenter.getHistoryData(historyPage);
        mPresenter.getFavoriteData();
        // Retries the category load only while the grid holds no rows.
        if (adapter != null && adapter.getData().size() == 0)
            mPresenter.getClassifyData();
    }

    @Override
    public void setClassifyData(List<ClassifyBean.EntityListBean> bean) {
        adapter.setNewData(bean);
    }

    private void initHeader() {
        // Inflated without a parent because the grid adapter, not the RecyclerView, places it as a
        // header row.
        header = View.inflate(mContext, R.layout.discover_head, null);
        ImageView communityImg = header.findViewById(R.id.communityImg);
        // Community entry: requires a signed-in user, then opens the community categories with no
        // id extra.
        communityImg.setOnClickListener(view -> {
            if (sharedPreferencesUtil.getUserId() == 0) {
                JumpUtils.toLogin(mContext);
                return;
            }
            mContext.startActivity(new Intent(mContext, CommunityClassifyActivity.class));
        });
        adapter.addHeaderView(header);
        // Both rows live inside the header, so they can only be set up after it has been inflated.
        initHistory();
        initPrefer();
        View footer = View.inflate(mContext, R.layout.footer_discover, null);
        adapter.addFooterView(footer);
    }

    private void initHistory() {
        RecyclerView recyclerViewHistory = header.findViewById(R.id.recyclerViewHistory);
        activeHistoryAdapter = new ActiveHistoryAdapter(R.layout.item_classify_history, activeHistoryData, 1);
        // Load-more on the horizontal history row requests the next page; setHistory appends it
        // and decides whether another page may follow.
        activeHistoryAdapter.setOnLoadMoreListener(() -> {
            historyPage++;
            mPresenter.getHistoryData(historyPage);
        }, recyclerViewHistory);
        activeHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActiveHistory.EntityListBean data = activeHistoryAdapter.getData().get(position);
            // true marks a history tap, which changes where entity type 4 leads.
            dealClick(data, true);
        });
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        recyclerViewHistory.setAdapter(activeHistoryAdapter);
    }

    private void initPrefer() {
        RecyclerView
                recyclerViewPrefer = header.findViewById(R.id.recyclerViewPrefer);
        favoriteAdapter = new ActiveHistoryAdapter(R.layout.item_favorite_v2, activeHistoryData, 2);
        recyclerViewPrefer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        favoriteAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActiveHistory.EntityListBean data = favoriteAdapter.getData().get(position);
            // false marks a favorites tap, so entity type 4 opens the billboard instead of the
            // match screen.
            dealClick(data, false);
        });
        recyclerViewPrefer.setAdapter(favoriteAdapter);
    }

    @Override
    public void setHistory(List<ActiveHistory.EntityListBean> entityList, int pageIndex) {
        TextView tvTitle = header.findViewById(R.id.tvHistory);
        // Page 1 replaces the list and shows the title only when there is at least one entry;
        // later pages are appended and leave the title as it was.
        if (pageIndex == 1) {
            tvTitle.setVisibility(entityList.size() > 0 ? View.VISIBLE : View.GONE);
            activeHistoryAdapter.setNewData(entityList);
        } else {
            activeHistoryAdapter.addData(entityList);
        }
        // Ends the running load-more before deciding whether another page may load.
        activeHistoryAdapter.loadMoreComplete();
        // A page of 10 or more entries keeps load-more on; a page of 7, for example, turns it off,
        // so no further page is requested.
        activeHistoryAdapter.setEnableLoadMore(entityList.size() >= 10);
    }

    @Override
    public void setFavorite(List<ActiveHistory.EntityListBean> entityList) {
        TextView tvTitle = header.findViewById(R.id.tvPrefer);
        // The favorites title is hidden whenever the returned list is empty.
        tvTitle.setVisibility(entityList.size() > 0 ? View.VISIBLE : View.GONE);
        favoriteAdapter.setNewData(entityList);
    }

    /**
     * Opens the screen for a history or favorite entry by its entity type. Type 3 passes the
     * parent id as the tab set and the entity id as the tab to preselect. Type 4 depends on
     * isHistory, and any type outside 1 to 5 does nothing.
     */
    private void dealClick(ActiveHistory.EntityListBean data, boolean isHistory) {
        switch (data.getEntityType()) {
            case 1:
                mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class).putExtra("id", data.getEntityId()));
                break;
            case 2:
                mContext.startActivity(new Intent(mContext, EventDetails.class).putExtra("id", data.getEntityId()));
                break;
            case 3:
                mContext.startActivity(new Intent(mContext, ClassifyTabActivity.class)
                        .putExtra("id", data.getParentId()).putExtra("childId", data.getEntityId()));
                break;
            case 4:
                if (isHistory)
                    mContext.startActivity(new Intent(mContext, MatchActivity.class)
                            .putExtra("id", data.getEntityId()));
                else
                    mContext.startActivity(new Intent(mContext, BillboardActivity.class)
                            .putExtra("type", data.getEntityId()).putExtra("name", data.getName()));
                break;
            case 5:
                mContext.startActivity(new Intent(mContext, CommunityActivity.class)
                        .putExtra("id", data.getEntityId()));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the search icon is registered with this listener.
        switch (v.getId()) {
            case R.id.search_content:
                mContext.startActivity(new Intent(mContext, SearchActivityV3.class));
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_classify;
    }

}
