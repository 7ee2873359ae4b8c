/*
 * Binds the channel resources on the home screen into two-column cards with picture, title, vote
 * and view counts, author info and a vote icon. The item width and a 4:3 height cap are computed
 * once in init from the screen width. loadImage scales each picture to that width and clamps it.
 * Clicks on the vote area, head and nickname are registered as child clicks, so the host reacts to
 * them.
 */
package com.evriro.app.adapter.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.MyApp
import com.evriro.app.R
import com.evriro.app.model.bean.VideoBean
import com.evriro.app.utils.CalculateUtils
import com.evriro.app.utils.ContextUtils
import com.evriro.app.utils.ImageLoader
import com.evriro.app.widget.UserTagLayout

/**
 * 首页->频道资源Adapter
 */
class ChannelResAdapter(layoutId: Int) :
    BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder>(layoutId) {

    /**
     * item宽度
     */
    var itemWidth = 0

    /**
     * 图片最大高度
     * （宽度的4：3）
     */
    var maxHeight = 0

    init {
        // Screen width minus 30dp of margins, halved for two columns: if the screen is 1080 px and
        // dip2px gives 90, itemWidth is 495 and maxHeight is 660.
        itemWidth = (MyApp.width - ContextUtils.dip2px(MyApp.getInstance(), 30f)) / 2
        maxHeight = itemWidth * 4 / 3
    }

    override fun convert(holder: BaseViewHolder, item: VideoBean.EntityListBean) {
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        loadImage(ivImg, item)
        holder.setText(R.id.tvTitle, item.videoTitle)
            .setText(R.id.tvVoteNum, CalculateUtils.getVoteNum(item.voteNum))
            .setText(R.id.tvViewNum, CalculateUtils.getVoteNum(item.viewNum))
        val ivType = holder.getView<ImageView>(R.id.ivResourceType)
        ivType.setImageResource(
            if (item.type == 1) R.drawable.resource_type_video//视频
            else R.drawable.resource_type_image//图片
        )
        // The school label is shown only when the user has a school name, and it is hidden in both
        // the no-school and the no-user case.
        val tvSchool = holder.getView<TextView>(R.id.tvSchool)
        // When user is null, the head, nickname and school views are cleared.
        if (item.user != null) {
            ImageLoader.load(mContext, item.user.headImgUrl, holder.getView(R.id.ivHead))
            holder.setText(R.id.tvNickName, item.user.nickname)
            if (item.user.schoolName != null) {
                tvSchool.visibility = View.VISIBLE
                tvSchool.text = item.user.schoolName
            } else
                tvSchool.visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.ivHead).setImageDrawable(null)
            holder.setText(R.id.tvNickName, "")
            tvSchool.visibility = View.GONE
        }

        holder.getView<UserTagLayout>(R.id.tagLayout)
        holder.getView<ImageView>(R.id.ivVote)
            .setImageResource(if (item.isVote) R.drawable.resource_vote_select else R.drawable.resource_vote_normal)

        // These ids report through the adapter's item-child click listener, which leaves the
        // voting and profile navigation to the host.
        holder.addOnClickListener(R.id.linVote, R.id.ivHead, R.id.tvNickName)
    }


    private fun loadImage(iv: ImageView, item: VideoBean.EntityListBean) {
        val lp = iv.layoutParams
        if (item.imgWidth != 0) {
            val ratio = itemWidth * 1f / item.imgWidth
            val scaleHeight = (item.imgHeight * ratio)
            // A 1000x2000 image with itemWidth 495 scales to 990 and is clamped to maxHeight;
            // shorter results are kept as they are.
            lp.height = (when {
                scaleHeight > maxHeight -> maxHeight
                else -> scaleHeight
            }).toInt()
        } else
            lp.height = MyApp.instance.defaultImgHeight
        iv.layoutParams = lp
        ImageLoader.load(mContext, item.imgUrl, iv)
    }


    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        if (holder.getItemViewType() == 2) {//FULLVIEW
            setFullSpan(holder)
        }
        super.onViewAttachedToWindow(holder)
    }

}
