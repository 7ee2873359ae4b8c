/*
 * Shows one community's profile and lets its managers edit it. The community object passed in the
 * "data" extra fills the header: image, name, member and post counts, tags and description. A grid
 * of management shortcuts is then built, and the presenter is asked for statistics by community
 * id. Results arrive through the view contract: showInfo builds the statistics row, and onSaved
 * applies the edited description. Changing the image first needs the storage permissions, then
 * goes through the picker and onActivityResult. Both edits call the presenter with the same
 * communityId. The presenter drives the progress dialog through showProgress and hideProgress.
 */
package com.evriro.app.ui.community;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evriro.app.R;
import com.evriro.app.adapter.community.CommunityManagerAdapter;
import com.evriro.app.adapter.community.DataCenterAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.GlideApp;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.contract.community.CommunityInfoContract;
import com.evriro.app.model.bean.CommunityDataCenterBean;
import com.evriro.app.model.bean.CommunityInfo;
import com.evriro.app.model.bean.DataCenterBean;
import com.evriro.app.presenter.community.CommunityInfoPresenter;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.widget.CircleProgressDialog;
import com.evriro.app.widget.CustomDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * description: 社群信息
 */
public class CommunityInformationActivity extends BaseActivity<CommunityInfoPresenter>
        implements CommunityInfoContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Header image; after a pick it is replaced locally with the chosen file before any server
     * reply.
     */
    @BindView(R.id.ivCommunityImg)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDongTai)
    TextView tvDongTai;
    @BindView(R.id.tagFlow)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tvInfo)
    ExpandableTextView tvInfo;
    @BindView(R.id.recyclerViewData)
    RecyclerView recyclerViewDataCenter;
    @BindView(R.id.recyclerViewManager)
    RecyclerView recyclerViewManager;

    /**
     * Kept as a field so onSaved can close the editor; showEdt builds a new dialog on every call.
     */
    CustomDialog edtDialog;

    /**
     * Null when the "data" extra is missing; setUI is then skipped.
     */
    CommunityInfo infoData;
    /**
     * Stays 0 when no community object was passed, and that 0 is still sent to getInfo and the
     * save calls.
     */
    int communityId;
    DataCenterAdapter dataCenterAdapter;
    /**
     * Created in initEventAndData before getInfo, so showProgress and hideProgress always have a
     * dialog to work on.
     */
    CircleProgressDialog circleProgressDialog;
    /**
     * Path of the last picked image; it is both uploaded and loaded into ivHead.
     */
    String imagePath;

    @Override
    protected void initInject() {
        // Injection fills mPresenter, which initEventAndData uses at its end.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_community_info;
    }

    @Override
    protected void initEventAndData() {
        infoData = (CommunityInfo) getIntent().getSerializableExtra("data");
        if (infoData != null)
            communityId = infoData.getId();
        circleProgressDialog = new CircleProgressDialog(mContext);
        if (infoData != null)
            setUI();
        initManager();
        // Called whether or not infoData was present; the statistics row appears only once
        // showInfo is delivered.
        mPresenter.getInfo(communityId);
    }

    @Override
    protected void beforeSetContentView() {

    }

    private void setUI() {
        tvInfo.setContent(infoData.getDescription());
        ImageLoader.load(mContext, infoData.getHeadUrl(), ivHead);
        tvName.setText(infoData.getName());
        // With 12 members and 34 posts this renders as "12人已加入·34条动态".
        tvDongTai.setText(infoData.getCountUser() + "人已加入·" + infoData.getCountContentMain() + "条动态");
        // A null or empty label list leaves the flow layout without an adapter, so no tags appear.
        if (infoData.getLabelList() != null && infoData.getLabelList().size() > 0) {
            TagAdapter tagAdapter = new TagAdapter<CommunityInfo.LabelListBean>(infoData.getLabelList()) {
                @Override
                public View getView(FlowLayout parent, int position, CommunityInfo.LabelListBean labelListBean) {
                    // Inflated against tagFlowLayout without attaching, so the layout params come
                    // from the flow layout while it adds the view itself.
                    TextView tv_flow_layout = (TextView) getLayoutInflater().inflate(R.layout.community_tag_text,
                            tagFlowLayout, false);
                    tv_flow_layout.setText(labelListBean.getLabelName());
                    return tv_flow_layout;
                }
            };
            tagFlowLayout.setAdapter(tagAdapter);
        }
    }

    /**
     * Builds four fixed tiles with ids 0 to 3; the id, not the position, decides what a tap does.
     * Only tiles 1 to 3 take numbers from the bean; the first always shows 1000.
     */
    private void initDataCenter(DataCenterBean bean) {
        List<CommunityDataCenterBean> dataList = new ArrayList<>();
        dataList.add(new CommunityDataCenterBean(0, "群评分", 1000));
        dataList.add(new CommunityDataCenterBean(1, "访问量", bean.getViewNum()));
        dataList.add(new CommunityDataCenterBean(2, "新增群友", bean.getJoinNum()));
        dataList.add(new CommunityDataCenterBean(3, "签到人数", bean.getCheckInNum()));
        // A new adapter is made on each call, so a repeated showInfo replaces the row rather than
        // appending to it.
        dataCenterAdapter = new DataCenterAdapter(R.layout.item_community_info_data_center, dataList);
        dataCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
            int id = dataCenterAdapter.getData().get(position).getId();
            // Tile 0 ignores taps; tiles 1 to 3 open the chart screen with type equal to the tile
            // id, so tapping the second tile sends type 1.
            switch (id) {
                case 1:
                case 2:
                case 3:
                    mContext.startActivity(new Intent(mContext, DataChartActivity.class)
                            .putExtra("id", communityId)
                            .putExtra("type", id));
                    break;
            }
        });
        recyclerViewDataCenter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerViewDataCenter.setAdapter(dataCenterAdapter);
    }

    /**
     * ButterKnife wires these three ids to this method, so each case here needs a matching id in
     * the annotation.
     */
    @OnClick({R.id.ivCommunityEdtImg, R.id.tvEdtInfo, R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressedSupport();
                break;
            case R.id.ivCommunityEdtImg:
                methodRequiresTwoPermission();
                break;
            case R.id.tvEdtInfo:
                showEdt();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // The picker allows one selection, so the first entry is the chosen image.
            LocalMedia localMedia = localMedias.get(0);
            imagePath = ContextUtils.getSelectFilePath(localMedia);
            // The upload is requested and the preview shown at once, so the header changes even if
            // the save later fails.
            mPresenter.saveImage(communityId, imagePath);
            GlideApp.with(this).load(Uri.parse(imagePath)).into(ivHead);
        }
    }

    @Override
    public void showInfo(DataCenterBean b) {
        initDataCenter(b);
    }

    /**
     * Holds the text last confirmed in the editor; onSaved copies it into the view and infoData.
     */
    String txt = "\u597d\u554a\u597d\u554a\u3002\u201d\u5973\u5b69\u5b50\u5f88\u9ad8\u5174\uff0c\u5979\u5f53\u7136\u559c\u6b22\u542c\u9b3c\u6545\u4e8b\u3002\u6211\u7b11\u4e86\uff0c\u4ed6\u4e5f\u6ca1\u53cd\u5bf9\u3002\u6211\u8bf4\uff1a\u201c\u6211\u5148\u8bb2\u5427\u3002\u201d\n\u3000\u3000\u6211\u8bb2\u4e86\u4e00\u4e2a\u4ece\u300a\u91cc\u4e58\u300b\u91cc\u770b\u6765\u7684\u5438\u8840\u50f5\u5c38\u7684\u6545\u4e8b\u3002\u6211\u7528\u6211\u62d9\u52a3\u7684\u53e3\u820c\u6dfb\u6cb9\u52a0\u918b\uff0c\u5927\u5927\u5f62\u5bb9\u4e86\u4e00\u756a\u90a3\u4e2a\u50f5\u5c38\u88ab\u53d1\u73b0\u5728\u68fa\u6750\u91cc\u62b1\u7740\u4eba\u5934\u7684\u6050\u6016\u666f\u8c61\uff0c\u5973\u5b69\u5b50\u5df2\u7ecf\u5728\u745f\u745f\u53d1\u6296\uff0c\u4f46\u6211\u53d1\u73b0\u4ed6\u7684\u8138\u4e0a\u53ea\u662f\u4e00\u79cd\u6709\u793c\u8c8c\u7684\u5fae\u7b11\uff0c\u53ea\u662f\u793c\u8282\u6027\u5730\u8868\u793a\u4e86\u4e00\u70b9\u4e0d\u771f\u5b9e\u7684\u5bb3\u6015\u3002\u6211\u8bb2\u5b8c\u4e86\u540e\uff0c\u90a3\u4e2a\u5973\u5b69\u5b50\u9053\uff1a\u201c\u771f\u5413\u4eba\u3002\u201d\u4ed6\u53ea\u662f\u7b11\u4e86\u7b11\uff0c\u9053\uff1a\u201c\u662f\u8bb2\u5f97\u5f88\u5413\u4eba\uff0c\u4e0d\u8fc7\u4f60\u4e5f\u522b\u6015\uff0c\u90a3\u662f\u6e05\u4eba\u8bb8\u5949\u6069\u7684\u4e00\u4e2a\u6545\u4e8b\u3002\u201d\n\u3000\u3000\u6211\u6709\u70b9\u620f\u6cd5\u88ab\u6233\u7a7f\u7684\u4e0d\u597d\u610f\u601d\uff0c\u8bf4\uff1a\u201c\u8be5\u8c01\u8bb2\u4e86\uff1f\u201d\u3000  \u201c\u6211\u6765\u8bb2\u3002\u201d\n\u3000\u3000\u90a3\u4e2a\u5973\u5b69\u5b50\u53eb\u9053\u3002\u5979\u8bb2\u4e86\u4e00\u4e2a\u5728\u5973\u751f\u5bbf\u820d\u91cc\u5927\u7ea6\u6d41\u4f20\u4e86\u5f88\u4e45\u7684\u5395\u6240\u95f9\u9b3c\u7684\u6545\u4e8b\u3002\u5b9e\u8bdd\u8bf4\uff0c\u8fd9\u6545\u4e8b\u672c\u8eab\u4e0d\u5982\u5979\u5728\u8bb2\u8ff0\u65f6\u90a3\u79cd\u6545\u4f5c\u6050\u6016\u5b9e\u5219\u53ef\u7231\u7684\u8868\u60c5\u7ed9\u6211\u7559\u4e0b\u7684\u5370\u8c61\u6765\u5f97\u6df1\u3002\u5979\u8bb2\u5b8c\u4e86\uff0c\u89c1\u6211\u4eec\u90fd\u58f0\u8272\u4e0d\u52a8\uff0c\u6709\u70b9\u7591\u60d1\u5730\u8bf4\uff1a\u201c\u4f60\u4eec\u4e0d\u6015\u4e48\uff1f\u522b\u4eba\u8bb2\u7ed9\u6211\u542c\u65f6\u6211\u5413\u6b7b\u4e86\uff0c\u7761\u89c9\u4e00\u5173\u706f\u90fd\u5413\u5f97\u53eb\u51fa\u58f0\u6765\u3002\u201d\n\u3000\u3000\u6211\u597d\u4e0d\u5bb9\u6613\u4e0d\u8ba9\u81ea\u5df1\u7b11\u51fa\u6765\uff0c\u5bf9\u90a3\u7537\u4eba\u9053\uff1a\u201c\u8be5\u4f60\u8bb2\u4e86\u3002\u201d\n\u3000\u3000\u4ed6\u7b11\u4e86\u7b11\uff0c\u5374\u4e0d\u8bf4\u8bdd\uff0c\u5148\u6478\u51fa\u4e00\u6839\u70df\u9012\u7ed9\u6211\uff0c\u81ea\u5df1\u4e5f\u70b9\u4e86\u6839\uff0c\u7528\u4ed6\u90a3\u5145\u6ee1\u78c1\u6027\u7684\u58f0\u97f3\u8bf4\uff1a\u201c\u6211\u7ed9\u4f60\u4eec\u8bb2\u4e00\u4e2a\u53d1\u751f\u5728\u6211\u8eab\u4e0a\u7684\u6545\u4e8b\u5427\u3002\u201d\n\u3000\u3000\u4ed6\u7ed9\u6211\u7684\u70df\u662f\u8f6f\u5305\u88c5\u7684\u4e2d\u534e\u3002\u770b\u6837\u5b50\uff0c\u4ed6\u662f\u4e2a\u5927\u6b3e\uff0c\u53ea\u662f\u5927\u6b3e\u4e3a\u4ec0\u4e48\u51fa\u95e8\u5750\u786c\u5367\uff0c\u6211\u4e0d\u60f3\u591a\u8003\u8651\uff0c\u6bcf\u4e2a\u4eba\u90fd\u6709\u81ea\u5df1\u7684 \u60ef\u3002\u6211\u70b9\u7740\u4e86\u70df\uff0c\u548c\u5979\u4e00\u8d77\u503e\u542c\u3002";

    /**
     * Opens a dialog prefilled with the current description, with a live "n/500" character
     * counter. Confirm checks the length and sends the text to the presenter; the dialog stays
     * open until onSaved dismisses it.
     */
    private void showEdt() {
        View view = View.inflate(mContext, R.layout.dialog_community_manage_edt, null);
        edtDialog = new CustomDialog(mContext, view);
        edtDialog.setGravity(Gravity.CENTER);
        edtDialog.addClickIds(new int[]{R.id.tvCancel, R.id.tvConfirm});
        EditText edt = view.findViewById(R.id.edtInfo);
        edt.setText(infoData.getDescription());
        TextView tv = view.findViewById(R.id.tvInfoLen);
        // A 42-character description starts the counter at "42/500".
        tv.setText(infoData.getDescription().length() + "/500");
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole text on each change, so pastes and deletions are
                // counted the same way.
                int len = s.length();
                tv.setText(len + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtDialog.addOnMenuItemClickListener((menuDialog, clickView) -> {
            if (clickView.getId() == R.id.tvCancel) {
                edtDialog.dismiss();
            } else if (clickView.getId() == R.id.tvConfirm) {
                // txt is overwritten before validation, so a rejected entry still replaces the
                // stored value until the next confirm.
                txt = edt.getText().toString().trim();
                // Trimmed text of 29 characters is rejected and the dialog stays open; 30 or more
                // goes to saveInfo.
                if (txt.length() < 30) {
                    showMsg("社群介绍字数不符~请进行修改~");
                    return;
                }
                mPresenter.saveInfo(communityId, txt);
            }
        });
        edtDialog.show();
    }

    /**
     * EasyPermissions calls this method again once request 112 is fully granted, so the picker
     * opens without a second tap.
     */
    @AfterPermissionGranted(112)
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // Picker settings: images only, camera allowed, a single selection, three columns and a
        // square crop ratio. The result returns to onActivityResult under CHOOSE_REQUEST.
        if (EasyPermissions.hasPermissions(this, perms)) {
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCamera(true)
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .withAspectRatio(1, 1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // The request code must equal the annotation value, or the automatic retry never
            // fires.
            EasyPermissions.requestPermissions(this, "App需要一些权限确保正常运行", 112, perms);
        }
    }

    /**
     * Left empty because the annotated method reruns on grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog appears only after a permanent denial; after a plain denial the user
        // can tap the image again to retry.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void showProgress(String msg) {
        // Showing only when hidden lets repeated calls just update the text.
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
        circleProgressDialog.changeText(msg);
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void onSaved() {
        if (edtDialog != null) {
            edtDialog.dismiss();
        }
        tvInfo.setContent(txt);
        infoData.setDescription(txt);
    }

    /**
     * Builds seven shortcuts from two index-aligned arrays; the loop bound 7 assumes both arrays
     * keep that length.
     */
    private void initManager() {
        int[] imgIds = {R.drawable.community_manager_img0, R.drawable.community_manager_img1,
                R.drawable.community_manager_img2, R.drawable.community_manager_img3,
                R.drawable.community_manager_img4, R.drawable.community_manager_img5,
                R.drawable.community_manager_img6};
        String[] texts = {"小黑屋", "恢复删帖", "群成员", "申诉处理", "我的考核", "群管理", "帖子分区"};
        List<ManagerBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(new ManagerBean(i, texts[i], imgIds[i]));
        }
        CommunityManagerAdapter adapter = new CommunityManagerAdapter(R.layout.item_community_manager, list);
        // Four columns place the seven shortcuts in two rows, four and three.
        recyclerViewManager.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            int id = adapter.getData().get(position).getId();
            // Only ids 0 and 2 lead anywhere, both to ManageUserActivity with type 1 or 2; every
            // other shortcut shows a placeholder message.
            switch (id) {
                case 0:
                    mContext.startActivity(new Intent(mContext, ManageUserActivity.class)
                            .putExtra("id", communityId)
                            .putExtra("type", 1));
                    break;
                case 2:
                    mContext.startActivity(new Intent(mContext, ManageUserActivity.class)
                            .putExtra("id", communityId)
                            .putExtra("type", 2));
                    break;
                default:
                    showMsg("敬请期待~");
                    break;
            }
        });
        recyclerViewManager.setAdapter(adapter);
    }

    /**
     * Row model for a shortcut: its position index as the id, its label and a drawable resource
     * id.
     */
    public static class ManagerBean {
        private String name;
        private int imgId;
        private int id;

        public ManagerBean(int id, String name, int imgId) {
            this.name = name;
            this.imgId = imgId;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }
    }
}
