/*
 * Shows one match passed in through the launching Intent: a background image, a list of its
 * content entries, a header with the title and description, and a footer button that opens the
 * upload screen for the match id. All setup happens in initEventAndData. It reads the "data"
 * Serializable extra and the "id" int extra. If "data" is missing, matchInfo is null and the first
 * getter call throws. The toolbar back arrow and the system back both close the screen with the
 * same slide-down exit animation.
 */
package com.evriro.app.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.adapter.main.MatchInfoAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.main.MatchInfoContract;
import com.evriro.app.model.bean.MatchInfo;
import com.evriro.app.presenter.main.MatchInfoPresenter;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;

public class MatchInfoActivity extends BaseActivity<MatchInfoPresenter> implements MatchInfoContract.View {

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.background)
    ImageView imageView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MatchInfo matchInfo;
    int id;

    MatchInfoAdapter adapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        // The flag is cleared before the layout is set, and initEventAndData then builds
        // mImmersionBar itself with a transparent status bar and the toolbar as title bar.
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .transparentStatusBar()
                .titleBar(R.id.toolbar)
                .init();

        matchInfo = (MatchInfo) getIntent().getSerializableExtra("data");
        // When the extra is absent, id falls back to 0, and that 0 is what the footer button later
        // passes to JumpUtils.upVideoMatch.
        id = getIntent().getIntExtra("id",0);
        ImageLoader.load(mContext, matchInfo.getImgUrl(), imageView);
        adapter = new MatchInfoAdapter(matchInfo.getContentVo(), mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // The header and footer are views held by the adapter around the content items; they are
        // not entries of getContentVo(), so they do not change that list.
        View header = View.inflate(mContext, R.layout.header_match_info, null);
        TextView title = header.findViewById(R.id.title);
        title.setText(matchInfo.getTitle());
        TextView desc = header.findViewById(R.id.desc);
        desc.setText(matchInfo.getDesc());
        adapter.addHeaderView(header);

        View footer = View.inflate(mContext, R.layout.footer_match_info, null);
        TextView record = footer.findViewById(R.id.back);
        // The lambda reads the id field when it is clicked, so it uses the value set above.
        record.setOnClickListener(view -> toRecord());
        adapter.addFooterView(footer);
    }

    @OnClick(R.id.tool_back)
    public void onClick(View view) {
        if (view.getId() == R.id.tool_back) {
            onBackPressedSupport();
        }
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // This runs after super so the exit uses aty_down_out; an enter animation of 0 means the
        // screen underneath appears without animation.
        overridePendingTransition(0, R.anim.aty_down_out);
    }

    private void toRecord(){
        JumpUtils.upVideoMatch(mContext,id);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_match_info;
    }

    @Override
    public void showData() {

    }
}
