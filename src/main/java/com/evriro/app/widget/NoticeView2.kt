/*
 * Shows a toggle-style label in one of two looks, normal or selected, each made of a text, a text
 * colour and a background drawable, with an optional left image. Defaults come from the property
 * initialisers and resources, and the init block overrides them from XML attributes. It then
 * inflates the child layout and applies the starting state, and setState switches every part of
 * the look at once.
 */
package com.evriro.app.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt

import com.evriro.app.R

/**
 * Notice
 */
class NoticeView2 @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var textView: TextView? = null
    var imageView: ImageView? = null

    var normalTextColor = -1
    var selectTextColor = "#999999".toColorInt()

    var normalDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.notice_normal)
    var selectDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.notice_select_search)

    var normalText = "关注"
    var selectText = "已关注"

    // 是否已关注 默认未关注
    var selectState = false

    var showImg = false

    init {
        // An absent attribute keeps the property's initial value.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoticeView2, defStyleAttr, 0)
        selectState = typedArray.getBoolean(R.styleable.NoticeView2_selected, false)
        normalTextColor = typedArray.getColor(R.styleable.NoticeView2_normalTextColor, normalTextColor)
        selectTextColor = typedArray.getColor(R.styleable.NoticeView2_selectTextColor, selectTextColor)
        typedArray.getDrawable(R.styleable.NoticeView2_normalBg)?.also {
            normalDrawable = it
        }
        typedArray.getDrawable(R.styleable.NoticeView2_selectBg)?.also {
            selectDrawable = it
        }
        typedArray.getString(R.styleable.NoticeView2_normalText)?.also {
            normalText = it
        }
        typedArray.getString(R.styleable.NoticeView2_selectText)?.also {
            selectText = it
        }
        // Read before init() because init() uses it to decide the image's first visibility.
        showImg = typedArray.getBoolean(R.styleable.NoticeView2_showImg, false)
        typedArray.recycle()
        // init() must run before setState: until it does, textView and imageView are null and
        // setState would change only the background.
        init()
        setState(selectState)
    }

    private fun init() {
        // With this as root, the layout is attached to this view and the root itself is returned,
        // so the lookups below search this view's children.
        val view = inflate(context, R.layout.view_search_notice, this)
        imageView = view.findViewById<ImageView>(R.id.noticeLeftImg)?.apply {
            visibility = if (showImg) View.VISIBLE else View.GONE
        }
        textView = view.findViewById(R.id.noticeText)
    }

    /**
     * 设置状态
     */
    fun setState(selectState: Boolean) {
        // The image is toggled only when showImg is true; otherwise it stays GONE as init() left
        // it. Example: with showImg true and state false, init() makes it VISIBLE and this branch
        // then makes it GONE, so the image shows only while selected.
        if (selectState) {
            if(showImg)imageView?.visibility = View.VISIBLE
            textView?.setTextColor(selectTextColor)
            textView?.text = selectText
            background = selectDrawable
        } else {
            if(showImg)imageView?.visibility = View.GONE
            textView?.setTextColor(normalTextColor)
            textView?.text = normalText
            background = normalDrawable
        }
    }
}
