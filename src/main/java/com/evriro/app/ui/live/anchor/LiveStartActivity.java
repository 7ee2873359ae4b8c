/*
 * Screen where an anchor prepares a live stream: a title, tags typed one at a time, a category
 * picked from a popup, and a square cover image picked from the gallery. Loading categories and
 * saving go through LiveStartPresenter, while showClassify, showProgress, hideProgress and
 * liveCreated are the contract's view callbacks. The picked category id and cover path are held in
 * fields until the start button passes them, with the title and tags, to saveInfo. liveCreated
 * then opens MyPushActivity and closes this screen.
 */
package com.evriro.app.ui.live.anchor;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.GlideApp;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.live.LiveStartContract;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.presenter.live.LiveStartPresenter;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.pop.LiveClassifyPopup;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.widget.CircleProgressDialog;
import com.evriro.app.widget.LiveTagLayout;

import java.util.List;

public class LiveStartActivity extends BaseActivity<LiveStartPresenter> implements LiveStartContract.View {

    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtTag)
    EditText edtTag;
    @BindView(R.id.img)
    ImageView imageView;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.tagLin)
    LiveTagLayout tagLin;
    /**
     * Category id from the popup; stays at 0 if the user never chooses one.
     */
    int classify;
    CircleProgressDialog circleProgressDialog;
    /**
     * Local path of the chosen cover; null until onActivityResult receives a selection.
     */
    String thumbPath;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Sets the base flag initImmersionBar to false; the status bar is instead configured in
     * initEventAndData as black and fitting system windows.
     */
    @Override
    protected void beforeSetContentView() {
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.black);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();

        // On the keyboard's done action the text becomes a tag and the field is cleared; once the
        // layout holds three or more tags the keyboard closes. Returning true consumes every
        // editor action, not only done.
        edtTag.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                tagLin.add(textView.getText().toString());
                textView.setText("");
                if (tagLin.getSize() >= 3) {
                    closeKeyboard();
                }
            }
            return true;
        });
    }

    @Override
    public void showClassify(List<ClassifyBean.EntityListBean> list) {
        // The popup's callback stores both the id, later sent to saveInfo, and the label, shown in
        // tvClassify.
        LiveClassifyPopup liveClassifyPopup = new LiveClassifyPopup(mContext, list, (id, value) -> {
            classify = id;
            tvClassify.setText(value);
        });
        liveClassifyPopup.setPopupGravity(Gravity.BOTTOM);
        liveClassifyPopup.showPopupWindow(tvClassify);
    }

    @Override
    public void showProgress(String msg) {
        // The dialog is created once and reused; later calls only change its text and show it if
        // it is hidden.
        if (circleProgressDialog == null) {
            circleProgressDialog = new CircleProgressDialog(mContext);
        }
        circleProgressDialog.changeText(msg);
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        // Relies on showProgress having created the dialog first.
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void liveCreated(LiveListBean.PageDataBean data) {
        // The new live item travels to MyPushActivity as the "bean" extra; finish removes this
        // screen so going back from the push screen does not return here.
        mContext.startActivity(new Intent(mContext, MyPushActivity.class)
                .putExtra("bean", data));
        finish();
    }

    @OnClick({R.id.back, R.id.choseTip, R.id.rule, R.id.tvClassify, R.id.start, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClassify:
                // Requests the category list; the popup appears when showClassify receives it.
                mPresenter.getClassify();
                break;
            case R.id.share:
                break;
            case R.id.choseTip:
                // Gallery only, one image, square crop. Request code CHOOSE_REQUEST must match the check in
                // onActivityResult.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(false)
                        .maxSelectNum(1)
                        .imageSpanCount(3)
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.rule:
                // Opens the shared web view on Constants.agreement under the "url" extra.
                mContext.startActivity(new Intent(mContext, CommonWebView.class)
                        .putExtra("url", Constants.agreement));
                break;
            case R.id.start:
                // Collects the current inputs without checking them here; thumbPath may still be
                // null and classify 0 when they are passed.
                String title = edtTitle.getText().toString();
                List<String> tags = tagLin.getTags();
                mPresenter.saveInfo(thumbPath, title, classify, tags);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick with the gallery's request code is handled; a cancelled pick
        // leaves the previous cover in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // With maxSelectNum(1) set in onClick, the first entry is the single chosen image;
                // ContextUtils turns it into a path before Glide loads it.
                String imagePath = ContextUtils.getSelectFilePath(PictureSelector.obtainMultipleResult(data).get(0));
                GlideApp.with(mContext).load(Uri.parse(imagePath)).into(imageView);
                // Kept for the start button's saveInfo call.
                thumbPath = imagePath;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_start_live;
    }

}
