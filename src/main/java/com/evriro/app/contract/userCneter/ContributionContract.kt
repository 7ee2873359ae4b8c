/*
 * Contract for a user's contributions list. The presenter loads that user's videos from an offset
 * and votes on one by id. The view learns only the voted row's position.
 */
package com.evriro.app.contract.userCneter

import com.evriro.app.base.BasePresenter
import com.evriro.app.base.BaseView
import com.evriro.app.model.bean.VideoBean

interface ContributionContract {
    interface View : BaseView {
        fun showContribution(data: List<VideoBean.EntityListBean>, offset: Int)
        fun resultVote(position: Int)
    }

    interface Presenter : BasePresenter<View> {
        fun getContribution(userId: Int, offset: Int)
        fun vote(id: Int, position: Int)
    }
}
