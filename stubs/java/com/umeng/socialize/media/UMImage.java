// Stand-in for the share SDK's image content (com.umeng.socialize.media.UMImage); not the library itself.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share or to use as a thumbnail: a URL, a bitmap or a drawable resource.
 */
public class UMImage {
    private final Context context;
    private String url;
    private Bitmap bitmap;
    private int resId;

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    @Override
    public String toString() {
        return "UMImage{url=" + url + ", bitmap=" + bitmap + ", resId=" + resId + "}";
    }
}
