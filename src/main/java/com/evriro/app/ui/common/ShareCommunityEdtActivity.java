package com.evriro.app.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.ShareCommunityEdtContract;
import com.evriro.app.presenter.common.ShareCommunityEdtPresenter;
import com.evriro.app.ui.community.MyCommunityActivity;

/**
 * Shares one entity (for now a draw, from SharePopUp through JumpUtils.drawToShareCommunityEdt)
 * into one of the communities the user has joined, with a text. The community is picked in
 * MyCommunityActivity, which returns its "name" and "id". The presenter submits once and then
 * finishes this screen.
 */
public class ShareCommunityEdtActivity extends BaseActivity<ShareCommunityEdtPresenter> implements ShareCommunityEdtContract.View {

    /**
     * Request code for MyCommunityActivity; onActivityResult must match it.
     */
    private static final int CHOOSE_COMMUNITY = 101;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDrawName)
    TextView tvDrawName;
    @BindView(R.id.tvDrawTime)
    TextView tvDrawTime;
    @BindView(R.id.tvDrawUrl)
    TextView tvDrawUrl;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.edtContent)
    EditText edtContent;

    int entityId;
    int entityType;
    /**
     * 0 until a community is picked; sending is refused while it is 0.
     */
    int bbsId;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_share_community_edt;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("分享到社群");
        entityId = getIntent().getIntExtra("entityId", 0);
        entityType = getIntent().getIntExtra("entityType", 0);
        tvDrawName.setText(getIntent().getStringExtra("drawName"));
        tvDrawTime.setText(getIntent().getStringExtra("drawTime"));
        tvDrawUrl.setText(getIntent().getStringExtra("drawUrl"));
    }

    @OnClick({R.id.ivBack, R.id.tvCommunity, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressedSupport();
                break;
            case R.id.tvCommunity:
                startActivityForResult(new Intent(mContext, MyCommunityActivity.class), CHOOSE_COMMUNITY);
                break;
            case R.id.send:
                String text = edtContent.getText().toString().trim();
                if (bbsId == 0) {
                    showMsg("请选择社群");
                    return;
                }
                closeKeyboard();
                mPresenter.commit(bbsId, entityType, entityId, text);
                break;
        }
    }

    /**
     * Other request codes and cancelled picks leave the chosen community unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CHOOSE_COMMUNITY) {
            bbsId = data.getIntExtra("id", 0);
            tvCommunity.setText(data.getStringExtra("name"));
        }
    }
}
