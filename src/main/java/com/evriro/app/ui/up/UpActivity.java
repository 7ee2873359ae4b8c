/*
 * Screen for posting either a set of up to nine pictures or a single video, with a title, an
 * optional story, a category and an event label. Taps pass through a storage-permission check into
 * the gallery picker. The picker callbacks fill the picture grid, or read the video's size,
 * rotation and duration and take one of its frames as the cover, and they record the active mode
 * in pageTag. Commit builds a JSON body from the form plus the mode's own fields and hands it,
 * with the media, to the presenter. The presenter calls back into this view to supply category and
 * event lists, report upload progress, toggle the progress dialog and open the result screen.
 */
package com.evriro.app.ui.up;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.obs.services.model.ProgressStatus;
import com.evriro.app.R;
import com.evriro.app.adapter.up.ImageSelectAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.GlideApp;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.contract.up.UpContract;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.EventsBean;
import com.evriro.app.model.bean.UpVideoBean;
import com.evriro.app.presenter.up.UpPresenter;
import com.evriro.app.ui.pop.UpClassifyPop;
import com.evriro.app.ui.pop.UpEventPop;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;
import com.evriro.app.widget.CircleProgressDialog;
import com.evriro.app.widget.MyToolBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UpActivity extends BaseActivity<UpPresenter> implements UpContract.View, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.linChooseType)
    LinearLayout linChooseType;
    @BindView(R.id.linUpVideo)
    LinearLayout linUpVideo;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.tvVideoProgress)
    TextView tvVideoProgress;
    @BindView(R.id.videoProgress)
    ProgressBar videoProgress;
    @BindView(R.id.edtStory)
    EditText edtStory;
    @BindView(R.id.tvStoryLength)
    TextView tvStoryLength;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.relativePicture)
    RelativeLayout relativePicture;
    @BindView(R.id.relativeVideo)
    RelativeLayout relativeVideo;
    @BindView(R.id.myToolBar)
    MyToolBar myToolBar;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEvent)
    TextView tvEvent;
    @BindView(R.id.linEvent)
    LinearLayout linEvent;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    UpEventPop upEventPop;
    UpClassifyPop upClassifyPop;
    ImageSelectAdapter imageSelectAdapter;

    /**
     * -1 means no media is chosen yet. The picker callbacks set 0 or 1, and ivClose sets it back
     * to -1. Commit sends nothing while it is -1.
     */
    int pageTag = -1; //1-上传视频 0-上传图片
    /**
     * Category id from the classify popup; 0 means none was picked, and commit then leaves typeId
     * out of the body.
     */
    int typeId;

    CircleProgressDialog circleProgressDialog;

    boolean clickOnce = true;

    String videoPath;
    /**
     * Cover image sent with a video: first filled by cover() with a saved frame, then replaced by
     * the path of a picture chosen through tvChangeThumb.
     */
    String coverPath;
    /**
     * Cover size starts as the video's size and becomes the chosen picture's size after a cover
     * change; commit derives imgOrientation from it.
     */
    int coverWidth;
    int coverHeight;

    int videoWidth;
    int videoHeight;
    /**
     * 0 when the stored rotation is 0 or 180 degrees, 1 for any other value.
     */
    int videoRotation;
    /**
     * Whole seconds, truncated from milliseconds in cover().
     */
    int videoDuration;

    boolean withAuth;

    /**
     * replacePicture and lastPosition are set by the tap that opens the image picker and read
     * later by its result callback. That callback either replaces the item at lastPosition or
     * inserts the new picks there.
     */
    boolean replacePicture = false;
    int lastPosition = 0;
    /**
     * Event label, read first from the intent and then from the event popup; commit sends it as
     * the single entry of videoLabel when it is non-empty.
     */
    String activityName = "";

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_up;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.keyboardEnable(false).init();
        withAuth = getIntent().getBooleanExtra("withAuth", false);
        activityName = getIntent().getStringExtra("activityName");
        myToolBar.setMActivity(UpActivity.this);
        // The intent may carry no name, in which case the event text keeps its layout value.
        if (!TextUtils.isEmpty(activityName)) {
            tvEvent.setText(activityName);
        }
        // Only a true flag is forwarded; a false one leaves the presenter untouched.
        if (withAuth) {
            mPresenter.setWithAuth(true);
        }


        initRvImage();
        // The dialog must exist before commit or any presenter callback calls showProgress or
        // hideProgress.
        circleProgressDialog = new CircleProgressDialog(mContext);

        edtStory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int length = charSequence.length();
                // Counter only; this watcher does not cap the text at 500.
                tvStoryLength.setText(length + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The event list arrives in showEvent. Until then the event popup is null and
        // ivChooseEvent does nothing.
        mPresenter.getEvent();
    }


    @OnClick({R.id.ivClose, R.id.relativePicture, R.id.relativeVideo, R.id.tvChangeThumb, R.id.tvCommit, R.id.ivChoose, R.id.ivChooseEvent})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivChooseEvent:
                showEventPop();
                break;
            case R.id.ivClose:
                // Only the visible pane and pageTag are reset. The grid's items and the video
                // fields are kept and are still there if media is picked again.
                pageTag = -1;
                linChooseType.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                linUpVideo.setVisibility(View.GONE);
                break;
            case R.id.relativePicture:
                // 9 is the picker limit for a fresh image set. pickImage=true routes to the
                // image picker.
                replacePicture = false;
                lastPosition = 0;
                methodRequiresTwoPermission(9, true, false);
                break;
            case R.id.relativeVideo:
                // Video mode: openVideo ignores max and always allows one pick.
                methodRequiresTwoPermission(0, false, false);
                break;
            case R.id.tvChangeThumb:
                // Cover change: one picture, routed to the cover branch of the picker callback
                // rather than to the grid.
                methodRequiresTwoPermission(1, true, true);
                break;
            case R.id.tvCommit:
                // The dialog is shown before validation, so each early exit must hide it again.
                // After a hand-off to the presenter, this method leaves it showing.
                showProgress();
                String title = edtTitle.getText().toString().trim();
                String story = edtStory.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    hideProgress();
                    showMsg("请填写标题");
                    return;
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("videoTitle", title);
                if (!TextUtils.isEmpty(story)) {
                    jsonObject.addProperty("story", story);
                }
                if (typeId != 0) {
                    jsonObject.addProperty("typeId", typeId);
                }

                if (!TextUtils.isEmpty(activityName)){
                    JsonArray jsonArray  = new JsonArray();
                    jsonArray.add(activityName);
                    jsonObject.add("videoLabel",jsonArray);
                }


                // Type 2 is pictures and type 1 is video. The list passed on is the adapter's
                // data, which may still end with the empty-path placeholder cell.
                if (pageTag == 0) {
                    jsonObject.addProperty("type", 2);
                    mPresenter.upImage(jsonObject, imageSelectAdapter.getData());
                } else if (pageTag == 1) {
                    jsonObject.addProperty("type", 1);
                    jsonObject.addProperty("imgWidth", coverWidth);
                    jsonObject.addProperty("imgHeight", coverHeight);
                    // Landscape only when width is strictly greater: 1920x1080 gives 0, and a
                    // square 1080x1080 gives 1.
                    jsonObject.addProperty("imgOrientation", coverWidth > coverHeight ? 0 : 1);
                    jsonObject.addProperty("videoWidth", videoWidth);
                    jsonObject.addProperty("videoHeight", videoHeight);
                    jsonObject.addProperty("videoOrientation", videoRotation);
                    jsonObject.addProperty("videoTime", videoDuration);
                    mPresenter.upVideo(jsonObject, videoPath, coverPath, title);
                } else {
                    // pageTag is -1, so there is nothing to upload and only the dialog is closed.
                    hideProgress();
                }
                break;
            case R.id.ivChoose:
                // The category list is fetched only while no popup exists; showClassify builds the
                // popup, and later taps reuse it without another request.
                if (upClassifyPop == null) {
                    mPresenter.getClassify();
                } else {
                    showClassifyPop();
                }
                break;
        }
    }


    /**
     * Sets up the picture grid, which starts with one placeholder item whose path is empty. That
     * cell acts as the add button and stays last until the pictures reach nine.
     */
    private void initRvImage() {
        imageSelectAdapter = new ImageSelectAdapter(R.layout.item_up_image1);
        imageSelectAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // A non-empty path marks a real picture; tapping it replaces just that picture, so the
            // picker allows one pick.
            boolean replce = !TextUtils.isEmpty(imageSelectAdapter.getData().get(i).getPath());
            replacePicture = replce;
            lastPosition = i;
            if (replce) {
                methodRequiresTwoPermission(1, true, false);
            } else {
                // Tapping the placeholder allows enough picks to reach nine: with three pictures
                // plus the placeholder the size is 4, so the limit is 10 - 4 = 6.
                methodRequiresTwoPermission(10 - baseQuickAdapter.getData().size(), true, false);
            }
        });
        imageSelectAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.ivClose) {
                imageSelectAdapter.remove(i);
                // A size of 1 after removal means only the placeholder remains, so the screen
                // returns to the mode chooser.
                if (imageSelectAdapter.getData().size() == 1) {
                    linChooseType.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    pageTag = -1;
                } else if (imageSelectAdapter.getData().size() < 9) {
                    // Below nine items the last one is checked: a real picture there means the
                    // placeholder was dropped at nine pictures, so it is added back. Example: with
                    // nine pictures, removing one leaves eight and the placeholder returns.
                    String path = imageSelectAdapter.getData().get(imageSelectAdapter.getData().size() - 1).getPath();
                    if (path != null && !TextUtils.equals(path, "")) {
                        imageSelectAdapter.addData(placeholderMedia);
                    }
                }
            }
        });
        List<LocalMedia> list = new ArrayList<>();
        list.add(placeholderMedia);
        imageSelectAdapter.setNewData(list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(imageSelectAdapter);
    }

    /**
     * One shared empty LocalMedia; this same instance is added wherever the add cell is needed.
     */
    private LocalMedia placeholderMedia = new LocalMedia();

    /**
     * Opens the image picker. With changeCover false the picks go to the grid; with it true, the
     * first pick becomes the video cover.
     */
    private void openImage(int maxSelect, boolean changeCover) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .setPictureStyle(getNumStyle())
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewImage(true)
                .maxSelectNum(maxSelect)
                .isPageStrategy(true, true)
                .imageSpanCount(3)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result changes nothing.
                        if (result.isEmpty()) {
                            return;
                        }
                        if (!changeCover) {
                            if (pageTag != 0) {
                                linChooseType.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                linUpVideo.setVisibility(View.GONE);
                            }
                            pageTag = 0;
                            if (replacePicture) {
                                // Replacement uses only the first pick; the item tap opened the
                                // picker with a limit of 1 for this case.
                                imageSelectAdapter.getData().set(lastPosition, result.get(0));
                                imageSelectAdapter.notifyItemChanged(lastPosition);
                            } else {
                                // If the picks would push the list past nine items, the
                                // placeholder, which is the last item, is dropped first. Example:
                                // three pictures plus the placeholder is 4, and adding 6 gives 10,
                                // so the placeholder goes and nine pictures remain.
                                if ((imageSelectAdapter.getData().size() + result.size()) > 9) {
                                    imageSelectAdapter.remove(imageSelectAdapter.getData().size() - 1);
                                }
                                // Picks are inserted at lastPosition, which is the placeholder's
                                // index or 0 for a fresh set, so a kept placeholder stays after
                                // them.
                                imageSelectAdapter.addData(lastPosition, result);
                            }
                        } else {
                            // The stored cover path and size come from the original pick; the path
                            // chosen below only drives the preview.
                            coverPath = result.get(0).getPath();
                            coverWidth = result.get(0).getWidth();
                            coverHeight = result.get(0).getHeight();
                            LocalMedia media = result.get(0);
                            String path;
                            if (media.isCut() && media.isCompressed()) {
                                // 裁剪过,也压缩过,以裁剪图展示
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                // 开启压缩,以压缩图为准
                                path = media.getCompressPath();
                            } else {
                                // 原图
                                path = media.getPath();
                            }
                            // Only an untouched original whose path is a content address is parsed
                            // into a Uri; every other path is passed to Glide as a string.
                            GlideApp.with(mContext)
                                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                                    .centerCrop()
                                    .into(ivThumb);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Opens a one-video picker with the camera off. A pick switches to video mode and derives the
     * cover and metadata from the file.
     */
    private void openVideo() {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofVideo())
                .isPreviewVideo(true)
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result.size() == 0) {
                            return;
                        }
                        if (pageTag != 1) {
                            linChooseType.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            linUpVideo.setVisibility(View.VISIBLE);
                        }
                        pageTag = 1;
                        videoPath = result.get(0).getPath();
                        cover(videoPath);

                    }

                    @Override
                    public void onCancel() {
                        // Cancelling shows the mode chooser and hides the video pane without
                        // changing pageTag or the stored video fields.
                        linChooseType.setVisibility(View.VISIBLE);
                        linUpVideo.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Reads width, height, rotation and duration from the file, then shows a frame as the cover
     * and saves that frame for upload. Width and height are kept as stored and are not swapped for
     * rotation, which is reported on its own.
     */
    private void cover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mContext, Uri.parse(videoPath));
            coverWidth = videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            coverHeight = videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotation == 0 || rotation == 180) {
                videoRotation = 0;
            } else {
                videoRotation = 1;
            }
            // Duration metadata is in milliseconds, and long division by 1000 truncates, so 12,345
            // ms becomes 12.
            videoDuration = (int) (Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
            Bitmap bitmap = retriever.getFrameAtTime();
            // With no frame, the cover view and coverPath are left as they were.
            if (bitmap == null) {
                return;
            }
            ivThumb.setImageBitmap(bitmap);
            coverPath = SystemUtil.savePicture(this, bitmap);
        } finally {
            // release runs on every exit, including the early return above and any exception from
            // parsing.
            try {
                // Declared to throw since API 29's AutoCloseable.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void showClassify(List<ClassifyBean.EntityListBean> entityList) {
        // The popup is built from the first list only and later lists are ignored. Choosing a
        // category stores its id for commit and shows its name.
        if (upClassifyPop == null) {
            upClassifyPop = new UpClassifyPop(mContext);
            upClassifyPop.setData(entityList, bean -> {
                typeId = bean.getId();
                tvClassify.setText(bean.getTypeName());
            });
        }
        showClassifyPop();
    }

    @Override
    public void showEvent(List<EventsBean> events) {
        // A null or empty list leaves the event row as it is and builds no popup, so ivChooseEvent
        // stays inert.
        if (events == null || events.size() == 0) {
            return;
        }
        linEvent.setVisibility(View.VISIBLE);
        if (upEventPop == null) {
            upEventPop = new UpEventPop(mContext);
            upEventPop.setData(events, bean -> {
                activityName = bean.getName();
                tvEvent.setText(activityName);
            });
        }
    }

    @Override
    public void shoVideoUpState(ProgressStatus status) {
        // The bar shows the transfer percentage reported by the upload library.
        videoProgress.setProgress(status.getTransferPercentage());
        // Speed is bytes per second divided by 1024. Example: 204800 B/s shows as 200KB/s. The
        // remaining time is the untransferred bytes divided by that speed, shown only while the
        // speed is positive.
        double speed = status.getAverageSpeed();
        String upStateText = "视频上传中  " + (int) (speed / 1024.0) + "KB/s" + (speed > 0 ? " 预计还需" + (int) ((status.getTotalBytes() - status.getTransferredBytes()) / speed) + "s" : "");
        tvVideoProgress.setText(upStateText);
    }

    @Override
    public void canUp(Boolean can) {

    }


    private void showClassifyPop() {
        if (upClassifyPop != null) {
            upClassifyPop.showPopupWindow();
        }
    }

    private void showEventPop() {
        if (upEventPop != null) {
            upEventPop.showPopupWindow();
        }
    }

    @Override
    public void showProgress() {
        // The guard lets commit and presenter callbacks call this repeatedly without stacking
        // dialogs.
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
    }

    @Override
    public void showProgress(String tips) {
        // Shows the dialog if it is hidden, then updates its text in either case.
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
        circleProgressDialog.changeText(tips);
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void shareVideo(UpVideoBean shareVideo) {
        // The upload result bean is not used. The screen opens the result activity and finishes,
        // so the filled form leaves the back stack.
        Intent intent = new Intent(mContext, UpResultActivity.class);
        mContext.startActivity(intent);
        finish();
    }

    /**
     * Both storage permissions are needed before either picker opens. When either is missing, no
     * picker opens in this call; a request with code 112 is made instead.
     */
    @AfterPermissionGranted(112)
    private void methodRequiresTwoPermission(int max, boolean pickImage, boolean changeCover) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (pickImage) {
                openImage(max, changeCover);
            } else {
                openVideo();
            }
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
        // Only a permanent denial sends the user to the system settings dialog; a plain denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    /**
     * Picker style used by the image picker: numbered check marks, with the app's colours for the
     * status, title and bottom bars.
     */
    private PictureParameterStyle getNumStyle() {
        PictureParameterStyle numberStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        numberStyle.isChangeStatusBarFontColor = false;
        // 完成按钮是否显示数字样式
        numberStyle.isOpenCompletedNumStyle = true;
        // 是否开启数字勾选样式
        numberStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        numberStyle.pictureStatusBarColor = ContextCompat.getColor(mContext, R.color.textColorNormal);
        // 相册列表标题栏背景色
        numberStyle.pictureTitleBarBackgroundColor = ContextCompat.getColor(mContext, R.color.textColorNormal);
        // 相册列表标题栏右侧上拉箭头
        numberStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        numberStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中图标样式
        numberStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        numberStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        numberStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.white);
        // 相册右侧取消按钮字体颜色
        numberStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.white);
        // 图片列表勾选样式
        numberStyle.pictureCheckedStyle = R.drawable.pic_checkbox_num_selector;
        // 相册列表底部背景色
        numberStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.textColorNormal);
        // 选择图片样式背景
        numberStyle.pictureCheckNumBgStyle = R.drawable.pic_num_oval;
        // 预览文字颜色
        numberStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.colorAccent);
        // 预览按钮不可用时文字颜色
        numberStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.colorAccent);
        // 已完成文字颜色
        numberStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.colorAccent);
        // 未完成文字颜色
        numberStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.colorAccent);
        // 预览界面底部背景色
        numberStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.textColorNormal);
        // 外部预览界面删除按钮样式
        numberStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        numberStyle.pictureExternalPreviewGonePreviewDelete = true;
        return numberStyle;
    }
}
