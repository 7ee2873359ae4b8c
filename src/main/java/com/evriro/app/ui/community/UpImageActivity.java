/*
 * Screen for composing a post with text and up to nine pictures, in one of three modes chosen by
 * the "type" intent extra: a community post, a pet record, or a help request with an anonymity
 * toggle. The picture grid is backed by a list of PictureBean items in which an entry with an
 * empty picture acts as the add slot. Tapping any item requests storage permissions and opens the
 * picture selector, and onActivityResult merges the picks back into the list. Submit validates the
 * input for the current mode and calls the presenter. clickOnce blocks repeat submissions until
 * canUp re-enables it, and showResult closes the screen.
 */
package com.evriro.app.ui.community;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evriro.app.R;
import com.evriro.app.adapter.community.UpImageAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.contract.community.UpImageContract;
import com.evriro.app.presenter.community.UpImagePresenter;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UpImageActivity extends BaseActivity<UpImagePresenter> implements UpImageContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Values of the "type" extra. On submit, any value other than COMMUNITY or PET takes the help
     * branch, while only HELP shows the anonymity row.
     */
    public static final int COMMUNITY = 0;
    public static final int PET = 1;
    public static final int HELP = 2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editTextTextMultiLine)
    EditText editText;
    @BindView(R.id.linAnonymity)
    LinearLayout linAnonymity;
    @BindView(R.id.ivAnonymity)
    ImageView ivAnonymity;
    @BindView(R.id.tvAnonymity)
    TextView tvAnonymity;

    UpImageAdapter adapter;
    List<PictureBean> imgList = new ArrayList<>();
    boolean replace;//替换条目图片
    int lastPosition;//上次选中条目下标

    CircleProgressDialog circleProgressDialog;

    int type;
    int communityId, petId;
    /**
     * clickOnce starts true and is cleared on each submit attempt; every validation failure and
     * every canUp call set it back to true.
     */
    boolean clickOnce = true, isAnonymous;//是否匿名

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_up_image;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Missing extras default to 0, so a screen started without "type" behaves as a community
        // post.
        communityId = getIntent().getIntExtra("communityId", 0);
        petId = getIntent().getIntExtra("petId", 0);
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText("发布动态");
        // Only pet mode caps the text at 200 characters.
        if (type == PET)
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        else if (type == HELP) {
            tvTitle.setText("发布求助");
            linAnonymity.setVisibility(View.VISIBLE);
            // Help mode starts non-anonymous and paints the toggle to match.
            isAnonymous = false;
            changeAnonymous();
        }

        // The list starts with a single empty-picture entry that serves as the add slot.
        imgList.add(new PictureBean(""));
        adapter = new UpImageAdapter(R.layout.item_up_image, imgList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // An item that already has a picture is replaced by one new pick. The add slot instead
            // allows 10 minus the item count, e.g. 3 pictures plus the slot gives 10 - 4 = 6,
            // which keeps the total at nine.
            replace = !TextUtils.isEmpty(this.adapter.getData().get(position).getPicture());
            lastPosition = position;
            methodRequiresTwoPermission(replace ? 1 : 10 - this.adapter.getData().size());
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivClose) {
                // After a picture is removed, a new add slot is appended only if the last item is
                // not already the slot and fewer than 9 items remain. For example, removing one of
                // 9 full pictures leaves 8, so a slot is added. The single & evaluates both sides.
                this.adapter.remove(position);
                int last = this.adapter.getData().size();
                boolean add = this.adapter.getData().size() < 9;
                if ((!TextUtils.equals("", this.adapter.getData().get(last - 1).getPicture())) & add) {
                    this.adapter.addData(new PictureBean(""));
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        circleProgressDialog = new CircleProgressDialog(mContext);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Repaints the icon and the label colour from isAnonymous; call it after every change of the
     * flag.
     */
    private void changeAnonymous() {
        if (isAnonymous) {
            ivAnonymity.setImageResource(R.drawable.check_community_select);
            tvAnonymity.setTextColor(Color.parseColor("#FFB80A"));
        } else {
            ivAnonymity.setImageResource(R.drawable.check_community_normal);
            tvAnonymity.setTextColor(Color.parseColor("#BFBFBF"));
        }
    }

    @OnClick({R.id.ivClose, R.id.tvSubmit, R.id.ivAnonymity, R.id.tvAnonymity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                onBackPressedSupport();
                break;
            case R.id.ivAnonymity:
            case R.id.tvAnonymity:
                isAnonymous = !isAnonymous;
                changeAnonymous();
                break;
            case R.id.tvSubmit:
                String text = editText.getText().toString().trim();
                // clickOnce is cleared before validation, so each early return must set it back to
                // true, or submit stays inactive until canUp.
                if (clickOnce) {
                    clickOnce = false;
                    //社区
                    if (type == COMMUNITY) {
                        // Community mode needs text or at least one picture; the first item is the
                        // empty add slot when no picture has been chosen.
                        if (TextUtils.isEmpty(adapter.getData().get(0).getPicture()) & TextUtils.isEmpty(text)) {
                            clickOnce = true;
                            showMsg("请输入内容！");
                            return;
                        }
                        // Without text the whole adapter list is sent. With text but no picture,
                        // an empty list is sent instead of the lone add slot.
                        if (TextUtils.isEmpty(text))
                            mPresenter.commit(type, communityId, text, adapter.getData());
                        else {
                            if (TextUtils.isEmpty(adapter.getData().get(0).getPicture()))
                                mPresenter.commit(type, communityId, text, new ArrayList<>());
                            else
                                mPresenter.commit(type, communityId, text, adapter.getData());
                        }
                    }
                    //宠记
                    else if (type == PET) {
                        // Pet mode checks for a picture first, then for text.
                        if (TextUtils.isEmpty(adapter.getData().get(0).getPicture())) {
                            clickOnce = true;
                            showMsg("请选择图片！");
                            return;
                        } else if (TextUtils.isEmpty(text)) {
                            clickOnce = true;
                            showMsg("请输入内容！");
                            return;
                        }
                        mPresenter.commit(type, petId, text, adapter.getData());
                    }
                    //求助
                    else {
                        // Help mode requires both text and a picture; the anonymity flag is sent
                        // as 1 or 0.
                        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(adapter.getData().get(0).getPicture())) {
                            clickOnce = true;
                            showMsg("请输入内容或图片");
                            return;
                        }
                        mPresenter.commitHelp(isAnonymous ? 1 : 0, text, adapter.getData());
                    }
                }
                break;
        }
    }

    /**
     * Closes the screen when the presenter reports a result.
     */
    @Override
    public void showResult() {
        finish();
    }

    /**
     * Request code CHOOSE_REQUEST must match the case handled in onActivityResult.
     */
    private void openImage(int num) {
        // Opens the gallery for images only, with a camera entry, a three-column grid, a 1:1
        // aspect ratio setting and at most num selections.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .maxSelectNum(num)
                .imageSpanCount(3)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the grid and replace untouched; replace is recomputed on the
        // next item tap.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    List<PictureBean> list = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        String compressPath = ContextUtils.getSelectFilePath(localMedia);
                        list.add(new PictureBean(compressPath));
                    }

                    // The count includes the add slot still in the adapter, so the limit is 10.
                    // Starting from the add slot alone and picking 3 gives 1 + 3 = 4 < 10, so a
                    // new add slot follows the 3 pictures.
                    if (adapter.getData().size() + list.size() < 10)
                        list.add(new PictureBean(""));

                    // In replace mode only the first pick is used, and the tapped item is updated
                    // in place. Otherwise the tapped add slot is removed and the picks are
                    // appended, followed by a new slot when there is still room.
                    if (replace) {
                        adapter.getData().get(lastPosition).setPicture(list.get(0).getPicture());
                        adapter.notifyItemChanged(lastPosition);
                    } else {
                        adapter.remove(lastPosition);
                        adapter.addData(list);
                    }
                    replace = false;
                    break;
            }
        }
    }

    /**
     * Opens the picker when both storage permissions are held; otherwise asks for them under
     * request code 112.
     */
    @AfterPermissionGranted(112)
    private void methodRequiresTwoPermission(int num) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openImage(num);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "App需要一些权限确保正常运行", 112, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permission denied with "don't ask again" can only be granted from the system settings,
        // so the settings dialog is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void showProgress(String title) {
        // If the dialog is already open, only its text is updated, so repeated calls don't stack
        // dialogs.
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
        circleProgressDialog.changeText(title);
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing())
            circleProgressDialog.dismiss();
    }

    @Override
    public void canUp(boolean can) {
        // Re-enables submit; the can argument is not read.
        clickOnce = true;
    }

    /**
     * One grid entry. An empty picture string marks the add slot; otherwise the entry holds the
     * selected file path.
     */
    public static class PictureBean {
        String picture;

        public PictureBean(String picture) {
            this.picture = picture;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
