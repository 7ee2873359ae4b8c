/*
 * Runs the form for creating a community. The user picks an avatar image, types a name, adds up to
 * three tags, picks an area and school, writes an introduction and enters a phone number. The user
 * then requests a verification code, ticks the agreement box and submits. The name field passes
 * through three chained input filters, and every edit is sent to the presenter for checking; the
 * verdict returns through showResult. Submission validates the fields in a fixed order and passes
 * them to the presenter. For this, imagePath, phone, schoolId and tags must already have been
 * filled by the image picker, the get-code button, the zone picker and the add-tag button.
 */
package com.evriro.app.ui.community;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.CreateCommunityContract;
import com.evriro.app.presenter.community.CreateCommunityPresenter;
import com.evriro.app.ui.up.UpZone;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleProgressDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CreateCommunityActivity extends BaseActivity<CreateCommunityPresenter> implements CreateCommunityContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(2131363041)
    TextView tvTitle;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(2131362069)
    EditText edtName;
    @BindView(R.id.tvNameLen)
    TextView tvNameLen;
    @BindView(R.id.textView63)
    TextView tvTip;
    @BindView(R.id.edtTag)
    EditText edtTag;
    @BindView(R.id.tagFlow)
    TagFlowLayout tagFlowLayout;
    @BindView(2131363205)
    TextView tvSchool;
    @BindView(R.id.edtInfo)
    EditText edtInfo;
    @BindView(R.id.tvInfoLen)
    TextView tvInfoLen;
    @BindView(2131362072)
    EditText edtPhone;
    @BindView(R.id.edtPhoneCode)
    EditText edtPhoneCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(2131363112)
    TextView tvCommit;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;

    /**
     * Created anew on each get-code click; onDestroy cancels the latest one so its ticks stop
     * touching the view.
     */
    CountDownTimer countDownTimer;
    /**
     * Built in initEventAndData, so showProgress and hideProgress rely on that having run.
     */
    CircleProgressDialog circleProgressDialog;

    /**
     * phone is set only when the get-code button is pressed, with spaces removed, and that value
     * is what submit sends. code is read from its field at submit time. verifyCode is overwritten
     * by setVerify.
     */
    String code, phone, verifyCode = "200114";

    TagAdapter<String> tagAdapter;
    /**
     * Backs tagAdapter directly, so addTag's changes appear after notifyDataChanged; addTag keeps
     * it at three entries or fewer.
     */
    List<String> tags = new ArrayList<>();

    /**
     * areaId and schoolId are written by the zone picker callback and stay 0 until a zone is
     * picked. NameMaxLen is in weighted units, with ASCII counting 1 and other characters 2, so 20
     * allows 20 ASCII or 10 other characters.
     */
    int schoolId, areaId, NameMaxLen = 20;
    /**
     * imagePath is set only in onActivityResult; submit stops while it is empty.
     */
    String imagePath, communityName, info;

    // Length limit where non-ASCII characters count as two
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        // Weighs the whole existing text first; the loop stops as soon as the weight passes
        // NameMaxLen.
        int dindex = 0;
        int count = 0;
        while (count <= NameMaxLen && dindex < dest.length()) {
            char c = dest.charAt(dindex++);
            if (c < 128) {
                count += 1;
            } else {
                count += 2;
            }
        }
        if (count > NameMaxLen) {
            return dest.subSequence(0, dindex - 1);
        }
        // Adds incoming characters until the weight passes the limit, then drops the one that
        // crossed it. With 19 units present, one non-ASCII character makes 21, so sindex falls to
        // 0 and the input is dropped. With 10 units present, six such characters keep five, for
        // exactly 20.
        int sindex = 0;
        while (count <= NameMaxLen && sindex < source.length()) {
            char c = source.charAt(sindex++);
            if (c < 128) {
                count += 1;
            } else {
                count += 2;
            }
        }
        if (count > NameMaxLen) {
            sindex--;
        }
        // The returned copy replaces the source, and the next filter in the array receives it.
        return source.subSequence(0, sindex);
    };
    /**
     * Drops the whole input, not just the offending character, when any listed ASCII or full-width
     * punctuation appears, and shows a message. Returning null keeps the input unchanged.
     */
    InputFilter filter1 = (source, start, end, dest, dstart, dend) -> {
        Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        Matcher matcher = pattern.matcher(source.toString());
        if (matcher.find()) {
            showMsg("社群名称字数不符或者含emoji表情哦~请进行修改~");
            return "";
        }
        return null;
    };
    /**
     * Same contract as filter1, but it matches surrogate pairs in two high-surrogate blocks and
     * the range U+2600 to U+27FF.
     */
    InputFilter filter2 = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showMsg("社群名称字数不符或者含emoji表情哦~请进行修改~");
                return "";
            }
            return null;
        }
    };


    @Override
    protected void beforeSetContentView() {
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_create_community;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("申请创建社群");
        textLength();
        initTag();
        circleProgressDialog = new CircleProgressDialog(mContext);
    }

    //字符限制
    private void textLength() {
        // Submit starts unclickable; only ticking ivCheck enables it.
        tvCommit.setClickable(false);
        // Filters run in array order, each receiving the previous one's output: length trim, then
        // punctuation, then emoji.
        edtName.setFilters(new InputFilter[]{filter, filter1, filter2});
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This counts the weighted units the filter limits, two to each displayed unit.
                int units = 0;
                for (int i = 0; i < s.length(); i++) {
                    units += s.charAt(i) < 128 ? 1 : 2;
                }
                // Rounds up to displayed units. "ab中" weighs 4 and shows 2; "a" weighs 1 and shows
                // 1. At NameMaxLen 20 the counter tops out at 10, matching "/10".
                int length = (units + 1) / 2;
                //每次输入字符后动态更新测字数
                tvNameLen.setText(length + "/10");
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                //吧名字发出去，请求检测事件
                mPresenter.verifyName(name);
            }
        });
        //手机号码
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text as digits with a space after the third and seventh digit,
                // giving 3-4-4 groups such as "138 1234 5678".
                if (s != null && s.length() != 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // Spaces survive only at positions 3 and 8, the separator slots, so a
                        // space typed anywhere else disappears.
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            stringBuilder.append(s.charAt(i));
                            // When the builder reaches length 4 or 9 with a digit in the last
                            // slot, a space goes before that digit: "1381" becomes "138 1".
                            if (stringBuilder.length() == 4 || stringBuilder.length() == 9) {
                                if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                                    stringBuilder.insert(stringBuilder.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    // Rewrites only when the text differs. setText fires this watcher again, and
                    // on that pass the text is already formatted, which ends the recursion.
                    if (!stringBuilder.toString().equals(s.toString())) {
                        // Puts the cursor after the edit, counted in digits so separators added
                        // or dropped before it are skipped over.
                        int digits = 0;
                        // Example: typing 5 onto "138 1234" gives s "138 12345", start 8, count 1,
                        // so eight digits precede the cursor. Walking "138 1234 5" past eight
                        // digits leaves index 10, after the 5.
                        for (int i = 0; i < start + count; i++) {
                            if (s.charAt(i) != ' ') {
                                digits++;
                            }
                        }
                        int index = 0;
                        while (index < stringBuilder.length() && digits > 0) {
                            if (stringBuilder.charAt(index++) != ' ') {
                                digits--;
                            }
                        }
                        edtPhone.setText(stringBuilder.toString());
                        edtPhone.setSelection(index);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 is eleven digits plus two separators. Only the color changes; the click
                // handler does its own length check.
                if (s.length() == 13) {
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                } else {
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGray));
                }
            }
        });
        //info
        edtInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw chars, so a non-ASCII character counts once here, unlike in the name
                // counter.
                int infoLen = s.length();
                tvInfoLen.setText(infoLen + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ivImg, R.id.tvAddTag, R.id.tvAddSchool, R.id.tvCommit, R.id.ivCheck, R.id.tvGetCode, 2131363035, R.id.tvRule0})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivImg:
                methodRequiresTwoPermission();
                break;
            case R.id.tvAddTag:
                String trim = edtTag.getText().toString().trim();
                // Blank or whitespace-only input adds nothing.
                if (TextUtils.isEmpty(trim)) return;
                addTag(trim);
                break;
            case R.id.tvAddSchool:
                // Reuses a picker already attached if there is one. The callback is registered
                // again on each click so the picked area and school land in this activity's
                // fields.
                UpZone fragment = findFragment(UpZone.class);
                if (fragment == null) {
                    fragment = UpZone.newInstance(1);
                }
                fragment.setOnSelectZone((province, city, id, s) -> {
                    tvSchool.setText(province + "  > " + city + "  >");
                    areaId = id;
                    schoolId = s;
                });
                // Prevents showing the same dialog twice while it is on screen.
                if (!fragment.isVisible()) {
                    fragment.show(getSupportFragmentManager(), "upzone");
                }
                break;
            case R.id.tvRule0:
                JumpUtils.toWebViewNoShare(mContext, Constants.bbsAgreement);
                break;
            case R.id.tvGetCode:
                // The formatter's spaces are removed, so eleven digits are needed; longer input
                // also passes.
                phone = edtPhone.getText().toString().replaceAll(" ", "");
                if (phone.length() < 11) {
                    showMsg("输入正确手机号");
                    return;
                }
                // Sixty seconds in one-second ticks. The button is unclickable while ticking and
                // onFinish restores it with retry text.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetCode.setClickable(false);
                        tvGetCode.setText("重新获取(" + (millisUntilFinished / 1000) + "s)");
                    }

                    @Override
                    public void onFinish() {
                        tvGetCode.setText("重新获取");
                        tvGetCode.setClickable(true);
                    }
                };
                countDownTimer.start();
                mPresenter.getVerify(phone);
                break;
            case R.id.tvCommit:
                // Checks run in order and stop at the first failure: avatar, name, introduction,
                // phone, code. phone is the number captured at the last get-code click, so an edit
                // made to the field afterwards is not sent.
                communityName = edtName.getText().toString().trim();
                code = edtPhoneCode.getText().toString();
                info = edtInfo.getText().toString().trim();
                if (TextUtils.isEmpty(imagePath)) {
                    showMsg("请选择社群头像");
                    return;
                }
                // Raw char count after trimming, not the weighted units the filter uses.
                if (communityName.length() < 2) {
                    showMsg("社群名称字数不符或者含emoji表情哦~请进行修改~");
                    return;
                }
                if (info.length() < 30) {
                    showMsg("社群介绍字数不符~请进行修改~");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showMsg("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showMsg("请输入验证码");
                    return;
                }
                mPresenter.commit(imagePath, communityName, tags, info, phone, code, schoolId);
                break;
            case R.id.ivCheck:
                // The agreement box state; submit is clickable only while it is true.
                check = !check;
                ivCheck.setImageResource(check ? R.drawable.check_community_select : R.drawable.check_community_normal);
                if (check) {
                    tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_select));
                    tvCommit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvCommit.setClickable(true);
                } else {
                    tvCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal));
                    tvCommit.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGray));
                    tvCommit.setClickable(false);
                }
                break;
            case 2131363035:
                onBackPressedSupport();
                break;
        }
    }

    boolean check;

    private void addTag(String trim) {
        // Holds at most three tags: adding "d" to [a, b, c] drops the oldest, giving [b, c, d].
        // Duplicates are accepted.
        if (tags.size() < 3) {
            tags.add(trim);
        } else {
            tags.remove(0);
            tags.add(trim);
        }
        tagAdapter.notifyDataChanged();
        edtTag.setText("");
    }

    private void initTag() {
        // Each tag becomes a freshly inflated TextView; the adapter reads tags by reference.
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tag = (TextView) getLayoutInflater().inflate(R.layout.community_create_tag_text,
                        tagFlowLayout, false);
                tag.setText(s);
                return tag;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void showResult(int success) {
        // -1 shows the tip, 1 hides it and 0 closes the screen; any other value is ignored.
        if (success == -1) {
            tvTip.setVisibility(View.VISIBLE);
        } else if (success == 1) {
            tvTip.setVisibility(View.GONE);
        } else if (success == 0) {
            finish();
        }
    }

    @Override
    public void setVerify(String verify) {
        verifyCode = verify;
    }

    @Override
    public void showProgress(String msg) {
        // Repeated calls reuse the visible dialog and only change its message.
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
        circleProgressDialog.changeText(msg);
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing())
            circleProgressDialog.dismiss();
    }

    /**
     * 112 ties this to the permission request, so the method reruns by itself once both
     * permissions are granted. Request code CHOOSE_REQUEST must match onActivityResult.
     */
    @AfterPermissionGranted(112)
    private void methodRequiresTwoPermission() {
        String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perm)) {
            // Opens the image gallery, limited to one pick, with a camera entry in a three-column
            // grid.
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCamera(true)
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .withAspectRatio(1, 1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            EasyPermissions.requestPermissions(this, "App需要一些权限确保正常运行", 112, perm);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog. After an ordinary denial nothing
        // happens, and tapping the image asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, such as a cancelled picker, leave imagePath unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                // maxSelectNum(1) makes the first entry the only one; the path is parsed as a Uri
                // to load the preview.
                imagePath = ContextUtils.getSelectFilePath(localMedias.get(0));
                GlideApp.with(this).load(Uri.parse(imagePath)).into(ivImg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and cancelling the timer stop them acting after destruction. The
        // null check covers the case where no code was ever requested.
        if (circleProgressDialog != null) {
            circleProgressDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
