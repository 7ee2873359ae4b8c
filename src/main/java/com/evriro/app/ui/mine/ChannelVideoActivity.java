/*
 * Shows the items in one channel as a paged list with pull-to-refresh and load-more, using the
 * same page handling as ChannelActivity. The channel id, the channel bean and the mineChannel flag
 * come from the intent. A row tap opens a video or a post depending on the item type. The toolbar
 * opens a "more" dialog, which for the viewer's own channel offers edit and delete and otherwise
 * only report. The report dialog stores the chosen reason in content and sends it on confirm. For
 * own channels, each row's ivMore opens a delete confirmation. ChannelEvent updates keep
 * channelInfo current for later edits.
 */
package com.evriro.app.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.mine.ChannelVideoAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.mine.ChannelVideoContract;
import com.evriro.app.eventbus.ChannelEvent;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.ChannelVideo;
import com.evriro.app.presenter.mine.ChannelVideoPresenter;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelVideoActivity extends BaseActivity<ChannelVideoPresenter> implements ChannelVideoContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    ChannelVideoAdapter adapter;
    List<ChannelVideo.PageDataBean> data = new ArrayList<>();
    /**
     * This is 0 when the extra is missing, and the report confirm refuses to send for id 0.
     */
    int id;
    Channel.PageDataBean channelInfo;
    CommToolBar commToolBar;
    int page = 1;
    /**
     * Built once in initTopMore and shown from both toolbar right areas.
     */
    BottomDialog topMore;
    boolean mineChannel;
    BottomDialog reportDialog;
    /**
     * Stays empty until a reason is picked in the report dialog. It then holds that reason's label
     * text, and nothing clears it after a report is sent.
     */
    String content="";

    @Override
    protected void initInject() {
        getActivityComponent()
                .inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        id = getIntent().getIntExtra("id", 0);
        mineChannel=getIntent().getBooleanExtra("mineChannel",false);
        // May be null if the extra is absent, so both the edit option and onEvent check it before
        // use.
        channelInfo =(Channel.PageDataBean)getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initEventAndData() {
        commToolBar = new CommToolBar(this, view -> {
            switch (view.getId()) {
                case R.id.toolbar_left_ll:
                    onBackPressedSupport();
                    break;
                case R.id.toolbar_right1_ll:
                case R.id.toolbar_right2_ll:
                    // Shows the dialog only if it has been built and is not already showing, so
                    // repeated taps do not stack it.
                    if (topMore != null && !topMore.isShowing())
                        topMore.show();
                    break;
            }
        });
        commToolBar.getTitleTV().setText("频道详情");
        commToolBar.getRight1LL().setVisibility(View.VISIBLE);
        commToolBar.getRightIV().setVisibility(View.VISIBLE);
        commToolBar.getRightIV().setImageResource(R.drawable.channel_more);
        commToolBar.getRight2LL().setVisibility(View.VISIBLE);
        commToolBar.getRightTV().setText("更多");
        EventBus.getDefault().register(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            mPresenter.getData(id, page);
        });
        adapter = new ChannelVideoAdapter(R.layout.item_channel_video, data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelVideo.PageDataBean bean= (ChannelVideo.PageDataBean) adapter.getData().get(position);
                // Type 1 goes to video detail, and any other type goes to resource post detail.
                // Both use getVideoId.
                if(bean.getType()==1)
                JumpUtils.toVideoDetail(mContext,bean.getVideoId());
                else
                JumpUtils.toResourcePostDetail(mContext,bean.getVideoId());
            }
        });
        // Without this listener, taps on ivMore in other users' channels do nothing.
        if(mineChannel) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ivMore:
                            ChannelVideo.PageDataBean bean = (ChannelVideo.PageDataBean) adapter.getData().get(position);
                            showVideoDelete(bean.getId(), position);
                            break;
                    }
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setPreLoadNumber(2);
        // ++page runs before the call, so page already holds the new number when the request is
        // made.
        adapter.setOnLoadMoreListener(() -> mPresenter.getData(id, ++page), recyclerView);
        recyclerView.setAdapter(adapter);
        // Both dialogs are built before the first load, and the toolbar listener checks topMore
        // for null in case it is tapped earlier.
        initTopMore();
        initReport();
        mPresenter.getData(id, page);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_recyclerview;
    }


    @Override
    public void showData(ChannelVideo data, int page) {
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        if (page == 1)
            adapter.setNewData(data.getPageData());
        else
            adapter.addData(data.getPageData());
        adapter.loadMoreComplete();
        // Same rule as ChannelActivity: a page smaller than the page size ends load-more.
        adapter.setEnableLoadMore(data.getPageData().size() >= data.getPager().getPageSize());
    }

    @Override
    public void deleted(int id) {
    }

    @Override
    public void close() {
        finish();
    }
    private void initReport() {
        // The last id, tvCancel, acts as the confirm action and is not a reason, so texts holds
        // only the first five views.
        int[] ids = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tvCancel};
        TextView[] texts = new TextView[ids.length - 1];
        View view = View.inflate(mContext, R.layout.dialog_report, null);
        for (int i = 0; i < ids.length - 1; i++) {
            texts[i] = view.findViewById(ids[i]);
        }

        reportDialog = new BottomDialog(mContext, view, ids);

        reportDialog.setOnBottomMenuItemClickListener((dialog, v) -> {
            int vid = v.getId();

            switch (vid) {
                case R.id.tv1:
                    // Each reason button maps to its index in texts: tv1 is 0 and tv5 is 4.
                    setTextColor(texts, 0);
                    break;
                case R.id.tv2:
                    setTextColor(texts, 1);
                    break;
                case R.id.tv3:
                    setTextColor(texts, 2);
                    break;
                case R.id.tv4:
                    setTextColor(texts, 3);
                    break;
                case R.id.tv5:
                    setTextColor(texts, 4);
                    break;
                // tvCancel sends the report with the selected reason and closes the dialog. For id
                // 0, or with no reason picked, nothing is sent and the dialog stays open.
                case R.id.tvCancel:
                    if(id!=0 && !content.isEmpty()) {
                        mPresenter.reports(id, content);
                        reportDialog.dismiss();
                    }
                    break;
            }
        });
    }

    /**
     * Resets every reason label to the normal color, then highlights the chosen one and records
     * its text. For example, tapping tv3 highlights texts[2] and puts its label into content.
     */
    private void setTextColor(TextView[] texts, int position) {
        for (TextView textView : texts) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
        }
        texts[position].setTextColor(ContextCompat.getColor(mContext, R.color.redE6));
        content=texts[position].getText().toString();
    }
    private void initTopMore() {
        // tvCancel here simply closes the "more" dialog.
        int[] ids = {R.id.edt, R.id.report, R.id.deleteChannel, R.id.tvCancel};
        View view = View.inflate(mContext, R.layout.dialog_channel_video_more, null);

        // For other users' channels, hides edit and delete along with their divider lines,
        // leaving only report and cancel.
        if(!mineChannel){
            TextView edit=view.findViewById(R.id.edt);
            View report_under_line=view.findViewById(R.id.report_under_line);
            edit.setVisibility(View.GONE);
            report_under_line.setVisibility(View.GONE);
            TextView deleteChannel=view.findViewById(R.id.deleteChannel);
            View report_under_line1=view.findViewById(R.id.report_under_line1);
            deleteChannel.setVisibility(View.GONE);
            report_under_line1.setVisibility(View.GONE);
        }
        topMore = new BottomDialog(mContext, view, ids);

        topMore.setOnBottomMenuItemClickListener((dialog, v) -> {

            switch (v.getId()) {
                case R.id.edt:
                    // With no channelInfo, the edit option only closes the dialog.
                    if (channelInfo != null)
                    mContext.startActivity(new Intent(mContext, EditChannelActivity.class)
                    .putExtra("data",channelInfo).putExtra("id",id));
                    // Dismisses whether or not the edit screen was started.
                    topMore.dismiss();
                    break;
                case R.id.report:
                    if (reportDialog != null && !reportDialog.isShowing())
                        reportDialog.show();
                    topMore.dismiss();
                    break;
                case R.id.deleteChannel:
                    // The "more" dialog closes right away and does not wait for the delete result.
                    mPresenter.deleteChannel(id);
                    topMore.dismiss();
                    break;
                case R.id.tvCancel:
                    topMore.dismiss();
                    break;
            }
        });
    }
    /**
     * This id parameter is the item's id and hides the channel id field inside this method.
     */
    private void showVideoDelete(int id, int position) {
        View v=View.inflate(mContext,R.layout.dialog_channel_video_delete,null);
        // A new confirmation dialog is built for each request.
        BottomDialog dialog=new BottomDialog(mContext,v,new int[]{R.id.delete,R.id.tvCancel});
        dialog.setOnBottomMenuItemClickListener((dialog1, view) -> {
            switch (view.getId()){
                case R.id.delete:
                    // Passes the item id and its adapter position to the presenter, then closes
                    // the dialog at once.
                    mPresenter.deleteVideo(id,position);
                    dialog.dismiss();
                    break;
                case R.id.tvCancel:
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChannelEvent event) {
        // Only updateChannelInfo events with a known channelInfo are applied. Publicity, name and
        // description are copied so that a later edit opens with the updated values.
        if (event.getType() ==ChannelEvent.updateChannelInfo && channelInfo != null) {
            channelInfo.setPublicity(event.getDataBean().isPublicity());
            channelInfo.setChannelName(event.getDataBean().getChannelName());
            channelInfo.setChannelDescription(event.getDataBean().getChannelDescription());
        }
    }
}
