/*
 * Shows a vertical list of SchoolBean entries, hands the tapped entry to a listener, and closes.
 * Construction inflates the layout, and onViewCreated builds the adapter. Callers then pass the
 * list and the listener together through setData. setData has to come after onViewCreated because
 * it writes to upAdapter.
 */
package com.evriro.app.ui.pop

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.R
import com.evriro.app.model.bean.SchoolBean

import razerdp.basepopup.BasePopupWindow

class AreaSchoolPop(context: Context) : BasePopupWindow(context) {
    fun onCreateContentView(): View = createPopupById(R.layout.pop_up_area_school)
    init { setContentView(onCreateContentView()) }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        recyclerView = contentView.findViewById(R.id.recyclerView)
        upAdapter = UpAdapter(R.layout.item_up_classify1).apply {
            // position indexes data, which setData keeps identical to the adapter's list, and the
            // popup closes after reporting.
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

    lateinit var data: List<SchoolBean>
    /**
     * The listener argument is non-null, so every call replaces any earlier listener.
     */
    fun setData(data: List<SchoolBean>, selectListener: SelectListener) {
        this.selectListener = selectListener
        this.data = data
        upAdapter.setNewData(data)
    }

    lateinit var recyclerView: RecyclerView
    lateinit var upAdapter: UpAdapter

    class UpAdapter(layoutId: Int) : BaseQuickAdapter<SchoolBean, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: SchoolBean) {
            // A null or empty schoolName makes the row show areaName instead, so one list can hold
            // areas as well as schools.
            if (item.schoolName.isNullOrEmpty())
            holder.setText(R.id.tvName, item.areaName)
            else
                holder.setText(R.id.tvName, item.schoolName)
        }
    }

    interface SelectListener {
        fun onSelect(result: SchoolBean)
    }

    /**
     * This is declared after the init block, so this null initializer runs after onViewCreated.
     * That is harmless only because onViewCreated never sets the listener.
     */
    var selectListener: SelectListener? = null
}
