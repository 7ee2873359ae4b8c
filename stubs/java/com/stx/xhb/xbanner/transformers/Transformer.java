// Stand-in for the older build of the banner library's page-transition choice (com.stx.xhb.xbanner.transformers.Transformer); not the library itself.
package com.stx.xhb.xbanner.transformers;

/**
 * The page transitions of the older package; each has the same-named counterpart in
 * com.stx.xhb.androidx.transformers.Transformer.
 */
public enum Transformer {
    Default
}
