/*
 * Builds a composite share image for an item and lets the user share either that image or a web
 * link to one of four platforms. initEventAndData reads url, thumb, title, subtitle and userName
 * from the launching intent and shows a progress dialog. It then loads the thumbnail and, only
 * once that succeeds, the head image stored under "userHead". Each failure falls back to bundled
 * drawables, and each of the three completion paths composes the image with Share.compoundImage1,
 * shows it and dismisses the dialog. Two toggle buttons set shareType, and the platform buttons
 * pass it with the composed bitmap to action, which chooses link or image sharing.
 */
package com.evriro.app.ui.up;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.component.GlideApp;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CircleProgressDialog;

@Deprecated
public class UpShareActivity extends SimpleActivity {
    /**
     * Share mode: 1 shares a web link and any other value shares the composed image. Because the
     * field is static, a value chosen here stays in effect for later instances of this screen in
     * the same process.
     */
    static int shareType = 0;

    CommToolBar commToolBar;
    /**
     * Composed preview set by whichever load callback finishes; stays null until one of them has
     * run.
     */
    Bitmap shareBitmap;
    Bitmap qrBitmap;
    String url;
    String thumb;
    String title;
    String subtitle;
    String name;
    CircleProgressDialog circleProgressDialog;
    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * These three views are filled in by UpShareActivity_ViewBinding. bottom0 and bottom1 are the
     * two share-mode toggles.
     */
    @BindView(R.id.bottom0)
    ImageView imageView0;
    @BindView(R.id.bottom1)
    ImageView imageView1;
    @BindView(R.id.share_img)
    ImageView shareIv;

    @Override
    protected void beforeSetContentView() {
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_up_share;
    }

    @Override
    protected void initEventAndData() {
        sharedPreferencesUtil = new SharedPreferencesUtil(mContext);

        // Shown before any load starts; each of the three completion paths below dismisses it.
        circleProgressDialog = new CircleProgressDialog(mContext);
        circleProgressDialog.showDialog();
        commToolBar = new CommToolBar(this, v -> onBackPressedSupport());
        url = getIntent().getStringExtra("url");
        thumb = getIntent().getStringExtra("thumb");
        title = getIntent().getStringExtra("title");
        subtitle = getIntent().getStringExtra("subtitle");
        name = getIntent().getStringExtra("userName");

        Log.e("up___ ", "thumb = " + thumb);
        // The thumbnail is neither read from nor written to the disk cache. The head request is
        // started inside this callback, so the two loads run one after the other rather than in
        // parallel.
        Glide.with(mContext).asBitmap().apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).load(thumb)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmapThumb, Transition<? super Bitmap> transition) {
                        Log.e("up___ ", "onResourceReady thumb");

                        GlideApp.with(mContext)
                                .asBitmap()
                                .load(sharedPreferencesUtil.getString("userHead")).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                                Log.e("up___ ", "onResourceReady head");

                                // Both images loaded: the real thumbnail and head are combined
                                // with url, title, subtitle and name into the preview.
                                shareBitmap = Share.compoundImage1(mContext, url,
                                        bitmapThumb, bitmap, title, subtitle, name);
                                shareIv.setImageBitmap(shareBitmap);
                                circleProgressDialog.dismiss();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Log.e("up___ ", "onLoadFailed head");
                                // Head load failed: the loaded thumbnail is kept and the bundled
                                // default head stands in for the avatar.
                                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_head);
                                shareBitmap = Share.compoundImage1(mContext, url,
                                        bitmapThumb, bitmap, title, subtitle, name);
                                shareIv.setImageBitmap(shareBitmap);
                                circleProgressDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Thumbnail load failed, so the head image is never requested. The app
                        // icon replaces the thumbnail and the default head replaces the avatar.
                        Log.e("up___ ", "onLoadFailed thumb");

                        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_app, null);
                        Bitmap bitmap1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_head, null);
                        shareBitmap = Share.compoundImage1(mContext, url,
                                bitmap, bitmap1, title, subtitle, name);
                        shareIv.setImageBitmap(shareBitmap);
                        circleProgressDialog.dismiss();
                    }
                });

    }

    @OnClick({R.id.bottom0, R.id.bottom1, R.id.share_wechat, R.id.share_wechat_friend, R.id.share_qq, R.id.share_sina})
    public void onclick(View view) {
        // The toggle cases only change shareType and swap the selected and normal backgrounds. The
        // platform cases share with whatever shareType is current; for example, tapping bottom1
        // and then share_qq sends a link to SHARE_MEDIA.QQ.
        switch (view.getId()) {
            case R.id.bottom0:
                shareType = 0;
                imageView0.setBackgroundResource(R.drawable.share_selected);
                imageView1.setBackgroundResource(R.drawable.share_normal);
                break;
            case R.id.bottom1:
                imageView1.setBackgroundResource(R.drawable.share_selected);
                imageView0.setBackgroundResource(R.drawable.share_normal);
                shareType = 1;
                break;
            case R.id.share_sina:
                action(mContext, SHARE_MEDIA.SINA, shareType, url, title, shareBitmap);
                break;
            case R.id.share_wechat:
                action(mContext, SHARE_MEDIA.WEIXIN, shareType, url, title, shareBitmap);
                break;
            case R.id.share_wechat_friend:
                action(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, shareType, url, title, shareBitmap);
                break;
            case R.id.share_qq:
                action(mContext, SHARE_MEDIA.QQ, shareType, url, title, shareBitmap);
                break;
        }
    }

    /**
     * The shareType and shareBitmap parameters shadow the fields of the same name. With shareType
     * 1, a link is built from url and shareTitle with a fixed description and the app icon as
     * thumbnail.
     */
    private void action(Activity activity, SHARE_MEDIA share_media, int shareType, String url, String shareTitle, Bitmap shareBitmap) {

        if (shareType == 1) {
            UMWeb web = new UMWeb(url);
            web.setTitle(shareTitle);//标题
            web.setDescription("放克，在你喜欢的世界里放肆~");//描述
            web.setThumb(new UMImage(activity, R.drawable.icon_app));
            new ShareAction(activity)
                    .setPlatform(share_media)
                    .withMedia(web)
                    .share();
        } else {

            // Any shareType other than 1 shares the composed bitmap itself as an image.
            UMImage umImage = new UMImage(activity, shareBitmap);
            new ShareAction(activity)
                    .setPlatform(share_media)
                    .withMedia(umImage)
                    .share();
        }

    }
}
