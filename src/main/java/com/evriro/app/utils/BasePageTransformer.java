/*
 * Base for ViewPager2 page transformers, sharing a 0.5 default center value.
 */
package com.evriro.app.utils;

import androidx.viewpager2.widget.ViewPager2;

public abstract class BasePageTransformer implements ViewPager2.PageTransformer {
    public static final float DEFAULT_CENTER = 0.5F;
}
