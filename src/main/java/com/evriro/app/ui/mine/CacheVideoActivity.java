/*
 * Shows two lists of videos: pending cache tasks in a header view with its own list and
 * start/pause row, and finished caches in the main list below it. The presenter's getCacheData
 * answers through showCachedData and showCachingData. Deletions go to the presenter by id, and
 * deleted tasks are also cancelled in the QueueController by position. The toolbar toggles an edit
 * mode that reveals a bar with a select-all check box and a delete button, and both act on the two
 * lists at once. The data and taskData fields are kept pointing at the lists handed to the
 * adapters, because the check box and delete code walk those fields directly.
 */
package com.evriro.app.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.mine.CacheVideoAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.QueueController;
import com.evriro.app.contract.mine.CacheVideoContract;
import com.evriro.app.model.db.CacheVideo;
import com.evriro.app.presenter.mine.CacheVideoPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.CacheVideoUtils;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.widget.TxSlideRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class CacheVideoActivity extends BaseActivity<CacheVideoPresenter>
        implements CacheVideoContract.View {
    @BindView(R.id.recyclerView)
    TxSlideRecyclerView recyclerView;


    CommToolBar commToolBar;
    TxSlideRecyclerView recyclerViewTask;
    /**
     * adapter shows finished caches in the main list. taskAdapter shows pending tasks inside the
     * header and works with queueController.
     */
    CacheVideoAdapter adapter, taskAdapter;
    List<CacheVideo> data = new ArrayList<>();
    List<CacheVideo> taskData = new ArrayList<>();
    TextView tvRight;
    @BindView(R.id.edtLin)
    LinearLayout edtLin;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.delete)
    TextView tvDelete;
    TextView tvCache, tvCached;
    QueueController queueController;
    View view;
    LinearLayout linCache;
    /**
     * Whether the task queue is running; only the start/pause row flips it.
     */
    boolean isStart;
    String TAG = "------>";


    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_cache_video;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Calls stop on the shared CacheVideoUtils instance before this screen builds its own
        // queue controller.
        CacheVideoUtils.get().stop();
        commToolBar = new CommToolBar(this, v -> {
            int id = v.getId();
            if (id == R.id.toolbar_left_ll) {
                onBackPressedSupport();
            } else if (id == R.id.toolbar_right2_ll) {
                // Both adapters are flipped together. The label and the edit bar then follow
                // whether either adapter is in edit mode.
                taskAdapter.showEdit(!taskAdapter.isEdit());
                adapter.showEdit(!adapter.isEdit());
                if (taskAdapter.isEdit() || adapter.isEdit()) {
                    tvRight.setText("完成");
                    edtLin.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("编辑");
                    edtLin.setVisibility(View.GONE);
                }
            }
        });
        commToolBar.getRight2LL().setVisibility(View.VISIBLE);
        tvRight = commToolBar.getRightTV();
        tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
        tvRight.setText("编辑");
        // Checking marks every entry in both lists and unchecking clears every mark. Each
        // non-empty list is repainted once afterwards.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (data.size() > 0) {
                for (CacheVideo cacheVideo : data) {
                    cacheVideo.setSelect(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
            if (taskData.size() > 0) {
                for (CacheVideo cacheVideo : taskData) {
                    cacheVideo.setSelect(isChecked);
                }
                taskAdapter.notifyDataSetChanged();
            }
        });
        // Order matters here: initCaching inflates the header view that initCached adds to the
        // cached adapter, so it must run first.
        initCaching();
        initCached();

        // Both lists stay empty until the presenter answers through showCachedData and
        // showCachingData.
        mPresenter.getCacheData();

    }


    private void initCached() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        adapter = new CacheVideoAdapter(R.layout.item_cache, data);

        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CacheVideo video = (CacheVideo) adapter.getData().get(position);
                // Finished entries open the details screen with useCache set to true, while
                // pending tasks open it without that extra.
                mContext.startActivity(new Intent(mContext, VideoDetails.class)
                        .putExtra("id", video.getId())
                        .putExtra("useCache", true));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.swipeDelete) {
                    CacheVideo video = (CacheVideo) adapter.getData().get(position);
                    adapter.getData().remove(position);
                    // The child-click position indexes the data list, but the header holding the
                    // task list takes the first adapter row, so the header count is added back.
                    // For example, data index 0 is adapter row 1.
                    adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
                    // The entry leaves the list before the presenter deletes it by id, so the row
                    // disappears without waiting for a reload.
                    mPresenter.delete(video.getId());

                }
            }
        });
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);
    }

    private void initCaching() {
        // Inflated without a parent because it becomes the cached adapter's header view. Its
        // nested list, start/pause row and labels are looked up from it.
        view = View.inflate(mContext, R.layout.head_cache, null);
        recyclerViewTask = view.findViewById(R.id.recyclerViewTask);
        linCache = view.findViewById(R.id.cacheStart);
        linCache.setOnClickListener(onClickListener);
        tvCache = view.findViewById(R.id.tvCache);
        tvCached = view.findViewById(R.id.tvCached);
        queueController = new QueueController();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Unlike the cached adapter, this adapter is given the queue controller.
        taskAdapter = new CacheVideoAdapter(R.layout.item_cache, taskData, queueController);
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CacheVideo video = (CacheVideo) adapter.getData().get(position);
                mContext.startActivity(new Intent(mContext, VideoDetails.class)
                        .putExtra("id", video.getId()));
            }
        });
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.swipeDelete) {
                    CacheVideo video = (CacheVideo) adapter.getData().get(position);
                    adapter.getData().remove(position);
                    // This adapter has no header, so the data index is also the adapter row.
                    adapter.notifyItemRemoved(position);
                    // The task is cancelled by the position it held. This expects the controller's
                    // tasks to be in the same order as taskData, as initTask receives them.
                    queueController.cancelTask(position);
                    mPresenter.delete(video.getId());

                }
            }
        });
        recyclerViewTask.setLayoutManager(manager);
        recyclerViewTask.setAdapter(taskAdapter);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The null check covers a click that arrives before queueController exists.
            if (view.getId() == R.id.cacheStart && queueController != null) {
                // Each tap toggles between starting and stopping the whole queue and switches the
                // row's label to match.
                if (!isStart) {
                    queueController.start();
                    isStart = true;
                    tvCache.setText("暂停");
                } else {
                    queueController.stop();
                    isStart = false;
                    tvCache.setText("开始缓存");
                }
            }
        }
    };

    /**
     * Deletes every selected entry from both lists. Removing through the iterator keeps each loop
     * valid while entries are dropped. Every removal is also sent to the presenter, and each
     * adapter is repainted once at the end.
     */
    @OnClick(R.id.delete)
    public void onClick(View v) {
        if (v.getId() == R.id.delete) {
            if (data.size() > 0) {
                Iterator<CacheVideo> iterator = data.iterator();
                while (iterator.hasNext()) {
                    CacheVideo video = iterator.next();
                    if (video.isSelect()) {
                        iterator.remove();
                        mPresenter.delete(video.getId());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            if (taskData.size() > 0) {
                ListIterator<CacheVideo> it = taskData.listIterator();
                while (it.hasNext()) {
                    CacheVideo video = it.next();
                    if (video.isSelect()) {
                        it.remove();
                        // After it.remove(), nextIndex() is the removed entry's former index. In
                        // [A, B, C], removing B at index 1 leaves the cursor at 1, so
                        // cancelTask(1) runs; later removals use indexes in the already shortened
                        // list.
                        queueController.cancelTask(it.nextIndex());
                        mPresenter.delete(video.getId());
                    }
                }
                taskAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showCachedData(List<CacheVideo> data) {
        // Repoints the field at the new list so select-all and delete walk the list the adapter
        // now shows.
        this.data = data;
        adapter.setNewData(data);

    }

    @Override
    public void showCachingData(List<CacheVideo> data) {
        this.taskData = data;
        // With no pending tasks, the task list and its start/pause row are hidden.
        if (taskData.size() == 0) {
            recyclerViewTask.setVisibility(View.GONE);
            linCache.setVisibility(View.GONE);
        }
        taskAdapter.setNewData(taskData);
        // The controller gets the same list the adapter shows, and the position-based cancelTask
        // calls depend on that.
        queueController.initTask(taskData);

    }

    @Override
    public void cacheUpDate() {

    }
}
