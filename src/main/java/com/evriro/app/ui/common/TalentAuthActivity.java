/*
 * Shows the five requirements for a talent certification as a list, with a header that summarizes
 * the current review result and a footer that holds an agreement checkbox and a submit button. On
 * each onResume, if JumpUtils.checkLogin passes, the activity asks the presenter for auth info.
 * The presenter answers through showAuthInfo, which stores the bean, sets header and footer
 * visibility by audit state, rebuilds the five rows and calls checkState. checkState reads both
 * the stored bean and the check flag that onClick toggles, and enables submit only when all five
 * flags and the checkbox are true. Each row's button opens the page that fulfils that requirement.
 */
package com.evriro.app.ui.common;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.common.TalentTaskAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.common.TalentAuthContract;
import com.evriro.app.model.bean.LocalTalentAuth;
import com.evriro.app.model.bean.TalentAuthBean;
import com.evriro.app.presenter.common.TalentAuthPresenter;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class TalentAuthActivity extends BaseActivity<TalentAuthPresenter> implements TalentAuthContract.View, View.OnClickListener {
    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initEventAndData; initView attaches the header and footer to it, so it must exist
     * before initView runs.
     */
    TalentTaskAdapter adapter;

    View headerView, footerView;
    //header====
    ConstraintLayout layoutResult;
    ImageView ivHead;
    TextView tvUserName;
    TextView tvAuthType;
    ImageView ivAuthTag;
    TextView tvAuthName;
    //footer===
    ImageView ivCheckRule;
    TextView tvRule;
    TextView tvCommit;

    Group groupBottom;

    /**
     * Agreement checkbox state. It starts unticked and changes only when ivCheckRule is clicked.
     */
    boolean check = false;

    /**
     * Holds the last response from the presenter. It is null until the first showAuthInfo, and
     * checkState treats null as not ready.
     */
    TalentAuthBean talentAuthBean;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_talent_auth;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        toolTitle.setText("认证条件");
        // Starts with no data; the rows arrive in showAuthInfo.
        adapter = new TalentTaskAdapter(R.layout.item_talent_auth,null);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int id = view.getId();
            if (id == R.id.tvLook) {
                // Positions are matched against the row order built in showAuthInfo. The first two
                // rows share one destination.
                switch (position) {
                    case 0:
                    case 1:
                        JumpUtils.toUserArchive(mContext);
                        break;
                    case 2:
                        JumpUtils.toTalentClassify(mContext);
                        break;
                    case 3:
                        JumpUtils.upVideoNewWithAuth(mContext);
                        break;
                    case 4:
                        JumpUtils.toStudentAuthentication(mContext,false);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is created, because it adds the header and footer to that
        // adapter.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the checklist after the user returns from a
        // requirement page. It is skipped when not logged in.
        if (JumpUtils.checkLogin(mContext)) {
            mPresenter.getAuthInfo();
        }
    }

    private void initView() {
        headerView = View.inflate(mContext,R.layout.header_talent_auth,null);
        layoutResult = headerView.findViewById(R.id.layoutResult);
        ivHead = headerView.findViewById(R.id.ivHead);
        tvUserName = headerView.findViewById(R.id.tvUserName);
        tvAuthType = headerView.findViewById(R.id.tvAuthType);
        ivAuthTag = headerView.findViewById(R.id.ivAuthTag);
        tvAuthName = headerView.findViewById(R.id.tvAuthName);

        footerView = View.inflate(mContext,R.layout.footer_talent_auth,null);
        groupBottom = footerView.findViewById(R.id.groupBottom);
        ivCheckRule = footerView.findViewById(R.id.ivCheckRule);
        tvRule = footerView.findViewById(R.id.tvRule);
        tvCommit = footerView.findViewById(R.id.tvCommit);
        ivCheckRule.setOnClickListener(this);
        tvRule.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        // Header and footer are added once, and the rows set later sit between them.
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
    }

    /**
     * Only toolBack is bound by annotation. The other three views live in the inflated header and
     * footer, so initView attaches this listener to them by hand.
     */
    @OnClick(R.id.toolBack)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolBack:
                onBackPressedSupport();
                break;
            case R.id.ivCheckRule:
                check = !check;
                if (check){
                    ivCheckRule.setImageResource(R.drawable.check_community_select);
                }else {
                    ivCheckRule.setImageResource(R.drawable.check_community_normal);
                }
                // Re-evaluates submit right away, so ticking the box enables the button when all
                // five flags are already true.
                checkState();
                break;
            case R.id.tvRule:
                JumpUtils.toWebViewNoShare(mContext, Constants.talentAgreement);
                break;
            case R.id.tvCommit:
                mPresenter.commitTalentAuth();
                break;
        }
    }

    @Override
    public void showAuthInfo(TalentAuthBean data) {
        talentAuthBean = data;
        // A state outside -1 to 2 leaves header and footer visibility as it was, but the rows
        // below are still rebuilt.
        switch (data.getAuditState()){
            case -1:
                //初始状态
                layoutResult.setVisibility(View.GONE);
                groupBottom.setVisibility(View.VISIBLE);
                break;
            case 0:
                //待审核
                layoutResult.setVisibility(View.VISIBLE);
                groupBottom.setVisibility(View.GONE);

                // For states 0, 1 and 2, data.getUser() is dereferenced without a null check.
                ImageLoader.loadHeader(mContext, data.getUser().getHeadImgUrl(), ivHead);
                tvUserName.setText(data.getUser().getNickname());
                tvAuthType.setText("认证类型:"+data.getTalentAuth()+"达人");

                ivAuthTag.setVisibility(View.GONE);
                tvAuthName.setText("认证中...");
                tvAuthName.setTextColor(Color.parseColor("#2A95F9"));
                break;
            case 1:
            case 2:
                layoutResult.setVisibility(View.VISIBLE);
                ImageLoader.loadHeader(mContext, data.getUser().getHeadImgUrl(), ivHead);
                tvUserName.setText(data.getUser().getNickname());
                tvAuthType.setText("认证类型:"+data.getTalentAuth()+"达人");
                // States 1 and 2 fill the header the same way. Only state 2 shows the footer
                // again, which lets the user tick and submit once more.
                if (data.getAuditState()==1){
                    groupBottom.setVisibility(View.GONE);
                    //认证成功
                    ivAuthTag.setVisibility(View.VISIBLE);
                    tvAuthName.setText("放克达人认证:"+data.getTalentAuth()+"达人");
                    tvAuthName.setTextColor(Color.parseColor("#FFB80A"));
                }else {
                    groupBottom.setVisibility(View.VISIBLE);
                    ivAuthTag.setVisibility(View.GONE);
                    tvAuthName.setText("认证失败:"+data.getFeedback());
                    tvAuthName.setTextColor(Color.parseColor("#F24035"));
                }
                break;
        }
        // Row order here is what the tvLook switch in initEventAndData relies on. Position 0 is
        // the first item, position 4 the last.
        List<LocalTalentAuth> list = new ArrayList<>();
        LocalTalentAuth item1 = new LocalTalentAuth("更换头像",data.getHasHead());
        LocalTalentAuth item2 = new LocalTalentAuth("更改签名",data.getHasSign());
        LocalTalentAuth item3 = new LocalTalentAuth("选择达人类型",data.getHasTalentType());
        LocalTalentAuth item4 = new LocalTalentAuth("上传一个达人相关视频",data.getHasTalentVideo());
        LocalTalentAuth item5 = new LocalTalentAuth("学生实名认证",data.getHasStudentAuth());
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        adapter.setNewData(list);
        // The flags may have changed, so the button state is recomputed from the new bean.
        checkState();
    }

    /**
     * Example: if all five flags are true but check is false, the button stays disabled and grey.
     * Ticking the box sets check to true, and the next call applies the selected drawable and
     * white text.
     */
    private void checkState() {
        if (talentAuthBean != null &&
                talentAuthBean.getHasHead()&&
                talentAuthBean.getHasSign()&&
                talentAuthBean.getHasTalentType()&&
                talentAuthBean.getHasTalentVideo()&&
                talentAuthBean.getHasStudentAuth()&&
                check
        ){
            // Both clickable and enabled are set, so the view stops taking taps and also shows its
            // disabled state.
            tvCommit.setClickable(true);
            tvCommit.setEnabled(true);
            tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_select));
            tvCommit.setTextColor(Color.WHITE);
        }else {
            tvCommit.setClickable(false);
            tvCommit.setEnabled(false);
            tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal));
            tvCommit.setTextColor(Color.parseColor("#A6A6A6"));
        }
    }
}
