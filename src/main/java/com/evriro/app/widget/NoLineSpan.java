/*
 * A clickable text span drawn in the paint's link color without an underline; its click handler
 * does nothing.
 */
package com.evriro.app.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class NoLineSpan extends ClickableSpan {
    /**
     * Only the color is set, so the underline that ClickableSpan normally adds is not drawn.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // 只使用链接颜色，不设置下划线
        ds.setColor(ds.linkColor);

    }

    @Override
    public void onClick(@NonNull View widget) {


    }
}
