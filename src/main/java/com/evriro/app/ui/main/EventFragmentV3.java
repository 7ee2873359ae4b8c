/*
 * Horizontal, paged event carousel. setViewPager2 shows EventsAdapterV3 cards in a ViewPager2 that
 * lets neighbouring cards peek in through padding and a margin-plus-scale page transformer.
 * initEventAndData wires clicks and load-more, then asks the presenter for page 1. The presenter
 * answers through showEvents, which replaces or appends rows, and through liked, which marks one
 * row voted. The adapter's data list is the shared state that the click handlers, the load-more
 * page number and liked all index into.
 */
package com.evriro.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.main.EventsAdapterV3;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.main.EventContract;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.EventBeanV3;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.presenter.main.EventPresenter;
import com.evriro.app.utils.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class EventFragmentV3 extends BaseFragment<EventPresenter> implements EventContract.View {


    @BindView(R.id.viewpager2)
    ViewPager2 viewPager2;
    /**
     * Created in initEventAndData with eventsListBeans as its starting list; setNewData later
     * swaps in the presenter's list.
     */
    EventsAdapterV3 adapter;
    List<EventBeanV3.EntityList> eventsListBeans = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;

    public static EventFragmentV3 newInstance() {
        Bundle bundle = new Bundle();
        EventFragmentV3 fragment = new EventFragmentV3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component, which uses the members injector for
        // this class.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        adapter = new EventsAdapterV3(R.layout.item_event_v3, eventsListBeans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter named adapter hides the field, so this.adapter is used to read
            // the data list.
            EventBeanV3.EntityList listBean = this.adapter.getData().get(position);
            startActivity(new Intent(mContext, EventDetails.class).putExtra("id", listBean.getId()));
        });

        // A like request is sent only when the tapped child is eventLike and the row is not yet
        // voted. The index i goes along so that liked can update the same row.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            EventBeanV3.EntityList eventsListBean = adapter.getData().get(i);
            boolean isLike = eventsListBean.isVote();
            boolean isClick = (view.getId() == R.id.eventLike);
            // For example, a row already voted sends nothing, whichever child was tapped.
            if (!isLike&isClick) {
                mPresenter.eventLike(adapter.getData().get(i).getId(), i);
            }

        });
        // Attaches the adapter to the pager before the load-more listener is set and the first
        // page is requested.
        setViewPager2();
        // Load-more stays on only after a full page, so the next page is the count of full pages
        // shown plus one.
        adapter.setOnLoadMoreListener(() -> mPresenter.getEvents(adapter.getData().size() / Constants.PAGESIZE + 1));
        // Page 1 is the first load here, and showEvents treats page 1 as a replace.
        mPresenter.getEvents(1);

    }

    private void setRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

    }

    private void setViewPager2() {
        // Puts a 30 px gap between pages; the composite applies this margin first and then the
        // scale transformer to each page.
        MarginPageTransformer marginPageTransformer = new MarginPageTransformer(30);

        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(marginPageTransformer);
        transformer.addTransformer(new ScaleInTransformer(0.8f));

        //Set padding
        View view = viewPager2.getChildAt(0);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and this cast
        // relies on that to pad it.
        RecyclerView recyclerView = (RecyclerView) view;
        // Adds 90 px at both ends of the scroll axis; with clipping to padding off, the adjacent
        // cards are drawn inside that padding.
        int padding = 90;
        if(viewPager2.getOrientation() == ViewPager2.ORIENTATION_VERTICAL){
            recyclerView.setPadding(0,padding,0,padding);
        }else{
            recyclerView.setPadding(padding,0,padding,0);
        }
        recyclerView.setClipToPadding(false);
        //keep the neighbor view in sight.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setPageTransformer(transformer);
        viewPager2.setAdapter(adapter);
        // Only onPageScrolled does any work: it stores the leading page position in
        // currentPosition.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int currentPosition = 0;
            private int oldPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                currentPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
    }

    @Override
    public void showBanner(BannerBean bean) {

    }

    @Override
    public void showEvents(List<EventBeanV3.EntityList> list, int page) {
        // page 1 replaces the list; any other value appends to it.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
        // Turns load-more off after a short page: if PAGESIZE were 10, a page of 7 items ends
        // paging, while 10 items keep it on.
        adapter.setEnableLoadMore(list.size() >= Constants.PAGESIZE);
    }

    @Override
    public void showData(List<EventsListBean> list) {

    }

    @Override
    public void showMoreData(List<EventsListBean> list) {

    }

    @Override
    public void liked(int position) {
        // Marks the row voted, so a second tap on eventLike sends nothing.
        adapter.getData().get(position).setVote(true);
        // Adapter positions count header rows, so the header count is added: with one header, data
        // row 3 is adapter item 4.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_event_v3;
    }
}
