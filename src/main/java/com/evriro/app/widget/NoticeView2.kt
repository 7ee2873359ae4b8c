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

    // As an ARGB int, -1 is 0xFFFFFFFF, opaque white.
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
        // Indices 0 to 7 are positions in the R.styleable.NoticeView2 array, so reordering its
        // attributes changes which value each read gets. An absent attribute keeps the property's
        // initial value.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoticeView2, defStyleAttr, 0)
        selectState = typedArray.getBoolean(6, false)
        normalTextColor = typedArray.getColor(2, normalTextColor)
        selectTextColor = typedArray.getColor(5, selectTextColor)
        typedArray.getDrawable(0)?.also {
            normalDrawable = it
        }
        typedArray.getDrawable(3)?.also {
            selectDrawable = it
        }
        typedArray.getString(1)?.also {
            normalText = it
        }
        typedArray.getString(4)?.also {
            selectText = it
        }
        showImg = typedArray.getBoolean(7, false)
        typedArray.recycle()
        // Runs after the attributes are read because init() uses showImg, and before setState() so
        // that textView exists.
        init()
        setState(selectState)
    }

    private fun init() {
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
        // Only the parameter decides the look; the selectState property is not changed here.
        if (selectState) {
            // Without showImg the image stays GONE from init() in both states.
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
