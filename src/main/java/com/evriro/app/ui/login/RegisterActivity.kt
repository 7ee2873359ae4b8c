/*
 * Runs a registration screen that collects a phone number, an optional SMS code, a password, an
 * avatar image and at least one interest category, then passes them to the presenter. The
 * RegisterBean from the intent decides whether the phone is prefilled and locked, or typed in and
 * confirmed with a code. Text watchers, the image picker and category taps write into shared
 * fields and then call checkState, which enables submit only when every condition holds. The
 * presenter calls back into showClassify, resultCommit and the progress methods, and a commit
 * result registers a push alias and opens the main screen.
 */
package com.evriro.app.ui.login

import android.net.Uri
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jpush.android.api.JPushInterface

import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.evriro.app.R
import com.evriro.app.adapter.login.CheckClassifyAdapter
import com.evriro.app.base.BaseActivity
import com.evriro.app.component.GlideEngine
import com.evriro.app.contract.login.RegisterContract
import com.evriro.app.model.bean.ClassifyBean
import com.evriro.app.model.bean.RegisterBean
import com.evriro.app.model.bean.UserDataBean
import com.evriro.app.presenter.login.RegisterPresenter
import com.evriro.app.utils.ContextUtils
import com.evriro.app.utils.JumpUtils
import com.evriro.app.utils.setOnClickListener
import com.evriro.app.widget.CircleImageView
import com.evriro.app.widget.CircleProgressDialog

class RegisterActivity : BaseActivity<RegisterPresenter>(), RegisterContract.View {
    /**
     * Assigned from the intent in initEventAndData and filled with the entered values just before
     * commit; checkState reads its phone, so it must be set before any watcher or tap can fire.
     */
    lateinit var userData: RegisterBean

    var circleProgressDialog: CircleProgressDialog? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * These fields mirror the inputs as the watchers and picker last saw them; checkState reads
     * only these fields, never the views.
     */
    var imagePath: String = ""
    var phone: String = ""
    var code: String = ""
    var passWord: String = ""
    /**
     * Holds the item ids of the categories currently ticked, and is used only to require at least
     * one selection before submit.
     */
    var set: MutableSet<Int> = mutableSetOf()

    override fun getLayout(): Int {
        return R.layout.aty_register
    }

    override fun beforeSetContentView() {
        // The base class flag is turned off before this screen sets up its own transparent status
        // bar.
        initImmersionBar = false
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.init()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    lateinit var checkClassifyAdapter: CheckClassifyAdapter
    override fun initEventAndData() {
        // The cast throws if the "data" extra is missing or is not a RegisterBean, so callers must
        // always supply it.
        userData = intent.getSerializableExtra("data") as RegisterBean
        // With no phone in the bean, the code row is shown and the phone is editable. Otherwise
        // the phone is copied into the field before the watchers exist, the code row is hidden and
        // the input is locked, which also lets checkState skip the code check.
        if (userData.phone.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv1).visibility = View.VISIBLE
            findViewById<EditText>(R.id.edtCode).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRequestCode).visibility = View.VISIBLE
            findViewById<View>(R.id.line3).visibility = View.VISIBLE
            findViewById<EditText>(R.id.edtPhone).isEnabled = true
        } else {
            phone = userData.phone
            findViewById<TextView>(R.id.tv1).visibility = View.GONE
            findViewById<EditText>(R.id.edtCode).visibility = View.GONE
            findViewById<TextView>(R.id.tvRequestCode).visibility = View.GONE
            findViewById<View>(R.id.line3).visibility = View.GONE
            findViewById<EditText>(R.id.edtPhone).isEnabled = false
            findViewById<EditText>(R.id.edtPhone).setText(userData.phone)

        }
        onClick()
        // Submit stays inert until checkState finds every field valid.
        findViewById<TextView>(R.id.tvLogin).isClickable = false
        checkClassifyAdapter =
            CheckClassifyAdapter(R.layout.item_check_calssify)
        // A tap flips the item's isSelect flag and adds or removes its id in set, then redraws
        // that row and rechecks the form. For example, tapping the item with id 7 twice turns set
        // into {7} and then back into {}.
        checkClassifyAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (checkClassifyAdapter.data[position].isSelect) {
                checkClassifyAdapter.data[position].isSelect =
                    false
                set.remove(checkClassifyAdapter.data[position].id)

            } else {
                checkClassifyAdapter.data[position].isSelect =
                    true
                set.add(checkClassifyAdapter.data[position].id)

            }
            checkClassifyAdapter.notifyItemChanged(position)
            checkState()

        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = checkClassifyAdapter


        // Each watcher copies the full text after every edit and rechecks the form, so the fields
        // always match what is on screen.
        findViewById<EditText>(R.id.edtPhone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                phone = s.toString()
                checkState()

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
        findViewById<EditText>(R.id.edtPassWord).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                passWord = s.toString()
                checkState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })

        findViewById<EditText>(R.id.edtCode).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                code = s.toString()
                checkState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })

        // The categories come back asynchronously through showClassify and fill the adapter.
        mPresenter.getClassify()
    }

    fun onClick() {
        setOnClickListener(
            findViewById<CircleImageView>(R.id.ivHead),
            findViewById<TextView>(R.id.tvRequestCode),
            findViewById<TextView>(R.id.tvLogin)
        ) {
            when (it) {
                findViewById<CircleImageView>(R.id.ivHead) -> {
                    openImage()
                }
                findViewById<TextView>(R.id.tvRequestCode) -> {
                    // The typed phone is trimmed and stored, so a later commit sends the trimmed
                    // value unless the user edits the field again.
                    phone = findViewById<EditText>(R.id.edtPhone).text.toString()
                    phone = phone.trim()
                    // A code is requested only for a number that starts with 1 and has at least 11
                    // characters. The timer then runs for 60 seconds in one-second ticks, keeping
                    // the button unclickable and showing the whole seconds left, for example 42300
                    // ms gives 42.
                    if (phone.startsWith("1") && phone.length >= 11) {
                        countDownTimer = object : CountDownTimer(60000, 1000) {
                            override fun onFinish() {
                                // When the countdown ends, the button becomes clickable again so
                                // the user can ask for a new code.
                                findViewById<TextView>(R.id.tvRequestCode).text = "重新获取"
                                findViewById<TextView>(R.id.tvRequestCode).isClickable =
                                    true

                            }

                            override fun onTick(millisUntilFinished: Long) {
                                findViewById<TextView>(R.id.tvRequestCode).isClickable =
                                    false
                                findViewById<TextView>(R.id.tvRequestCode).text =
                                    "重新获取" + millisUntilFinished / 1000 + "s"

                            }
                        }
                        countDownTimer?.start()
                        mPresenter.getVerificationCode(phone)
                    } else {
                        showMsg("请输入正确手机号")

                    }
                }

                findViewById<TextView>(R.id.tvLogin) -> {
                    // A separate set is built just before submitting. It holds the childrenList ids
                    // of every selected item, not the item ids. For example, two selected items
                    // with 3 and 2 children give 5 ids.
                    val likeIds: MutableSet<Int> = mutableSetOf()
                    checkClassifyAdapter.data.forEach {
                        if (it.isSelect) {
                            it.childrenList.forEach {
                                likeIds.add(it.id)
                            }
                        }
                    }
                    // The current field values are written into the bean, and the image path is
                    // passed to commit separately.
                    userData.likeIds = likeIds
                    userData.phone = phone
                    userData.passWord = passWord
                    userData.code = code
                    mPresenter.commit(userData, imagePath)
                }
            }

        }

    }

    fun openImage() {
        // Opens a gallery that also offers the camera, allows one image, and uses a 1:1 crop ratio
        // for the square avatar.
        PictureSelector.create(mContext)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCamera(true)
            .isPreviewImage(true)
            .maxSelectNum(1)
            .isPageStrategy(true, true)
            .imageSpanCount(3)
            .withAspectRatio(1, 1)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: List<LocalMedia?>?) {
                    if (result != null) {
                        // Only the first picked item is used; its path is kept for commit, loaded
                        // into the avatar as a Uri, and the form is rechecked.
                        imagePath = ContextUtils.getSelectFilePath(result[0])
                        Glide.with(mContext).load(Uri.parse(imagePath))
                            .into(findViewById<CircleImageView>(R.id.ivHead))
                        checkState()
                    }
                }

                override fun onCancel() {}
            })
    }

    fun checkState() {
        // All five rules must hold. The phone needs exactly 11 characters starting with 1. The
        // code must be 6 characters, unless the bean came with a phone. The password and image
        // path must be non-empty, and at least one category must be ticked. For example,
        // "13800000000" with code "123456", any password, a chosen image and one category enables
        // submit.
        val b1: Boolean = phone.startsWith("1") && phone.length == 11//手机号
        val b2: Boolean = !userData.phone.isNullOrEmpty() || code.length == 6
        val b3: Boolean = passWord.isNotEmpty()
        val b4: Boolean = imagePath.isNotEmpty()
        val b5: Boolean = set.size >= 1
        if (b2 && b1 && b3 && b4 && b5) {
            findViewById<TextView>(R.id.tvLogin).background = ContextCompat.getDrawable(
                mContext, R.drawable.shape_school_btn_select
            )
            findViewById<TextView>(R.id.tvLogin).setTextColor(ContextCompat.getColor(mContext, R.color.white))
            findViewById<TextView>(R.id.tvLogin).isClickable = true
        } else {
            findViewById<TextView>(R.id.tvLogin).background = ContextCompat.getDrawable(
                mContext, R.drawable.shape_school_btn_normal
            )
            findViewById<TextView>(R.id.tvLogin).setTextColor(ContextCompat.getColor(mContext, R.color.textColorGray))
            findViewById<TextView>(R.id.tvLogin).isClickable = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        countDownTimer?.let {
            it.cancel()
        }
    }

    override fun showProgress() {
        // A single dialog is created lazily and reused, and it is shown only when hidden, so
        // repeated calls never stack dialogs.
        if (circleProgressDialog == null) {
            circleProgressDialog = CircleProgressDialog(mContext)
        }
        circleProgressDialog?.let {
            if (!it.isShowing) {
                it.showDialog()
            }
        }
    }

    override fun hideProgress() {
        circleProgressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun showClassify(data: MutableList<ClassifyBean.EntityListBean>) {
        // The adapter's list is replaced by the fetched categories.
        checkClassifyAdapter.setNewData(data)
    }

    override fun resultCommit(data: UserDataBean?) {
        // The alias is the returned user id as a string and is set only when data is non-null,
        // while navigation to the main screen happens either way.
        data?.let { JPushInterface.setAlias(mContext, 123456, data.id.toString() + "") }
        JumpUtils.toAtyMain(mContext)

    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null) {
            // The back key is consumed on both press and release, so this screen can't be left
            // with the back button.
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }


}
