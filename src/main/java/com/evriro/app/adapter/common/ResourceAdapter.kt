/*
 * Binds resource entries into cards whose picture height is scaled from the entry's size to
 * itemWidth, with no upper cap applied in loadImage. itemWidth is a public var that starts at 0,
 * so scaled heights stay 0 until the host assigns it. convert sets or clears every author view on
 * each bind because rows are recycled.
 */
package com.evriro.app.adapter.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.MyApp
import com.evriro.app.R
import com.evriro.app.model.bean.VideoBean
import com.evriro.app.utils.ImageLoader

class ResourceAdapter(layoutId: Int) :
    BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder>(layoutId) {

    /**
     * item宽度
     */
    var itemWidth = 0

    /**
     * 图片最大高度
     * （宽度的16：9）
     */
    val maxHeight = itemWidth * 16 / 9

    override fun convert(holder: BaseViewHolder, item: VideoBean.EntityListBean) {
        val ivImg = holder.getView<ImageView>(R.id.img)
        loadImage(ivImg, item)
        holder.setText(R.id.title, item.videoTitle)
        val tvTag = holder.getView<TextView>(R.id.tag)
        val ivType = holder.getView<ImageView>(R.id.ivType)
        ivType.setImageResource(
            if (item.type == 1) R.drawable.resource_type_video//视频
            else R.drawable.resource_type_image//图片
        )
        if (item.user != null) {
            ImageLoader.load(mContext, item.user.headImgUrl, holder.getView(R.id.head))
            holder.setText(R.id.nickName, item.user.nickname)
            if (item.user.schoolName != null) {
                // Visibility is set in both branches because recycled views keep their last state.
                // When user is null, the tag is hidden and the head and nickname are cleared.
                tvTag.visibility = View.VISIBLE
                tvTag.text = item.user.schoolName
            } else
                tvTag.visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.head).setImageDrawable(null)
            holder.setText(R.id.nickName, "")
            tvTag.visibility = View.GONE
        }
    }

    private fun loadImage(iv: ImageView, item: VideoBean.EntityListBean) {
        val lp = iv.layoutParams
        // With itemWidth 500, a 1000x1500 image gives ratio 0.5 and a height of 750; entries with
        // width 0 fall back to the app's default height.
        if (item.imgWidth != 0) {
            val ratio = itemWidth * 1f / item.imgWidth
            val scaleHeight = (item.imgHeight * ratio).toInt()
            lp.height = scaleHeight
        } else
            lp.height = MyApp.instance.defaultImgHeight
        iv.layoutParams = lp
        ImageLoader.load(mContext, item.imgUrl, iv)
    }


    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // View type 2 takes the full span so it crosses every column of a staggered grid.
        if (holder.getItemViewType() == 2) {//FULLVIEW
            setFullSpan(holder)
        }
        super.onViewAttachedToWindow(holder)
    }


}
