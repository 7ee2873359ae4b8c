/*
 * Shows a user's profile page: a header with avatar, name, sex icon, school, counts, tags and auth
 * icon, and a pager of post lists below it. initEventAndData reads the "id" extra and compares it
 * with the stored user id to set isMine. It then wires the clicks, builds the tabs and pages, and
 * asks the presenter for the profile, whose answers come back through showUserInfo and showAtt.
 * isMine decides how many tabs and fragments exist and what the function button and avatar taps
 * do. A background picked from the gallery is saved under "mineBg" in shared preferences and
 * reloaded by initPage on the next visit, and EventBus events refresh the owner's own page.
 */
package com.evriro.app.ui.userCenter

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.evriro.app.R
import com.evriro.app.adapter.common.MyPagerAdapter
import com.evriro.app.base.BaseActivity
import com.evriro.app.component.GlideEngine
import com.evriro.app.contract.userCneter.UserCenterContractV5
import com.evriro.app.eventbus.UserEvent
import com.evriro.app.model.bean.UserDataBean
import com.evriro.app.presenter.userCneter.UserCenterPresenterV5
import com.evriro.app.ui.message.MessageActivity
import com.evriro.app.ui.mine.UserFansAttActivity
import com.evriro.app.utils.CalculateUtils
import com.evriro.app.utils.ContextUtils
import com.evriro.app.utils.ImageLoader
import com.evriro.app.utils.JumpUtils
import com.evriro.app.utils.SharedPreferencesUtil
import com.evriro.app.utils.setOnClickListener
import com.evriro.app.widget.SpecialTabUserCenter

import kotlinx.android.synthetic.main.aty_user_center.*

import me.majiajie.pagerbottomtabstrip.NavigationController

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the View side of UserCenterContractV5, sending user actions to mPresenter and receiving
 * profile and follow-state results back.
 */
class UserCenterActivity : BaseActivity<UserCenterPresenterV5>(), UserCenterContractV5.View {

    /**
     * Assigned in initEventAndData before onClick, initPage or any callback can read it.
     */
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil
    /**
     * Stays -1 when the launching intent carries no "id" extra, and that -1 is still compared with
     * the stored id.
     */
    private var userId: Int = -1
    private lateinit var navigationController: NavigationController
    /**
     * Order must match the tab order, because setupWithViewPager links tabs and pages by position:
     * contributions first, collections second.
     */
    var framents: ArrayList<Fragment> = ArrayList<Fragment>()
    var isMine = false
    /**
     * 0 means not following, and any other value is treated as following; it is written by
     * showUserInfo and showAtt and read by the function-button click.
     */
    var attState = 0

    override fun beforeSetContentView() {
        // Clears the base class flag before the layout is set, because initEventAndData sets up
        // the status bar itself with a dark font and the toolbar as title bar.
        initImmersionBar = false
    }

    override fun initEventAndData() {
        // Paired with the unregister in onDestroy, so onEvent stops receiving after the activity
        // is gone.
        EventBus.getDefault().register(this)
        ImmersionBar.with(mContext).reset().statusBarDarkFont(true, 0.2f).init()
        ImmersionBar.setTitleBar(mContext, toolbar)
        sharedPreferencesUtil = SharedPreferencesUtil(mContext)
        userId = intent.getIntExtra("id", -1)
        // Computed before onClick and initPage because both branch on it.
        isMine = userId == sharedPreferencesUtil.getUserId()
        onClick()
        initPage()
        // Requested last, once the views and pager exist, so showUserInfo has everything to fill
        // in.
        mPresenter.getUserInfo(userId)
    }

    private fun initPage() {
        if (isMine) {//我的发布
            // The number of tabs must equal the size of framents: two for the owner, one for
            // anyone else.
            navigationController = tab.custom()
                .addItem(SpecialTabUserCenter(mContext).apply {
                    initialize("我的发布")
                }).addItem(SpecialTabUserCenter(mContext).apply {
                    initialize("我的收藏")
                }).build()
        } else { //ta的发布
            navigationController = tab.custom()
                .addItem(SpecialTabUserCenter(mContext).apply {
                    initialize("Ta的发布")
                }).build()
        }

        //用户贡献
        var contributionFragment = ContributionFragment.newInstance(userId)

        if (isMine) {//我的
            val more = findViewById<ImageView>(R.id.more)
            more.visibility = View.VISIBLE
            tvMore.visibility = View.VISIBLE


            //我的收藏
            var collectionFragment = CollectionFragment.newInstance(userId)

            //添加fragment
            framents.add(contributionFragment)
            framents.add(collectionFragment)


            //设置自己的背景
            if (!TextUtils.isEmpty(sharedPreferencesUtil.getString("mineBg")))
                Glide.with(this)
                    .load(sharedPreferencesUtil.getString("mineBg"))
                    .centerCrop()
                    .error(R.drawable.mine_bg)
                    .into(findViewById<ImageView>(R.id.info_bg))
        } else {
            val more = findViewById<ImageView>(R.id.more)
            // INVISIBLE keeps the icon's layout space, unlike GONE.
            more.visibility = View.INVISIBLE
            framents.add(contributionFragment)
        }
        // Set only after framents is filled, since the adapter is built from that list.
        viewPager.adapter = MyPagerAdapter(supportFragmentManager, framents)
        navigationController.setupWithViewPager(viewPager)
    }

    private fun onClick() {
        setOnClickListener(
            attLin,
            fansLin,
            likeLin,
            tvFunction,
            back,
            more,
            info_bg,
            userHead
        ) {
            // The clicked view is matched against each registered view, so every view passed
            // above needs a branch here to do anything.
            when (it) {
                attLin -> {//我的关注
                    mContext.startActivity(
                        Intent(mContext, UserFansAttActivity::class.java)
                            .putExtra("title", if (isMine) "我的关注" else "Ta的关注")
                            .putExtra("userId", userId)
                    )
                }
                fansLin -> {//我的粉丝
                    mContext.startActivity(
                        Intent(mContext, UserFansAttActivity::class.java)
                            .putExtra("title", if (isMine) "我的粉丝" else "Ta的粉丝")
                            .putExtra("userId", userId)
                    )
                }
                likeLin -> {//me获赞
                    // On someone else's profile, tapping the likes count does nothing.
                    if (isMine)
                        mContext.startActivity(
                            Intent(mContext, MessageActivity::class.java)
                                .putExtra("type", 1)
                                .putExtra("title", "获赞")
                        )
                }
                back -> {//返回
                    onBackPressedSupport()
                }
                more -> {//上传
                    JumpUtils.upVideoNew(mContext)
                }
                tvFunction -> {

                    // Rapid repeat taps return early, so one click cannot send duplicate follow or
                    // unfollow requests.
                    if (ContextUtils.isFastClick())
                        return@setOnClickListener
                    if (isMine) {//编辑信息
                        JumpUtils.toUserArchive(mContext)
                    } else {//关注和取消关注
                        // The button label is not changed here; it changes only when showAtt is
                        // called with the new state.
                        if (attState == 0) {//没关注
                            mPresenter.addAtt(userId)
                        } else {//关注
                            mPresenter.disAtt(userId)
                        }
                    }
                }
                info_bg -> {

                    // The dialog opens on every profile, and a chosen image is saved as "mineBg"
                    // either way.
                    showTips()
                }
                userHead->{
                    // Only the owner can change the avatar.
                    if(isMine)
                    openImage()
                }
            }
        }


    }

    /**
     * Uses a callback result (forResult with a listener) rather than onActivityResult, and crops
     * to a square.
     */
    private fun openImage() {
        // 进入相册
        PictureSelector.create(mContext)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCamera(true)
            .isPreviewImage(true)
            .maxSelectNum(1)
            .isPageStrategy(true, true)
            .imageSpanCount(3)
            .withAspectRatio(1, 1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    //更换头像
                    if (result != null) {
                        // maxSelectNum(1) allows at most one item, so the first entry is the
                        // chosen image.
                        val path = ContextUtils.getSelectFilePath(result[0])
                        // Shows the local file at once, before the path is handed to the
                        // presenter.
                        Glide.with(mContext).load(Uri.parse(path)).into(userHead)
                        mPresenter.changeHead(path)
                    }
                }

                // Cancelling leaves the current avatar unchanged.
                override fun onCancel() {
                }
            })
    }

    override fun initInject() {

        activityComponent.inject(this)
    }

    override fun getLayout(): Int {

        return R.layout.aty_user_center
    }

    override fun showUserInfo(data: UserDataBean) {

        //用户头像
        ImageLoader.load(mContext, data.getHeadImgUrl(), userHead)
        userName.text = data.getNickname()
        // Sex 1 shows the boy icon, and any other value shows the other icon.
        userSex.setImageResource(if (data.getSex() == 1) R.drawable.mine_boy else R.drawable.mine_gril)
        // The school row is hidden when the name is null or empty.
        if (data.getSchoolName() == null || data.getSchoolName().isEmpty()) {
            linSchool.visibility = View.GONE
        } else {
            linSchool.visibility = View.VISIBLE
            tvSchool.text = data.getSchoolName()
        }

        // The raw counts are formatted by CalculateUtils.getVoteNum before display.
        attNum.text = CalculateUtils.getVoteNum(data.getAttentionNum())//关注
        fansNum.text = CalculateUtils.getVoteNum(data.getFansNum())  //粉丝
        likeNum.text = CalculateUtils.getVoteNum(data.getVoteNum())  //获赞

        attState = data.getAttState()
        // The owner always sees the edit label, while visitors see follow or followed based on
        // attState.
        tvFunction.text =
            if (isMine) "修改资料" else if (attState == 0) "+关注" else "已关注"

        // Tags are rebuilt only when there are some; otherwise linTag keeps whatever it already
        // had.
        if (data.getTags() != null && data.getTags().size > 0) {
            linTag.data = data.getTags()!!
            linTag.textSize = 6f
            linTag.build()
        }

        // A null auth icon URL hides the badge entirely.
        if (data.getAuthIconUrl() != null) { //ta认证的图标
            ivTalent.visibility = View.VISIBLE
            ImageLoader.load(mContext, data.getAuthIconUrl(), ivTalent)
        } else {
            ivTalent.visibility = View.GONE
        }


    }

    /**
     * Updates both the state and the label, so the next tap on tvFunction sends the opposite
     * request.
     */
    override fun showAtt(state: Int) {

        attState = state
        tvFunction.text = if (attState == 0) "+关注" else "已关注"
    }


    private fun showTips() {

        // The pick happens in two steps: confirm in this dialog, then the gallery returns through
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        AlertDialog.Builder(mContext)
            .setMessage("修改背景?")
            .setPositiveButton("确定") { dialogInterface: DialogInterface?, i: Int ->
                PictureSelector.create(this@UserCenterActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .imageEngine(
                        GlideEngine.createGlideEngine()
                    )
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)

                dialogInterface!!.dismiss()
            }
            .setNegativeButton("取消") { dialogInterface: DialogInterface?, i: Int -> dialogInterface!!.dismiss() }
            .create()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    //设置背景
                    val path = ContextUtils.getSelectFilePath(
                        PictureSelector.obtainMultipleResult(data)[0]
                    )
                    // Saved so initPage can restore it on the next visit to the owner's page.
                    sharedPreferencesUtil.putString("mineBg", path)
                    Glide.with(this)
                        .load(Uri.parse(path))
                        .centerCrop()
                        .error(R.drawable.mine_bg)
                        .into(findViewById<ImageView>(R.id.info_bg))

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, because the refresh it starts ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userEvent: UserEvent) {

        // Type 1 (profile changed) and type 3 (work published) both refetch, and only on the
        // owner's page; other types are ignored.
        if (userEvent.getType() == 1) {//用户信息改变
            if (isMine)//自己
                mPresenter.getUserInfo(userId)

        } else if (userEvent.getType() == 3) {///发布作品成功

            if (isMine)//自己
                mPresenter.getUserInfo(userId)
        }
    }
}
