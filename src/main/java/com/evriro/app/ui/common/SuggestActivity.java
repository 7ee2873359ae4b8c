/*
 * Collects feedback text, a contact email and picked images, then passes them to the presenter to
 * submit. initEventAndData builds the three-slot preview array, the progress dialog and the
 * toolbar, then calls the presenter's initOss. Tapping the add button opens the picture selector.
 * onActivityResult appends each picked image's path to path and redraws the previews from that
 * list. The commit button sends path with the trimmed text of both fields, and showProgress and
 * hideProgress let the presenter show or clear the dialog.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.contract.common.SuggestContract;
import com.evriro.app.presenter.common.SuggestPresenter;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.widget.CircleProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SuggestActivity extends BaseActivity<SuggestPresenter> implements SuggestContract.View {

    CommToolBar commToolBar;
    CircleProgressDialog circleProgressDialog;
    @BindView(R.id.img)
    ImageView img2;
    @BindView(R.id.image_view_state_rotate)
    ImageView img0;
    @BindView(R.id.image_view_state_scale)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView imgAdd;
    /**
     * Local file paths of picked images in pick order. Entry i is drawn into imageViews[i], and
     * the whole list is passed to the presenter on commit.
     */
    List<String> path = new ArrayList<>();
    @BindView(R.id.edtContent)
    EditText editContent;
    @BindView(R.id.editText)
    EditText editEmail;

    /**
     * Preview slots in display order img0, img1, img2. The array is built in initEventAndData, not
     * at declaration, because the bound fields are still null when the activity is constructed.
     */
    ImageView[] imageViews;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_suggest;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        imageViews = new ImageView[]{img0, img1, img2};
        circleProgressDialog = new CircleProgressDialog(mContext);
        commToolBar = new CommToolBar(this, v -> onBackPressedSupport());
        commToolBar.getTitleTV().setText("意见反馈");
        mPresenter.initOss();
    }

    /**
     * Shows the dialog only when it is not already showing, so repeated calls from the presenter
     * don't stack; hideProgress likewise dismisses only a visible dialog.
     */
    public void showProgress() {
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @OnClick({R.id.img2, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img2:
                // Opens a single-image gallery pick with the camera off; the result returns to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(false)
                        .maxSelectNum(1)
                        .imageSpanCount(3)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.commit:
                // Both fields are trimmed first, so input made only of spaces reaches the
                // presenter as an empty string.
                String content = editContent.getText().toString().trim();
                String email = editEmail.getText().toString().trim();
                mPresenter.commit(path, content, email);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // Takes only the first selected item, which matches maxSelectNum(1).
                    path.add(ContextUtils.getSelectFilePath(localMedias.get(0)));
                    // INVISIBLE hides the add button but keeps its space in the layout; after the
                    // third pick, path.size() is 3 and imgAdd disappears.
                    if (path.size() >= 3) {
                        imgAdd.setVisibility(View.INVISIBLE);
                    }
                    // Hides every slot, then shows the first path.size() slots; with two paths,
                    // slots 0 and 1 show their images and slot 2 stays GONE.
                    for (ImageView imageView : imageViews) {
                        imageView.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < path.size(); i++) {
                        imageViews[i].setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(new File(path.get(i))).into(imageViews[i]);
                    }
                }
                break;
        }
    }
}
