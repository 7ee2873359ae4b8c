/*
 * Renders a share card by laying out a custom view off-screen and drawing it into a bitmap, then
 * shows a bottom dialog that hands that bitmap, or a web-link card, to the Umeng share SDK for
 * Sina, WeChat, WeChat Moments or QQ. The three public share entry points all go through Share1,
 * which renders the card at once when qrCodeUrl is empty, or otherwise after Glide loads that
 * image, and then opens shareDialog1. The static shareType decides inside action whether an image
 * or a link is shared, and it keeps its value across dialogs and calls.
 */
package com.evriro.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evriro.app.R;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.ShareVideoView;
import com.evriro.app.widget.ShareView;

@Deprecated
public class ShareUtils {
    /**
     * Holds the last card rendered on a Glide path of Share or Share1; the synchronous path leaves
     * it unchanged.
     */
    static Bitmap shareBitmap;
    static Bitmap qrBitmap;
    static Bitmap posterBitmap;
    /**
     * Shared by every dialog: 1 makes action send a web link, any other value (0 by default) sends
     * the bitmap; only the toggle buttons in shareDialog change it.
     */
    static int shareType;

    public static void shareEvent(Activity context, String url, String title, String bgUrl) {
        // qrCodeUrl is passed empty, so this always takes the synchronous ShareView path.
        Share1(context, url, "", title, bgUrl);
    }

    /**
     * bgUrl is empty.
     */
    public static void shareWeb(Activity activity, String title, String url) {
        Share1(activity, url, "", title, "");
    }

    /**
     * Arguments shift one slot in the call below: title becomes qrCodeUrl, bgUrl becomes title and
     * authorName becomes bgUrl, so a non-empty title sends Share1 down the Glide path.
     */
    public static void shareVideo(Activity context, String url, String title, String bgUrl, String authorName) {
        Share1(context, url, title, bgUrl, authorName);
    }


    /**
     * With shareType 1 the bitmap argument is ignored and a link card with the app icon as
     * thumbnail is shared; otherwise url and title are ignored and only the bitmap is sent.
     */
    private static void action(Activity context, SHARE_MEDIA share_media, int shareType, String url, String title, Bitmap bitmap) {
        if (shareType == 1) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setDescription("放克，在你喜欢的世界里放肆~");
            web.setThumb(new UMImage(context, R.drawable.icon_app));
            new ShareAction(context).setPlatform(share_media).withMedia(web).share();
        } else {
            UMImage image = new UMImage(context, bitmap);
            new ShareAction(context).setPlatform(share_media).withMedia(image).share();
        }

    }

    public static void shareDialog(Activity context, Bitmap resource, String url, String title) {
        View inflate = View.inflate(context, R.layout.share_view_card, null);
        // The id array includes bottom0 and bottom1 alongside the four platform buttons, matching
        // the cases the listener handles below.
        BottomDialog dialog = new BottomDialog(context, inflate, new int[]{R.id.share_sina, R.id.share_wechat, R.id.share_wechat_friend, R.id.share_qq,R.id.bottom0,R.id.bottom1});
        ImageView tv0 = inflate.findViewById(R.id.bottom0);
        ImageView tv1 = inflate.findViewById(R.id.bottom1);
        ImageView share_img = inflate.findViewById(R.id.share_img);
        share_img.setImageBitmap(resource);


        dialog.setOnBottomMenuItemClickListener(new BottomDialog.OnBottomMenuItemClickListener() {
            @Override
            public void onBottomMenuItemClick(BottomDialog dialog, View menuItemView) {
                switch (menuItemView.getId()) {
                    case R.id.share_sina: {
                        action(context, SHARE_MEDIA.SINA, shareType, url, title, resource);
                        break;
                    }
                    case R.id.share_wechat_friend: {
                        action(context, SHARE_MEDIA.WEIXIN_CIRCLE, shareType, url, title, resource);
                        break;
                    }
                    case R.id.share_wechat: {
                        action(context, SHARE_MEDIA.WEIXIN, shareType, url, title, resource);
                        break;
                    }
                    case R.id.share_qq: {
                        action(context, SHARE_MEDIA.QQ, shareType, url, title, resource);
                        break;
                    }
                    // The two toggle cases only set shareType and swap the selected background;
                    // the dialog stays open so a platform can be picked next.
                    case R.id.bottom0:{
                        shareType = 0;
                        tv0.setBackgroundResource(R.drawable.share_selected);
                        tv1.setBackgroundResource(R.drawable.share_normal);
                        break;
                    }
                    case R.id.bottom1:{
                        tv1.setBackgroundResource(R.drawable.share_selected);
                        tv0.setBackgroundResource(R.drawable.share_normal);
                        shareType = 1;
                    }break;
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Same flow as Share1, but it finishes in shareDialog, the variant with the image/link toggle.
     */
    private static void Share(Activity context, String url, String qrCodeUrl, String title, String bgUrl) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // Shown before rendering; every branch dismisses it before opening the share dialog.
        progressDialog.show();

        if (TextUtils.isEmpty(qrCodeUrl)) {
            Bitmap bitmap = initShareCommonView(context, url, title, bgUrl);
            progressDialog.dismiss();
            shareDialog(context, bitmap, url, title);
        } else {
            Glide.with(context).asBitmap().load(qrCodeUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // When the image cannot be loaded, the app icon is drawn into the card
                    // instead, so the dialog still opens.
                    Bitmap resource = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_app, null);
                    shareBitmap = initShareQrView(context, url, resource, title, bgUrl);
                    progressDialog.dismiss();
                    shareDialog(context, shareBitmap, url, title);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    shareBitmap = initShareQrView(context, url, resource, title, bgUrl);
                    progressDialog.dismiss();
                    shareDialog(context, shareBitmap, url, title);
                }
            });
        }
    }

    public static Bitmap initShareQrView(Activity context, String url, Bitmap qrBitmap, String title, String bgUrl) {
        ShareVideoView qrView = new ShareVideoView(context);
        // An "@" is prefixed to the fourth value; through shareVideo that value is the author
        // name.
        qrView.setInfo(url, qrBitmap, title, "@"+bgUrl);
        DisplayMetrics dm = new DisplayMetrics();
        // The card is sized from the default display, so it is as wide as the screen.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutView(qrView, dm.widthPixels, dm.heightPixels);

        return loadBitmapFromView(qrView);
    }



    public static Bitmap initShareCommonView(Activity context, String url, String title, String bgUrl) {
        ShareView qrView = new ShareView(context);
        qrView.setInfo(url,title,bgUrl );
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutView(qrView, dm.widthPixels, dm.heightPixels);

        return loadBitmapFromView(qrView);
    }

    /**
     * Lays the view out at full screen size, then measures it with an exact width and a height
     * capped at the screen height, and lays it out again at the measured size. For example, on a
     * 1080x2340 screen a card whose content needs 1600 pixels ends up 1080x1600.
     */
    public static void layoutView(View v, int DISPLAY_WIDTH, int DISPLAY_HEIGHT) {
        //指定整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, DISPLAY_WIDTH, DISPLAY_HEIGHT); //制定整个View的大小
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(DISPLAY_WIDTH, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(DISPLAY_HEIGHT, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    public static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // RGB_565 stores no alpha, so transparent areas of the view come out as the white drawn
        // next. Bitmap.createBitmap throws if the view has not been laid out to a non-zero width
        // and height.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        // Re-lays the view at its current size before drawing, so it must already have been sized
        // by layoutView.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }


    /**
     * Unlike shareDialog it has no image/link toggle, so shares use whatever shareType was left by
     * an earlier shareDialog (image by default), and it adds a button that copies url.
     */
    public static void shareDialog1(Activity context, Bitmap bitmap, String url, String title) {
        View inflate = View.inflate(context, R.layout.share_view_card1, null);
        BottomDialog dialog = new BottomDialog(context, inflate, new int[]{R.id.share_sina, R.id.share_wechat, R.id.share_wechat_friend, R.id.share_qq,R.id.share_copy});
        ImageView share_img = inflate.findViewById(R.id.share_img);
        share_img.setImageBitmap(bitmap);

        dialog.setOnBottomMenuItemClickListener(new BottomDialog.OnBottomMenuItemClickListener() {
            @Override
            public void onBottomMenuItemClick(BottomDialog dialog, View menuItemView) {
                switch (menuItemView.getId()) {
                    case R.id.share_sina: {
                        action(context, SHARE_MEDIA.SINA, shareType, url, title, bitmap);
                        break;
                    }
                    case R.id.share_wechat_friend: {
                        action(context, SHARE_MEDIA.WEIXIN_CIRCLE, shareType, url, title, bitmap);
                        break;
                    }
                    case R.id.share_wechat: {
                        action(context, SHARE_MEDIA.WEIXIN, shareType, url, title, bitmap);
                        break;
                    }
                    case R.id.share_qq: {
                        action(context, SHARE_MEDIA.QQ, shareType, url, title, bitmap);
                        break;
                    }
                    case R.id.share_copy:{
                        SystemUtil.CopyToClipboard(context,url);
                        ToastUtil.shortShow("已复制到粘贴板!");
                        break;
                    }
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Builds the share card, synchronously when qrCodeUrl is empty, or in a Glide callback once
     * that image has loaded or failed, and then opens shareDialog1 with it.
     */
    private static void Share1(Activity context, String url, String qrCodeUrl, String title, String bgUrl) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();

        if (TextUtils.isEmpty(qrCodeUrl)) {
            Bitmap bitmap = initShareCommonView(context, url, title, bgUrl);
            progressDialog.dismiss();
            shareDialog1(context, bitmap, url, title);
        } else {
            // Glide delivers these callbacks later on the main thread, so the progress dialog
            // stays up until one of them runs.
            Glide.with(context).asBitmap().load(qrCodeUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    Bitmap resource = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_app, null);
                    shareBitmap = initShareQrView(context, url, resource, title, bgUrl);
                    progressDialog.dismiss();
                    shareDialog1(context, shareBitmap, url, title);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    shareBitmap = initShareQrView(context, url, resource, title, bgUrl);
                    progressDialog.dismiss();
                    shareDialog1(context, shareBitmap, url, title);
                }
            });
        }
    }
}
