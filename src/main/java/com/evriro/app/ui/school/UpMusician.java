/*
 * Collects a title, a cover image and one of two categories for a video whose path arrives in the
 * intent's videoPath extra, then hands all four to the presenter's upToOSS. The cover comes from a
 * single-image gallery pick that needs both storage permissions, and the picker's result returns
 * through onActivityResult, which records imagePath and shows a preview. The presenter reports
 * progress through showProgress and hideProgress, which reuse the one CircleProgressDialog created
 * in initEventAndData, so that setup must run before any progress call.
 */
package com.evriro.app.ui.school;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.GlideApp;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.contract.school.UpMusicianContract;
import com.evriro.app.presenter.school.UpMusicianPresenter;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UpMusician extends BaseActivity<UpMusicianPresenter> implements UpMusicianContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.ivCheck1)
    ImageView ivCheck1;
    @BindView(R.id.tvCheck1)
    TextView tvCheck1;
    @BindView(R.id.toolTitle)
    TextView toolTitle;

    CircleProgressDialog circleProgressDialog;
    String videoPath;
    /**
     * Null until a picture is picked; submit refuses to continue while it is empty.
     */
    String imagePath;
    /**
     * 0 for the first option row and 1 for the second; it starts at 0, the same value the first
     * row sets, so an untouched choice submits 0.
     */
    int classifyId;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_up_musician;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        circleProgressDialog=new CircleProgressDialog(mContext);
        videoPath=getIntent().getStringExtra("videoPath");
    }

    @OnClick({2131363035,R.id.groupCheck,R.id.groupCheck1,2131363112,R.id.tvChoosePic})
    public void onClick(View v){
        switch (v.getId()){
            // back button in the title bar
            case 2131363035:
                onBackPressedSupport();
                break;
            case R.id.groupCheck:
                // Each row marks itself chosen and resets the other, so one row at a time shows
                // the selected icon with amber text and the other the normal icon with grey text.
                classifyId=0;
                ivCheck.setImageResource(R.drawable.check_community_select);
                tvCheck.setTextColor(Color.parseColor("#FFB80A"));
                ivCheck1.setImageResource(R.drawable.check_community_normal);
                tvCheck1.setTextColor(Color.parseColor("#BFBFBF"));
                break;
            case R.id.groupCheck1:
                classifyId=1;
                ivCheck1.setImageResource(R.drawable.check_community_select);
                tvCheck1.setTextColor(Color.parseColor("#FFB80A"));
                ivCheck.setImageResource(R.drawable.check_community_normal);
                tvCheck.setTextColor(Color.parseColor("#BFBFBF"));
                break;
            case R.id.tvChoosePic:
                methodRequiresTwoPermission();
                break;
            // submit button
            case 2131363112:
                // Checks the trimmed title first, so a title of only spaces counts as empty, and
                // then the cover; the first missing item shows its message and nothing is
                // uploaded. videoPath is passed on as received.
                String title=edtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)){
                    showMsg("请填写标题");
                    return;
                }
                if (TextUtils.isEmpty(imagePath)){
                    showMsg("请选择封面");
                    return;
                }
                mPresenter.upToOSS(videoPath,title,imagePath,classifyId);
                break;
        }
    }

    @Override
    public void showProgress(String msg) {
        // Opens the dialog only when hidden, so repeated progress messages just replace its text
        // instead of reopening it.
        if (!circleProgressDialog.isShowing()){
            circleProgressDialog.showDialog();
        }
        circleProgressDialog.changeText(msg);
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing()){
            circleProgressDialog.dismiss();
        }
    }

    /**
     * Request code 112 ties this method to the request below; EasyPermissions calls it again once
     * both permissions are granted, which is why onPermissionsGranted has nothing to do.
     */
    @AfterPermissionGranted(112)
    private void methodRequiresTwoPermission() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Opens the gallery for images only, one pick, three per row, with a 1:1 crop ratio;
            // the result comes back under CHOOSE_REQUEST.
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .withAspectRatio(1, 1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            EasyPermissions.requestPermissions(this, "App需要一些权限确保正常运行", 112, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial brings up the app settings dialog; after an ordinary denial a
        // later tap simply asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes. It reads the first selected item, the
        // only one maxSelectNum(1) allows, and loads its path as a Uri into the preview.
        if (resultCode==RESULT_OK&&requestCode==PictureConfig.CHOOSE_REQUEST){
            List<LocalMedia> selectList=PictureSelector.obtainMultipleResult(data);
            imagePath = ContextUtils.getSelectFilePath(selectList.get(0));
            GlideApp.with(UpMusician.this).load(Uri.parse(imagePath)).into(ivImg);
        }
    }
}
