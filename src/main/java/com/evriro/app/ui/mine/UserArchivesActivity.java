/*
 * Lets the user edit a profile: avatar, nickname, signature, sex, birthday, student status with
 * school, and interest tags. initEventAndData asks the presenter for the current profile and the
 * full tag list. The view callbacks showUserInfo and showTag then fill the screen and the sex,
 * student, birthDay, schoolId and datas fields. Clicks and the picture-picker result update those
 * fields and imgPath, and the toolbar's right button passes them all to the presenter's saveInfo.
 * showProgress and hideProgress let the presenter drive a loading dialog.
 */
package com.evriro.app.ui.mine;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obs.services.LogConfigurator;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.ObjectMetadata;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.GlideApp;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.mine.UserArchivesContract;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.model.bean.UserTagsBean;
import com.evriro.app.presenter.mine.UserArchivesPresenter;
import com.evriro.app.ui.up.UpZone;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.RandomUtil;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.CircleProgressDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class UserArchivesActivity extends BaseActivity<UserArchivesPresenter> implements UserArchivesContract.View {
    @BindView(R.id.head)
    CircleImageView ivHead;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_sign)
    EditText edtSign;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.lin_school)
    LinearLayout schoolLin;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.flow)
    TagFlowLayout flowLayout;

    /**
     * imgPath is the chosen avatar path and stays null until a picture comes back; tagIds is the
     * comma-joined list of tag ids built on save.
     */
    String imgPath,tagNames,tagIds;
    CommToolBar commToolBar;
    /**
     * Tag beans in the same order as the flow layout's positions, so a selected position indexes
     * straight into this list.
     */
    List<UserTagsBean> datas=new ArrayList<>();
    /**
     * sex is shown as male only when it is 1; student is 1 or 0 and decides whether the school row
     * is visible.
     */
    int sex,student;//性别 学生
    String birthDay;
    /**
     * Both come from the zone picker; schoolId is also loaded from the profile and reset to 0 when
     * the user switches to non-student.
     */
    int areaId,schoolId;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirth;
    DatePickerDialog datePickerDialog;
    /**
     * These hold today's date from initEventAndData; the picker itself is built with its own start
     * date.
     */
    int year;
    int month;
    int day;
    CircleProgressDialog circleProgressDialog;
    @Inject
    ObsClient obsClient;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_edt_user_info;
    }

    @Override
    protected void initEventAndData() {
        commToolBar = new CommToolBar(this, view -> onBackPressedSupport());
        commToolBar.getTitleTV().setText("编辑资料");
        commToolBar.getRight2LL().setVisibility(View.VISIBLE);
        commToolBar.getRightTV().setText("确认修改");
        commToolBar.getRightTV().setTextSize(14f);
        commToolBar.getRightTV().setTextColor(Color.parseColor("#FEB955"));
        circleProgressDialog=new CircleProgressDialog(mContext);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker opens on 1 January 2002 because DatePickerDialog months are zero-based. Its
        // callback adds 1, so choosing 5 March 2002 (month1 = 2) stores and shows "2002-3-5", with
        // no zero padding.
        datePickerDialog = new DatePickerDialog(mContext,
                (view, year1, month1, dayOfMonth) ->{
                    birthDay = year1 + "-" + (month1 + 1)+ "-" + dayOfMonth;
                    tvBirth.setText(birthDay);
                    datePickerDialog.dismiss();
                }, 2002,
                0, 1);
        // The profile result reaches showUserInfo and the tag list reaches showTag.
        mPresenter.getUserInfo();//获取用户个人信息
        mPresenter.getTag();//获取全部标签
    }
    @OnClick({R.id.edt_head, R.id.toolbar_right_tv, R.id.lin_birthday, R.id.lin_school, R.id.lin_sex, R.id.lin_student})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.edt_head:
                // Opens the gallery for images only, with a camera entry, a single selection and
                // square cropping; the result arrives in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .isCamera(true)
                        .maxSelectNum(1)
                        .imageSpanCount(3)// 每行显示个数int
                        .isEnableCrop(true)// 是否裁剪true or false
                        .withAspectRatio(1,1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.lin_birthday://出生日期
                datePickerDialog.show();
                break;
            case R.id.lin_school://选择学校
                // Reuses an UpZone fragment already attached to this activity and creates one with
                // argument 1 only when none is found; the callback is set again each time so it
                // writes to this activity's tvSchool, areaId and schoolId.
                UpZone zone=findFragment(UpZone.class);
                if (zone==null)
                    zone=UpZone.newInstance(1);
                zone.setOnSelectZone((province, city, id, school) -> {
                    tvSchool.setText(province+"  > "+city+"  >");
                    areaId=id;
                    schoolId=school;
                });
                // The visibility check keeps the same dialog fragment from being shown again while
                // it is already on screen.
                if (!zone.isVisible())
                    zone.show(getSupportFragmentManager(),"upzone");
                break;
            case R.id.lin_sex:
                // Each tap flips between the two values; since sex starts at 0, a tap before the
                // profile loads shows male and sets 1.
                if (sex==1){
                    tvSex.setText("女");
                    sex=0;
                }else {
                    tvSex.setText("男");
                    sex=1;
                }
                break;
            case R.id.lin_student://是否学生
                // Switching to non-student hides the school row and zeroes schoolId, so saveInfo
                // then gets no school, but areaId is kept.
                if (student==1){
                    tvStudent.setText("非学生");
                    student=0;
                    schoolLin.setVisibility(View.GONE);
                    schoolId=0;
                }else {
                    tvStudent.setText("学生");
                    student=1;
                    schoolLin.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.toolbar_right_tv://编辑用户资料
                String name=edtName.getText().toString().trim();
                String sign=edtSign.getText().toString().trim();
                // The nickname is trimmed first, so input made only of whitespace is rejected too.
                if (TextUtils.isEmpty(name)){
                    showMsg("昵称不能为空!");
                    return;
                }
                // getSelectedList returns adapter positions, and each one is mapped through datas
                // to its tag's id. For positions {0, 2} whose tags have ids 7 and 9, the builder
                // holds "7,9," and the trailing comma is cut to give "7,9". With nothing selected,
                // tagIds keeps whatever value it already had.
                Set<Integer> ids = flowLayout.getSelectedList();
                if (ids.size()>0){
                    StringBuilder builder=new StringBuilder();
                    for (Integer integer : ids) {
                        builder.append(datas.get(integer).getId());
                        builder.append(",");
                    }
                    tagIds=builder.replace(builder.lastIndexOf(","),builder.length(),"").toString();
                }
                LogConfigurator.setLogLevel(LogConfigurator.TRACE);
                // imgPath is null when no new avatar was picked, and birthDay is the raw profile
                // value unless the date picker replaced it.
                mPresenter.saveInfo(imgPath,sex,name,sign,tagIds,birthDay,areaId,schoolId,student);
                break;
        }
    }

    /**
     * 测试上传文件
     */
    private void testUp(){
        // Uploads the picture at imgPath to Constants.BUCKET under the img_test prefix with the
        // name test.jpg. The path is also parsed as a Uri and opened through the ContentResolver,
        // and the stream's available() count becomes the content length. Progress is logged every
        // 100 * 1024 bytes, and not-found, OBS and I/O failures are only printed.
        PutObjectRequest request=new PutObjectRequest(Constants.BUCKET,Constants.img_test+"test.jpg");
        request.setFile(new File(imgPath));
        ContentResolver resolver=mContext.getContentResolver();
        try{
            FileDescriptor descriptor1=resolver.openFileDescriptor(Uri.parse(imgPath),"r").getFileDescriptor();
            FileInputStream inputStream=new FileInputStream(descriptor1);
            ObjectMetadata meta=new ObjectMetadata();
            meta.setContentLength((long) inputStream.available());
            request.setMetadata(meta);
            request.setInput(inputStream);
            request.setProgressListener(status -> Log.e("---",""+status.getTransferPercentage()));
            request.setProgressInterval(100*1024);
            obsClient.putObject(request);
        }catch (FileNotFoundException | ObsException e){
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        // The isShowing checks let these be called repeatedly without stacking a second dialog or
        // dismissing one that is not showing.
        if (!circleProgressDialog.isShowing())
            circleProgressDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing())
            circleProgressDialog.dismiss();
    }

    @Override
    public void showUserInfo(UserDataBean userDataBean) {
        ImageLoader.load(mContext,userDataBean.getHeadImgUrl(),ivHead);
        // The birthday is shown as a hint with everything from the first space on dropped, so
        // "2002-01-01 00:00:00" appears as "2002-01-01"; getBirthday must not be null here, and
        // the birthDay field below keeps the full string.
        tvBirth.setHint(userDataBean.getBirthday().split(" ")[0]);
        // Student status is inferred from whether a school name is present, not read from a stored
        // flag.
        if (!TextUtils.isEmpty(userDataBean.getSchoolName())){
            schoolLin.setVisibility(View.VISIBLE);
            student=1;
            tvStudent.setHint("学生");
            tvSchool.setHint(userDataBean.getSchoolName());
        }else {
            student=0;
            tvStudent.setHint("非学生");
        }
        sex=userDataBean.getSex();
        if (sex==1){
            tvSex.setText("男");
        }else {
            tvSex.setText("女");
        }
        birthDay=userDataBean.getBirthday();
        schoolId=userDataBean.getSchoolId();
        edtName.setText(userDataBean.getNickname());
        // A null or empty signature becomes an empty field.
        edtSign.setText(TextUtils.isEmpty(userDataBean.getSign())?"":userDataBean.getSign());
    }

    @Override
    public void showTag(List<UserTagsBean> tags) {
        // Replacing datas here keeps it index-aligned with the adapter built below, which is what
        // the save step relies on when it reads tag ids.
        datas=tags;
        List<String> mDatas=new ArrayList<>();
        for (UserTagsBean tags1 : datas) {
            mDatas.add(tags1.getName());
        }
        TagAdapter<String> mAdapter=new TagAdapter<String>(mDatas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with flowLayout as parent but not attached, so the layout params apply
                // and the flow layout adds the view itself.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.textview_user_tag1, flowLayout, false);
                tv.setText("#"+s);
                return tv;
            }
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                // Each selection gets a new random color through Color.parseColor, so
                // RandomUtil.randomColor must return a string that parseColor accepts.
                tv.setTextColor(Color.parseColor(RandomUtil.randomColor()));
            }
            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                // A deselected tag goes back to the fixed grey.
                tv.setTextColor(Color.parseColor("#A8A8A8"));
            }
        };
        flowLayout.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under CHOOSE_REQUEST is handled; any other result is ignored.
        if (resultCode==RESULT_OK){
            if (requestCode== PictureConfig.CHOOSE_REQUEST){
                List<LocalMedia> medias=PictureSelector.obtainMultipleResult(data);
                // With maxSelectNum(1) only the first item matters; an empty result list would
                // throw IndexOutOfBoundsException here.
                LocalMedia media=medias.get(0);
                imgPath= ContextUtils.getSelectFilePath(media);
                // Glide previews the chosen image right away; the path itself is sent only when
                // the user saves.
                GlideApp.with(mContext)
                        .load(Uri.parse(imgPath))
                        .into(ivHead);
            }
        }
    }

    @Override
    protected void beforeSetContentView() {

    }


}
