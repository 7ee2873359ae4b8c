/*
 * Shows a community square as two paged lists: zones, and the communities in the selected zone.
 * initEventAndData sets up the toolbar, registers on the EventBus, builds both adapters and asks
 * the presenter for zone page 1, and the presenter answers through showClassify,
 * showClassifyDetail and onJoinCommunity. Clicking a zone sets selectId and reloads the community
 * list from page 1, while load-more on either list raises that list's own page counter. Joining a
 * community and creating one both need a stored token. Bus events either reload the community list
 * or patch the row opened last.
 */
package com.evriro.app.ui.community;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.community.ComClassifyZoneAdapter;
import com.evriro.app.adapter.community.ComClassifyZoneSubAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.ComClassifyContract;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.model.bean.CommunityClassifyBean;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;
import com.evriro.app.presenter.community.ComClassifyPresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子广场类别
 */
public class CommunityClassifyActivity extends BaseActivity<ComClassifyPresenter> implements ComClassifyContract.View {
    @BindView(R.id.toolTitle)
    TextView tvTitle;
    @BindView(R.id.toolRightTv)
    TextView tvToolRight;
    @BindView(R.id.toolRightIv)
    ImageView toolRightIv;
    @BindView(R.id.rvZone)
    RecyclerView zoneRecyclerView;
    ComClassifyZoneAdapter zoneAdapter;
    List<CommunityClassifyBean.EntityListEntity> zoneData = new ArrayList<>();
    @BindView(R.id.rvSubZone)
    RecyclerView subZoneRecyclerView;
    ComClassifyZoneSubAdapter subAdapter;
    List<CommunityClassifyBean.EntityListEntity.BbsInfoListEntity> subZoneData = new ArrayList<>();

    /**
     * page and subPage are the last requested pages of the zone list and the community list;
     * load-more increments before requesting, and a zone switch or a refresh event resets subPage
     * to 1.
     */
    int page = 1;
    int subPage = 1;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * lastPosition is the highlighted zone row, lastSubPosition the community row opened last, and
     * selectId the zone whose communities are requested; selectId stays 0 until a zone page
     * arrives or a zone is clicked.
     */
    int lastPosition, lastSubPosition, selectId;
    // Zone whose community list was shown when the last join request was sent.
    private int joinZoneId;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_community_classify;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("社群广场");
        tvToolRight.setVisibility(View.VISIBLE);
        tvToolRight.setText("我要创建");
        toolRightIv.setVisibility(View.GONE);
        // Registered before the first request, so refresh events reach the activity for its whole
        // life; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initZone();
        initSubZone();
        mPresenter.getClassify(page);
    }

    private void initZone() {
        zoneAdapter = new ComClassifyZoneAdapter(R.layout.item_community_zone, zoneData);
        zoneAdapter.setOnItemClickListener((adapter, view, position) -> {
            Log.e("click--", "zone  " + position);
            CommunityClassifyBean.EntityListEntity item = zoneAdapter.getData().get(position);
            // Clicking the zone that is already selected does nothing, which also avoids a
            // duplicate reload.
            if(item.isSelect()) return;
            // Only two rows change, so the old and new highlights are redrawn one by one;
            // lastPosition is updated only after both notifies, so the old row is still the one
            // repainted.
            zoneAdapter.getData().get(lastPosition).setSelect(false);
            item.setSelect(true);
            selectId = item.getId();
            zoneAdapter.notifyItemChanged(position);
            zoneAdapter.notifyItemChanged(lastPosition);
            lastPosition = position;
            // A new zone starts its community list at page 1, so showClassifyDetail replaces the
            // list rather than appending to it.
            subPage = 1;
            mPresenter.getClassifyDetail(item.getId(), subPage);
        });
        zoneAdapter.setOnLoadMoreListener(() -> {
            page ++;
            mPresenter.getClassify(page);
        }, zoneRecyclerView);
        zoneRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        zoneRecyclerView.setAdapter(zoneAdapter);
    }

    private void initSubZone() {
        // Starts with no rows; they appear when showClassifyDetail delivers page 1.
        subAdapter = new ComClassifyZoneSubAdapter(R.layout.item_community_sub_zone, null);
        subAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.joinLin) {
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                //等于0是未加入
                CommunityClassifyDetailBean.EntityListEntity item = subAdapter.getData().get(position);
                // Only a role of 0 sends a request. joinZoneId keeps selectId so that
                // onJoinCommunity can tell whether the reply still belongs to the zone on screen.
                if(item.getRole() == 0) {
                    joinZoneId = selectId;
                    mPresenter.joinCommunity(item.getId(), position);
                }
            }
        });
        subAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityClassifyDetailBean.EntityListEntity item = subAdapter.getData().get(position);
            // Remembered so that a later type_refresh_community_classify_info event patches
            // exactly this row; the PAGE_CLASSIFY extra tells CommunityActivity which screen
            // opened it.
            lastSubPosition = position;
            mContext.startActivity(new Intent(mContext, CommunityActivity.class)
                    .putExtra("id", item.getId())
                    .putExtra("page", CommunityEvent.PAGE_CLASSIFY));
        });
        subAdapter.setOnLoadMoreListener(() -> {
            subPage ++;
            // Load-more uses the current selectId, so it always continues whichever zone is
            // selected now.
            mPresenter.getClassifyDetail(selectId, subPage);
        }, subZoneRecyclerView);
        subZoneRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        subZoneRecyclerView.setAdapter(subAdapter);
    }

    @OnClick({R.id.toolBack, R.id.toolRightTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBack:
                onBackPressedSupport();
                break;
            case R.id.toolRightTv:
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                mContext.startActivity(new Intent(mContext, CreateCommunityActivity.class));
                break;
        }
    }

    @Override
    public void showClassify(List<CommunityClassifyBean.EntityListEntity> data, int pageNum) {
        // A first page resets the highlight to row 0 and takes its id when data holds at least
        // one entry.
        if(pageNum == 1) {
            lastPosition = 0;
            selectId = data.isEmpty() ? 0 : data.get(0).getId();
            zoneAdapter.setNewData(data);
        } else {
            zoneAdapter.addData(data);
        }
        zoneAdapter.loadMoreComplete();
        // A page shorter than Constants.PAGESIZE is taken as the last one; if PAGESIZE were 10, a
        // page of 7 rows turns load-more off, while a full page of 10 leaves it on even when
        // nothing follows.
        zoneAdapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
    }

    @Override
    public void showData(List<CommunityClassifyBean.EntityListEntity> data, int pageNum) {

    }

    @Override
    public void showClassifyDetail(List<CommunityClassifyDetailBean.EntityListEntity> data, int pageNum) {
        // Page 1 replaces the list, so switching zones never mixes communities from two zones;
        // later pages append.
        if(pageNum == 1) {
            subAdapter.setNewData(data);
        } else {
            subAdapter.addData(data);
        }
        subAdapter.loadMoreComplete();
        subAdapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
    }

    @Override
    public void onJoinCommunity(int id) {
        //判断是否在当前子板块并刷新
        if(joinZoneId == selectId) {
            // id is the adapter position passed to joinCommunity, not a community id; after a
            // successful join the row takes role 2 and is redrawn.
            subAdapter.getData().get(id).setRole(2);
            subAdapter.notifyItemChanged(id);
        }
    }

    @Override
    public void onJoinCommunity(int id, int type) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent1(CommunityEvent<CommunityClassifyDetailBean.EntityListEntity> event) {
        if(event.getType() == CommunityEvent.type_refresh_community_classify) {
            // A full refresh restarts the current zone's community list at page 1 and replaces its
            // rows.
            subPage = 1;
            mPresenter.getClassifyDetail(selectId, subPage);
        } else if(event.getType() == CommunityEvent.type_refresh_community_classify_info) {
            //部分刷新：同步当前点击项的内容数、身份和人数
            Log.e("---", "type_refresh_community_classify_info");
            // Relies on lastSubPosition still indexing the row that was opened and on the event
            // carrying non-null data.
            subAdapter.getData().get(lastSubPosition).setCountContentMain(event.getData().getCountContentMain());
            subAdapter.getData().get(lastSubPosition).setRole(event.getData().getRole());
            subAdapter.getData().get(lastSubPosition).setCountUser(event.getData().getCountUser());
            subAdapter.notifyItemChanged(lastSubPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initEventAndData, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
