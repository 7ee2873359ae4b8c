/*
 * Lists a user's contributed posts, paging by item offset rather than page number, and lets the
 * viewer open, vote on and share each one. initEventAndData reads the user id from the arguments,
 * builds the adapter with load-more and click handlers, and asks the presenter for offset 0. The
 * presenter calls back showContribution to fill the list and resultVote after a vote succeeds. An
 * EventBus subscription reloads from offset 0 when a contribution event arrives. The registration
 * made in initEventAndData is released in onDestroy.
 */
package com.evriro.app.ui.userCenter

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.evriro.app.R
import com.evriro.app.adapter.userCenter.ContributionAdapter
import com.evriro.app.base.BaseFragment
import com.evriro.app.cons.Constants
import com.evriro.app.contract.userCneter.ContributionContract
import com.evriro.app.eventbus.UserEvent
import com.evriro.app.model.bean.VideoBean
import com.evriro.app.presenter.userCneter.ContributionPresenter
import com.evriro.app.utils.JumpUtils
import com.evriro.app.utils.LinnerItemDecoration
import com.evriro.app.utils.Share
import com.evriro.app.utils.SharedPreferencesUtil
import com.evriro.app.utils.dp2px

import kotlinx.android.synthetic.main.fra_contribution.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ValidFragment")
class ContributionFragment : BaseFragment<ContributionPresenter>(), ContributionContract.View {
    override fun getLayout(): Int {
        return R.layout.fra_contribution
    }

    companion object {
        fun newInstance(userId: Int): ContributionFragment {
            val args = Bundle().apply {
                putInt("id", userId)

            }
            val fragment = ContributionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var userId: Int = 0
    lateinit var contributionAdapter: ContributionAdapter
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil
    override fun initEventAndData() {
        EventBus.getDefault().register(this)


        arguments?.let {
            userId = it.getInt("id")
        }

        sharedPreferencesUtil = SharedPreferencesUtil(mContext)

        contributionAdapter = ContributionAdapter(R.layout.item_contribution).apply {
            setOnLoadMoreListener({
                // Uses the number of rows already loaded as the offset, so with 20 rows shown the
                // next request starts at 20.
                mPresenter.getContribution(userId, data.size)
            }, recyclerView)


            setOnItemClickListener { _, _, position ->
                val bean = data[position]
                // Type 1 items open the video detail screen, and every other type opens the
                // resource post detail screen.
                if (bean.type == 1) {
                    JumpUtils.toVideoDetail(mContext, bean.id)

                } else {
                    JumpUtils.toResourcePostDetail(mContext, bean.id)
                }
            }

            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ivVote -> {
                        val bean = data[position]
                        // Already-voted items only show a message and return early, so the
                        // presenter is not called again for them.
                        if (bean.isVote) {
                            showMsg("不能重复点赞")
                            return@setOnItemChildClickListener
                        }

                        mPresenter.vote(bean.id, position)
                    }
                    R.id.ivShare -> {
                        val bean = data[position]
                        // Passes the item's author name and avatar along with the post fields;
                        // share adds the current user's id itself.
                        share(bean.id, bean.videoTitle, bean.imgUrl, bean.user.nickname, bean.user.headImgUrl)

                    }
                }
            }

        }

        recyclerView.addItemDecoration(LinnerItemDecoration(dp2px(12)))

        recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = contributionAdapter
        }

        mPresenter.getContribution(userId, 0)

    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun showContribution(data: List<VideoBean.EntityListBean>, offset: Int) {
        // Offset 0 comes from the first load or an event reload and replaces the list; any other
        // offset appends to it.
        if (offset == 0) {
            contributionAdapter.setNewData(data)
        } else {
            contributionAdapter.addData(data)
        }
        contributionAdapter.loadMoreComplete()
        // Fewer rows than Constants.PAGESIZE means the end was reached, so load-more is switched
        // off.
        contributionAdapter.isEnableLoadMore = data.size >= Constants.PAGESIZE
    }

    /**
     * Updates the row in place instead of reloading: it marks the row voted, adds one to its count
     * so 5 becomes 6, and redraws only that position. This relies on the list not having changed
     * between sending the vote and the callback.
     */
    override fun resultVote(position: Int) {
        val data = contributionAdapter.data[position]
        data.isVote = true
        ++data.voteNum

        contributionAdapter.notifyItemChanged(position)
    }

    fun share(videoId: Int, title: String, thumb: String, userName: String, userhead: String) {
        // The share link carries the post id, the sharer's stored user id and the current time in
        // milliseconds.
        val url = "https://share.example/share?entityId=${videoId}&entityType=2&createId=${sharedPreferencesUtil.userId}&timestamp=${System.currentTimeMillis()}"
        // The UMMin object describes a mini-program card whose path points at the video detail
        // page for the same id.
        val ushare = UMMin(url)
        //用户原始id
        ushare.userName = "MINI_PROGRAM_ID_PLACEHOLDER"
        ushare.path = "pages/video-detail/index?videoId=$videoId"
        ushare.title = title
        ushare.description = "示例"
        ushare.thumb = UMImage(mContext, thumb)
        val share = Share(ushare)
        share.shareVideo(mActivity, url, thumb, title, "", userName, userhead)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userEvent: UserEvent) {
        // Any contribution event reloads from offset 0, which showContribution treats as a full
        // replacement.
        if (userEvent.type == UserEvent.contributionVideo) {
            mPresenter.getContribution(userId, 0)
        }
    }

}
