/*
 * Shows a paged, pull-to-refresh list of channel entries belonging to the user whose id and label
 * arrive in the launching intent, and lets the owner create new entries. initEventAndData sets up
 * the toolbar, the refresh listener, load-more and item clicks, then asks the presenter for page
 * 1. The presenter answers through showData, which replaces the list for page 1 and appends for
 * any later page. The shared page counter is reset by pull-to-refresh and by EventBus events of
 * type 100, and advanced by load-more. An entry returned by EditChannelActivity under request code
 * 1 is appended straight to the list.
 */
package com.evriro.app.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.mine.CollectAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.mine.CollectionContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.presenter.mine.CollectionPresenter;
import com.evriro.app.utils.CommToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    CommToolBar commToolBar;
    View emptyView;

    /**
     * The "name" extra is compared with TAGMINE to pick owner mode, which shows the add button,
     * calls setTag(true) on the presenter, uses the owner's empty text and passes mineChannel true
     * on item clicks.
     */
    public static String TAGMINE = "我的";
    public static String TAGOHTER = "Ta的";

    /**
     * Comes from the "id" extra and is 0 when the extra is absent; it is passed unchanged to every
     * getData call.
     */
    int userId;
    /**
     * 我的 , Ta的
     */
    String title;

    @Override
    protected int getLayout() {
        return R.layout.aty_recyclerview;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        userId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("name");
    }

    @Override
    protected void initEventAndData() {
        // Registration here is paired with unregister in onDestroy, so events can only reach
        // onEvent between the two.
        EventBus.getDefault().register(this);
        commToolBar = new CommToolBar(this, v -> {
            switch (v.getId()) {
                case R.id.toolbar_left_ll:
                    onBackPressedSupport();
                    break;
                case R.id.toolbar_right1_ll:

                    // Request code 1 is the one onActivityResult checks for. No "id" extra is
                    // sent, so EditChannelActivity sees id 0 and creates a new entry.
                    mContext.startActivityForResult(new Intent(mContext, EditChannelActivity.class), 1);

                    break;
            }
        });
        // For example, the title 我的 gives the toolbar text 我的收藏.
        commToolBar.getTitleTV().setText(title + "收藏");
        // initEmptyView reads title to pick its text, so it has to run after the extras are read.
        initEmptyView();

        if (TextUtils.equals(title, TAGMINE)) {
            commToolBar.getRight1LL().setVisibility(View.VISIBLE);
            commToolBar.getRightIV().setImageResource(R.drawable.channel_add);

            mPresenter.setTag(true);

        }

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Resetting page to 1 makes showData replace the list rather than append to it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            mPresenter.getData(userId, page);
        });

        adapter = new CollectAdapter(R.layout.item_collect_large, data);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and the cast relies on every
                // item being a Channel.PageDataBean.
                Channel.PageDataBean pageDataBean = (Channel.PageDataBean) adapter.getData().get(position);

                mContext.startActivity(new Intent(mContext, ChannelVideoActivity.class)
                        .putExtra("id", pageDataBean.getId())
                        .putExtra("data", pageDataBean)
                        .putExtra("mineChannel", TextUtils.equals(title, TAGMINE))
                );

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Load-more fires when the list is scrolled to within 2 items of its end.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request, and the same number comes back to showData
            // to choose between append and replace.
            page++;
            mPresenter.getData(userId, page);
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        mPresenter.getData(userId, page);

    }


    private void initEmptyView() {
        emptyView = View.inflate(mContext, R.layout.empty_video_view, null);
        ImageView ivImg = emptyView.findViewById(R.id.ivImg);
        ivImg.setImageResource(R.drawable.empty_collection);
        TextView tips = emptyView.findViewById(R.id.tips);

        if (TextUtils.equals(title, TAGMINE))
            tips.setText("你还没有收藏任何动态哦~");
        else {
            tips.setText("Ta还没有收藏任何动态哦~");
        }

    }

    List<Channel.PageDataBean> data = new ArrayList<>();
    CollectAdapter adapter;
    int page = 1;

    @Override
    public void showData(Channel channel, int page) {
        // The empty view is attached only once a response arrives, so the placeholder is not set
        // up before the first load finishes.
        adapter.setEmptyView(emptyView);
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

        if (page == 1) {
            // Page 1, whether from the first load, a refresh or event 100, replaces the whole
            // list. Any later page is appended.
            adapter.setNewData(channel.getPageData());
        } else {
            adapter.addData(channel.getPageData());
        }
        adapter.loadMoreComplete();
        // With a page size of 10, a reply of 10 items keeps load-more on, and a reply of 4 turns
        // it off as the last page.
        adapter.setEnableLoadMore(channel.getPageData().size() >= channel.getPager().getPageSize());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code 1 and EditChannelActivity.resultCode must match, and a null result
        // intent is ignored.
        if (requestCode == 1) {
            if (resultCode == EditChannelActivity.resultCode) {
                if (data != null) {
                    Channel.PageDataBean pageDataBean = (Channel.PageDataBean) data.getSerializableExtra("data");
                    // The created entry is appended at the end without reloading, so the list can
                    // differ from server order until the next refresh.
                    adapter.addData(pageDataBean);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent myEvent) {
        // Only type 100 is handled; it reloads from page 1. Any other type is ignored.
        switch (myEvent.getType()) {
            case 100:
                page = 1;
                mPresenter.getData(userId, page);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
