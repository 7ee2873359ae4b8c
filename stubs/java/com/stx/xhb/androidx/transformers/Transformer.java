// Stand-in for the banner library's page-transition choice (com.stx.xhb.androidx.transformers.Transformer); not the library itself.
package com.stx.xhb.androidx.transformers;

/**
 * The page transitions a banner can use. Default is the pager's own horizontal slide.
 */
public enum Transformer {
    Default
}
