// Stand-in for the older build of the banner library's carousel view (com.stx.xhb.xbanner.XBanner); not the library itself.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;

import com.stx.xhb.xbanner.transformers.Transformer;

/**
 * The older package's banner: the same view as com.stx.xhb.androidx.XBanner, which it extends,
 * taking its own package's Transformer.
 */
public class XBanner extends com.stx.xhb.androidx.XBanner {

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageTransformer(Transformer transformer) {
        super.setPageTransformer(com.stx.xhb.androidx.transformers.Transformer.valueOf(transformer.name()));
    }
}
