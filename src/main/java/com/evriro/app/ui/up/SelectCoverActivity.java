/*
 * Lets the user pick one gallery image as the cover for a video and then passes both paths on to
 * PublishVideoActivity. The video path arrives as an intent extra when the screen starts. Tapping
 * selectCover opens the picture selector, and its result sets coverPath and previews the image.
 * Tapping commit starts the publishing screen with the current coverPath and videoPath as extras.
 */
package com.evriro.app.ui.up;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class SelectCoverActivity extends SimpleActivity {

    @BindView(R.id.img)
    ImageView imageView;

    /**
     * Read from the "videoPath" extra; it is null if the extra is absent.
     */
    String videoPath;
    /**
     * Set only in onActivityResult; until then, commit sends it as null.
     */
    String coverPath;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_select_cover;
    }

    @Override
    protected void initEventAndData() {
        videoPath = getIntent().getStringExtra("videoPath");

    }

    @OnClick({R.id.commit, R.id.selectCover})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                startActivity(new Intent(mContext, PublishVideoActivity.class).putExtra("coverPath", coverPath).putExtra("videoPath", videoPath));
                break;
            case R.id.selectCover:
                // Opens a single-select image gallery with the camera off; the choice comes back
                // in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(false)
                        .maxSelectNum(1)
                        .imageSpanCount(3)
                        .isPreviewVideo(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks matter: a cancelled pick returns a different result code, and other requests
        // may arrive through this same callback.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Only the first entry is used, which matches maxSelectNum(1).
            coverPath = ContextUtils.getSelectFilePath(images.get(0));
            ImageLoader.loadC(mContext, coverPath, imageView);
        }
    }

}
