/*
 * Contract for picking a school. The presenter loads cities, then the schools for a chosen city
 * id. The view also has a showState callback that takes SchoolBean items.
 */
package com.evriro.app.contract.login

import com.evriro.app.base.BasePresenter
import com.evriro.app.base.BaseView
import com.evriro.app.model.bean.SchoolBean

interface ChooseSchoolContract {
    interface View : BaseView {
        fun showCity(cities: MutableList<SchoolBean>)
        fun showSchool(schoolBeanList: MutableList<SchoolBean>)
        fun showState(stateData: MutableList<SchoolBean>)
    }

    interface Presenter : BasePresenter<View> {
        fun getCity()
        fun getSchool(cityId: Int)
    }
}
