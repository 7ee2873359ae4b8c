/*
 * Shows a paged, pull-to-refresh list of help posts: either every post or only the current user's,
 * chosen by the "type" intent extra that initEventAndData reads once. Refresh sets the shared page
 * counter back to 1 and load-more raises it by one, and both pass that page to the presenter. The
 * presenter's reply arrives in showData, which replaces the list for page 1 and appends to it
 * otherwise. The floating button and showAuthTips both require a login and an "is_student"
 * preference flag, and they show a dialog offering student authentication when the flag is false.
 */
package com.evriro.app.ui.school;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.school.HelpAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.school.HelpContract;
import com.evriro.app.model.bean.CommunityListBean;
import com.evriro.app.presenter.school.HelpPresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CustomDialog;

import java.util.List;

import javax.inject.Inject;

public class HelpActivity extends BaseActivity<HelpPresenter> implements HelpContract.View {

    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.toolRightTv)
    TextView toolRightTv;
    @BindView(R.id.toolRightIv)
    ImageView toolRightIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    HelpAdapter adapter;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Values of the "type" extra; any other value matches no branch, so no data is requested and
     * the toolbar text is left as the layout has it.
     */
    public static final int TYPE_All = 0, TYPE_MINE = 1;
    int type;

    /**
     * One-based page counter shared by the first load, refresh and load-more, which is why
     * showData treats page 1 as a replace.
     */
    int page = 1;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_seek_help;
    }

    @Override
    protected void initEventAndData() {
        // Falls back to TYPE_All when the launching intent has no "type" extra.
        type = getIntent().getIntExtra("type", TYPE_All);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Reset before the request so that the page-1 reply replaces the list instead of being
            // appended to it.
            page = 1;
            if (type == TYPE_All)
                mPresenter.getHelpAll(page);
            else if (type == TYPE_MINE)
                mPresenter.getHelpMine(page);
        });

        // Starts with null data; rows only appear once showData supplies them.
        adapter = new HelpAdapter(R.layout.item_help_post, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnLoadMoreListener(() -> {
            // Raised before the request, so after pages 1 and 2 have loaded, the next scroll to
            // the end asks for page 3.
            page += 1;
            if (type == TYPE_All)
                mPresenter.getHelpAll(page);
            else if (type == TYPE_MINE)
                mPresenter.getHelpMine(page);
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Uses this.adapter because the lambda parameter called adapter hides the field.
            JumpUtils.helpToPostDetail(mContext, this.adapter.getData().get(position).getId());
        });
        recyclerView.setAdapter(adapter);

        // Only the TYPE_All screen shows the right-hand text that opens the user's own list, and
        // it hides the right icon; TYPE_MINE leaves both as the layout defines them.
        if (type == TYPE_All) {
            toolTitle.setText("求助大厅");
            toolRightTv.setText("我的求助");
            toolRightTv.setVisibility(View.VISIBLE);
            toolRightIv.setVisibility(View.GONE);
            mPresenter.getHelpAll(page);
        } else if (type == TYPE_MINE) {
            toolTitle.setText("我的求助");
            mPresenter.getHelpMine(page);
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Receives clicks from the three views that HelpActivity_ViewBinding wires, and picks the
     * action by view id.
     */
    @OnClick({R.id.toolBack, R.id.toolRightTv,R.id.floatingButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBack:
                onBackPressedSupport();
                break;
            case R.id.toolRightTv:
                JumpUtils.toHelpMine(mContext);
                break;
            case R.id.floatingButton:
                // When checkLogin returns false this case does nothing more.
                if (JumpUtils.checkLogin(mContext)) {
                    // A logged-in user whose "is_student" flag is false gets the authentication
                    // prompt instead of the posting screen.
                    if (!sharedPreferencesUtil.getBoolean("is_student")) {
                        showBlackTips();
                        return;
                    }
                    JumpUtils.upPostHelp(mContext);
                }
                break;
        }
    }

    /**
     * Builds a centred dialog at 70 percent width from dialog_authentication_tips. Cancel only
     * closes it; sure closes it and then opens student authentication with false as the second
     * argument.
     */
    private void showBlackTips() {
        View view = View.inflate(mContext, R.layout.dialog_authentication_tips, null);
        CustomDialog dialog = new CustomDialog(mContext, view);
        dialog.setWidthPercent(70);
        dialog.addClickIds(new int[]{R.id.cancel, R.id.sure});
        dialog.setGravity(Gravity.CENTER);
        dialog.addOnMenuItemClickListener((dialog12, view1) -> {
            switch (view1.getId()) {
                case R.id.cancel:
                    dialog.dismiss();
                    break;
                case R.id.sure:
                    dialog.dismiss();
                    JumpUtils.toStudentAuthentication(mContext, false);
                    break;
            }
        });
        dialog.show();
    }

    @Override
    public void showData(List<CommunityListBean.EntityList> data, int page) {
        // Stops the pull-to-refresh spinner if a refresh started this request.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (page == 1)
            adapter.setNewData(data);
        else {
            adapter.addData(data);
        }
        // Ends the adapter's pending load-more state so that a later scroll can trigger it again.
        adapter.loadMoreComplete();
        // Paging continues only while a page is at least Constants.PAGESIZE long. A shorter page
        // turns load-more off, and a later full page-1 refresh turns it back on.
        adapter.setEnableLoadMore(data.size()>= Constants.PAGESIZE);
    }

    /**
     * Returns quietly for a user who is not logged in. Otherwise it shows the authentication
     * dialog only when the "is_student" flag is false.
     */
    @Override
    public void showAuthTips() {
        if (!JumpUtils.checkLogin(mContext)) return;
        if (!sharedPreferencesUtil.getBoolean("is_student")) {
            showBlackTips();
        }
    }
}
