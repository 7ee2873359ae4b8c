/*
 * Fills a row for one contributed video: the author's avatar and nickname, the cover image, the
 * title, the time since creation, and the vote, comment and share counts, all formatted through
 * CalculateUtils and loaded through ImageLoader. The vote icon follows the item's isVote flag.
 * Taps on the vote and share icons reach the hosting screen as child clicks.
 */
package com.evriro.app.adapter.userCenter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.R
import com.evriro.app.model.bean.VideoBean
import com.evriro.app.utils.CalculateUtils
import com.evriro.app.utils.ImageLoader

class ContributionAdapter(layoutId: Int) : BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: VideoBean.EntityListBean) {
        ImageLoader.load(mContext, item.user.headImgUrl, helper.getView(R.id.ivHead))
        ImageLoader.load(mContext, item.imgUrl, helper.getView(R.id.ivImg))
        helper.setText(R.id.tvNickName, item.user.nickname)
                .setText(R.id.tvTitle, item.videoTitle)
                .setText(R.id.tvTime, CalculateUtils.getAgoDate(item.createTime))
                .setText(R.id.tvVote, CalculateUtils.getVoteNum(item.voteNum))
                .setText(R.id.tvComment, CalculateUtils.getVoteNum(item.commentNum))
                .setText(R.id.tvShare, CalculateUtils.getVoteNum(item.shareNum))


        helper.getView<ImageView>(R.id.ivVote).setImageResource(if (item.isVote)
            R.drawable.contribution_vote_select
        else
            R.drawable.contribution_vote_normal)
        helper.addOnClickListener(R.id.ivVote, R.id.ivShare)
    }
}
