/*
 * Lists recommended users in a three-column grid for the user to tick and submit. Pages come from
 * the presenter's getRecommendUser, called with offset 0 at start and with the current item count
 * on load-more. They arrive in showData, which either replaces or appends. A tap toggles an item's
 * checked flag in place. Commit passes the whole list to addNotice, while close, or done, opens
 * MainActivity and finishes.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.main.RecommendUserAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.RecommendUserContract;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.presenter.common.RecommendUserPresenter;
import com.evriro.app.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserActivity extends BaseActivity<RecommendUserPresenter> implements RecommendUserContract.View {

    /**
     * Starts empty, and the adapter is built on it before any page arrives.
     */
    List<UserBean.DataBean> recommendUserData = new ArrayList<>();
    RecommendUserAdapter recommendUserAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initEventAndData() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recommendUserAdapter = new RecommendUserAdapter(RecommendUserAdapter.TYPE_MAIN, recommendUserData);
        recommendUserAdapter.setPreLoadNumber(3);
        // The number of items already shown is the next offset: with 20 items loaded, load-more
        // requests offset 20. Preload 3 fires it when three items are left before the end.
        recommendUserAdapter.setOnLoadMoreListener(() -> mPresenter.getRecommendUser(recommendUserAdapter.getData().size()), recyclerView);
        recyclerView.setAdapter(recommendUserAdapter);

        recommendUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is toggled on the data object itself, so the state survives rebinding
                // and travels in the list later passed to addNotice.
                UserBean.DataBean item = (UserBean.DataBean) adapter.getData().get(position);
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                adapter.notifyItemChanged(position);
            }
        });


        mPresenter.getRecommendUser(0);

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_recommend_user;
    }

    @OnClick({R.id.close, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                done();
                break;
            case R.id.commit:
                // Sends every item, checked or not; the selection is carried by each item's
                // checked flag.
                mPresenter.addNotice(recommendUserAdapter.getData());
                break;
            default:
                break;

        }
    }

    @Override
    public void showData(UserBean userBean, int offset) {
        // Offset 0 marks a fresh first page and replaces the list; any other offset appends.
        if (offset == 0) {
            recommendUserAdapter.setNewData(userBean.getData());
        } else {
            recommendUserAdapter.addData(userBean.getData());
        }
        // Load-more stays on only for pages requested at offset 10 or beyond, so a reply to offset
        // 0 turns it off. loadMoreComplete then ends the adapter's loading state.
        recommendUserAdapter.setEnableLoadMore(offset >= 10);
        recommendUserAdapter.loadMoreComplete();
    }

    @Override
    public void done() {
        mContext.startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }
}
