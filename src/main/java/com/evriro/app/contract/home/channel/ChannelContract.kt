/*
 * MVP contract for a channel screen. The presenter loads the channel list and a channel's trend
 * videos from an offset, and casts or withdraws votes. Each vote outcome goes back to the view
 * with the row position.
 */
package com.evriro.app.contract.home.channel

import com.evriro.app.base.BasePresenter
import com.evriro.app.base.BaseView
import com.evriro.app.model.bean.ClassifyBean
import com.evriro.app.model.bean.VideoBean

interface ChannelContract {
    interface View : BaseView {
        fun showChannel(data: MutableList<ClassifyBean.EntityListBean>)
        fun showTrend(data: MutableList<VideoBean.EntityListBean>, offset: Int)
        fun hideProgress()
        fun resultVote(position: Int, vote: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun getChannel()
        fun getTrend(channelId: Int, offset: Int)
        fun vote(id: Int, position: Int)
        fun disVote(id: Int, position: Int)
    }
}
