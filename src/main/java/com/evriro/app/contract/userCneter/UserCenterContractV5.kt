/*
 * Contract for a user page. The presenter loads a user by id, calls addAtt or disAtt for a user
 * id, and changes the head image from an image path. showAtt receives the resulting state as an
 * Int.
 */
package com.evriro.app.contract.userCneter

import com.evriro.app.base.BasePresenter
import com.evriro.app.base.BaseView
import com.evriro.app.model.bean.UserDataBean

interface UserCenterContractV5 {
    interface View : BaseView {
        fun showUserInfo(data: UserDataBean)

        fun showAtt(state: Int)
    }

    interface Presenter : BasePresenter<View> {
        fun getUserInfo(userId: Int)

        fun addAtt(userId: Int)

        fun disAtt(userId: Int)

        fun changeHead(imagePath: String)
    }
}
