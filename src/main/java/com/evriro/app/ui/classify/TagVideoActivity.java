/*
 * Lists the videos under one label in a two-column grid, paged through the injected presenter with
 * a sort order that the order controls toggle. initEventAndData registers with the default
 * EventBus, reads the label id and requests page 1. Load-more requests the next page with the same
 * order, and showData replaces or appends items. A refreshTagVideo event fetches only the label's
 * heat, which showHot writes into the heat view. The EventBus registration is released in
 * onDestroy.
 */
package com.evriro.app.ui.classify;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.TopicVideoAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.TopicVideoContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.TopicBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.classify.TopicVideoPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.CalculateUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagVideoActivity extends BaseActivity<TopicVideoPresenter> implements TopicVideoContract.View{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tool_back)
    ImageView ivBack;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tvHot)
    TextView tvHot;

    TopicVideoAdapter adapter;
    /**
     * Overwritten from the intent in initEventAndData before any request uses it. It becomes 0
     * when the extra is missing.
     */
    int id = 2355;
    int page = 1;
    /**
     * Sort mode sent with every request. onClick flips it between 1 and 2, starting from 2.
     */
    int orderBy = 2;

    @Override
    protected int getLayout() {
        return R.layout.aty_topic_video;
    }

    @Override
    protected void beforeSetContentView() {
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        // onEvent receives posts only between this registration and the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .titleBar(R.id.toolbar)
                .init();
        id = getIntent().getIntExtra("id",0);
        ivBack.setOnClickListener(v->onBackPressedSupport());
        adapter = new TopicVideoAdapter(R.layout.item_video_grid,new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean dataBean = this.adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id",dataBean.getId()));
        });
        adapter.setOnLoadMoreListener(()->{
            // page is pre-incremented, so the first load-more requests page 2 with the current
            // orderBy.
            mPresenter.getData(id,++page,orderBy);
        },recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mPresenter.getData(id,page,orderBy);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showData(TopicBean topic, int page) {
        if(page==1){
            adapter.setNewData(topic.getEntityList());
            tvTitle.setText(topic.getLabel().getLabelName());
            // The heat text is a fixed prefix plus the value formatted by
            // CalculateUtils.getHotNum. showHot repeats the same format for later refreshes.
            tvHot.setText("热度"+CalculateUtils.getHotNum(topic.getLabel().getLabelHeat()));
        }else{
            adapter.addData(topic.getEntityList());
        }
        adapter.loadMoreComplete();
        // Loading more stays enabled only while a response fills a whole page of
        // Constants.PAGESIZE items.
        adapter.setEnableLoadMore(topic.getEntityList().size()>=Constants.PAGESIZE);
    }

    @Override
    public void showHot(int labelHeat) {
        tvHot.setText("热度"+CalculateUtils.getHotNum(labelHeat));
    }

    @OnClick({R.id.ivOrder,R.id.tvOrder})
    public void onClick(){
        // Each click flips orderBy, swaps the button text, and resets page to 1, so the response
        // replaces the list rather than appending to it.
        if(orderBy==1){
            orderBy = 2;
            tvOrder.setText("按热度排序");
        }else{
            orderBy = 1;
            tvOrder.setText("按时间排序");
        }
        page = 1;
        mPresenter.getData(id,page,orderBy);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event){
        // Other UserEvent types are ignored. The subscription mode delivers events on the main
        // thread, so the presenter call starts from there.
        if(event.getType()== UserEvent.refreshTagVideo){
            //刷新热度
            mPresenter.getHot(id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
