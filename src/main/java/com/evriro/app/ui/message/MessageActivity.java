package com.evriro.app.ui.message;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.message.MessageAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.message.MessageContract;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.presenter.message.MessagePresenter;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View, View.OnClickListener {


    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CommToolBar commToolBar;
    List<MessageBean.EntitListBean> datas = new ArrayList<>();
    MessageAdapter adapter;
    int type;

    String title;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_recyclerview_separator;
    }

    @Override
    protected void initEventAndData() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        commToolBar = new CommToolBar(this, this);
        commToolBar.getTitleTV().setText(title);
        adapter = new MessageAdapter(datas,title.equals("放克小助手") ? 1 : 0);
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getData(type, adapter.getData().size());
            }
        }, recyclerView);


        /**
         * 设置recyclerview
         */
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext)); //设置布局管理器
        recyclerView.setAdapter(adapter); //设置适配器

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(type, 0);
            }
        });

        mPresenter.getData(type, 0);
    }

    @Override
    public void showData(int offset, List<MessageBean.EntitListBean> datas) {

        if(datas.size() > 0){
            for (int i = 0; i < datas.size() ; i++){
                MessageBean.EntitListBean entitListBean = datas.get(i);
                String type = entitListBean.getTypeTag();
                if("ATTENTION".equals(type)){
                    entitListBean.setUiType(MessageAdapter.TYPE_ONE);
                }else if("VOTE".equals(type)){
                    entitListBean.setUiType(MessageAdapter.TYPE_TWO);
                }else if("COMMENT".equals(type)){
                    entitListBean.setUiType(MessageAdapter.TYPE_THREE);
                }else if("SYSTEM".equals(type)){
                    entitListBean.setUiType(MessageAdapter.TYPE_FOUR);
                }
            }
        }

        if (offset == 0) {
            adapter.setNewData(datas);
        } else {
            adapter.addData(datas);
        }
        if (datas.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.loadMoreComplete();

    }

    @Override
    public void showProgress() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_ll:
                onBackPressed();
                break;
        }
    }
}
