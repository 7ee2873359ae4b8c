/*
 * Contract for changing a password. The presenter fetches user info, requests a verification code
 * for a phone number, and commits the new password. Success is reported to the view as a boolean.
 */
package com.evriro.app.contract.userCneter

import com.evriro.app.base.BasePresenter
import com.evriro.app.base.BaseView
import com.evriro.app.model.bean.UserDataBean

interface ChangePwContract {
    interface View : BaseView {
        fun resultChange(success: Boolean)

        fun showUserInfo(data: UserDataBean)
    }

    interface Presenter : BasePresenter<View> {
        fun getVerificationCode(phoneNum: String)
        fun commit(newPassword: String)
        fun getUserInfo()
    }
}
