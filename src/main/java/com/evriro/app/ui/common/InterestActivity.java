/*
 * Shows interest categories from the presenter in a three-column grid and lets the user open one
 * category at a time. Tapping a parent item with children inserts a full-width detail row just
 * after that item's grid row; the detail row is a clone of the parent with item type 1. Tapping
 * the same parent again collapses the row and copies the clone's state back. Choices in the detail
 * rows are gathered in ids, which sets the commit button's look and is sent to the presenter on
 * commit. Skip, system back and a successful save all go through onBackPressedSupport, which opens
 * RecommendUserActivity before closing.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.adapter.common.InterestAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.InterestContract;
import com.evriro.app.model.bean.InterestBean;
import com.evriro.app.presenter.common.InterestPresenter;
import com.evriro.app.utils.SystemUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InterestActivity extends BaseActivity<InterestPresenter> implements InterestContract.View {
    InterestAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<InterestBean.EntityListBean> data = new ArrayList<>();
    /**
     * Adapter index of the parent whose detail row is open, or -1 when none is open.
     */
    int lastPosition = -1;
    boolean insertLast;
    /**
     * Adapter index of the inserted detail row. It is set together with lastPosition and reset to
     * -1 when the row collapses.
     */
    int lastExpand;
    @BindView(R.id.commit)
    TextView tvCommit;
    /**
     * Ids of the inner items that are checked. Because this is a set, checking the same id twice
     * keeps one entry.
     */
    Set<Integer> ids = new HashSet<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_interest;
    }

    @Override
    protected void beforeSetContentView() {
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar().init();
        adapter = new InterestAdapter(R.layout.item_interest, data);
        adapter.setInnerSelectListener(new InterestAdapter.InnerSelectListener() {
            @Override
            public void onSelect(int id, boolean b) {
                // Any change to the selection refreshes the commit button. The button shows the
                // enabled style while at least one id is checked and returns to the hint style
                // when the set becomes empty.
                if (b) {
                    ids.add(id);
                } else {
                    ids.remove(id);
                }
                if (ids.size() > 0) {
                    tvCommit.setText("选择好了，进入首页");
                    tvCommit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_select));
                } else {
                    tvCommit.setText("点击兴趣图标查看更多分类");
                    tvCommit.setTextColor(Color.parseColor("#383838"));
                    tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal));
                }
            }

            @Override
            public void onParentCheckVisible(boolean select) {
                // Writes the select flag onto the parent at lastPosition. This relies on a detail
                // row being open at the time.
                adapter.getData().get(lastPosition).setSelect(select);
                adapter.notifyItemChanged(lastPosition);
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            InterestBean.EntityListBean current = adapter.getData().get(position);
            // A second tap on the open parent collapses it. The clone's select flag and children,
            // which may have been edited in the detail row, are copied back to the parent before
            // the clone is removed. The parent sits above the clone, so its index is unaffected by
            // the removal.
            if (lastPosition == position && adapter.getData().get(position).isExpand()) {
                //收缩
                current.setExpand(false);
                current.setSelect(adapter.getData().get(lastExpand).isSelect());
                current.setChildrenList(adapter.getData().get(lastExpand).getChildrenList());
                adapter.notifyItemChanged(position);
                adapter.remove(lastExpand);
                lastExpand = -1;
                lastPosition = -1;
                return;
            }
            // Only plain items that have children expand; taps on detail rows and childless items
            // do nothing.
            if (current.getItemType() != 1 && adapter.getData().get(position).getChildrenList() != null) {
                //1，收缩之前展开
                if (lastExpand != -1 && lastPosition != -1) {
                    InterestBean.EntityListBean last = adapter.getData().get(lastExpand);
                    adapter.getData().get(lastPosition).setChildrenList(last.getChildrenList());
                    adapter.getData().get(lastPosition).setSelect(last.isSelect());
                    adapter.notifyItemChanged(lastPosition);
                    adapter.remove(lastExpand);
                    // Removing a row above the tapped item shifts it up by one. For example, with
                    // a detail row at 3, a tap on index 7 becomes index 6.
                    if (lastExpand < position) {
                        position--;
                    }
                }
                //2，展开
                current.setExpand(true);
                // Works on a copy so the detail row can be changed on its own, and its state is
                // copied back to the parent on collapse.
                InterestBean.EntityListBean clone = SystemUtil.customerClone(current);
                clone.setItemType(1);
                //向上取整
                int column = position % 3;
                int insertPosition = position + 3 - column;
                clone.setIconIndex(column);
                // Clamps the insert for a partial last row. For example, with 7 items and a tap on
                // position 6, the computed 9 becomes 7.
                if (insertPosition > adapter.getData().size()) {
                    insertPosition = adapter.getData().size();
                }
                adapter.addData(insertPosition, clone);
                lastExpand = insertPosition;
                insertLast = true;
                lastPosition = position;
                Log.e("---", "current lastPosition= " + lastPosition + "lastExpand= " + lastExpand);
            }
        });
        // Detail rows span all three columns so they fill a grid row of their own.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            int type = adapter.getData().get(position).getItemType();
            if (type == 1) {
                return 3;
            } else {
                return 1;
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);

        // The result arrives later in showInterest.
        mPresenter.getInterest();
    }

    @OnClick({R.id.skip, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skip:
                onBackPressedSupport();
                break;
            case R.id.commit:
                // Commit needs at least one checked id; otherwise only a message is shown.
                if (ids.size() < 1) {
                    showMsg("至少选择一个");
                    return;
                }
                mPresenter.commitInterest(ids);
                break;
        }
    }

    @Override
    public void showInterest(List<InterestBean.EntityListBean> entityList) {
        // Replaces the list wholesale. The ids collected so far are not cleared.
        data = entityList;
        adapter.setNewData(data);
    }

    @Override
    public void onSaved() {
        onBackPressedSupport();
    }

    /**
     * Every exit path, including skip, back and save, opens the recommend-user screen before this
     * screen finishes.
     */
    @Override
    public void onBackPressedSupport() {
        mContext.startActivity(new Intent(mContext, RecommendUserActivity.class));
        super.onBackPressedSupport();
    }
}
