/*
 * Contract for registration. The presenter requests a verification code for a phone number, loads
 * classification choices, and submits a RegisterBean together with an image path. The view toggles
 * progress and receives user data that may be null.
 */
package com.evriro.app.contract.login

import com.evriro.app.base.BasePresenter
import com.evriro.app.base.BaseView
import com.evriro.app.model.bean.ClassifyBean
import com.evriro.app.model.bean.RegisterBean
import com.evriro.app.model.bean.UserDataBean

interface RegisterContract {
    interface View : BaseView {
        fun showClassify(data: MutableList<ClassifyBean.EntityListBean>)
        fun showProgress()
        fun hideProgress()
        fun resultCommit(data: UserDataBean?)
    }

    interface Presenter : BasePresenter<View> {
        fun getVerificationCode(phoneNum: String)
        fun getClassify()
        fun commit(registerBean: RegisterBean,imagePath:String)
    }
}
