/*
 * Shows a vertical list of classify entries, hands the tapped entry to a listener, and closes.
 * Construction inflates the layout, and onViewCreated builds the adapter and attaches it with a
 * linear layout manager. Callers then supply the list and the listener through setData. setData
 * has to come after onViewCreated because it writes to upAdapter.
 */
package com.evriro.app.ui.pop

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.R
import com.evriro.app.model.bean.ClassifyBean

import razerdp.basepopup.BasePopupWindow

class UpClassifyPop(context: Context) : BasePopupWindow(context) {
    fun onCreateContentView(): View = createPopupById(R.layout.pop_up_classify)
    init { setContentView(onCreateContentView()) }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        recyclerView = contentView.findViewById(R.id.recyclerView)
        upAdapter = UpAdapter(R.layout.item_up_classify1).apply {
            setOnItemClickListener { adapter, view, position ->
                selectListener?.onSelect(data[position])
                dismiss()
            }
        }
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = upAdapter
        }
    }

    lateinit var data: List<ClassifyBean.EntityListBean>
    /**
     * Both arguments are stored together, so data and the adapter contents never differ after a
     * call.
     */
    fun setData(data: List<ClassifyBean.EntityListBean>, selectListener: SelectListener) {
        this.selectListener = selectListener
        this.data = data
        upAdapter.setNewData(data)
    }

    lateinit var recyclerView: RecyclerView
    lateinit var upAdapter: UpAdapter

    class UpAdapter(layoutId: Int) : BaseQuickAdapter<ClassifyBean.EntityListBean, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: ClassifyBean.EntityListBean) {
            // Each row shows only typeName.
            holder.setText(R.id.tvName, item.typeName)
        }
    }

    interface SelectListener {
        fun onSelect(result: ClassifyBean.EntityListBean)
    }

    /**
     * Because this is declared after the init block, this initializer runs after onViewCreated. It
     * leaves the listener null until setData assigns one.
     */
    var selectListener: SelectListener? = null
}
