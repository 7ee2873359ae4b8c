/*
 * A Toolbar that inflates its own back icon, title and right-side text and image, set up from
 * MyToolBar XML attributes. Clicks on the back icon and both right-side views go through one
 * handler: a ToolClick set by the caller receives every one of them, otherwise only the back icon
 * acts, finishing the activity given to setUpActivity.
 */
package com.evriro.app.widget

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.evriro.app.R

class MyToolBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : Toolbar(context, attributeSet, defStyleAttr), View.OnClickListener {
    fun setUpActivity(activity: Activity) {
        this.mActivity = activity
    }

    /**
     * Null until setUpActivity is called; while null, the default back click does nothing.
     */
    var mActivity: Activity? = null

    var ivBack: ImageView
    var tvTitle: TextView
    var tvRight: TextView
    var ivRight: ImageView

    /**
     * When set, it replaces the default back behaviour entirely, so the back icon no longer
     * finishes the activity unless this callback does so.
     */
    var toolClick: ToolClick? = null

    private var backImg: Drawable? = null
    var title: String? = null
    var rightText: String? = null
    var rightImg: Drawable? = null
    var showRightIv: Boolean = false
    var showRightTv: Boolean = false
    var showBack: Boolean = true

    init {
        View.inflate(context, R.layout.toolbar_my, this)
        ivBack = findViewById(R.id.ivBack)
        tvTitle = findViewById(R.id.tvTitle)
        tvRight = findViewById(R.id.tvRight)
        ivRight = findViewById(R.id.ivRight)

        ivBack.setOnClickListener(this)
        tvRight.setOnClickListener(this)
        ivRight.setOnClickListener(this)

        // Without attributes, as when built in code, the views keep their layout defaults and the
        // fields keep their initial values.
        if (attributeSet != null) {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.MyToolBar)
            backImg = typedArray.getDrawable(R.styleable.MyToolBar_backImg)
            title = typedArray.getString(R.styleable.MyToolBar_title)
            rightText = typedArray.getString(R.styleable.MyToolBar_rightText)
            rightImg = typedArray.getDrawable(R.styleable.MyToolBar_rightImg)
            showRightIv = typedArray.getBoolean(R.styleable.MyToolBar_showRightIV, false)
            showRightTv = typedArray.getBoolean(R.styleable.MyToolBar_showRightTV, false)
            showBack = typedArray.getBoolean(R.styleable.MyToolBar_showBack, true)
            // Every value is copied into a field before recycle, since the TypedArray must not be
            // read afterwards.
            typedArray.recycle()

            if (backImg != null) {
                ivBack.setImageDrawable(backImg)
            }
            if (rightImg != null) {
                ivRight.setImageDrawable(rightImg)
            }
            if (title != null) {
                tvTitle.text = title
            }
            if (rightText != null) {
                tvRight.text = rightText
            }
            // Hidden back and right icons use INVISIBLE, so they still take their space, while
            // hidden right text uses GONE.
            ivRight.visibility = if (showRightIv) View.VISIBLE else View.INVISIBLE
            tvRight.visibility = if (showRightTv) View.VISIBLE else View.GONE
            ivBack.visibility = if (showBack) View.VISIBLE else View.INVISIBLE
            // With the text shown and no icon, the icon collapses to GONE so it reserves no space
            // beside the text.
            if (showRightTv && !showRightIv) {
                ivRight.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        if (toolClick != null) {
            toolClick?.onClick(v)
        } else {
            if (v.id == R.id.ivBack) {
                mActivity?.finish()
            }
        }
    }

    interface ToolClick {
        fun onClick(v: View)
    }
}
