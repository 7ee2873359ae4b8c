/*
 * Shows a pull-to-refresh, paged two-column feed of hot resources, with a horizontal strip of
 * recommended users as its header. The presenter's getData(page) answers through showData, which
 * replaces the list on page 1 and appends otherwise. Vote taps go to the presenter and come back
 * through resultVote. Vote changes made on detail screens arrive as RefreshEvent on the EventBus.
 * Both paths then patch the stored item and refresh its row, offset by the header count.
 */
package com.evriro.app.ui.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.evriro.app.R
import com.evriro.app.adapter.home.HotResAdapter
import com.evriro.app.adapter.home.HotUserAdapterV3
import com.evriro.app.base.BaseFragment
import com.evriro.app.cons.Constants
import com.evriro.app.contract.home.channel.HotContractV3
import com.evriro.app.eventbus.RefreshEvent
import com.evriro.app.model.bean.HomeRecommendBean
import com.evriro.app.model.bean.SubscribeUserBean
import com.evriro.app.presenter.home.channel.HotPresenterV3
import com.evriro.app.utils.JumpUtils

import kotlinx.android.synthetic.main.fra_hot_v3.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotFragmentV3 : BaseFragment<HotPresenterV3>(), HotContractV3.View {

    lateinit var hotResAdapter: HotResAdapter
    lateinit var userAdapterV3: HotUserAdapterV3
    lateinit var headerView: View
    lateinit var footer: View
    /**
     * Current feed page: reset to 1 on pull-to-refresh and pre-incremented on load-more, so the
     * first load-more asks for page 2.
     */
    var page = 1
    /**
     * Assigned only in initHeader, so the scroll listener checks isInitialized before touching it.
     */
    private lateinit var rvUser: androidx.recyclerview.widget.RecyclerView

    override fun getLayout(): Int {
        return R.layout.fra_hot_v3
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initEventAndData() {
        // Registration here is paired with unregister in onDestroy and is what lets onEvent
        // receive vote updates.
        EventBus.getDefault().register(this)
        swipeRefresh.setOnRefreshListener(object : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                mPresenter.getData(page)
            }
        })

        hotResAdapter = HotResAdapter(R.layout.item_resource)

        // Load-more fires once the list is scrolled to within 4 items of its end.
        hotResAdapter.setPreLoadNumber(4)

        hotResAdapter.setOnLoadMoreListener({
            mPresenter.getData(++page)
        }, recycler)

        hotResAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = hotResAdapter.data.get(position)
            when (view.id) {
                R.id.linVote -> {
                    if (item.isVote) {
                        mPresenter.disVote(item.entityId, position)
                    } else {
                        mPresenter.vote(item.entityId, position)
                    }
                }
                // Avatar and nickname taps open the user by item.id, while voting and detail
                // screens use entityId.
                R.id.imgAvatar, R.id.tvNickName -> {
                    JumpUtils.toUserCenter(mContext, item.id)
                }
            }
        }

        hotResAdapter.setOnItemClickListener { adapter, view, position ->
            var item = hotResAdapter.data.get(position)
            //1-视频
            if (item.type == 1) {
                JumpUtils.toVideoDetailRefresh(mContext, item.entityId, RefreshEvent.typeHot, position)
            } else {
                JumpUtils.toResourcePostDetailRefresh(mContext, item.entityId, RefreshEvent.typeHot, position)
            }
        }

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        //不移动条目去填补空隙
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

        recycler.layoutManager = layoutManager
        recycler.adapter = hotResAdapter

        recycler.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //已滑到底部
                if (!recyclerView.canScrollVertically(1)) {
                    if (this@HotFragmentV3::rvUser.isInitialized) {
                        rvUser.smoothScrollToPosition(0)
                    }
                }
            }
        })
        // Must run after hotResAdapter is created, because initHeader adds its header view to that
        // adapter.
        initHeader()
        mPresenter.getData(page)
        mPresenter.fetchRecommendUser(1)
    }

    private fun initHeader() {
        headerView = View.inflate(mContext, R.layout.header_hot_v3, null)
        footer = View.inflate(mContext, R.layout.footer_hot_user, null)
        rvUser = headerView.findViewById(R.id.rvUser)
        userAdapterV3 = HotUserAdapterV3(R.layout.item_hot_v3_header)
        userAdapterV3.setOnItemClickListener { adapter, view, position ->
            val item = userAdapterV3.data.get(position)
            JumpUtils.toUserCenter(mContext, item.id)
        }
        rvUser.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        rvUser.adapter = userAdapterV3

        // The header takes adapter positions ahead of the data, which is why row refreshes add
        // headerLayoutCount.
        hotResAdapter.addHeaderView(headerView)
    }

    override fun showData(data: MutableList<HomeRecommendBean.EntityList>, page: Int) {
        if (page == 1) {
            hotResAdapter.setNewData(data)
        } else {
            hotResAdapter.addData(data)
        }

        // A page with fewer than Constants.PAGESIZE items turns load-more off, so no further pages
        // are requested until a refresh.
        hotResAdapter.setEnableLoadMore(data.size >= Constants.PAGESIZE)

        // Clears the loading state so the next scroll near the end can trigger load-more again.
        hotResAdapter.loadMoreComplete()

        hideProgress()
    }

    override fun resultVote(position: Int, vote: Boolean) {
        hotResAdapter.data.get(position).isVote = vote
        if (vote) {
            hotResAdapter.data.get(position).voteNum++
        } else {
            hotResAdapter.data.get(position).voteNum--
        }
        // position is a data index. With one header, data item 3 is adapter row 4.
        hotResAdapter.notifyItemChanged(position + hotResAdapter.headerLayoutCount)
    }

    override fun hideProgress() {
        if (swipeRefresh.isRefreshing) {
            swipeRefresh.isRefreshing = false
        }
    }

    override fun showRecommendUser(data: MutableList<SubscribeUserBean.EntityList>, page: Int) {
        userAdapterV3.setNewData(data)
        // HORIZONTAL lays the footer out to match the horizontal user strip.
        userAdapterV3.addFooterView(footer, -1, LinearLayout.HORIZONTAL)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Events are delivered on the main thread. Detail screens opened with RefreshEvent.typeHot and
     * the tapped position send back the new vote state and count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: RefreshEvent) {
        if (refreshEvent.type == RefreshEvent.typeHot) {
            val eventBean = hotResAdapter.data.get(refreshEvent.position)
            eventBean.isVote = refreshEvent.isVote
            eventBean.voteNum = refreshEvent.voteNum
            // The row refresh is queued on the list's message queue rather than run inline.
            recycler.post {
                hotResAdapter.notifyItemChanged(refreshEvent.position + hotResAdapter.headerLayoutCount)
            }
        }
    }


    companion object {
        /**
         * Returns a fragment that carries an empty arguments Bundle.
         */
        fun newInstance(): HotFragmentV3 {
            var args: Bundle = Bundle()
            val fragment = HotFragmentV3()
            fragment.arguments = args
            return fragment
        }
    }

}
