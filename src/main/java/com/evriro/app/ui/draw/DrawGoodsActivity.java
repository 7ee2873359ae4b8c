/*
 * Lists draw goods in a paged two-column grid. initEventAndData sets up the toolbar, the EventBus
 * subscription, the adapter and load-more, then asks the presenter for page 1, unless no token is
 * stored, in which case it opens login instead. The presenter answers through showData, which
 * replaces the list for page 1 and appends for later pages. A UserEvent of type 5 requests the
 * current page again. Tapping an item requires a logged-in user and opens DrawDetailActivity with
 * the item's id.
 */
package com.evriro.app.ui.draw;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.common.DrawGoodsAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.DrawGoodsContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.DrawGoods;
import com.evriro.app.presenter.common.DrawGoodsPresenter;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.GridLayoutItemDeconration;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawGoodsActivity extends BaseActivity<DrawGoodsPresenter> implements DrawGoodsContract.View {

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<DrawGoods.PageDataBean> dataBeans = new ArrayList<>();

    DrawGoodsAdapter adapter;
    /**
     * The current page number, starting at 1; load-more increments it before each request.
     */
    int page = 1;

    CommToolBar commToolBar;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_draw_goods;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        // Only the left toolbar area is handled, and it goes through onBackPressedSupport so the
        // EventBus unregister there also runs.
        commToolBar = new CommToolBar(this, v -> {
            if (v.getId() == R.id.toolbar_left_ll) {
                onBackPressedSupport();
            }
        });

        commToolBar.getTitleTV().setText("能量抽奖");

        // Unregistered in onBackPressedSupport, or in onDestroy if still registered.
        EventBus.getDefault().register(this);

        adapter = new DrawGoodsAdapter(R.layout.item_draw_goods, dataBeans);

        // The decoration gets 15dp spacing and the same span count, 2, as the GridLayoutManager
        // set next.
        recyclerView.addItemDecoration(new GridLayoutItemDeconration(ContextUtils.dip2px(mContext, 15), 2));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));


        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A user id of 0 counts as logged out, so the tap opens login instead of the detail
            // screen.
            if (sharedPreferencesUtil.getUserId() == 0) {
                JumpUtils.toLogin(mContext);
                return;
            }
            DrawGoods.PageDataBean bean = (DrawGoods.PageDataBean) adapter1.getData().get(position);
            mContext.startActivity(new Intent(mContext, DrawDetailActivity.class).putExtra("id", bean.getId()));
        });

        adapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getData(page);
        }, recyclerView);

        recyclerView.setAdapter(adapter);

        // The adapter and listeners are set before this check, so when the user is sent to login
        // the list is empty but already wired.
        if (TextUtils.equals("", sharedPreferencesUtil.getToken())) {
            JumpUtils.toLogin(mContext);
            return;
        }

        mPresenter.getData(page);
    }

    @Override
    public void showData(List<DrawGoods.PageDataBean> dataBeans, int pageIndex) {
        if (pageIndex == 1) {
            adapter.setNewData(dataBeans);
        } else {
            adapter.addData(dataBeans);
        }
        // A page with fewer than 10 items is taken as the last one: 7 items turns load-more off,
        // while 10 leaves it on. loadMoreComplete then ends the current loading state.
        adapter.setEnableLoadMore(dataBeans.size() < 10 ? false : true);
        adapter.loadMoreComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        // Type 5 reloads the current page number; when page is above 1, showData appends the
        // result instead of replacing the list.
        if (event.getType() == 5) {
            mPresenter.getData(page);
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Unregistering here stops event delivery while the activity finishes; the isRegistered
        // check in onDestroy then avoids unregistering a second time.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
