/*
 * Shows a popup with a three-column grid of ClassifyBean.EntityListBean entries, marks one entry
 * as selected and reports taps back to the caller. The caller passes the list, the index to mark
 * and a parent index through setData. The adapter draws each cell and compares the cell's position
 * with the marked index. A tap passes the tapped entry, its index and the stored parent index to
 * selectListener, then closes the popup.
 */
package com.evriro.app.ui.home.channel

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.R
import com.evriro.app.model.bean.ClassifyBean
import com.evriro.app.utils.ImageLoader
import razerdp.basepopup.BasePopupWindow

class ChannelPop(context: Context, width: Int = 0, height: Int = 0) : BasePopupWindow(context, width, height) {
    lateinit var recyclerView: RecyclerView
    var selectListener: SelectListener? = null
    var parentPosition = 0
    lateinit var mAdapter: MyAdapter

    fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_channel)
    }
    /**
     * setData reads mAdapter, which onViewCreated assigns, so setData must run only after the
     * content view has been created.
     */
    init { setContentView(onCreateContentView()) }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        recyclerView = contentView.findViewById(R.id.recyclerView)
        mAdapter = MyAdapter(R.layout.item_pop_channel)
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // parentPosition is not used here; it is only passed back so the caller knows
                // which parent the list belonged to.
                selectListener?.onSelect(mAdapter.data[position], position, parentPosition)
                dismiss()
            }
        }
        recyclerView.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapter
        }
    }

    fun setData(data: List<ClassifyBean.EntityListBean>, selectPosition: Int, parentPosition: Int) {
        this.parentPosition = parentPosition
        // This is set before setNewData so that the rebind which follows compares each cell with
        // the new index.
        mAdapter.selectPosition = selectPosition
        mAdapter.setNewData(data)
    }

    class MyAdapter(layoutId: Int) : BaseQuickAdapter<ClassifyBean.EntityListBean, BaseViewHolder>(layoutId) {
        var selectPosition = -1
        override fun convert(holder: BaseViewHolder, item: ClassifyBean.EntityListBean) {
            val tvName = holder.getView<TextView>(R.id.tvName)
            tvName.text = item.typeName
            val ivCheck = holder.getView<ImageView>(R.id.ivCheck)
            ImageLoader.load(mContext, item.imageUrl, holder.getView<ImageView>(R.id.ivIcon))
            // For example, with selectPosition 2 only the third cell gets the selected check and
            // dark text, and every other cell gets the normal look.
            if (holder.adapterPosition == selectPosition) {
                ivCheck.setImageResource(R.drawable.channel_pop_check_select)
                tvName.setTextColor(Color.parseColor("#222222"))
            } else {
                ivCheck.setImageResource(R.drawable.channel_pop_check_normal)
                tvName.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    interface SelectListener {
        fun onSelect(result: ClassifyBean.EntityListBean, lastPosition: Int, lastParentPosition: Int)
    }
}
