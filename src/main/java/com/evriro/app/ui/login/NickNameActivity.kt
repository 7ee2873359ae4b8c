/*
 * Collects a nickname, sex and birthday during registration, then forwards the RegisterBean
 * received in the launching intent to ChooseSchoolActivity with those three values filled in.
 * beforeSetContentView reads the bean and sets a transparent status bar before the layout is
 * applied, and initEventAndData wires the click handlers, the name watcher and the date dialog.
 * Every input change runs checkState, which enables the next button only once all three values are
 * set.
 */
package com.evriro.app.ui.login

import android.app.DatePickerDialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.gyf.barlibrary.ImmersionBar
import com.evriro.app.R
import com.evriro.app.base.SimpleActivity
import com.evriro.app.model.bean.RegisterBean
import com.evriro.app.utils.setOnClickListener
import kotlinx.android.synthetic.main.aty_nick_name.*
import java.util.Calendar

class NickNameActivity : SimpleActivity() {
    var year:Int = 0
    var month:Int = 0
    var day:Int = 0
    var birthDay = ""
    var nickName = ""
    /**
     * The value -1 means no choice yet, and checkState keeps the next button disabled while it
     * stays -1.
     */
    var sex = -1 //0表示女，1表示男
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Assigned in beforeSetContentView, so it is reading it earlier that would throw an
     * uninitialized-property error.
     */
    lateinit var userData :RegisterBean

    fun onClick() {

        setOnClickListener(ivMan, ivWoman, tvBirthday, tvNext) {
            when (it) {
                ivMan -> {
                    sex = 1
                    ivMan.background = ContextCompat.getDrawable(mContext, R.drawable.mask_sex_select)
                    ivWoman.background = ContextCompat.getDrawable(mContext, R.drawable.mask_sex_normal)
                    checkState()
                }
                ivWoman -> {
                    sex = 0
                    ivWoman.background = ContextCompat.getDrawable(mContext, R.drawable.mask_sex_select)
                    ivMan.background = ContextCompat.getDrawable(mContext, R.drawable.mask_sex_normal)
                    checkState()
                }
                tvBirthday -> {
                    datePickerDialog?.show()
                }
                tvNext -> {
                    // The values are copied into the bean only at navigation time; nickName holds
                    // the trimmed text from the last checkState run.
                    userData.sex = sex
                    userData.birthDay = birthDay
                    userData.nickName = nickName
                    mContext.startActivity(
                        Intent(
                            mContext
                            , ChooseSchoolActivity::class.java
                        ).putExtra("data", userData)
                    )
                }
            }
        }
    }

    /**
     * 检测输入状态
     */
    private fun checkState() {
        // Trimming means a name of only spaces counts as empty and keeps the button disabled.
        nickName = edtName.text.toString().trim()
        if (nickName.isNotEmpty() && birthDay.isNotEmpty() && sex != -1) {
            tvNext.background = ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_select)
            tvNext.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            tvNext.isClickable = true
        } else {
            tvNext.background = ContextCompat.getDrawable(mContext, R.drawable.shape_school_btn_normal)
            tvNext.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGray))
            tvNext.isClickable = false
        }
    }

    override fun beforeSetContentView() {
        initImmersionBar = false
        // The cast throws if the extra is missing or holds another type.
        userData = intent.getSerializableExtra("data") as RegisterBean
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.init()
    }

    override fun initEventAndData() {
        onClick()
        // The button starts disabled until checkState finds all inputs filled.
        tvNext.isClickable = false
        edtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                checkState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        val c = Calendar.getInstance()
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)
        // The picked month is zero-based, hence the +1, and parts are not zero-padded, so month
        // index 2, day 5 gives a string ending in "-3-5". The dialog opens at the current year
        // minus 18, month index 6 (July), day 6.
        datePickerDialog = DatePickerDialog(
            mContext,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                birthDay = "${year}-${(monthOfYear+1)}-$dayOfMonth"
                tvBirthday.text = birthDay
                datePickerDialog!!.dismiss()
                checkState()
            }, year - 18, 6, 6
        )

    }

    override fun getLayout() = R.layout.aty_nick_name

    /**
     * 禁止返回键
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Returning true consumes back key events, so the back key cannot close this screen.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

}
