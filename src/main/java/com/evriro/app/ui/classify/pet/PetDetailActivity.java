/*
 * Shows one pet's profile page: a collapsing header with avatar, name, fan count, school,
 * description and a follow toggle, above a two-column grid of the pet's trend posts. The pet id
 * comes from the intent extra or from a deep-link query. initEventAndData wires the views and asks
 * the presenter for the info and for page 1 of the trends. The presenter answers through showInfo,
 * showTrends and onNotice. The page field is shared by pull-to-refresh, load-more and the event
 * handler: it is reset to 1 to replace the list and incremented to append to it.
 */
package com.evriro.app.ui.classify.pet;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.pet.PetTrendAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.pet.PetDetailContract;
import com.evriro.app.eventbus.PetEvent;
import com.evriro.app.model.bean.PetBean;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.presenter.classify.pet.PetDetailPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.CustomDialog;
import com.evriro.app.widget.NoticeView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetDetailActivity extends BaseActivity<PetDetailPresenter> implements PetDetailContract.View {
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.tool_back)
    ImageView toolBack;
    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFansNum)
    TextView tvFanNum;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.noticeView)
    NoticeView noticeView;
    @BindView(R.id.tvInfo)
    ExpandableTextView tvInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    PetTrendAdapter adapter;
    /**
     * Pet id; 0 means no extra was given.
     */
    int id;
    /**
     * Last trends page requested; showTrends replaces the list for page 1 and appends for any
     * later page.
     */
    int page = 1;
    /**
     * Data index, not counting the header, of the last opened picture trend; onEvent uses it when
     * a TypeAddLike event comes back.
     */
    int currentPosition;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
       return R.layout.aty_pet_detail;
    }

    @Override
    protected void beforeSetContentView() {
        // Cleared before the content view is set; initEventAndData then builds mImmersionBar
        // itself with a transparent status bar.
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        id = getIntent().getIntExtra("id", 0);
        // Without an id extra, take it from a fankcool://petdetail deep link
        if (id == 0) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String uriString = uri.toString();
                String idStr = uri.getQueryParameter("id");
                // Both the scheme/host prefix and an id query parameter are required; otherwise id
                // stays 0.
                if (uriString.contains("fankcool://petdetail") && idStr != null) {
                    id = Integer.valueOf(idStr);
                    backFlag = true;
                }
            }
        }
        // Registered here and unregistered in onDestroy; onEvent then receives PetEvent on the
        // main thread.
        EventBus.getDefault().register(this);
        toolBack.setImageResource(R.drawable.back_white);
        toolTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar().titleBar(com.luck.picture.lib.R.id.toolbar).init();

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // The AppBarLayout offset is 0 when the header is fully expanded and negative once
                // it starts collapsing, so pull-to-refresh works only with the header fully open.
                swipeRefreshLayout.setEnabled(i >= 0);
            }
        });

        // The spinner scales in and moves from 150 px to 240 px from the top.
        swipeRefreshLayout.setProgressViewOffset(true, 150, 240);
        // Refresh reloads both the header info and the first trends page; showTrends stops the
        // spinner when the data arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mPresenter.getInfo(id);
            mPresenter.getTrends(id, page);

        });

        // Starts with no data; the first showTrends call fills it.
        adapter = new PetTrendAdapter(R.layout.item_pet_list, null);

        // Advances page before requesting, so page always names the last page asked for.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page += 1;
                mPresenter.getTrends(id, page);
            }
        }, recyclerView);

        // position indexes the data list and does not count the header view.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PetTrendBean.EntityListEntity item = this.adapter.getData().get(position);
            // Type 1 opens the trend detail and asks it to send TypeAddLike back. Any other type
            // is treated as a video and opened by its video id.
            if (item.getType() == 1) {
                currentPosition = position;
                mContext.startActivity(new Intent(mContext, PetTrendsDetailActivity.class)
                        .putExtra("id", item.getId())
                        .putExtra("sendEvent", PetEvent.TypeAddLike));
            } else {
                mContext.startActivity(new Intent(mContext, VideoDetails.class)
                        .putExtra("id", item.getVideo().getId()));
            }
        });

        View view = View.inflate(mContext, R.layout.pet_header_dongtai, null);
        adapter.addHeaderView(view);

        // Two columns per row for the trend grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        mPresenter.getInfo(id);
        mPresenter.getTrends(id, page);
    }

    @OnClick({R.id.tool_back, R.id.floatingButton, R.id.ivHead, R.id.noticeView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.noticeView:
                // A user id of 0 means no one is logged in, so following needs a login first.
                if (sharedPreferencesUtil.getUserId() == 0) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                // Selected means the pet is already followed. Unfollowing asks for confirmation
                // first, while following goes straight to the presenter; either way onNotice later
                // sets the toggle.
                if (noticeView.isSelect()) {
                    showDisAttention();
                } else {
                    mPresenter.addAtt(id);
                }
                break;
            case R.id.floatingButton:
                showUpType();
                break;
            case R.id.tool_back:
                onBackPressedSupport();
                break;
        }
    }

    private void showDisAttention() {
        // Only the positive button calls disAtt; the negative one just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示!")
                .setMessage("是否取消关注？")
                .setPositiveButton("是", (dialog, which) -> mPresenter.disAtt(id))
                .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showInfo(PetBean bean) {
        toolTitle.setText(bean.getName());
        ImageLoader.load(mContext, bean.getImgUrl(), ivHead);
        tvName.setText(bean.getName());
        tvFanNum.setText("粉丝"+bean.getFansNum());
        tvSchool.setText(bean.getSchoolName());
        // isVote decides whether the follow toggle shows as selected.
        noticeView.setSelect(bean.isVote());
        tvInfo.setContent(bean.getDesc());
    }

    @Override
    public void showTrends(List<PetTrendBean.EntityListEntity> list, int p) {
        // p is the page the results belong to: page 1 replaces the data and later pages append to
        // it.
        if (p == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
        // A page shorter than Constants.PAGESIZE is taken as the last one and turns load-more off;
        // a full page keeps it on.
        adapter.setEnableLoadMore(list.size() >= Constants.PAGESIZE);
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onNotice(boolean state) {
        noticeView.setSelect(state);
    }

    private void showUpType() {
        // Bottom sheet with image, video and close buttons. Image and video pass the pet id to
        // their upload screens, and each button closes the sheet.
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_community_up_type);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.addClickIds(new int[]{R.id.ivImage, R.id.ivVideo, R.id.ivClose});
        dialog.addOnMenuItemClickListener((customDialog, view) -> {
            switch (view.getId()) {
                case R.id.ivImage:
                    JumpUtils.upPostPet(mContext, id);
                    dialog.dismiss();
                    break;
                case R.id.ivVideo:
                    JumpUtils.upVideoPet(mContext, id);
                    dialog.dismiss();
                    break;
                case R.id.ivClose:
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PetEvent event) {
        // Reloads only the first trends page, not the header info.
        if (event.getType() == PetEvent.TypeRefreshPetDetail) {
            page = 1;
            mPresenter.getTrends(id, page);
        } else if (event.getType() == PetEvent.TypeAddLike) {
            // Adds one to the locally held vote count and redraws just that row. notifyItemChanged
            // needs the adapter position, so the header count is added to the data index: data
            // index 3 with one header becomes position 4.
            if (adapter.getData().get(currentPosition) != null) {
                int voteNum = adapter.getData().get(currentPosition).getVoteNum();
                adapter.getData().get(currentPosition).setVoteNum(voteNum + 1);
                adapter.notifyItemChanged(currentPosition + adapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }
}
