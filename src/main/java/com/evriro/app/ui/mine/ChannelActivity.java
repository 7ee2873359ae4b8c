/*
 * Shows one user's collected channels as a paged list, with pull-to-refresh and load-more. The
 * presenter is asked for data by userId and page, and it answers through showData, which either
 * replaces or extends the adapter's list. When the title extra equals TAGMINE, the screen treats
 * the list as the viewer's own: the toolbar action opens EditChannelActivity for a result, and
 * that result is appended to the list. Tapping a row opens ChannelVideoActivity for that channel.
 * A UserEvent of type 100 reloads the list from page 1.
 */
package com.evriro.app.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.mine.CollectAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.mine.ChannelContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.presenter.mine.ChannelPresenter;
import com.evriro.app.utils.CommToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelActivity extends BaseActivity<ChannelPresenter> implements ChannelContract.View {
    @BindView(R.id.recommendUser)
    RecyclerView recyclerView;
    @BindView(R.id.surface_container)
    SwipeRefreshLayout swipeRefreshLayout;
    CollectAdapter adapter;
    View emptyView;
    CommToolBar commToolBar;
    String title;
    /**
     * The title extra is compared with this value to pick own-list mode, which drives the toolbar
     * action, the presenter tag, the empty-view text and the mineChannel extra.
     */
    public static String TAGMINE="我的";
    public static String TAGOHTER="Ta的";
    List<Channel.PageDataBean> data = new ArrayList<>();
    /**
     * Holds the last page requested. Refresh and the UserEvent reset it to 1, and load-more
     * pre-increments it, so the first scroll to the end asks for page 2.
     */
    int page = 1;
    /**
     * Falls back to 0 when the intent has no "id" extra.
     */
    int userId;

    @Override
    protected void initInject() {
        getActivityComponent()
                .inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        // The extras are read before the content view so that title is ready when initEventAndData
        // builds the toolbar and empty view.
        userId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("name");
    }

    @Override
    protected void initEventAndData() {
        // This registration is paired with unregister in onDestroy, so the bus does not keep
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        commToolBar = new CommToolBar(this, view -> {
            switch (view.getId()) {
                case R.id.toolJoin:
                    onBackPressedSupport();
                    break;
                case R.id.toolNotice:
                    // Request code 1 is the one onActivityResult checks for.
                    mContext.startActivityForResult(new Intent(mContext, EditChannelActivity.class),1);
                    break;
            }
        });
        commToolBar.getTitleTV().setText(title+"收藏");
        // Must run after title is set, because the empty text depends on it.
        initEmptyView();
        if(TextUtils.equals(title,TAGMINE)){
            commToolBar.getRight1LL().setVisibility(View.VISIBLE);
            commToolBar.getRightIV().setImageResource(R.drawable.cache_start);
            // Only the own-list case sets the tag, so the presenter keeps its default otherwise.
            mPresenter.setTag(true);
        }
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            // Refresh always restarts from page 1, so showData will replace the list rather than
            // append to it.
            page = 1;
            mPresenter.getData(userId, page);
        });

        adapter = new CollectAdapter(R.layout.item_classify_v2, data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Channel.PageDataBean bean= (Channel.PageDataBean) adapter.getData().get(position);
                mContext.startActivity(new Intent(mContext,ChannelVideoActivity.class)
                        .putExtra("id",bean.getId())
                        .putExtra("data",bean).putExtra("mineChannel",TextUtils.equals(title,TAGMINE)));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more fires when the list is scrolled to within 2 items of its end.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> mPresenter.getData(userId,++page), recyclerView);
        recyclerView.setAdapter(adapter);
        mPresenter.getData(userId, page);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_publish1;
    }

    private void initEmptyView() {
        // The view is inflated without a parent and only attached in showData.
        emptyView = View.inflate(mContext,R.layout.empty_notice_view,null);
        ImageView imageView = emptyView.findViewById(R.id.ivLike);
        imageView.setImageResource(R.drawable.dong_tai);

        TextView textView = emptyView.findViewById(R.id.text_view_crop);
        if(TextUtils.equals(title,TAGMINE))
        textView.setText("你还没有收藏任何动态哦~");
        else
            textView.setText("Ta还没有收藏任何动态哦~");
    }

    @Override
    public void showData(Channel data, int page) {
        // The empty view is attached on each response, so it can only appear after the first
        // result has arrived and not during the initial load.
        adapter.setEmptyView(emptyView);
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);

        // The page number passed back by the presenter decides the case: page 1 replaces the list,
        // and any later page is appended.
        if (page == 1)
            adapter.setNewData(data.getPageData());
        else
            adapter.addData(data.getPageData());

        // Clears the loading state so that the next scroll to the end can trigger another request.
        adapter.loadMoreComplete();
        // A short page is treated as the last one. With a page size of 10, a page of 10 items
        // keeps load-more on and a page of 7 turns it off.
        adapter.setEnableLoadMore(data.getPageData().size() >= data.getPager().getPageSize());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The item is appended only for request code 1, EditChannelActivity's result code and
        // non-null data, and any other result is ignored.
        if(requestCode==1&&resultCode==EditChannelActivity.resultCode&& data!=null){
           Channel.PageDataBean bean= (Channel.PageDataBean) data.getSerializableExtra("data");
           adapter.addData(bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        // Only type 100 triggers a reload from page 1, and other types are ignored.
        if (event.getType() ==100) {
            page=1;
            mPresenter.getData(userId,page);
        }
    }

}
