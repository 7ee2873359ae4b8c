/*
 * Binds hot recommended resources on the home screen into two-column cards that carry flat author
 * fields rather than a nested user. The item width and a 4:3 height cap are fixed when the adapter
 * is built, and loadImage scales and clamps each picture to them. convert also fills the vote and
 * view counts, the school label and a tag strip. The vote area, head and nickname are registered
 * for child clicks.
 */
package com.evriro.app.adapter.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.MyApp
import com.evriro.app.R
import com.evriro.app.model.bean.HomeRecommendBean
import com.evriro.app.utils.CalculateUtils
import com.evriro.app.utils.ContextUtils
import com.evriro.app.utils.ImageLoader
import com.evriro.app.widget.UserTagLayout

/**
 * 首页->热门资源Adapter
 */
class HotResAdapter(layoutId: Int) :
    BaseQuickAdapter<HomeRecommendBean.EntityList, BaseViewHolder>(layoutId) {

    /**
     * item宽度
     */
    val itemWidth = (MyApp.width - ContextUtils.dip2px(MyApp.getInstance(), 30f)) / 2

    /**
     * 图片最大高度
     * （宽度的4：3）
     */
    var maxHeight = itemWidth * 4/ 3

    override fun convert(holder: BaseViewHolder, item: HomeRecommendBean.EntityList) {
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        loadImage(ivImg, item)
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvVoteNum, CalculateUtils.getVoteNum(item.voteNum))
            .setText(R.id.tvViewNum, CalculateUtils.getVoteNum(item.viewNum))
        val ivType = holder.getView<ImageView>(R.id.ivResourceType)
        ivType.setImageResource(
            if (item.type == 1)
                R.drawable.resource_type_video//视频
            else R.drawable.resource_type_image//图片
        )
        val tvSchool = holder.getView<TextView>(R.id.tvSchool)
        ImageLoader.load(mContext, item.headImgUrl, holder.getView(R.id.ivHead))
        holder.setText(R.id.tvNickName, item.nickname)
        // Both a null and an empty school name hide the label.
        if (item.schoolName.isNullOrEmpty()) {
            tvSchool.visibility = View.GONE
        } else {
            tvSchool.visibility = View.VISIBLE
            tvSchool.text = item.schoolName
        }
        holder.getView<ImageView>(R.id.ivVote)
            .setImageResource(
                if (item.isVote)
                    R.drawable.resource_vote_select
                else R.drawable.resource_vote_normal
            )
        val tagLayout = holder.getView<UserTagLayout>(R.id.tagLayout)
        // The tag strip is hidden when the list is null or empty; otherwise strData is assigned
        // first, because build() lays out from it.
        if (item.tagList.isNullOrEmpty()) {
            tagLayout.visibility = View.GONE
        } else {
            tagLayout.visibility = View.VISIBLE
            tagLayout.strData = item.tagList
            tagLayout.build()
        }
        holder.addOnClickListener(R.id.linVote, R.id.ivHead, R.id.tvNickName)
    }


    private fun loadImage(iv: ImageView, item: HomeRecommendBean.EntityList) {
        val lp = iv.layoutParams
        if (item.imgWidth != 0) {
            val ratio = itemWidth * 1f / item.imgWidth
            val scaleHeight = (item.imgHeight * ratio)
            // The picture height is the source height times itemWidth/imgWidth, capped at
            // maxHeight; an entry with width 0 uses the app's default height.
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
        // View type 2 spans the full width of a staggered grid.
        if (holder.getItemViewType() == 2) {//FULLVIEW
            setFullSpan(holder)
        }
        super.onViewAttachedToWindow(holder)
    }

}
