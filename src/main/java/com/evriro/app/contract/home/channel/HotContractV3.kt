/*
 * Contract for a paged recommendation feed. The presenter fetches feed items and recommended users
 * page by page, and votes or unvotes an item by id. Lists return to the view with a page number,
 * and vote results return with the row position and the new vote state.
 */
package com.evriro.app.contract.home.channel

import com.evriro.app.base.BasePresenter
import com.evriro.app.base.BaseView
import com.evriro.app.model.bean.HomeRecommendBean
import com.evriro.app.model.bean.SubscribeUserBean

interface HotContractV3 {
    interface View : BaseView {
        fun hideProgress()

        fun showData(data: MutableList<HomeRecommendBean.EntityList>, page: Int)

        /**
         * 展示推荐用户
         */
        fun showRecommendUser(data: MutableList<SubscribeUserBean.EntityList>, page: Int)

        /**
         * 投票结果
         */
        fun resultVote(position: Int, vote: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun getData(page: Int)

        /**
         * 获取推荐用户
         */
        fun fetchRecommendUser(page: Int)

        fun vote(id: Int, position: Int)
        fun disVote(id: Int, position: Int)
    }
}
