/*
 * Shows the signed-in user's profile page: an inflated header with avatar, nickname and three
 * counters sits above a RecyclerView of fixed function rows. initEventAndData wires the header
 * views, builds the adapter, attaches the header and asks the presenter for user data. The
 * presenter answers through showUserInfo, which fills the header and rewrites the second row's
 * description. The same request is repeated on pull-to-refresh and on UserEvent types 1 and 3
 * posted through EventBus, which the fragment joins in initEventAndData and leaves in onDestroy.
 * Taps on header views and rows start activities or helper jumps, passing the user id read from
 * SharedPreferencesUtil.
 */
package com.evriro.app.ui.userCenter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.R
import com.evriro.app.base.BaseFragment
import com.evriro.app.contract.userCneter.MineContractV5
import com.evriro.app.eventbus.UserEvent
import com.evriro.app.model.bean.UserDataBean
import com.evriro.app.presenter.userCneter.MinePresenterV5
import com.evriro.app.ui.message.MessageActivity
import com.evriro.app.ui.mine.UserFansAttActivity
import com.evriro.app.utils.CalculateUtils
import com.evriro.app.utils.ImageLoader
import com.evriro.app.utils.JumpUtils
import com.evriro.app.utils.Share
import com.evriro.app.utils.SharedPreferencesUtil
import com.evriro.app.utils.setOnClickListener
import com.evriro.app.widget.CircleImageView
import kotlinx.android.synthetic.main.fra_mine.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<MinePresenterV5>(), MineContractV5.View {

    /**
     * The header views below are all looked up from headerView in onClick, so reading any of them
     * before initEventAndData has run throws UninitializedPropertyAccessException.
     */
    lateinit var ivHead: CircleImageView
    lateinit var tvNickName: TextView
    lateinit var tvEnter: TextView
    lateinit var headerView: View
    lateinit var tvNoticeNum: TextView
    lateinit var tvFansNum: TextView
    lateinit var tvVoteNum: TextView

    lateinit var linNotice: LinearLayout
    lateinit var linFans: LinearLayout
    lateinit var linVote: LinearLayout

    lateinit var ivMore: ImageView
    lateinit var tvAuth: TextView

    /**
     * Created in initFunction; showUserInfo reads its data list, so initFunction must run before
     * the first user data arrives.
     */
    lateinit var functionAdapter: FunctionAdapter
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil


    companion object {
        /**
         * Arguments are set to an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance(): MineFragment {
            val bundle = Bundle()
            val fragment = MineFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // 访客记录
    var fun1 = Function(R.drawable.mine5_visit_history, "访客记录", "暂未开放")
    // 我的资料
    var fun2 = Function(R.drawable.mine5_user_data, "我的资料", "", true, "#877EBB")
    // 我的关系
    var fun3 = Function(R.drawable.mine5_relationship, "我的关系", "暂未开放")
    // 隐私
    var fun4 = Function(R.drawable.mine5_privacy, "隐私", "")
    // 我的通知
    var fun5 = Function(R.drawable.mine5_notify, "我的通知", "")
    // 邀请好友
    var fun6 = Function(R.drawable.mine5_invitation, "邀请好友", "快去邀请你的朋友～", false)
    // 设置
    var fun7 = Function(R.drawable.mine5_setting, "设置", "")
    // 客服中心
    var fun8 = Function(R.drawable.mine5_customer_service, "客服中心", "暂未开放")
    // 评分鼓励
    var fun9 = Function(R.drawable.mine5_give_a_mark, "评分鼓励", "v3.1.0")

    /**
     * Row order matters: the item click cases and the index used in showUserInfo refer to
     * positions in this list, so inserting or reordering entries shifts which row each action
     * belongs to.
     */
    var funData = mutableListOf(
        fun1,
        fun2,
        fun3,
        fun4, fun5, fun6, fun7, fun8, fun9
    )

    override fun initEventAndData() {
        EventBus.getDefault().register(this)
        sharedPreferencesUtil = SharedPreferencesUtil(mContext)

        // Inflated with no parent; the adapter adds it as its header further down.
        headerView = View.inflate(mContext, R.layout.header_mine, null)

        // INVISIBLE hides the back button but keeps its space in the toolbar layout.
        toolBack.visibility = View.INVISIBLE
        toolTitle.text = "我的"

        // Must follow the inflate above, since it looks up views inside headerView.
        onClick()

        // Refresh only issues the request; the spinner is turned off in showUserInfo.
        swipeRefresh.setOnRefreshListener {
            mPresenter.getUserInfo()
        }

        initFunction()

        // Needs functionAdapter, so it can only run after initFunction; with this one header,
        // headerLayoutCount is 1.
        functionAdapter.addHeaderView(headerView)

        // Issued last, after every lateinit that showUserInfo touches has been assigned.
        mPresenter.getUserInfo()


    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Presenter callback with fresh user data; it is also the only place that stops the refresh
     * spinner.
     */
    override fun showUserInfo(data: UserDataBean) {
        if (swipeRefresh.isRefreshing) {
            swipeRefresh.isRefreshing = false
        }
        ImageLoader.load(mContext, data.headImgUrl, this.ivHead)
        tvNickName.text = data.nickname
        tvNoticeNum.text = CalculateUtils.getVoteNum(data.attentionNum)
        tvFansNum.text = CalculateUtils.getVoteNum(data.fansNum)
        tvVoteNum.text = CalculateUtils.getVoteNum(data.voteNum)
        // Index 1 of the data list is fun2, the profile row; its description becomes a completion
        // line, e.g. dataPercent 80 gives "完成度80%".
        functionAdapter.data[1].desc = "完成度" + data.dataPercent + "%"
        // Adapter positions count the header too, so data index 1 is shown at position
        // headerLayoutCount + 1, which is 2 with the single header.
        functionAdapter.notifyItemChanged(functionAdapter.headerLayoutCount + 1)
    }

    /**
     * Binds every header field first and then attaches one shared click listener; every view it
     * reads comes from headerView.
     */
    fun onClick() {
        ivHead = headerView.findViewById(R.id.ivHead)
        tvEnter = headerView.findViewById(R.id.tvEnter)

        ivMore = headerView.findViewById(R.id.ivMore)

        tvNickName = headerView.findViewById(R.id.tvNickName)
        tvNoticeNum = headerView.findViewById(R.id.tvNoticeNum)
        tvFansNum = headerView.findViewById(R.id.tvFansNum)
        tvVoteNum = headerView.findViewById(R.id.tvVoteNum)
        linFans = headerView.findViewById(R.id.linFans)
        linNotice = headerView.findViewById(R.id.linNotice)
        linVote = headerView.findViewById(R.id.linVote)

        tvAuth = headerView.findViewById(R.id.tvAuth)
        // One lambda serves all six views; the when block tells them apart by comparing the
        // clicked view with each field.
        setOnClickListener(
            tvEnter,ivMore, linNotice, linFans, linVote, tvAuth
        ) {
            when (it) {
                tvEnter -> {
                    JumpUtils.toUserCenter(mContext, sharedPreferencesUtil.userId)
                }
                // Following and fans open the same UserFansAttActivity with the current user id;
                // only the title extra differs.
                linNotice -> {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            UserFansAttActivity::class.java
                        ).putExtra("title", "我的关注").putExtra(
                            "userId",
                            sharedPreferencesUtil.userId
                        )
                    )
                }
                linFans -> {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            UserFansAttActivity::class.java
                        ).putExtra("title", "我的粉丝").putExtra(
                            "userId",
                            sharedPreferencesUtil.userId
                        )

                    )
                }
                // Likes open MessageActivity with type 1, while the notification row below uses
                // type 3 on the same activity.
                linVote -> {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            MessageActivity::class.java
                        ).putExtra("type", 1).putExtra("title", "获赞")
                    )
                }
                tvAuth -> {
                    JumpUtils.toWebViewNoShare(mContext, "https://ops.example/talentAuth")
                }
            }
        }
    }

    private fun initFunction() {
        functionAdapter = FunctionAdapter(R.layout.item_mine_function)
        // Each case number is the funData index of the row it handles, such as 5 for fun6. Indices
        // 0, 2 and 7, the rows whose description reads 暂未开放, have no case, so tapping them does
        // nothing.
        functionAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                1 -> {
                    // 我的资料
                    JumpUtils.toUserArchive(mContext)
                }
                3 -> { ////隐私
                    JumpUtils.toPrivacy(mContext)
                }
                4 -> {// 消息

                    mContext.startActivity(
                        Intent(
                            mContext,
                            MessageActivity::class.java
                        ).putExtra("type", 3).putExtra("title", "消息")
                    )
                }
                5 -> {///邀请
                    // The share link is built by appending the stored user id as the id query
                    // parameter.
                    val downloadShare =
                        "https://ops.example/stat/download_share?id=" + sharedPreferencesUtil.userId
                    Share().shareWeb(mActivity, "邀请", downloadShare)
                }
                6 -> {
                    //设置
                    JumpUtils.toSetting(mContext)
                }
                // Opens the store listing for this app's package through the market: scheme.
                8 -> { // 去评分
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse("market://details?id=com.evriro.app")
                    }
                    try {
                        mContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app handles the market: scheme on this device.
                    }

                }

            }
        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = functionAdapter
        // Loads the nine fixed rows; showUserInfo later edits row 1 through functionAdapter.data.
        functionAdapter.setNewData(funData)
    }

    /**
     * Binds one Function per row: icon, name, description text in its own colour, and the trailing
     * arrow.
     */
    class FunctionAdapter(layoutResId: Int) :
        BaseQuickAdapter<Function, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: Function) {
            val ivImg = helper.getView<ImageView>(R.id.ivImg)
            ivImg.setImageResource(item.resId)
            helper.setText(R.id.tvName, item.name)

            val tvDesc = helper.getView<TextView>(R.id.tvDesc)
            // desColor goes through Color.parseColor, so it must be a colour string such as
            // "#949494"; an unparseable value throws IllegalArgumentException while binding.
            tvDesc.setTextColor(Color.parseColor(item.desColor))
            val ivMore = helper.getView<ImageView>(R.id.ivMore)

            tvDesc.text = item.desc

            // GONE, not INVISIBLE, so rows with showMore false, such as the invitation row, drop
            // the arrow's space.
            ivMore.visibility = if (item.showMore) View.VISIBLE else View.GONE

        }

    }

    /**
     * Mutable row model; the defaults give an arrow and a grey description, and desc is rewritten
     * at runtime for the profile row.
     */
    data class Function(
        var resId: Int,
        var name: String,
        var desc: String,
        var showMore: Boolean = true,
        var desColor: String = "#949494",

        )

    /**
     * Unregisters the subscription made in initEventAndData so the bus no longer delivers events
     * to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread, so the presenter call starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userEvent: UserEvent) {
        // Types 1 and 3 both trigger the same reload; any other type is ignored.
        if (userEvent.type == 1) {
            mPresenter.getUserInfo()
        } else if (userEvent.type == 3) {
            mPresenter.getUserInfo()
        }
    }

    /**
     * The toolbar, swipeRefresh and recyclerView fields used above come from this layout through
     * synthetic view accessors.
     */
    override fun getLayout(): Int {
        return R.layout.fra_mine
    }
}
