/*
 * Lets a logged-in user change their password through ChangePwPresenter. On start it asks the
 * presenter for user info, which fills phone and the masked phone label. Requesting a code starts
 * a 60-second countdown and sends phone to the presenter. Committing checks that the two entries
 * match before sending one of them. A successful change clears the stored session values, removes
 * the push alias, posts UserEvent(1), signs off analytics and opens login. Until showUserInfo
 * runs, phone is still empty.
 */
package com.evriro.app.ui.userCenter

import android.os.CountDownTimer
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.umeng.analytics.MobclickAgent
import com.evriro.app.R
import com.evriro.app.base.BaseActivity
import com.evriro.app.contract.userCneter.ChangePwContract
import com.evriro.app.eventbus.UserEvent
import com.evriro.app.model.bean.UserDataBean
import com.evriro.app.presenter.userCneter.ChangePwPresenter
import com.evriro.app.utils.ContextUtils
import com.evriro.app.utils.JumpUtils
import com.evriro.app.utils.SharedPreferencesUtil
import com.evriro.app.utils.setOnClickListener
import com.evriro.app.widget.MyToolBar

import kotlinx.android.synthetic.main.aty_change_password.*

import org.greenrobot.eventbus.EventBus

//修改密码
class ChangePasswordActivity:BaseActivity<ChangePwPresenter>(),ChangePwContract.View {
    var phone:String=""
    var passwordNew:String=""
    var passwordConfirm:String=" "
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil
    override fun beforeSetContentView() {
    }
    override fun getLayout(): Int {
        return R.layout.aty_change_password
    }
    var countDownTimer: CountDownTimer? = null
    override fun initEventAndData() {
        (findViewById(R.id.myToolBar) as MyToolBar).setUpActivity(this)
        sharedPreferencesUtil= SharedPreferencesUtil(mContext)
        onClick()
        mPresenter.getUserInfo()
    }
    override fun initInject() {
        activityComponent.inject(this)
    }
    fun onClick() {
        setOnClickListener(tvRequestCode,tvCommit) {
            when (it){
                tvRequestCode->{
                    // The countdown runs 60000 ms and ticks every 1000 ms. A tick at 59000 ms
                    // shows 59 seconds, and the button stays unclickable until onFinish restores
                    // it.
                    countDownTimer=object : CountDownTimer(60*1000, 1000){
                        override fun onTick(millisUntilFinished: Long) {
                            tvRequestCode.isClickable=false
                            tvRequestCode.text="重新获取${millisUntilFinished/1000}s"
                        }
                        override fun onFinish() {
                            tvRequestCode.text="获取"
                            tvRequestCode.isClickable=true
                        }

                    }
                    countDownTimer?.start()
                    // Sends whatever phone holds at tap time, which is empty if user info has not
                    // arrived yet.
                    mPresenter.getVerificationCode(phone)
                }
                tvCommit->{
                    // Repeated quick taps return early, so the presenter does not get duplicate
                    // commits.
                    if (ContextUtils.isFastClick()) return@setOnClickListener
                    passwordNew= edtNewPassword!!.text.toString().trim()
                    passwordConfirm= edtConfirm!!.text.toString().trim()
                    // Both values are trimmed before the comparison. Only a mismatch stops here,
                    // and then the confirmed text is sent.
                    if (!TextUtils.equals(passwordNew,passwordConfirm)){
                        showMsg("两次密码不一致")
                        return@setOnClickListener
                    }
                    mPresenter.commit(passwordConfirm)
                }
            }
        }
    }
    override fun showUserInfo(data: UserDataBean) {
        phone=data.phone
        // The characters at indices 3 to 6 are masked, so 13812345678 shows as 138****5678. A
        // phone shorter than 7 characters would make replaceRange throw.
        tvPhone.text=data.phone.replaceRange(3,7,"****")
    }
    /**
     * A failed change does nothing here and leaves the stored session untouched.
     */
    override fun resultChange(success: Boolean) {
        if (success){
            // These values are reset to empty or 0, so the app no longer holds the old login and
            // the user must sign in again.
            sharedPreferencesUtil.putString("token","")
            sharedPreferencesUtil.putInteger("userId",0)
            sharedPreferencesUtil.putInteger("userLv",0)
            sharedPreferencesUtil.putInteger("schoolId",0)
            sharedPreferencesUtil.putString("userName","")
            sharedPreferencesUtil.putString("HXPW","")
            JPushInterface.deleteAlias(mContext,123456)
            EventBus.getDefault().post(UserEvent(1))
            MobclickAgent.onProfileSignOff()
            JumpUtils.toLogin(mContext)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from updating tvRequestCode after the activity is gone.
        countDownTimer?.cancel()
    }
}
