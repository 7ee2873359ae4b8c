/*
 * Collects a school, four pictures, a name and a description, then passes them to the presenter's
 * save call. Each input change updates one of four check flags and then calls checkState, which
 * styles the commit button and makes it clickable only when all four flags hold. A non-empty name
 * edit is sent to the presenter's verifyName together with the chosen schoolId, and the answer
 * returns through onVerifyName, which sets tvTip's visibility and then re-evaluates. The presenter
 * drives the progress dialog, and it calls either showResult to close the screen or setCanUp to
 * allow another submit.
 */
package com.evriro.app.ui.classify.pet;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.evriro.app.contract.classify.pet.CreatePetArchivesContract;
import com.evriro.app.presenter.classify.pet.CreatePetArchivesPresenter;
import com.evriro.app.ui.up.UpZone;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CreatePetArchivesActivity extends BaseActivity<CreatePetArchivesPresenter> implements CreatePetArchivesContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.edtInfo)
    EditText edtInfo;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.ivImg)
    ImageView ivImg1;
    @BindView(R.id.ivPet0)
    ImageView ivImg2;
    @BindView(R.id.ivPet1)
    ImageView ivImg3;
    @BindView(R.id.ivPet2)
    ImageView ivImg4;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Fixed-size list from Arrays.asList, so set works but add or remove would throw. An empty
     * string marks an unfilled slot, and the index matches imageViews and lastImage.
     */
    List<String> imgList = Arrays.asList("", "", "", "");
    ImageView[] imageViews;
    /**
     * Slot index (0 to 3) set by the last image click and read in onActivityResult to place the
     * picked file.
     */
    int lastImage;
    /**
     * Limit in width units as counted by nameLengthFilter: a char below 128 counts 1 and any other
     * char counts 2.
     */
    int NameMaxLen = 20;
    CircleProgressDialog circleProgressDialog;
    /**
     * Zero means no school has been picked yet. It gates the commit state and the name field, and
     * it is sent to both verifyName and save.
     */
    int schoolId;
    int areaId;
    /**
     * Blocks repeated saves. It is cleared when a save is sent and set again only by setCanUp.
     */
    boolean clickOnce = true;
    boolean checkName;
    boolean checkInfo;
    boolean checkPicture;
    boolean checkSchool;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("建立校宠档案");
        // The order here must match the lastImage values 0 to 3 assigned in onClick.
        imageViews = new ImageView[]{ivImg1, ivImg2, ivImg3, ivImg4};
        circleProgressDialog = new CircleProgressDialog(mContext);
        // The name stays unfocusable until the zone picker returns a school, so tapping it only
        // reaches onClick.
        edtName.setFocusable(false);
        watchText();
        // Runs once with everything empty, so the commit button starts in its disabled look.
        checkState();
    }

    /**
     * Measures dest, minus the range being replaced, in width units, then keeps the longest prefix
     * of source that still fits.
     * Example: dest is 18 ASCII chars (18 units) and source is "你好". "你" brings it to 20 and "好"
     * to 22, so only "你" is kept.
     */
    private InputFilter nameLengthFilter = (source, start, end, dest, dstart, dend) -> {
        int len, length = 0;
        // Skips the chars in dest that the edit replaces, and stops counting as soon as the
        // running width passes NameMaxLen.
        for (len = 0; length <= NameMaxLen && len < dest.length(); len++) {
            if (len >= dstart && len < dend) {
                continue;
            }
            char c = dest.charAt(len);
            if (c < 128) {
                length++;
            } else {
                length += 2;
            }
        }

        if (length > NameMaxLen) {
            return dest.subSequence(0, len - 1);
        }

        int len2;
        for (len2 = 0; length <= NameMaxLen && len2 < source.length(); len2++) {
            char c = source.charAt(len2);
            if (c < 128) {
                length++;
            } else {
                length += 2;
            }
        }
        // The loop exits only after counting the char that pushed the width over the limit, so
        // len2 steps back to drop it. A char that lands exactly on 20 is kept.
        if (length > NameMaxLen) {
            len2--;
        }
        return source.subSequence(0, len2);
    };

    @OnClick({R.id.back, R.id.ivAddSchool, R.id.tvSchool, R.id.ivImg, R.id.ivPet0, R.id.ivPet1, R.id.ivPet2, R.id.tvCommit, R.id.edtName})
    public void onClick(View view) {
        UpZone upZone;
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.ivImg:
                lastImage = 0;
                // Only the first slot opens the picker with cropping enabled. The other three take
                // the picked image as it is.
                methodRequiresTwoPermission(true);
                break;
            case R.id.ivPet0:
                lastImage = 1;
                methodRequiresTwoPermission(false);
                break;
            case R.id.ivPet1:
                lastImage = 2;
                methodRequiresTwoPermission(false);
                break;
            case R.id.ivPet2:
                lastImage = 3;
                methodRequiresTwoPermission(false);
                break;
            case R.id.tvCommit:
                // While tvTip is visible, a submit only shows a message and sends nothing.
                if (tvTip.getVisibility() == View.VISIBLE) {
                    showMsg("宠物名已存在!");
                    return;
                }
                if (clickOnce) {
                    String name = edtName.getText().toString().trim();
                    String info = edtInfo.getText().toString().trim();
                    mPresenter.save(schoolId, name, info, imgList);
                    clickOnce = false;
                }
                break;
            case R.id.tvSchool:
            case R.id.ivAddSchool:
                // Reuses the dialog fragment if it is already attached. The callback is set on
                // every open, so the newest listener always handles the choice.
                upZone = findFragment(UpZone.class);
                if (upZone == null) {
                    upZone = UpZone.newInstance(1);
                }
                upZone.setOnSelectZone((province, city, areaId, schoolId) -> {
                    tvSchool.setText(province + "  > " + city + "  >");
                    this.areaId = areaId;
                    this.schoolId = schoolId;
                    // Choosing a school is what unlocks typing in the name field.
                    edtName.setFocusable(true);
                    edtName.setFocusableInTouchMode(true);
                    checkState();
                });
                // Guards against showing the same fragment twice while it is already on screen.
                if (!upZone.isVisible()) {
                    upZone.show(getSupportFragmentManager(), "upzone");
                }
                break;
            case R.id.edtName:
                // Fires only through the click binding. A message is shown while schoolId is still
                // 0.
                if (schoolId == 0) {
                    showMsg("请先选择学校！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * If any char in the inserted text matches the class, the whole insert is dropped by returning
     * an empty string. Returning null keeps the input unchanged.
     */
    InputFilter symbolFilter = (src, start, end, dst, dstart, dend) -> {
        String ss = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(ss);
        Matcher matcher = pattern.matcher(src.toString());
        if (matcher.find()) {
            return "";
        }
        return null;
    };

    //禁止输入emoji表情
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);

            // As with symbolFilter, a single match rejects the entire inserted chunk.
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    @AfterPermissionGranted(112)
    private void methodRequiresTwoPermission(boolean isCrop) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // With both storage permissions granted, this opens a single-image gallery that also
        // offers the camera, with a 1:1 aspect for cropping. The pick comes back to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        if (EasyPermissions.hasPermissions(this, perms)) {
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isEnableCrop(isCrop)
                    .isCamera(true)
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .withAspectRatio(1, 1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // Asks for the permissions under request code 112, the same code the annotation on
            // this method names.
            EasyPermissions.requestPermissions(this, "App需要一些权限确保正常运行", 112, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Once a permission is permanently denied, the system will not prompt again, so the user
        // is sent to the app settings screen instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    private void watchText() {
        // Replaces any filters set in the layout, so only the width filter applies to the name.
        edtName.setFilters(new InputFilter[]{nameLengthFilter});
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Every non-empty change asks the server to check the name under the current
                // schoolId. Clearing the field skips the check, clears checkName and re-evaluates
                // the commit state. Otherwise checkState runs later, in onVerifyName.
                checkName = text.length() > 0;
                if (s.length() > 0) {
                    mPresenter.verifyName(text, schoolId);
                } else {
                    checkState();
                }
            }
        });
        edtInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The description counts as filled at any non-zero length, whitespace included,
                // although save sends the trimmed text.
                checkInfo = s.length() > 0;
                checkState();
            }
        });
    }

    private void checkState() {
        // Starts as true and any single empty slot turns it off. All four images are required.
        checkPicture = true;
        for (String url : imgList) {
            if (TextUtils.isEmpty(url)) {
                checkPicture = false;
            }
        }
        checkSchool = schoolId != 0;

        if (checkPicture && checkSchool && checkName && checkInfo) {
            tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_select));
            tvCommit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            // Turning off clickability is what keeps the tvCommit branch of onClick from running
            // until every check passes.
            tvCommit.setClickable(true);
        } else {
            tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal));
            tvCommit.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGray));
            tvCommit.setClickable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Takes the first entry, since the picker is limited to one selection.
                String path = ContextUtils.getSelectFilePath(selectList.get(0));
                Log.e("path", path);
                // Overwrites whatever was stored in that slot before, then shows the same path in
                // the matching view.
                imgList.set(lastImage, path);
                GlideApp.with(this).load(Uri.parse(path)).centerCrop().into(imageViews[lastImage]);
                checkState();
            }
        }
    }

    @Override
    public void showResult() {
        finish();
    }

    @Override
    public void showProgress(String msg) {
        // Reuses one dialog. Later calls while it is showing only change its text.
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
    public void onVerifyName(boolean exist) {
        // Sets tvTip from the flag: hidden when exist is true and shown otherwise. While shown, it
        // blocks submit in onClick.
        tvTip.setVisibility(exist ? View.INVISIBLE : View.VISIBLE);
        checkState();
    }

    @Override
    protected void beforeSetContentView() {
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_create_pet;
    }

    @Override
    public void setCanUp(boolean can) {
        // Ignores its argument and always re-arms clickOnce, so the next commit click sends
        // another save.
        clickOnce = true;
    }
}
