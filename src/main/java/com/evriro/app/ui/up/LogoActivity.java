package com.evriro.app.ui.up;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.ui.school.UpMusician;
import com.evriro.app.utils.ContextUtils;

import java.util.List;

/**
 * Entry of the JumpUtils.upVideo* family. The caller's screen, blurred and PNG-encoded under
 * "bitmap", becomes the window background; the user picks one video, which goes on to the publish
 * form with the caller's extras: UpMusician for pageType 1, PublishVideoActivity1 otherwise.
 */
public class LogoActivity extends SimpleActivity {

    @Override
    protected void beforeSetContentView() {
        // The bar is set up in initEventAndData with a transparent status bar over the backdrop.
        initImmersionBar = false;
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_logo;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // Every caller sends "bitmap", so its length is read directly.
        byte[] bytes = getIntent().getByteArrayExtra("bitmap");
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        getWindow().setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    @OnClick({R.id.close, R.id.upVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                onBackPressedSupport();
                break;
            case R.id.upVideo:
                chooseVideo();
                break;
        }
    }

    private void chooseVideo() {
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
                        // An empty result keeps this screen open.
                        if (result.isEmpty()) {
                            return;
                        }
                        toPublish(ContextUtils.getSelectFilePath(result.get(0)));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Passes on every extra the upVideo* callers may send, with the same defaults the publish
     * forms use when one is absent.
     */
    private void toPublish(String videoPath) {
        Intent intent;
        if (getIntent().getIntExtra("pageType", 0) == 1) {
            intent = new Intent(mContext, UpMusician.class);
        } else {
            intent = new Intent(mContext, PublishVideoActivity1.class)
                    .putExtra("eventsName", getIntent().getStringExtra("eventsName"))
                    .putExtra("videosNew", getIntent().getBooleanExtra("videosNew", false))
                    .putExtra("isTalent", getIntent().getBooleanExtra("isTalent", false))
                    .putExtra("withAuth", getIntent().getBooleanExtra("withAuth", false))
                    .putExtra("innerClassify", getIntent().getBooleanExtra("innerClassify", false))
                    .putExtra("caid", getIntent().getIntExtra("caid", 0))
                    .putExtra("communityId", getIntent().getIntExtra("communityId", 0))
                    .putExtra("petId", getIntent().getIntExtra("petId", 0));
        }
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
        finish();
    }
}
