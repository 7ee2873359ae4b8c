/*
 * Glide bitmap transformation that first center-crops the source to the requested size through its
 * CenterCrop parent, then shrinks the result to half width and height and blurs it with a
 * RenderScript intrinsic blur at radius 25. Each transform call creates and destroys its own
 * RenderScript context and allocations, so calls share nothing except the Context passed at
 * construction. The disk cache key, equality and hash depend only on the fixed ID, so every
 * instance counts as the same transformation for Glide's caches.
 */
package com.evriro.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideBlurTransformation extends CenterCrop {

    private static final String ID = "com.evriro.app.utils.GlideBlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    /**
     * Kept for the life of the transformation and used to create a RenderScript context on every
     * blur.
     */
    private Context context;

    public GlideBlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: outWidth 201 and outHeight 200 give a 201x200 crop here, then blurBitmap gets
        // 100x100 because the int cast truncates 100.5, so the result is about half the requested
        // size in each dimension.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return blurBitmap(context,bitmap,25,(int)(0.5*outWidth),(int)(0.5*outHeight));
    }


    /**
     * Scales to width x height without filtering, copies that into a separate output bitmap, blurs
     * from the input allocation into the output allocation and copies the result back.
     * ScriptIntrinsicBlur accepts radius values above 0 up to 25, and createScaledBitmap needs a
     * positive width and height.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius,int width ,int height) {
        // 将缩小后的图片做为预渲染的图片
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap,width,height,false);
        // 创建一张渲染后的输出图片
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        // The output allocation is backed by a copy of the input, so it has the same size and
        // config as the input allocation.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            blurScript.setRadius(radius);
        }
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        // 将输出内存中的数据复制到输出图片中
        tmpOut.copyTo(outputBitmap);
        // The allocations and the script are released before the context that created them, and
        // only after the pixels have been copied out.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return outputBitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the constant ID feeds the digest, so the radius and the half-size scale are not
        // part of the key; if they change, results already on disk stay in use unless the ID
        // changes too.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        // Matches equals, which treats every instance as equal, so every instance returns the same
        // hash.
        return ID.hashCode();
    }
}
