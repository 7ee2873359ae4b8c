/*
 * Contract for editing a user's profile. The presenter loads the current user data, classification
 * options, cities, and schools by city id. It saves changes sent as a Gson JsonObject together
 * with an image path. The view shows each loaded list, toggles progress, and exposes finish().
 */
package com.evriro.app.contract.userCneter

import com.google.gson.JsonObject
import com.evriro.app.base.BasePresenter
import com.evriro.app.base.BaseView
import com.evriro.app.model.bean.ClassifyBean
import com.evriro.app.model.bean.SchoolBean
import com.evriro.app.model.bean.UserDataBean

interface ArchivesContract {
    interface View : BaseView {
        fun showClassify(data: MutableList<ClassifyBean.EntityListBean>)
        fun showProgress()
        fun hideProgress()
        fun finish()
        fun showCity(cities: MutableList<SchoolBean>)
        fun showSchool(schoolBeanList: MutableList<SchoolBean>)
        fun showState(stateData: MutableList<SchoolBean>)
        fun showUserData(data: UserDataBean)
    }

    interface Presenter : BasePresenter<View> {
        fun getClassify()
        fun save(json: JsonObject, imagePath: String)
        fun getCity()
        fun getSchool(cityId: Int)
        fun getUserData()
    }
}
