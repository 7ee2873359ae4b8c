/*
 * Shows a popup list of EventsBean items, each row displaying its name. Tapping a row passes that
 * item to the registered SelectListener and closes the popup. The constructor sets the content
 * view, and onViewCreated then finds the RecyclerView and creates the adapter. setData needs that
 * adapter, so calling it before the view exists would fail on the uninitialized lateinit.
 */
package com.evriro.app.ui.pop

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.R
import com.evriro.app.model.bean.EventsBean

import razerdp.basepopup.BasePopupWindow

//投稿界面一级分类选择
class UpEventPop(context: Context) : BasePopupWindow(context){
    lateinit var recyclerView: RecyclerView
    lateinit var upAdapter: UpAdapter
    var selectListener:SelectListener?=null
    lateinit var data:List<EventsBean>
    fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_up_classify)
    }
    init { setContentView(onCreateContentView()) }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        recyclerView=contentView.findViewById(R.id.recyclerView)
        upAdapter= UpAdapter(R.layout.item_up_classify1)
        // The position indexes the adapter's current list, so the listener gets the exact bean
        // shown in the tapped row. With no listener set, the tap only dismisses the popup.
        upAdapter.setOnItemClickListener { _, _, position ->
            selectListener?.onSelect(upAdapter.data[position])
            dismiss()
        }
        recyclerView.layoutManager=LinearLayoutManager(recyclerView.context)
        recyclerView.adapter=upAdapter
    }
    fun setData(data: List<EventsBean>, selectListener: SelectListener) {
        this.selectListener=selectListener
        this.data=data
        // setNewData replaces the whole list and refreshes the rows.
        upAdapter.setNewData(data)
    }
    interface SelectListener{
        fun onSelect(result: EventsBean)
    }
    class UpAdapter(layoutId: Int) : BaseQuickAdapter<EventsBean, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: EventsBean) {
            holder.setText(R.id.tvName,item.name)
        }
    }
}
