/*
 * Static helpers that load images into views through the app's GlideApp entry point, each building
 * its own RequestOptions for crop, rounded corners, circle crop, blur and caching. Every view
 * loader except loadNoScale runs the URL through compose first. compose swaps an empty URL for a
 * fixed fallback image and adds a processing style query for two known image bucket paths. The
 * loadWrap variants resize the target view in a listener once the drawable is ready. downLoadPic
 * fetches the file at original size on an io thread and registers it with the media store on the
 * main thread.
 */
package com.evriro.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evriro.app.component.GlideApp;
import com.evriro.app.widget.CircleProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * glide加载图片
 *
 */
public class ImageLoader {

    /**
     * Fallback image that compose returns when the URL is null or empty.
     */
    public static String emptyUrl  = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1591004010731&di=8fcb747ea42df16c84b2758cb56092f4&imgtype=0&src=http%3A%2F%2Fimage.biaobaiju.com%2Fuploads%2F20190807%2F13%2F1565156749-dlQBZiSkDc.jpg";


    public static void load(Context context, String url, ImageView view){
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(context).load(compose(url)).apply(options).into(view);
    }

    public static void loadNoScale(Context context, String url, ImageView view){
        // Loads the raw URL with no compose step and no options set here, so an empty URL gets no
        // fallback image.
        GlideApp.with(context).load(url).into(view);
    }

    public static void loadWithBlur(Context context, String url, ImageView view){
        // Glide applies the listed transformations in order, so the blur runs before the center
        // crop.
        RequestOptions options = new RequestOptions().transform(new BlurTransformation(25),new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(context).load(compose(url)).apply(options).into(view);
    }

    public static void loadC(Context context, String url, ImageView view){
        // A 10 dp radius converted to pixels. The center crop runs first, so the corners are
        // rounded on the final cropped shape. skipMemoryCache makes every bind fetch the image
        // again from disk or the network.
        RoundedCorners roundedCorners = new RoundedCorners(SystemUtil.dp2px(10));
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true);
        GlideApp.with(context).load(compose(url)).apply(options).into(view);
    }

    /**
     * Same pattern as loadC but uses RoundedCornersTransform with only the first two corner flags
     * set.
     */
    public static void loadTopC(Context context, String url, ImageView view){
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context,SystemUtil.dp2px(10));
        roundedCornersTransform.setNeedCorner(true,true,false,false);
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), roundedCornersTransform)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true);
        GlideApp.with(context).load(compose(url)).apply(options).into(view);
    }

    /**
     * Same as the other loadTopC, but the radius is given in dp instead of the fixed 10.
     */
    public static void loadTopC(Context context, String url, ImageView view,int radius){
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context,SystemUtil.dp2px(radius));
        roundedCornersTransform.setNeedCorner(true,true,false,false);
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), roundedCornersTransform)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true);
        GlideApp.with(context).load(compose(url)).apply(options).into(view);
    }

    /**
     * Center crop runs first, then the caller's transformation. The caller's transformation needs
     * its own equals, hashCode and cache key so that Glide's caches can tell its results apart.
     */
    public static void loadTransform(Context context, String url, ImageView view,Transformation transformation){
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),transformation)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true);
        GlideApp.with(context).load(compose(url)).apply(options).into(view);
    }


    /**
     * Unlike the fixed 10 dp loadC, this variant keeps the memory cache.
     */
    public static void loadC(Context context, String url, ImageView view, int radius){
        RoundedCorners roundedCorners = new RoundedCorners(SystemUtil.dp2px(radius));
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(context).load(compose(url)).apply(options).into(view);
    }

    /**
     * override fixes the decode size at width x height pixels instead of the view's size; the crop
     * and rounding then apply to that size.
     */
    public static void loadTest(Context context, String url, ImageView view, int radius,int width,int height){
        RoundedCorners roundedCorners = new RoundedCorners(SystemUtil.dp2px(radius));
        RequestOptions options = new RequestOptions()
                .override(width,height)
                .transform(new CenterCrop(),roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(context).load(compose(url)).apply(options).into(view);
    }


    /**
     * Circle crop; the RESOURCE strategy keeps only the transformed result in the disk cache.
     */
    public static void loadHeader(Context context, String url, ImageView view){
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        GlideApp.with(context).load(compose(url)).apply(options).into(view);
    }

    /**
     * The options equal the 10 dp rounded crop of loadC without skipMemoryCache, so both the
     * memory and disk caches are used.
     */
    public static void loadCNoCache(Context context, String url, ImageView view){
        RoundedCorners roundedCorners = new RoundedCorners(SystemUtil.dp2px(10));
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(context).load(compose(url)).apply(options).into(view);
    }

    public static void loadWrap(Context context , String url, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(context).load(compose(url)).apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves Glide to apply its normal error handling to the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        Log.e("draw ",resource.getIntrinsicWidth() + "  " + resource.getIntrinsicHeight());
                        Log.e("image ",imageView.getWidth() + "  " + imageView.getHeight());
                        //按比例进行缩放
                        float scale = (float)(imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight())/ resource.getIntrinsicWidth() ;

                        // Keeps the view's width and sets its height to the image's aspect ratio,
                        // with padding added. Example: view width 400 with 20 px padding on each
                        // side and a 720x1280 image gives scale 360/720 = 0.5 and height 640 plus
                        // the top and bottom padding. The view must already be laid out, because a
                        // width of 0 gives a negative scale.
                        lp.height = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom() ;
                        imageView.setLayoutParams(lp);
                        Log.e("image ",imageView.getWidth() + "  " + lp.height);
                        // Returning false lets Glide still put the drawable into the view after
                        // the resize.
                        return false;
                    }
                }).into(imageView);
    }


    public static void loadWrap1(Context context , String url, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(context).load(compose(url)).apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        Log.e("draw ",resource.getIntrinsicWidth() + "  " + resource.getIntrinsicHeight());
                        Log.e("image ",imageView.getWidth() + "  " + imageView.getHeight());
                        //使用图片原始尺寸
                        lp.width = resource.getIntrinsicWidth() ;
                        // The view takes the drawable's intrinsic width and height, with no room
                        // left for padding.
                        lp.height = resource.getIntrinsicHeight()  ;
                        imageView.setLayoutParams(lp);
                        Log.e("image ",imageView.getWidth() + "  " + lp.height);
                        return false;
                    }
                }).into(imageView);
    }


    //华为obs处理  按照指定配置裁剪
    private static String compose(String url){
        // A null or empty URL falls back to emptyUrl.
        if (TextUtils.isEmpty(url)){
            return emptyUrl;
        }
        // Only jpg or png URLs under the videoImg or headImg path of the two bucket hosts, over
        // http or https, get a style query; every other URL is returned unchanged. Example:
        // .../headImg/a.png becomes .../headImg/a.png?x-image-process=style/header_img.
        if ((url.startsWith("https://img-bucket.example/videoImg") || url.startsWith("http://img-bucket.example/videoImg")) && (url.endsWith("jpg") || url.endsWith("png"))){
            url = url + "?x-image-process=style/compress-img";
        } else if ((url.startsWith("https://img-bucket.cloud.example/headImg") || url.startsWith("http://img-bucket.cloud.example/headImg")) && (url.endsWith("jpg") || url.endsWith("png"))){
            url = url + "?x-image-process=style/header_img";
        }
        return url;
    }


    //异步网络保存图片
    public static Disposable downLoadPic(Context context, String url) {
        // The dialog is shown before the request starts, and whichever listener callback runs
        // dismisses it.
        CircleProgressDialog mCircleProgressDialog = new CircleProgressDialog(context);
        mCircleProgressDialog.showDialog();
        // Returns the subscription so the caller can dispose it; the download runs on
        // Schedulers.io and the file is handled on the main thread.
        return Observable.create((ObservableEmitter<File> subscriber) -> {
                    //保存加载图片
                    RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL);
                    // submit() runs the request without a view. The file is taken from the
                    // future on this io thread, and the emitter completes on success or failure.
                    FutureTarget<File> futureTarget = GlideApp.with(context)
                            .asFile()
                            .load(url)
                            .apply(options)
                            .listener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    ToastUtil.shortShow("保存失败");
                                    mCircleProgressDialog.dismiss();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    ToastUtil.shortShow("保存成功");
                                    mCircleProgressDialog.dismiss();
                                    return false;
                                }
                            })
                            .submit();
                    try {
                        // get() blocks this io thread until Glide finishes. On failure it throws,
                        // the exception is only printed, no file is emitted and the stream just
                        // completes, so the gallery step below does not run.
                        subscriber.onNext(futureTarget.get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Clears the target whether or not get() succeeded, so Glide releases its
                        // hold on the request.
                        GlideApp.with(context).clear(futureTarget);
                    }
                    subscriber.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    // Title for the media store entry, taken from the current time in
                    // milliseconds.
                    String timeStamp = System.currentTimeMillis()+".jpg";
                    try {
                        // insertImage copies the cached file into the image gallery and throws
                        // FileNotFoundException if that file is missing.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), timeStamp, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // Asks the media scanner to index the path of the cached file.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(file.getPath()))));
        });
    }


}
