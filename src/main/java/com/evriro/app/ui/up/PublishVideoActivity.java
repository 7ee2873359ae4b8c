/*
 * Collects a title, story, tags, an event, a category and a cover for a local video, then hands
 * them to the presenter for upload. initEventAndData reads the two paths from the intent, calls
 * initOSS and builds the reusable upload popup. Taps on event or category ask the presenter for
 * data, which comes back through showEvents and showClassify; the tag editor and cover picker
 * write straight into the shared fields. Send checks those fields and calls upToOSS; the presenter
 * then reports through showUpProgress, closeProgressView or shareVideo. clickOnce ties these
 * together, blocking a second upload until closeProgressView runs or the popup's close button is
 * tapped.
 */
package com.evriro.app.ui.up;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.contract.up.PublishVideoContract;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.EventsBean;
import com.evriro.app.presenter.up.PublishVideoPresenter;
import com.evriro.app.ui.pop.UpClassifyPop;
import com.evriro.app.ui.pop.UpEventPop;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Publish form for the video and cover chosen in SelectCoverActivity (the "videoPath" and
 * "coverPath" extras). The user fills in a title and story, up to three typed tags, an event and a
 * category, then the presenter uploads and shareVideo opens the share card.
 */
public class PublishVideoActivity extends BaseActivity<PublishVideoPresenter> implements PublishVideoContract.View {

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.tvEventName)
    TextView tvEventName;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtStory)
    EditText edtStory;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.tvClassify)
    TextView tvClassify;

    /**
     * Read once from the intent and passed unchanged to upToOSS; nothing on this screen replaces
     * it.
     */
    String videoPath;
    /**
     * Starts as the intent extra and is replaced by a gallery pick; it is sent to the presenter
     * and later becomes the share card's thumb.
     */
    String coverPath;
    /**
     * videoTitle and story are captured when send is tapped, so shareVideo uses the text as sent,
     * not any later edits.
     */
    String videoTitle;
    String story;
    /**
     * The picked event; "" means none. It is sent as one more tag.
     */
    String eventName = "";
    /**
     * Typed tags, at most three: editTag drops the oldest before adding a fourth.
     */
    List<String> tagData = new ArrayList<>();
    /**
     * Ids of the picked category. The presenter needs at least one.
     */
    List<Integer> classifyList = new ArrayList<>();
    /**
     * Holds the three tag views in display order; editTag shows tagData.get(i) in textViewTags[i],
     * which stays in range because tagData never grows past three.
     */
    TextView[] textViewTags;

    UpEventPop upEventPop;
    UpClassifyPop upClassifyPop;
    PopupWindow windowUping;
    ProgressBar progressBar;
    /**
     * Spinner for showProgress and hideProgress, separate from the upload popup with its progress
     * bar.
     */
    CircleProgressDialog circleProgressDialog;
    /**
     * Cleared while an upload runs, so repeat taps on send start nothing.
     */
    boolean clickOnce = true;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_publish;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.keyboardEnable(false).init();
        videoPath = getIntent().getStringExtra("videoPath");
        coverPath = getIntent().getStringExtra("coverPath");
        if (!TextUtils.isEmpty(coverPath)) {
            ImageLoader.loadC(mContext, coverPath, ivCover);
        }
        // The order must match the tagData indices that editTag uses.
        textViewTags = new TextView[]{tag1, tag2, tag3};
        circleProgressDialog = new CircleProgressDialog(mContext);
        // Runs once here, before any send tap can reach upToOSS.
        mPresenter.initOSS();

        // Upload popup built once and reused. Its progressBar receives showUpProgress; closing it
        // cancels the running upload, so send can start a new one.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_uping, null, false);
        windowUping = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        windowUping.setFocusable(true);
        windowUping.setTouchable(true);
        progressBar = popView.findViewById(R.id.progressBar);
        popView.findViewById(R.id.close).setOnClickListener(v -> {
            mPresenter.cancelTask();
            windowUping.dismiss();
            clickOnce = true;
        });
    }

    @OnClick({R.id.tvTag, R.id.tvEvent, R.id.send, R.id.selectClassify, R.id.selectCover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTag:
                editTag();
                break;
            case R.id.tvEvent:
                // The reply arrives later through showEvents.
                mPresenter.getEvents();
                break;
            case R.id.selectClassify:
                // The reply arrives later through showClassify.
                mPresenter.getClassify();
                break;
            case R.id.selectCover:
                // 188 must match onActivityResult.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(false)
                        .maxSelectNum(1)
                        .imageSpanCount(3)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            // Checks run in order: title, category, cover.
            case R.id.send:
                // Trimmed, so a title of only spaces fails the empty check below.
                videoTitle = edtTitle.getText().toString().trim();
                story = edtStory.getText().toString().trim();
                if (TextUtils.isEmpty(videoTitle)) {
                    showMsg("填写标题");
                    return;
                }
                if (classifyList.size() == 0) {
                    showMsg("选择分类");
                    return;
                }
                if (TextUtils.isEmpty(coverPath)) {
                    showMsg("请选择封面");
                    return;
                }
                // The checks above always run, but only the first tap of an upload gets past this
                // one.
                if (clickOnce) {
                    clickOnce = false;
                    // Works on a copy, so the event joins the tags sent without entering tagData;
                    // with typed tags [a, b] and event E the upload gets [a, b, E] while tagData
                    // stays [a, b].
                    List<String> tags = new ArrayList<>(tagData);
                    if (!TextUtils.isEmpty(eventName)) {
                        tags.add(eventName);
                    }
                    // Shown before the upload starts, so the first showUpProgress call already has
                    // a visible bar.
                    windowUping.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                    mPresenter.upToOSS(videoPath, coverPath, videoTitle, story, tags, classifyList);
                }
                break;
        }
    }

    /**
     * Shows the event list in a popup; a pick becomes the event name. An empty list shows nothing.
     */
    @Override
    public void showEvents(List<EventsBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (upEventPop == null) {
            upEventPop = new UpEventPop(mContext);
        }
        upEventPop.setData(data, bean -> {
            // A new pick overwrites the previous event; nothing shown here resets it to "".
            eventName = bean.getName();
            tvEventName.setText(eventName);
        });
        upEventPop.showPopupWindow();
    }

    /**
     * Shows the categories in a popup; a pick replaces the chosen category.
     */
    @Override
    public void showClassify(ClassifyBean data) {
        if (upClassifyPop == null) {
            upClassifyPop = new UpClassifyPop(mContext);
        }
        upClassifyPop.setData(data.getEntityList(), bean -> {
            classifyList.clear();
            classifyList.add(bean.getId());
            tvClassify.setText(bean.getTypeName());
        });
        upClassifyPop.showPopupWindow();
    }

    /**
     * The presenter passes the total size first, then the size uploaded so far.
     */
    @Override
    public void showUpProgress(int max, int progress) {
        if (progressBar != null) {
            progressBar.setMax(max);
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void showProgress() {
        // The isShowing guard keeps repeated showProgress calls from opening the dialog twice.
        if (!circleProgressDialog.isShowing())
            circleProgressDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing())
            circleProgressDialog.dismiss();
    }

    @Override
    public void closeProgressView() {
        // Dismissing is skipped when the close button has already hidden the popup.
        if (windowUping.isShowing()) {
            windowUping.dismiss();
        }
        // Re-arms send so the next tap can start a new upload.
        clickOnce = true;
    }

    /**
     * Opens the share card for the published video and finishes this screen.
     */
    @Override
    public void shareVideo(int videoId) {
        Intent intent = new Intent(mContext, UpShareActivity.class);
        // The id, the user id and the current time go into the query, so each call builds a
        // distinct URL.
        intent.putExtra("url", "https://share.example/share?entityId=" + videoId + "&entityType=2" + "&createId=" + sharedPreferencesUtil.getUserId() + "&timestamp=" + System.currentTimeMillis());
        intent.putExtra("thumb", coverPath);
        intent.putExtra("title", videoTitle);
        intent.putExtra("subtitle", story);
        intent.putExtra("userName", sharedPreferencesUtil.getUserName());
        mContext.startActivity(intent);
        if (windowUping.isShowing()) {
            windowUping.dismiss();
        }
        // Finishing removes the publish form from the back stack, so leaving the share screen does
        // not return to it.
        finish();
    }

    public void editTag() {
        // A new popup and input are inflated on every tap; nothing is kept between edits.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_edt_tag, null, false);
        PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        EditText edtTag = popView.findViewById(R.id.edtTag);
        TextView tvSure = popView.findViewById(R.id.sure);
        tvSure.setOnClickListener((view) -> {
            String tag = edtTag.getText().toString();
            if (!TextUtils.isEmpty(tag)) {
                // The oldest tag leaves first: [a, b, c] plus d gives [b, c, d].
                if (tagData.size() >= 3) {
                    tagData.remove(0);
                }
                tagData.add(tag);
            }
            // All three views are cleared before the refill, so a view whose tag was dropped is
            // hidden; an empty input still redraws and closes the popup.
            for (TextView textView : textViewTags) {
                textView.setText("");
                textView.setVisibility(View.GONE);
            }
            for (int i = 0; i < tagData.size(); i++) {
                textViewTags[i].setVisibility(View.VISIBLE);
                textViewTags[i].setText("#" + tagData.get(i));
            }
            // Hides the soft keyboard raised by the tag input before the popup closes.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            window.dismiss();
        });
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Request 188 is the cover picker; a result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, which matches maxSelectNum(1) in the picker call.
            coverPath = ContextUtils.getSelectFilePath(selectList.get(0));
            ImageLoader.loadC(mContext, coverPath, ivCover);
        }
    }

    @Override
    protected void onDestroy() {
        // The upload popup is dismissed before super.onDestroy so it does not outlive the
        // activity's window.
        if (windowUping != null && windowUping.isShowing()) {
            windowUping.dismiss();
        }
        super.onDestroy();
    }
}
