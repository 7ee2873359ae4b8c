/*
 * Shows a channel feed: it loads channel categories, builds one bottom tab per category that has
 * sub-channels, and lists the chosen sub-channel's resources in a two-column staggered grid with
 * pull-to-refresh and paged load-more. Tapping a tab opens a popup of that category's
 * sub-channels, and picking one stores the choice and reloads from offset 0 through the presenter.
 * The presenter calls back into showChannel, showTrend and resultVote, which update the tabs and
 * the adapter. An EventBus subscription copies vote changes made on detail screens opened from
 * this list back into its rows.
 */
package com.evriro.app.ui.home.channel

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.evriro.app.R
import com.evriro.app.adapter.home.ChannelResAdapter
import com.evriro.app.base.BaseFragment
import com.evriro.app.cons.Constants
import com.evriro.app.contract.home.channel.ChannelContract
import com.evriro.app.eventbus.RefreshEvent
import com.evriro.app.model.bean.ClassifyBean
import com.evriro.app.model.bean.VideoBean
import com.evriro.app.presenter.home.channel.ChannelPresenter
import com.evriro.app.utils.JumpUtils
import com.evriro.app.utils.dp2px
import com.evriro.app.widget.SpecialTabChannel

import kotlinx.android.synthetic.main.fra_home_channel.*

import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.BasePopupWindow

class ChannelFragment : BaseFragment<ChannelPresenter>(), ChannelContract.View {

    override fun getLayout(): Int {
        return R.layout.fra_home_channel
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Holds only categories with a non-empty childrenList, so tab index i maps to channels[i].
     */
    private lateinit var channels: MutableList<ClassifyBean.EntityListBean>
    /**
     * Id of the sub-channel whose feed is shown; refresh and load-more both request it.
     */
    var currentChannelId = 0
    lateinit var channelResAdapter: ChannelResAdapter
    lateinit var tabs: MutableList<SpecialTabChannel>
    private lateinit var navigationController: NavigationController
    /**
     * Tab index and sub-channel index of the last popup pick, fed back so the popup can mark the
     * earlier choice when the same tab is reopened.
     */
    var lastParentPosition = 0
    var lastPosition = 0
    override fun initEventAndData() {
        EventBus.getDefault().register(this)
        // Offset 0 makes showTrend replace the list instead of appending to it.
        swipeRefresh.setOnRefreshListener {
            mPresenter.getTrend(currentChannelId, 0)
        }
        val adapter = ChannelResAdapter(R.layout.item_resource)

        // The adapter requests more while four items are still left to scroll.
        adapter.preLoadNumber = 4
        adapter.setOnLoadMoreListener({
            // The offset is the number of rows already loaded, e.g. 20 loaded rows ask for items
            // from index 20 onward.
            mPresenter.getTrend(currentChannelId, channelResAdapter.data.size)
        }, recyclerView)

        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = channelResAdapter.data[position]
            when (view.id) {
                R.id.linVote -> {
                    // Toggles from the current state; the position lets resultVote update that
                    // same row.
                    if (bean.isVote) {
                        mPresenter.disVote(bean.id, position)
                    } else {
                        mPresenter.vote(bean.id, position)
                    }
                }
                R.id.tvNickName, R.id.circleImageView -> {
                    JumpUtils.toUserCenter(mContext, bean.user.id)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, i ->
            val bean = channelResAdapter.data[i]
            // Type 1 opens the video detail, any other type opens the post detail; typeChannel and
            // the row index let that screen post a RefreshEvent that onEvent applies to this row.
            if (bean.type == 1) {
                JumpUtils.toVideoDetailRefresh(
                    mContext, bean.id, RefreshEvent.typeChannel, i
                )
            } else {
                JumpUtils.toResourcePostDetailRefresh(
                    mContext, bean.id, RefreshEvent.typeChannel, i
                )
            }
        }
        channelResAdapter = adapter
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerView.layoutManager = manager
        recyclerView.adapter = channelResAdapter
        // Categories are requested only once the adapter exists, since the chain from showChannel
        // ends in showTrend writing to channelResAdapter.
        mPresenter.getChannel()
    }

    override fun showChannel(data: MutableList<ClassifyBean.EntityListBean>) {
        channels = ArrayList()
        // Only channels that have sub-channels get a tab
        for (bean in data) {
            if (bean.childrenList == null || bean.childrenList.isEmpty()) {
                continue
            } else {
               channels.add(bean)
            }
        }
        // Built in the same order as channels, so tabs[index] gives the popup anchor for that
        // category.
        tabs= ArrayList()
        val builder = tab.custom()
        for (bean in channels) {
            val item = SpecialTabChannel(mContext)
            item.setTitle(bean.typeName)
            tabs.add(item)
            builder.addItem(item)
        }

        navigationController = builder.build()
        // Needs at least one category with sub-channels; the first sub-channel of the first one is
        // shown at start.
        currentChannelId = channels[0].childrenList[0].id
        mPresenter.getTrend(channels[0].childrenList[0].id, 0)
        navigationController.addTabItemSelectedListener(object : OnTabItemSelectedListener {
            // Called when the selected tab is tapped again; like onSelected it opens the popup,
            // passing lastPosition only if this is the tab of the last pick, otherwise lastSelect
            // falls back to -1.
            override fun onRepeat(index: Int) {
                val view =tabs[index].itemView
                if (lastParentPosition==index){
                    showPop(channels[index].childrenList,view!!,index,lastPosition)
                }else{
                    showPop(channels[index].childrenList,view!!,index)
                }

            }

            override fun onSelected(index: Int, old: Int) {
                val view =tabs[index].itemView
                if (lastParentPosition==index){
                    showPop(channels[index].childrenList,view!!,index,lastPosition)
                }else{
                    showPop(channels[index].childrenList,view!!,index)
                }
            }

        })
        navigationController.setSelect(0,false)
    }

    override fun showTrend(data: MutableList<VideoBean.EntityListBean>, offset: Int) {
        // Offset 0 means a fresh list, any other offset appends a page.
        if (offset == 0) {
            channelResAdapter.setNewData(data)
        } else {
            channelResAdapter.addData(data)
        }
        // A page shorter than Constants.PAGESIZE ends paging for this channel.
        channelResAdapter.setEnableLoadMore(data.size >= Constants.PAGESIZE)
        channelResAdapter.loadMoreComplete()
        hideProgress()
    }

    /**
     * Flips isVote and moves voteNum by one in the same direction, then redraws only that row.
     */
    override fun resultVote(position: Int, vote: Boolean) {
        val bean = channelResAdapter.data[position]
        bean.isVote = vote
        if (vote) {
            bean.voteNum += 1
        } else {
            bean.voteNum -= 1
        }
        channelResAdapter.notifyItemChanged(position)
    }

    override fun hideProgress() {
        if (swipeRefresh.isRefreshing) {
            swipeRefresh.isRefreshing = false
        }
    }

    /**
     * lastSelect is -1 when this tab has no earlier pick to mark.
     */
    private fun showPop(data: List<ClassifyBean.EntityListBean>, view: View, position: Int,lastSelect:Int=-1) {
        val pop = ChannelPop(
            mContext, dp2px(200)
        )
        pop.setBackground(0)
        pop.setData(data,lastSelect,position)
        pop.selectListener = object : ChannelPop.SelectListener {
            override fun onSelect(result: ClassifyBean.EntityListBean, lastPosition: Int, lastParentPosition: Int) {
                this@ChannelFragment.lastParentPosition=lastParentPosition
                this@ChannelFragment.lastPosition=lastPosition
                currentChannelId=result.id
                // Turned back on because the previous channel's last short page may have switched
                // load-more off.
                channelResAdapter.setEnableLoadMore(true)
                mPresenter.getTrend(currentChannelId, 0)
            }

        }
        // Tabs 0 and 1 open the popup from the anchor's start edge and tabs 2 and 3 from its end
        // edge; other indices keep the popup's own gravity.
        when (position){
            0, 1->{
                pop.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                pop.popupGravity= Gravity.START or Gravity.BOTTOM
            }
            2,3->{
                pop.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                pop.popupGravity= Gravity.END or Gravity.BOTTOM
            }

        }
        pop.showPopupWindow(view)
    }

    companion object {

        fun newInstance(): ChannelFragment {
            val fragment = ChannelFragment()
            val bundle = Bundle()
            // The bundle is empty; the fragment reads no arguments.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: RefreshEvent) {
        // The position is the data index passed to the detail screen from the item click listener.
        if (refreshEvent.type == RefreshEvent.typeChannel) {
            val item = channelResAdapter.data[refreshEvent.position]
            item.isVote = refreshEvent.isVote
            item.voteNum = refreshEvent.voteNum
            // Adapter positions count header rows and data indices do not, so headerLayoutCount is
            // added before notifying.
            recyclerView.post {
                channelResAdapter.notifyItemChanged(
                        refreshEvent.position + channelResAdapter
                                .headerLayoutCount
                )
            }
        }
    }
}
