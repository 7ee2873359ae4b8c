/*
 * Shows event search results in the V3 item layout for the keyword held by the host
 * SearchActivityV3, fetched page by page through the injected presenter. initEventAndData builds
 * the list, wires load-more, row clicks and the join button, and sends a first searchKeyWorldV3
 * request only when a keyword exists. The presenter answers through showData or showSearchData,
 * which replace the list at offset 0 and append otherwise. Load-more requests go through
 * searchKeyWorld, while the first load and later search-type UserEvent posts go through
 * searchKeyWorldV3 at offset 0. The EventBus registration is released in onDestroyView.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.common.SearchEventsV3Adapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.common.SearchEventsContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.presenter.common.SearchEventsPrsenter;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchEventsFragmentV3 extends BaseFragment<SearchEventsPrsenter> implements SearchEventsContract.View {

    String keyWord;
    SearchEventsV3Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * The list given to the adapter at setup; a fresh result at offset 0 reassigns this field, so
     * appends and the row-click lookup use the list last passed to setNewData.
     */
    List<EventsListBean> recommendData = new ArrayList<>();
    boolean showRecommendData;
    /**
     * One inflated view, used as a list header by showData and as the adapter's empty view by
     * showSearchData.
     */
    View emptyView;
    CircleProgressDialog circleProgressDialog;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    public static SearchEventsFragmentV3 newInstance(){
        Bundle args = new Bundle();
        SearchEventsFragmentV3 fragment = new SearchEventsFragmentV3();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Paired with the unregister in onDestroyView, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        circleProgressDialog = new CircleProgressDialog(mActivity);
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_video_view, null);
        TextView tips = emptyView.findViewById(R.id.tips);
        tips.setText("没有找到相关内容哦~");
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchEventsV3Adapter(R.layout.item_search_event_v3, recommendData);
        adapter.setOnItemClickListener(((adapter1, view1, position) -> {
            // Reads the current field, so after a fresh result it indexes the new list.
            EventsListBean eventsBean = recommendData.get(position);
            startActivity(new Intent(mContext, EventDetails.class).putExtra("id", eventsBean.getId()));
        }));
        // Load-more starts when 2 items remain before the end.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            // The current item count is the offset: with 20 items loaded, the call is
            // searchKeyWorld(keyWord, 20).
            mPresenter.searchKeyWorld(keyWord,adapter.getData().size());
        }, recyclerView);
        // Only taps on the join child view are handled here; they open details with both the id
        // and the name, while a row tap opens details with only the id.
        adapter.setOnItemChildClickListener(((adapter1, view, position) -> {
            if (view.getId() == R.id.join) {
                EventsListBean eventsBean = (EventsListBean) adapter1.getData().get(position);
                mContext.startActivity(new Intent(mContext, EventDetails.class).putExtra("id", eventsBean.getId())
                        .putExtra("eventsName", eventsBean.getName()));
            }
        }));
        recyclerView.setAdapter(adapter);
        // Precondition: the host activity must be a SearchActivityV3, or the cast throws
        // ClassCastException.
        keyWord = ((SearchActivityV3)mActivity).getKeyWord();
        // Skips the first request when the keyword is null or empty, because TextUtils.isEmpty is
        // true in both cases; the list then stays empty until a search event arrives.
        if (!TextUtils.isEmpty(keyWord) && !TextUtils.equals("",keyWord)){
            mPresenter.searchKeyWorldV3(keyWord,0);
        }
    }


    @Override
    public void showData(List<EventsListBean> list, int page) {
        showRecommendData = true;
        // A view can have only one parent, so the tip view is detached from any current parent
        // before it is re-added as a header; adding it while it is still attached would throw.
        adapter.removeHeaderView(emptyView);
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        adapter.addHeaderView(emptyView);
        // Offset 0 replaces the list with the new result; any other offset appends the page and
        // redraws.
        if (page == 0) {
            if (recommendData != null)
                recommendData.clear();
            this.recommendData = list;
            adapter.setNewData(list);
        } else {
            recommendData.addAll(list);
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreComplete();
        // A page shorter than 10 ends paging: 3 results turn load-more off, while 10 keep it on.
        if (list.size() < 10)
            adapter.setEnableLoadMore(false);
        else
            adapter.setEnableLoadMore(true);
    }

    @Override
    public void showSearchData(List<EventsListBean> list, int page) {
        showRecommendData  = false;
        if (page == 0) {
            recommendData.clear();
            this.recommendData = list;
            adapter.setNewData(this.recommendData);
        } else {
            recommendData.addAll(list);
            adapter.notifyDataSetChanged();
        }
        if (list.size() < 10)
            adapter.setEnableLoadMore(false);
        else
            adapter.setEnableLoadMore(true);
        // Drops any header set by showData, then reuses the view as the empty view, so it shows
        // only when the list is empty.
        adapter.removeHeaderView(emptyView);
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    @Override
    public void showProgress() {
        if (!circleProgressDialog.isShowing())
            circleProgressDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing())
            circleProgressDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_search_result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event){
        // A search event restarts the V3 search at offset 0, replacing the list; it is delivered
        // on the UI thread, where the adapter may be changed.
        if (event.getType() == UserEvent.search){
            keyWord = event.getMsg();
            mPresenter.searchKeyWorldV3(keyWord,0);
        }
    }
}
