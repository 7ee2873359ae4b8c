/*
 * Builds share content and opens a share popup. Link shares go straight to share(), while video
 * and user-card shares first load images through Glide, compose a poster or card bitmap, and then
 * pass it to share(). An instance holds optional community data, set by withCommunity before
 * sharing, plus a UMMin handed to each popup. Static helpers scale, round, circle-crop and draw
 * text onto bitmaps, or render a view to a bitmap. Every image-loading path dismisses its progress
 * dialog before it either opens the popup or shows a toast.
 */
package com.evriro.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMMin;
import com.evriro.app.R;
import com.evriro.app.component.GlideApp;
import com.evriro.app.ui.pop.SharePopUp;
import com.evriro.app.widget.Report;

public class Share {
    /**
     * Set only by withCommunity() and never cleared, so once it is set every later share() from
     * this instance forwards the four draw fields to the popup.
     */
    private boolean withCommunity;


    String drawUrl;
    String drawName;
    String drawTime;
    int drawId;

    /**
     * Passed to every SharePopUp this instance creates; it stays null when the no-argument
     * constructor is used.
     */
    private UMMin asMin;

    public Share() {

    }

    public Share(UMMin asMin) {
        this.asMin = asMin;
    }

    /**
     * Returns this so it can be chained before a share call; share() reads the flag when it builds
     * the popup, so calling this afterwards has no effect on a popup already shown.
     */
    public Share withCommunity(String drawUrl, String drawName, String drawTime, int drawId) {
        this.drawUrl = drawUrl;
        this.drawName = drawName;
        this.drawTime = drawTime;
        this.drawId = drawId;
        withCommunity = true;
        return this;
    }

    /**
     * shareEvent takes the URL before the title, while shareWeb takes it after; both pass a null
     * image, so share() takes the shareLink path.
     */
    public void shareEvent(Activity context, String shareUrl, String title) {
        share(context, shareUrl, title, null, null);
    }

    public void shareWeb(Activity context, String title, String shareUrl) {
        share(context, shareUrl, title, null, null);
    }

    public void shareWeb(Activity context, String title, String shareUrl, UMShareListener listener) {
        share(context, shareUrl, title, null, listener);
    }

    /**
     * Both shareVideo overloads go through downBit, which needs the cover and head images before
     * the popup can open.
     */
    public void shareVideo(Activity context, String shareUrl, String thumbUrl, String title, String sharedDesc, String authorName, String headUrl) {
        downBit(context, shareUrl, thumbUrl, title, sharedDesc, authorName, headUrl, null);
    }

    public void shareVideo(Activity context, String shareUrl, String thumbUrl, String title, String sharedDesc, String authorName, String headUrl, UMShareListener listener) {
        downBit(context, shareUrl, thumbUrl, title, sharedDesc, authorName, headUrl, listener);
    }

    /**
     * The bean supplies the head image URL, the QR and link URL, and the card data.
     */
    public void shareUserCard(Activity context, ShareUserBean shareUserBean, UMShareListener listener) {
        downLoadUserHead(context, shareUserBean, listener);
    }

    /**
     * Instance fields: the cover is stored by the outer Glide callback so the nested head callback
     * can read it when it composes the poster.
     */
    private Bitmap bitmapThumb, bitmapHead;

    /**
     * 下载素材
     */
    private void downBit(final Activity context, final String shareUrl, String thumbUrl, final String title, final String sharedDesc, final String name, final String headUrl, final UMShareListener shareListener) {
        // The two loads are sequential: the head URL is requested only inside the cover's success
        // callback. A cover failure cancels the share, while a head failure falls back to a
        // bundled image.
        final ProgressDialog circleProgressDialog = new ProgressDialog(context);
        circleProgressDialog.show();
        GlideApp.with(context).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bitmapThumb = resource;
                GlideApp.with(context).asBitmap().load(headUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmapHead = resource;
                        Bitmap image = compoundImage1(context, shareUrl, bitmapThumb, bitmapHead, title, sharedDesc, name);
                        circleProgressDialog.dismiss();
                        share(context, shareUrl, title, image, shareListener);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A missing head image does not block sharing; the default_head drawable
                        // is used so the poster is still composed and shared.
                        Bitmap head = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head);//默认头像
                        Bitmap image = compoundImage1(context, shareUrl, bitmapThumb, head, title, sharedDesc, name);
                        circleProgressDialog.dismiss();
                        share(context, shareUrl, title, image, shareListener);
                    }
                });
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Without a cover no poster can be built, so the dialog is closed, a toast is
                // shown and no popup opens.
                super.onLoadFailed(errorDrawable);
                circleProgressDialog.dismiss();
                ToastUtil.shortShow("下载封面失败!");
            }
        });
    }

    /**
     * This path needs only one load; on success the card is composed and shared with a fixed
     * title, and the bean's shareUrl is used as the link.
     */
    private void downLoadUserHead(final Activity context, ShareUserBean shareUserBean, final UMShareListener umShareListener) {
        final ProgressDialog circleProgressDialog = new ProgressDialog(context);
        circleProgressDialog.show();
        GlideApp.with(context).asBitmap().load(shareUserBean.getUserHeadUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap image = compoundUserCard(context, resource, shareUserBean);
                circleProgressDialog.dismiss();
                share(context, shareUserBean.getShareUrl(), "分享名片", image, umShareListener);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                circleProgressDialog.dismiss();
                ToastUtil.shortShow("下载头像失败!");
            }
        });
    }

    /**
     * 分享
     */
    public void share(Context context, String shareUrl, String title, Bitmap image, UMShareListener listener) {
        // The popup gets the caller's listener and asMin. A non-null image selects shareAll,
        // otherwise shareLink is used, and outside taps are disabled so only the popup's own
        // controls close it.
        SharePopUp sharePopUp = new SharePopUp(context, listener, asMin);
        if (withCommunity) {
            sharePopUp.withCommunity(drawUrl, drawName, drawTime, drawId);
        }
        sharePopUp.setBlurBackgroundEnable(true);
        if (image != null) {
            sharePopUp.shareAll(image, shareUrl, title);
        } else {
            sharePopUp.shareLink(shareUrl, title);
        }
        sharePopUp.setOutSideDismiss(false);
        sharePopUp.showPopupWindow();
    }


    /**
     * All positions are fractions of the screen size. For a 1080 px wide screen, the QR is 287 px
     * (0.266*1080 = 287.28), drawn at x = 719, and the cover is 935 px wide. The method returns
     * null if QR generation fails, and the context must be an Activity because of the cast.
     */
    public static Bitmap compoundImage(Context context, String shareUrl, Bitmap cover, Bitmap head, String title, String sharedDesc, String name) {
        Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.poster_bg);
        // A mutable copy is made so the bitmap can later be scaled and drawn on.
        bitmap1 = bitmap1.copy(Bitmap.Config.ARGB_4444, true);// 图片背景

        Bitmap QRBitmap = QRCodeUtil.createQRCodeBitmap(shareUrl, 600);
        if (QRBitmap == null) {
            return null;
        }
        int width = ContextUtils.getScreenW(context);
        int height = ContextUtils.getScreenRealHeight((Activity) context);

        bitmap1 = imageScale(bitmap1, width, height);// 图片背景
        bitmap1 = getRoundedCornerBitmap(bitmap1, ContextUtils.dip2px(context, 45));// 圆角
        // bitmap1 is already scaled to width x height, so this region covers the whole image and
        // becomes the canvas the other layers are drawn onto.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap1, 0, 0, width, height);// 按裁剪大小显示


        int QRWidthSize = (int) (0.266 * width);
        QRBitmap = imageScale(QRBitmap, QRWidthSize, QRWidthSize);// 二维码缩放
        Paint paint = new Paint();

        cover = imageScale(cover, (int) (0.866 * width), (int) (0.374 * height));// 图片封面 缩放
        cover = getRoundedCornerBitmap(cover, 30);// 图片封面 圆角

        int headWidth = (int) (0.08 * width);
        head = imageScale(head, headWidth, headWidth);// 头像
        // Head is scaled to a square first, because getCircleBitmap sizes its output from the
        // width alone.
        head = getCircleBitmap(head);// 图片 圆形

        Canvas canvas = new Canvas(scaledBitmap);// 底板

        canvas.drawBitmap(QRBitmap, (int) (0.666 * width), (int) (0.809 * height), paint);// 二维码位置 设置
        canvas.drawBitmap(cover, (int) (0.066 * width), (int) (0.281 * height), paint);// 图片位置 设置
        canvas.drawBitmap(head, (int) (0.0666 * width), (int) (0.679 * height), paint);// 头像位置 設置
        canvas.save();
        canvas.restore();

        scaledBitmap = drawTitle(context, scaledBitmap, title, sharedDesc, name);
        return scaledBitmap;
    }

    /**
     * Fills a Report view with a 400 px QR, the head, the cover with 30 px rounded corners, the
     * title and the name. It renders the view at a fixed 1500 x 2668 px, then rounds the result's
     * corners by 45 dp.
     */
    public static Bitmap compoundImage1(Context context, String shareUrl, Bitmap cover, Bitmap head, String title, String sharedDesc, String name) {
        Report report = new Report(context);
        report.setInfo(QRCodeUtil.createQRCodeBitmap(shareUrl, 400),
                head,
                getRoundedCornerBitmap(cover, 30),
                title, name);
        Bitmap bitmap = report.loadBitmapFromView(1500, 2668);
        bitmap = getRoundedCornerBitmap(bitmap, ContextUtils.dip2px(context, 45));
        return bitmap;
    }

    /**
     * 合成用户名片图片
     */
    public static Bitmap compoundUserCard(Context context, Bitmap head, ShareUserBean shareUserBean) {
        // The card is rendered at 300 x 425 dp, converted to pixels, so its pixel size follows
        // screen density; the corners are then rounded by 10 dp.
        UserCardView userCardView = new UserCardView(context);
        userCardView.setInfo(QRCodeUtil.createQRCodeBitmap(shareUserBean.getShareUrl(), 400),
                head,
                shareUserBean);
        Bitmap bitmap = userCardView.loadBitmapFromView(ContextUtils.dip2px(context, 300), ContextUtils.dip2px(context, 425));
        bitmap = getRoundedCornerBitmap(bitmap, ContextUtils.dip2px(context, 10));
        return bitmap;
    }


    /**
     * 在图片上绘制标题、描述和名字
     */
    public static Bitmap drawTitle(Context context, Bitmap bitmap, String title, String sharedDesc, String name) {

        // Text is placed by screen fractions. For a screen 2340 px high, the title baseline is 271
        // (0.116*2340 = 271.44), the description is at 395 and the name is at 1602 + 60 = 1662.
        // The context must be an Activity because of the cast.
        int width = ContextUtils.getScreenW(context);
        int height = ContextUtils.getScreenRealHeight((Activity) context);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        paint.setColor(ContextCompat.getColor(context, R.color.white));
        paint.setTextSize(100);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);// 抗锯齿
        int namePaddingLeft = width / 2;


        // The title is centered at width/2 with a wrap width of width - 200, leaving about 100 px
        // free on each side.
        lineFeed(canvas, paint, width - 200, title, (int) (0.116 * height), namePaddingLeft);

        paint.setColor(ContextCompat.getColor(context, R.color.noticeNormal));

        canvas.drawText(sharedDesc, namePaddingLeft, (int) (0.169 * height), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(60);
        paint.setTextAlign(Paint.Align.LEFT);
        namePaddingLeft = (int) (0.168 * width);
        canvas.drawText(name, namePaddingLeft, (int) (0.685 * height) + 60, paint);
        canvas.save();
        return bitmap;
    }


    //文字内容自适应换行
    private static void lineFeed(Canvas canvas, Paint p, int width, String title, int height, int namePaddingLeft) {
        // Draws as many characters as fit on one line, then recurses on the rest with the baseline
        // moved down 110 px (text size 100 plus a 10 px gap). For example, a 30-character title
        // with 12 characters per line is drawn on three lines at y, y+110 and y+220. An empty
        // title draws an empty string and stops.
        int len = p.breakText(title, 0, title.length(), true, width, null);//计算画布宽度一行显示多少文字
        canvas.drawText(title.substring(0, len), namePaddingLeft, height, p);
        String info = title.substring(len, title.length());
        if (info.length() > 0) {
            lineFeed(canvas, p, width, info, height + 100 + 10, namePaddingLeft);//重复执行该方法
        }

    }

    /**
     * 图片缩放
     *
     * @param bitmap 原始图片
     * @param width  缩放宽度
     * @param height 缩放高度
     * @return 缩放后的图片
     */
    public static Bitmap imageScale(Bitmap bitmap, int width, int height) {
        // Width and height are scaled independently, so the aspect ratio is not kept: 200x100
        // scaled to 100x100 uses factors 0.5 and 1.0. The true flag enables bilinear filtering.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale_w = (float) width / w;
        float scale_h = (float) height / h;
        matrix.postScale(scale_w, scale_h);
        Bitmap newBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return newBmp;
    }

    /**
     * 四个角变圆角
     */

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
        // An opaque rounded rectangle is drawn on a transparent canvas of the same size, then
        // SRC_IN keeps the source pixels only where that shape has alpha. The red color only
        // provides opacity; the source pixels replace it. The radius is in pixels.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.RED);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 画圆形头像
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        // The output is width x width and the source is drawn at 0,0. A square input becomes a
        // full circle; a taller input keeps only its top square inside the circle.
        int width = bitmap.getWidth();
        Bitmap circleBitmap = Bitmap.createBitmap(width, width,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(circleBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawCircle(width / 2, width / 2, width / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return circleBitmap;
    }


    /**
     * The width is forced with EXACTLY, while the height may grow only up to the given limit with
     * AT_MOST. The final layout then uses the measured size, so the view may end up shorter than
     * the requested height.
     */
    public static void layoutView(View v, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。 */
        v.measure(measuredWidth, measuredHeight);

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 将layout中的view转换为bitmap
     *
     * @param v 要转换的view
     * @return bitmap
     */
    public static Bitmap loadBitmapFromView(View v) {
        // Uses the view's current size, so the view must already be laid out (for example with
        // layoutView); a zero width or height makes createBitmap throw IllegalArgumentException.
        Bitmap b = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Holds the data for a user card. In this class userHeadUrl selects the image to load and
     * shareUrl feeds both the QR code and the popup link; the whole bean is handed to
     * UserCardView.setInfo.
     */
    public static class ShareUserBean {
        /**
         * 用户头像
         */
        private String userHeadUrl;
        /**
         * 用户等级
         */
        private int userLevel;
        /**
         * 用户姓名
         */
        private String userName;
        /**
         * 方向类型名称
         */
        private String talentTypeName;
        /**
         * 个性签名
         */
        private String sign;
        /**
         * 二维码
         */
        private String shareUrl;

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public void setUserHeadUrl(String userHeadUrl) {
            this.userHeadUrl = userHeadUrl;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTalentTypeName() {
            return talentTypeName;
        }

        public void setTalentTypeName(String talentTypeName) {
            this.talentTypeName = talentTypeName;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
