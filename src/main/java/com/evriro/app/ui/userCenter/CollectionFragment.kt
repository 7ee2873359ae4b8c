/*
 * Shows a user's collected channels in a pull-to-refresh list that pages by page number. The user
 * id comes from the arguments bundle built by newInstance. initEventAndData wires refresh,
 * load-more, item clicks and an EventBus subscription, then requests page 1. The presenter answers
 * through showData, which replaces or appends rows depending on the page it passes back. Refresh,
 * load-more and the event handler all share the page field, so each resets or advances it before
 * calling getData.
 */
package com.evriro.app.ui.userCenter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evriro.app.R
import com.evriro.app.adapter.mine.CollectAdapter
import com.evriro.app.base.BaseFragment
import com.evriro.app.cons.Constants
import com.evriro.app.contract.mine.CollectionContract
import com.evriro.app.eventbus.UserEvent
import com.evriro.app.model.bean.Channel
import com.evriro.app.presenter.mine.CollectionPresenter
import com.evriro.app.ui.classify.VideosActivity
import com.evriro.app.ui.mine.ChannelVideoActivity

import kotlinx.android.synthetic.main.recyclearview_layout_refresh.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ValidFragment")
class CollectionFragment : BaseFragment<CollectionPresenter>(), CollectionContract.View {
    override fun getLayout(): Int {
        return R.layout.recyclearview_layout_refresh
    }


    companion object {
        /**
         * Stores the user id under the "id" key, which initEventAndData reads back; a fragment
         * created without it keeps userId at 0.
         */
        fun newInstance(userId: Int): CollectionFragment {
            val args = Bundle().apply {
                putInt("id", userId)
            }
            val fragment = CollectionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var userId: Int = 0

    /**
     * Last requested page: refresh and events set it to 1, and load-more pre-increments it, so
     * after two load-mores it is 3.
     */
    var page = 1
    lateinit var collectAdapter: CollectAdapter
    lateinit var emptyView: View
    override fun initEventAndData() {

        EventBus.getDefault().register(this)
        arguments?.let {
            userId = it.getInt("id")
        }

        mPresenter.setTag(true)
        mPresenter.setShowVote(true)
        refresh.setOnRefreshListener {
            page = 1
            mPresenter.getData(userId, page)
        }

        collectAdapter = CollectAdapter(R.layout.item_collect_large, null, true).apply {
            preLoadNumber = 2
            setOnItemClickListener { _, _, position ->
                val bean = data[position]
                // The first row always opens VideosActivity with this user's id rather than a
                // channel screen, and its bean is not used on this path.
                if (position == 0) {

                    mContext.startActivity(Intent(mContext, VideosActivity::class.java)
                            .putExtra("name", "我的点赞")
                            .putExtra("id", userId)
                    )

                } else {

                    mContext.startActivity(Intent(mContext, ChannelVideoActivity::class.java)
                            .putExtra("id", bean.id)
                            .putExtra("data", bean)
                            .putExtra("mineChannel", true))
                }
            }

            setOnLoadMoreListener({
                // Increments before the request, so the presenter is asked for the next page and
                // showData later appends it.
                mPresenter.getData(userId, ++page)
            }, recyclerView)
        }


        recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = collectAdapter
        }
        mPresenter.getData(userId, page)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun showData(channel: Channel, page: Int) {
        refresh.isRefreshing = false
        if (page == 1) {
            collectAdapter.setNewData(channel.pageData)
        } else {
            collectAdapter.addData(channel.pageData)
        }
        collectAdapter.loadMoreComplete()
        // A page shorter than Constants.PAGESIZE is taken as the last one and turns load-more off
        // until a later full page turns it back on.
        collectAdapter.isEnableLoadMore = channel.pageData.size >= Constants.PAGESIZE

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserEvent) {
        // Only events whose type equals 100 trigger a reload from the first page.
        if (event.type == 100) {
            page = 1
            mPresenter.getData(userId, page)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initEventAndData so the destroyed fragment no longer
        // receives events.
        EventBus.getDefault().unregister(this)
    }
}
