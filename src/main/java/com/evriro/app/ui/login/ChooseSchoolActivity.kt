/*
 * Lets a registering user pick a city, a school in that city and a state, then passes the filled
 * RegisterBean on to RegisterActivity. A click on each field asks SchoolPresenter for that field's
 * options. The lists come back through showCity, showSchool or showState, which fill one shared
 * AreaSchoolPop and attach a listener that stores the choice. Each choice calls checkState, which
 * enables Next only when areaId, schoolId and grade are all set. The RegisterBean arrives in the
 * launching intent under "data" and is sent onward under the same key.
 */
package com.evriro.app.ui.login

import android.content.Intent
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.gyf.barlibrary.ImmersionBar
import com.evriro.app.R
import com.evriro.app.base.BaseActivity
import com.evriro.app.contract.login.ChooseSchoolContract
import com.evriro.app.model.bean.RegisterBean
import com.evriro.app.model.bean.SchoolBean
import com.evriro.app.presenter.login.SchoolPresenter
import com.evriro.app.ui.pop.AreaSchoolPop
import com.evriro.app.utils.setOnClickListener
import kotlinx.android.synthetic.main.aty_choose_school.*

class ChooseSchoolActivity : BaseActivity<SchoolPresenter>(), ChooseSchoolContract.View {
    override fun getLayout() = R.layout.aty_choose_school
    // A value of -1 means not chosen yet, for both areaId and schoolId; checkState and the school
    // click both test for it.
    var areaId = -1
    var schoolId = -1
    var grade = ""
    var areaSchoolPop: AreaSchoolPop? = null
    private val stateData = mutableListOf(SchoolBean("在校"), SchoolBean("离校"))
    lateinit var userData: RegisterBean

    override fun beforeSetContentView() {
        initImmersionBar = false
        // The launching intent must carry a RegisterBean under "data", because a missing extra
        // makes this cast throw.
        userData = intent.getSerializableExtra("data") as RegisterBean
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.init()
    }

    override fun initEventAndData() {
        onClick()

        // This is set after the listeners are attached, because attaching a click listener makes a
        // view clickable again.
        tvNext.isClickable = false
    }

    private fun onClick() {
        setOnClickListener(tvCity, tvSchool, tvState, tvNext) {
            when (it) {
                tvCity -> {
                    mPresenter.getCity()
                }
                tvSchool -> {
                    // School lists are fetched per city, so a city must be picked first.
                    if (areaId == -1) {
                        showMsg("请先选择城市")
                        return@setOnClickListener
                    }
                    mPresenter.getSchool(areaId)
                }
                tvState -> {
                    mPresenter.getState()
                }
                tvNext -> {
                    userData.areaId = areaId
                    userData.schoolId = schoolId
                    userData.grade = grade
                    mContext.startActivity(Intent(mContext, RegisterActivity::class.java).putExtra("data", userData))
                    finish()
                }
            }
        }
    }

    fun checkState() {
        if (areaId != -1 && schoolId != -1 && grade.isNotEmpty()) {
            tvNext.background = ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_select)
            tvNext.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            tvNext.isClickable = true
        } else {
            tvNext.background = ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal)
            tvNext.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGray))
            tvNext.isClickable = false
        }
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun showCity(cities: MutableList<SchoolBean>) {
        if (areaSchoolPop == null) {
            areaSchoolPop = AreaSchoolPop(mContext)
        }
        areaSchoolPop?.setData(cities, object : AreaSchoolPop.SelectListener {
            override fun onSelect(result: SchoolBean) {
                // Picking a different city clears the school, since that school belonged to the
                // old city; picking the same city again keeps it.
                if (result.areaId != areaId) {
                    schoolId = -1
                    tvSchool.text = ""
                }
                areaId = result.areaId
                tvCity.text = result.areaName
                checkState()
            }

        })
        areaSchoolPop?.showPopupWindow(tvCity)
    }

    override fun showSchool(schoolBeanList: MutableList<SchoolBean>) {
        if (areaSchoolPop == null) {
            areaSchoolPop = AreaSchoolPop(mContext)
        }
        areaSchoolPop?.setData(schoolBeanList, object : AreaSchoolPop.SelectListener {
            override fun onSelect(result: SchoolBean) {
                schoolId = result.id
                tvSchool.text = result.schoolName
                checkState()
            }

        })
        areaSchoolPop?.showPopupWindow(tvSchool)
    }

    override fun showState(stateData: MutableList<SchoolBean>) {
        if (areaSchoolPop == null) {
            areaSchoolPop = AreaSchoolPop(mContext)
        }
        areaSchoolPop?.setData(stateData, object : AreaSchoolPop.SelectListener {
            override fun onSelect(result: SchoolBean) {
                // The state option's label is read from areaName and stored as grade.
                grade = result.areaName
                tvState.text = result.areaName
                checkState()
            }

        })
        areaSchoolPop?.showPopupWindow(tvState)
    }

    // Swallows the back key so the user cannot leave this step by pressing back; other keys pass
    // through as usual.
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event?.let {
            if (it.keyCode == KeyEvent.KEYCODE_BACK) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
