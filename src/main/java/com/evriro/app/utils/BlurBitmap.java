/*
 * Produces a blurred Bitmap either from a given image or from a capture of an activity's window.
 * The activity path first copies the decor view's drawing cache. Both paths then shrink the image
 * and run RenderScript's intrinsic blur on the smaller copy, returning a bitmap at the reduced
 * size.
 */
package com.evriro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class BlurBitmap {
    /**
     * Blurring at one fifth of the size widens the effective blur and cuts the work; a 1080 by
     * 1920 source yields a 216 by 384 result.
     */
    private static final float BITMAP_SCALE = 0.2f;
    /**
     * 25 is the largest radius ScriptIntrinsicBlur accepts.
     */
    private static final float BLUR_RADIUS = 25f;

    public static Bitmap blur(Activity activity) {
        return blur(activity, activityShot(activity));
    }

    public static Bitmap blur(Context context, Bitmap image) {
        return getBlurBitmap(context, image);
    }

    private static Bitmap getBlurBitmap(Context context, Bitmap image) {
        //计算图片缩小后的长宽
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        //将缩小后的图片做为预渲染的图片
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        //创建一张渲染后的输出图片
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //创建RenderScript
        RenderScript rs = RenderScript.create(context);
        //创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //由于RenderScript并没有使用VM来分配内存，所以需要使用Allocation类来创建和分配内存空间
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        // The output allocation is backed by a copy of the scaled input, so it already has the
        // matching size and config.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        //设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(BLUR_RADIUS);
        //设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        //将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        //将输出内存中的数据复制到输出图片
        tmpOut.copyTo(outputBitmap);
        // The allocations, script and context are released only after copyTo has filled
        // outputBitmap.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outputBitmap;
    }

    private static Bitmap activityShot(Activity activity) {
        //获取windows中最顶层的view
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        //获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int statusBarHeights = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        //获取屏幕宽和高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int widths = displayMetrics.widthPixels;
        int heights = displayMetrics.heightPixels;

        // The cache bitmap is copied before destroyDrawingCache releases it, and the cache is
        // turned off again afterwards.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
       view.destroyDrawingCache();
       view.setDrawingCacheEnabled(false);

        return bitmap;
    }
}
