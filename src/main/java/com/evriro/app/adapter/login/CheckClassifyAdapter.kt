/*
 * Binds each classification entry to a list row, showing its name, a slash-joined list of its
 * child type names, and a check icon that follows the entry's isSelect flag. Taps on the check
 * icon are registered as child clicks, so the listener on the adapter handles selection changes
 * and must refresh the row.
 */
package com.evriro.app.adapter.login

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.R
import com.evriro.app.model.bean.ClassifyBean

class CheckClassifyAdapter(layout: Int) : BaseQuickAdapter<ClassifyBean.EntityListBean, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder, item: ClassifyBean.EntityListBean) {
        helper.setText(R.id.tvName, item.typeName)
        val tvDesc = helper.getView<TextView>(R.id.tvDesc)
        // A null or empty child list hides the description with INVISIBLE, which keeps its layout
        // space.
        if (item.childrenList != null && item.childrenList.size > 0) {
            val sb = StringBuffer()
            for (bean in item.childrenList) {
                sb.append(bean.typeName)
                // A slash follows every name, so children "A" and "B" give "A/B/".
                sb.append("/")
            }
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = sb
        } else {
            tvDesc.visibility = View.INVISIBLE
        }

        val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
        if (item.isSelect) {
            ivCheck.setImageResource(R.drawable.reginster_check_select)
        } else {
            ivCheck.setImageResource(R.drawable.reginster_check_nomal)
        }
        helper.addOnClickListener(R.id.ivCheck)
    }
}
