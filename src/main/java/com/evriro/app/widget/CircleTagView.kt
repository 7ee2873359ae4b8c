/*
 * A circular category card shows an image, a main name and up to three tag texts, each tag
 * toggling a selected state when tapped. Callers fill classifyImgRes, data and classifyName, then
 * call build() to render them; onClick flips both the bean's isSelect flag and the text's style,
 * and getSelect() gathers the ids of beans currently selected. Selected tags use the purple colour
 * at 20sp and unselected ones the hint colour at 15sp, the same in build() and onClick.
 */
package com.evriro.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evriro.app.R
import com.evriro.app.model.bean.ClassifyBean

/**
 * 专门展示3级标签分类的圆形view
 */
class CircleTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    lateinit var mImage: ImageView
    lateinit var mTextMain: TextView
    lateinit var mText1: TextView
    lateinit var mText2: TextView
    lateinit var mText3: TextView

    /**
     * Indexed by bean position, so the three views in layout order map to data[0], data[1] and
     * data[2].
     */
    lateinit var mTexts: Array<TextView>

    var classifyImgRes: Int = 0
    /**
     * onClick changes isSelect on these beans in place, so a caller holding the same list sees the
     * user's toggles.
     */
    var data: MutableList<ClassifyBean.EntityListBean> = mutableListOf()
    var classifyName: String = ""

    init {
        View.inflate(context, R.layout.view_img_tag, this)
        mImage = findViewById(R.id.ivImg)
        mTextMain = findViewById(R.id.tvClassify)
        mText1 = findViewById(R.id.tv1)
        mText2 = findViewById(R.id.tv2)
        mText3 = findViewById(R.id.tv3)
        mTexts = arrayOf(mText1, mText2, mText3)

        // the tags below are set on this view itself
        mText1.setOnClickListener(this)
        tag = 0
        mText2.setOnClickListener(this)
        tag = 1
        mText3.setOnClickListener(this)
        tag = 2
    }

    /**
     * 数据全部设置完成之后调用，创建界面
     */
    fun build() {
        // An empty list leaves the texts, the name and the image as they were.
        if (data.isEmpty()) return
        // Each bean's index must stay below three, the size of mTexts.
        for ((index, bean) in data.withIndex()) {
            mTexts[index].text = bean.typeName
            // onClick reads this tag as the data index; a text without one (before build(), or
            // with no bean) ignores the click.
            mTexts[index].tag = index
            if (bean.isSelect) {
                mTexts[index].setTextColor(Color.parseColor("#887EBB"))
                mTexts[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
            } else {
                mTexts[index].setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.textColorHintV1
                    )
                )
                mTexts[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
            }
        }
        mTextMain.text = classifyName
        mImage.setImageResource(classifyImgRes)
    }

    override fun onClick(v: View) {
        // A tag that is not an Int returns early; otherwise the index picks both the bean and its
        // text view.
        val index: Int = v.tag as? Int ?: return
        if (data[index].isSelect) {
            mTexts[index].setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorHintV1
                )
            )
            mTexts[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
            data[index].isSelect = false
        } else {
            mTexts[index].setTextColor(Color.parseColor("#887EBB"))
            mTexts[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
            data[index].isSelect = true
        }
    }

    /**
     * Ids come back in data order, and the list is empty when nothing is selected or data is
     * empty.
     */
    fun getSelect(): List<Int> {
        val mList = arrayListOf<Int>()
        data.forEach {
            if (it.isSelect) {
                mList.add(it.id)
            }
        }
        return mList
    }
}
