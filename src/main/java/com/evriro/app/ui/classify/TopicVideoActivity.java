/*
 * Lists the videos under one topic in a two-column grid, paged by page number and sorted by either
 * time or heat. initEventAndData reads the topic id from the intent and requests page 1. Load-more
 * asks for the next page. showData either replaces the list and fills the title and heat labels on
 * page 1, or appends on later pages. Tapping the order label or icon flips orderBy and reloads
 * from page 1.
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
import com.evriro.app.model.bean.TopicBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.classify.TopicVideoPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.CalculateUtils;

import java.util.ArrayList;

public class TopicVideoActivity extends BaseActivity<TopicVideoPresenter> implements TopicVideoContract.View {
    @BindView(R.id.toolTitle)
    ImageView ivBack;
    @BindView(R.id.recyclerVideo)
    RecyclerView recyclerView;
    @BindView(R.id.tvHistory)
    TextView tvHot;
    @BindView(R.id.tvNumber)
    TextView tvOrder;
    @BindView(R.id.tips_lin)
    TextView tvTitle;

    TopicVideoAdapter adapter;
    /**
     * Overwritten by the intent extra in initEventAndData, which falls back to 0 when the extra is
     * missing.
     */
    int id = 2355;
    /**
     * Last requested page. Load-more pre-increments it, so the second request asks for page 2.
     */
    int page = 1;
    int orderBy = 2;//1:按时间排序  2:按热度排序

    @Override
    protected int getLayout() {
        return R.layout.aty_text;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Clears the base flag before the content view is set; this class builds its own ImmersionBar
     * in initEventAndData instead.
     */
    @Override
    protected void beforeSetContentView() {
        initImmersionBar = false;
    }


    @Override
    protected void initEventAndData() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar().titleBar(R.id.tool_share).init();

        id = getIntent().getIntExtra("id", 0);
        ivBack.setOnClickListener(v -> onBackPressedSupport());
        adapter = new TopicVideoAdapter(R.layout.item_video_comment_v3, new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean bean = (VideoBean.EntityListBean) adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", bean.getId()));
        });
        adapter.setOnLoadMoreListener(() -> {
            // Uses the current orderBy, so after a sort change the later pages keep the new order.
            mPresenter.getData(id, ++page, orderBy);
        }, recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        mPresenter.getData(id, page, orderBy);
    }

    @Override
    public void showData(TopicBean bean, int pageNo) {
        // Title and heat come only from page 1, which also covers the reload after a sort change.
        if (pageNo == 1) {
            adapter.setNewData(bean.getEntityList());
            tvTitle.setText(bean.getLabel().getLabelName());
            tvHot.setText("热度" + CalculateUtils.getHotNum(bean.getLabel().getLabelHeat()));
        } else {
            adapter.addData(bean.getEntityList());
        }
        adapter.loadMoreComplete();
        // Paging stops once a page returns fewer than Constants.PAGESIZE entries.
        adapter.setEnableLoadMore(bean.getEntityList().size() < Constants.PAGESIZE ? false : true);
    }

    /**
     * Resetting page to 1 makes the next showData replace the old-order results instead of
     * appending to them. The label then shows the text for the new order.
     */
    @OnClick({R.id.ivOrder, R.id.tvNumber})
    public void onClick() {
        if (orderBy == 1) {
            orderBy = 2;
            tvOrder.setText("按热度排序");
        } else {
            orderBy = 1;
            tvOrder.setText("按时间排序");
        }
        page = 1;
        mPresenter.getData(id, page, orderBy);
    }
}
