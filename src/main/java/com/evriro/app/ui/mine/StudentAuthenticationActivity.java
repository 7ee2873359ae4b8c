/*
 * Runs the student-verification screen. The user enters a name, picks a school and an enrolment
 * date, and chooses a student-card image; the activity then sends all of these to the presenter.
 * At start it reads the isAuth extra, wires the views, and asks the presenter for existing data.
 * showData either leaves an empty form or fills the fields and calls setUIState for the stored
 * review state. Three flags, checkName, checkSchool and checkImg, decide only how the commit
 * button looks. A separate clickOnce guard stops repeat commits until setCanUp reopens it.
 */
package com.evriro.app.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.GlideApp;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.contract.mine.StudentAuthenticationContract;
import com.evriro.app.model.bean.StudentAuthenticationBean;
import com.evriro.app.presenter.mine.StudentAuthenticationPresenter;
import com.evriro.app.ui.up.UpZone;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class StudentAuthenticationActivity extends BaseActivity<StudentAuthenticationPresenter>
        implements StudentAuthenticationContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.editTextTextPersonName) EditText editTextTextPersonName;
    @BindView(R.id.layoutAuthentication) ConstraintLayout layoutAuthentication;
    @BindView(R.id.tvSchoolName) TextView tvSchoolName;
    @BindView(R.id.tvTips) TextView tvTips;

    @BindView(R.id.tvTime) TextView tvTime;

    @BindView(R.id.toolRightIv) ImageView toolRightIv;
    @BindView(R.id.toolRightTv) TextView toolRightTv;
    @BindView(R.id.tvAuthState) TextView tvAuthState;
    @BindView(R.id.ivChooseSchool) ImageView ivChooseSchool;
    @BindView(R.id.ivChooseSchoolTime) ImageView ivChooseSchoolTime;
    @BindView(R.id.ivImg) ImageView ivImg;

    @BindView(R.id.tvCommit) TextView tvCommit;
    @BindView(R.id.toolTitle) TextView toolTitle;

    /**
     * Taken from the isAuth intent extra, which is false when the extra is absent; it is used only
     * to show layoutAuthentication.
     */
    boolean isAuthentication;
    CircleProgressDialog circleProgressDialog;

    //当前信息页面状态
    int currentState;

    //学校的id
    int schoolId;

    /**
     * imgUrl is set only from server data. imagePath holds either that same server value or the
     * path of an image picked locally. Both are passed to commit.
     */
    String imgUrl;
    String imagePath;
    /**
     * Built as year-month-day, with the month counted from 1 and no zero padding; picking 1
     * September 2020 gives "2020-9-1". An empty value blocks commit.
     */
    String grade;

    /**
     * checkState colours the commit button as active only when all three are true. checkName
     * follows the text field, checkSchool follows a zone selection, and checkImg follows an image
     * pick. The toolRightTv click forces all three to true.
     */
    boolean checkName,checkSchool,checkImg;

    DatePickerDialog datePickerDialog;

    /**
     * Filled with today's date, but only year feeds the picker's starting value.
     */
    int year, month, day;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {
        isAuthentication = getIntent().getBooleanExtra("isAuth", false);
        if (isAuthentication) layoutAuthentication.setVisibility(View.VISIBLE);
        toolTitle.setText("学生认证");

        toolRightIv.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space in the toolbar layout; setUIState may later
        // make this view visible.
        toolRightTv.setVisibility(View.INVISIBLE);

        circleProgressDialog = new CircleProgressDialog(mContext);


        // The watcher also fires on the programmatic setText in showData, so a loaded non-empty
        // name sets checkName as well.
        editTextTextPersonName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0){
                    checkName = true;
                }else {
                    checkName = false;
                }
                checkState();
            }
        });

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The lambda's year and month parameters shadow the fields, so grade uses the picked date.
        // The +1 converts the picker's 0-based month. The dialog opens on month index 8, which is
        // 1 September, of four years before now.
        datePickerDialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            grade = year + "-" + (month+1) + "-" + dayOfMonth;
            tvTime.setText(grade);
            datePickerDialog.dismiss();
        }, year - 4, 8, 1);

        // Data is requested last, after the watcher, dialog and progress dialog exist, since
        // showData and setUIState work on those views.
        this.mPresenter.getData();
    }

    /**
     * Changes only the button's look; whether it responds is set by setUIState, and the commit
     * case checks each input again.
     */
    private void checkState(){
        if (checkName && checkSchool && checkImg){
            tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_select));
            tvCommit.setTextColor(Color.WHITE);
        }else {
            tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal));
            tvCommit.setTextColor(Color.parseColor("#AAAAAA"));
        }
    }

    /**
     * toolRightTv is the change-school or retry action shown in states 1 and 2. It reopens the
     * editable form with all flags true, because the loaded data already fills every field.
     */
    @OnClick({R.id.toolLeftIv, R.id.ivImg, R.id.toolRightTv, R.id.tvCommit, R.id.ivChooseSchool, R.id.ivChooseSchoolTime})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.toolLeftIv:
                onBackPressedSupport();
                break;
            case R.id.ivImg:
                methodRequiresTwoPermission();
                break;

            case R.id.ivChooseSchool:
                // An UpZone fragment that already exists is reused. The callback is replaced on
                // each click, and show is skipped while it is visible, so it is not added twice.
                UpZone upZone = findFragment(UpZone.class);
                if (null == upZone) {
                    upZone = UpZone.newInstance(1);
                }

                upZone.setOnSelectZone((cityName, schoolName
                        , cityId,schoolId) -> {
                    tvSchoolName.setText(schoolName);
                    // The school id kept is schoolId, not cityId.
                    this.schoolId = schoolId;
                    checkSchool = true;
                    checkState();
                });

                if (!upZone.isVisible()) {
                    upZone.show(getSupportFragmentManager(), "upzone");
                }
                break;
            case R.id.ivChooseSchoolTime:
                datePickerDialog.show();
                break;
            case R.id.toolRightTv:
                setUIState(-1);
                checkImg = true;
                checkSchool = true;
                checkName = true;
                showView(tvCommit);
                checkState();
                break;
            case R.id.tvCommit:
                //点击提交时，需要检查一下待输入项是否填写齐全
                String name = editTextTextPersonName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMsg("请填写姓名");
                    return;
                }

                // The int field defaults to 0, so 0 means no school has been picked or loaded.
                if (0 == schoolId) {
                    showMsg("请选择学校");
                    return;
                }

                if (TextUtils.isEmpty(imagePath)) {
                    showMsg("请上传学生证");
                    return;
                }

                if (TextUtils.isEmpty(grade)) {
                    showMsg("请选择入学时间");
                    return;
                }

                // clickOnce turns false after one commit and returns to true only through
                // setCanUp. Repeat taps while a submit is pending do nothing.
                if (clickOnce) {
                    mPresenter.commit(name, schoolId, grade, imagePath, imgUrl);
                    clickOnce = false;
                }
                break;
        }
    }

    /**
     * The dialog is shown only if hidden, but its text is updated on every call, so calls in a row
     * change just the message.
     */
    @Override
    public void showProgress(String msg) {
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

    boolean clickOnce = true;

    /**
     * Reopens commit whatever isFail says.
     */
    @Override
    public void setCanUp(boolean isFail) {
        clickOnce = true;
    }

    @Override
    public void showData(StudentAuthenticationBean dataBean) {
        // An empty student name is treated as having no earlier submission, so the form starts
        // editable (-1 falls to the default case).
        if (TextUtils.isEmpty(dataBean.getStudentName())) {
            setUIState(-1);
        } else {
            editTextTextPersonName.setEnabled(false);
            editTextTextPersonName.setFocusable(false);
            editTextTextPersonName.setText(dataBean.getStudentName());

            // Both fields get the stored card value, so the imagePath check at commit passes
            // without a new pick.
            imagePath = dataBean.getIdCard();
            imgUrl = dataBean.getIdCard();

            tvSchoolName.setText(dataBean.getSchoolName());
            schoolId = dataBean.getSchoolId();

            tvTime.setText(dataBean.getGrade());
            grade = dataBean.getGrade();

            ImageLoader.loadC(mContext, dataBean.getIdCard(), ivImg);
            // Feedback text is shown only for state 2; the other states keep the tip text from the
            // layout or from setUIState.
            if (dataBean.getState() == 2){
                tvTips.setText("反馈:" + dataBean.getFeedback());
            }

            currentState = dataBean.getState();

            setUIState(dataBean.getState());
        }
    }

    /**
     * hideView uses INVISIBLE, so hidden controls keep their space and the layout does not shift
     * between states.
     */
    private void setUIState(int state){
        switch (state) {//0：认证中，1：已认证，2：认证失败，其他：待提交
            case 0:
                tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal));
                tvCommit.setTextColor(Color.parseColor("#AAAAAA"));
                tvCommit.setText("认证中...");
                tvCommit.setClickable(false);
                ivImg.setClickable(false);
                hideView(ivChooseSchool);
                hideView(ivChooseSchoolTime);

                hideView(toolRightTv);
                break;
            case 1:
                hideView(tvCommit);
                hideView(tvTips);
                hideView(ivChooseSchool);
                hideView(ivChooseSchoolTime);

                ivImg.setClickable(false);
                toolRightTv.setText("更换学校");

                showView(toolRightTv);
                showView(tvAuthState);
                break;
            case 2:
                tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal));
                tvCommit.setTextColor(Color.parseColor("#F24035"));
                tvCommit.setText("认证失败");
                tvCommit.setClickable(false);
                ivImg.setClickable(false);
                tvTips.setTextColor(Color.parseColor("#F24035"));

                editTextTextPersonName.setEnabled(true);
                editTextTextPersonName.setFocusable(true);

                hideView(ivChooseSchool);
                hideView(ivChooseSchoolTime);

                toolRightTv.setText("重新认证");
                showView(toolRightTv);
                break;
            // This case covers -1, which showData uses for an empty record and the toolRightTv
            // click uses, as well as any other unknown state.
            default:
                tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal));
                tvCommit.setTextColor(Color.parseColor("#AAAAAA"));
                tvCommit.setText("提交认证");
                tvCommit.setClickable(true);
                ivImg.setClickable(true);
                tvTips.setTextColor(Color.parseColor("#AAAAAA"));
                tvTips.setText("提交后会有小哥哥小姐姐加急审核，请耐心等待申请通过后即可成为达人");

                editTextTextPersonName.setFocusable(true);
                editTextTextPersonName.setEnabled(true);
                editTextTextPersonName.setFocusableInTouchMode(true);

                hideView(toolRightTv);
                hideView(tvAuthState);

                showView(ivChooseSchool);
                showView(ivChooseSchoolTime);
                showView(tvTips);
                break;
        }
    }

    private void hideView(View view){
        view.setVisibility(View.INVISIBLE);
    }

    private void showView(View view){
        view.setVisibility(View.VISIBLE);
    }
    /*************************权限申请*********************/
    @AfterPermissionGranted(112)
    private void methodRequiresTwoPermission() {
        // Both storage permissions must be held before the gallery opens.
        // @AfterPermissionGranted(112) makes EasyPermissions call this method again once request
        // 112 is fully granted, so the code 112 here and in the annotation must agree.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Request code PictureConfig.CHOOSE_REQUEST must match the case in onActivityResult.
            PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCamera(true)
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
        // Once the user has chosen "don't ask again", a new request cannot show a prompt, so the
        // user is sent to the app settings screen instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled pick leaves imagePath and checkImg as they
        // were. get(0) relies on maxSelectNum(1) and on at least one item coming back.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    imagePath = ContextUtils.getSelectFilePath(
                            PictureSelector.obtainMultipleResult(data).get(0));
                    // The path is loaded through Uri.parse so that both file paths and content
                    // URIs that getSelectFilePath may return can be shown.
                    GlideApp.with(this)
                            .load(Uri.parse(imagePath))
                            .into(ivImg);
                    checkImg = true;
                    checkState();
                    break;
            }
        }
    }

    @Override
    protected void beforeSetContentView() {
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_student_authentication;
    }

}
