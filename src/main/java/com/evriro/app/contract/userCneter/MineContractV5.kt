/*
 * Contract with one call each way: the presenter fetches user info, and the view displays the
 * returned UserDataBean.
 */
package com.evriro.app.contract.userCneter

import com.evriro.app.base.BasePresenter
import com.evriro.app.base.BaseView
import com.evriro.app.model.bean.UserDataBean

interface MineContractV5 {
    interface View : BaseView {
        fun showUserInfo(data: UserDataBean)
    }

    interface Presenter : BasePresenter<View> {
        fun getUserInfo()

    }
}
