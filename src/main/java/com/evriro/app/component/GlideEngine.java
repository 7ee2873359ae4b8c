/*
 * Loads images for the picture selector with Glide, through one shared engine. Grid, folder and
 * GIF loads go straight into the given ImageView. Preview loads are decoded to a Bitmap and handed
 * to PreviewTarget. PreviewTarget reports loading through an optional callback, then shows the
 * picture in exactly one of two views: the zoomable long-image view for long pictures, or the
 * plain ImageView for the rest.
 */
package com.evriro.app.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loading, done with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created by the first createGlideEngine call; every later call returns this same engine.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // A plain load at the view's own size, with no crop and no size override.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a long picture goes to the zoomable long-image view, any other to the ImageView.
     * The callback hears when loading starts and ends.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed because PreviewTarget reads the decoded width and height before it
        // chooses a view.
        Glide.with(context).asBitmap().load(url).into(new PreviewTarget(imageView, longImageView, callback));
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // The same preview path without a callback; PreviewTarget checks for null before each
        // callback call.
        Glide.with(context).asBitmap().load(url).into(new PreviewTarget(imageView, longImageView, null));
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded as still bitmaps and cropped to fill a 180 by 180 pixel
        // request.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Without asBitmap, a grid cell is cropped to 200 by 200 and may hold an animated GIF
        // drawable.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    private static class PreviewTarget extends ImageViewTarget<Bitmap> {

        private final SubsamplingScaleImageView longImageView;
        private final OnImageCompleteCallback callback;

        PreviewTarget(ImageView view, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            super(view);
            this.longImageView = longImageView;
            this.callback = callback;
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            // The superclass first clears the bitmap and shows the placeholder; only then is the
            // callback told to show loading.
            super.onLoadStarted(placeholder);
            if (callback != null) {
                callback.onShowLoading();
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // On failure setResource never receives a picture, so loading has to be hidden here.
            super.onLoadFailed(errorDrawable);
            if (callback != null) {
                callback.onHideLoading();
            }
        }

        @Override
        protected void setResource(@Nullable Bitmap resource) {
            // Null arrives when the target is reset; only the plain view is cleared, so the size
            // check below never sees null.
            if (resource == null) {
                view.setImageBitmap(null);
                return;
            }
            if (callback != null) {
                callback.onHideLoading();
            }
            // The width and height decide the case, and the two visibility lines keep exactly one
            // view shown.
            boolean isLong = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
            view.setVisibility(isLong ? View.GONE : View.VISIBLE);
            if (isLong) {
                // Zoom and the center-crop minimum scale are set for every long picture, so a
                // reused long view is always configured the same way.
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                // Each long picture starts from scale 0, centre (0,0) and orientation 0.
                longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                view.setImageBitmap(resource);
            }
        }
    }
}
