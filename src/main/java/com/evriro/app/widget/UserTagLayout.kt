/*
 * Rebuilds a row of up to three grey tag TextViews each time build() is called. Labels come from
 * strData when it holds any, and otherwise from the tagName values in data. All children share one
 * LayoutParams instance and the same background, colour and padding; each child's View tag holds
 * its list index, and textViews keeps the children in order. Setting data, strData or textSize
 * changes nothing on screen until build() runs again.
 */
package com.evriro.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evriro.app.R
import com.evriro.app.model.bean.UserDataBean
import com.evriro.app.utils.dp2px

class UserTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val pTop = dp2px(2)
    private val pStart = dp2px(10)

    /**
     * One instance is shared by every child, so any change to its margins applies to all tags;
     * each side gets half of pStart, so neighbouring tags sit two halves apart.
     */
    private val childParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        setMargins(pStart / 2, 0, pStart / 2, 0)
    }

    var data: List<UserDataBean.Tag>? = null
    var strData: List<String>? = null
    var textViews: MutableList<TextView> = mutableListOf()
    var textSize: Float = 10f

    fun build() {
        removeAllViews()
        textViews.clear()
        strData?.also {
            if (it.isNotEmpty()) {
                it.forEachIndexed { index, s ->
                    if (index == 3) return
                    val textView = TextView(context).apply {
                        background = ContextCompat.getDrawable(context, R.drawable.bg_tag)
                        maxLines = 1
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, this@UserTagLayout.textSize)
                        gravity = Gravity.CENTER_VERTICAL
                        setTextColor(Color.parseColor("#949494"))
                        text = s
                        layoutParams = childParams
                        setPadding(pStart, pTop, pTop, pTop)
                        tag=index
                    }
                    // textViews is cleared at the start of build(), so it holds only the views
                    // added by this call.
                    textViews.add(textView)
                    addView(textView)
                }
                // Returning here means a non-empty strData wins and data is ignored; a null or
                // empty strData falls through to data.
                return
            }
        }

        data?.also {
            if (it.isNotEmpty()) {
                // Unlike the strData branch, maxLines is not set here, so a long tagName can wrap
                // onto several lines.
                it.forEachIndexed { index, tag ->
                    if (index == 3) return
                    val textView = TextView(context).apply {
                        background = ContextCompat.getDrawable(context, R.drawable.bg_tag)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, this@UserTagLayout.textSize)
                        gravity = Gravity.CENTER_VERTICAL
                        setTextColor(Color.parseColor("#949494"))
                        text = tag.tagName
                        layoutParams = childParams
                        setPadding(pStart, pTop, pTop, pTop)
                        this.tag = index
                    }
                    textViews.add(textView)
                    addView(textView)
                }
            }
            return
        }
    }
}
