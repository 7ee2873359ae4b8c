/*
 * Binds video or image entries into cards of a two-column grid, sizing each picture from the
 * entry's own pixel dimensions before loading it. convert fills in the picture, title, type icon
 * and author row, then lets showHideType override which of the author row and tag text end up
 * visible. loadImage scales the picture to itemWidth and caps it at maxHeight; both values are
 * fixed when the adapter is built. Items of view type 2 are stretched across the whole row when
 * they are attached.
 */
package com.evriro.app.adapter.classify

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.MyApp
import com.evriro.app.R
import com.evriro.app.model.bean.VideoBean
import com.evriro.app.ui.classify.SecondaryClassifyFragment
import com.evriro.app.utils.ContextUtils
import com.evriro.app.utils.ImageLoader
import com.evriro.app.widget.CircleImageView

/**
 * showHideType is compared with SecondaryClassifyFragment's show-type constants in convert; any
 * other value gives the default author-row and remark-tag behaviour.
 */
class SecondaryLiveAdapter1(layoutId: Int, private var showHideType: Int = 0) :
    BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder>(layoutId) {

    /**
     * item宽度
     */
    val itemWidth = MyApp.width / 2 - ContextUtils.dip2px(MyApp.getInstance(), 6f)

    /**
     * 图片最大高度
     * （宽度的4：3）
     */
    var maxHeight = itemWidth * 4 / 3

    override fun convert(holder: BaseViewHolder, item: VideoBean.EntityListBean) {
        val ivImg = holder.getView<ImageView>(R.id.img)
        val linUser = holder.getView<LinearLayout>(R.id.userLin)
        val tvSubscribe = holder.getView<TextView>(R.id.tag)
        val ivHead = holder.getView<CircleImageView>(R.id.head)
        loadImage(ivImg, item)
        holder.setText(R.id.title, item.videoTitle)
        val ivType = holder.getView<ImageView>(R.id.ivType)
        ivType.setImageResource(
            if (item.type == 1) R.drawable.resource_type_video//视频
            else
                R.drawable.resource_type_image//图片
        )
        // The author row is hidden when there is no user, but the showHideType block below runs
        // afterwards and can hide it again.
        when {
            item.user == null ->
                linUser.visibility = View.GONE
            else -> {
                linUser.visibility = View.VISIBLE
                ImageLoader.load(mContext, item.user.headImgUrl, ivHead)
                holder.setText(R.id.nickName, item.user.nickname)
            }
        }
        // This runs after the user block, so its visibility choices win for both the author row
        // and the tag.
        when (showHideType) {
            SecondaryClassifyFragment.showTypeHideUser -> linUser.visibility = View.GONE
            SecondaryClassifyFragment.showTypeSchool -> {
                tvSubscribe.visibility = View.VISIBLE
                tvSubscribe.background = null
                tvSubscribe.setTextColor(Color.parseColor("#AAAAAA"))
                tvSubscribe.text = item.schoolName
            }
            else -> {
                if (item.user != null) linUser.visibility = View.VISIBLE
                // A remark of 0 leaves the tag INVISIBLE, which keeps its space in the layout; 1,
                // 2 and 3 map to fixed labels, and any other non-zero value shows the fallback
                // label.
                if (item.remark != 0) {
                    tvSubscribe.visibility = View.VISIBLE
                    tvSubscribe.text = when (item.remark) {
                        1 -> "热度飙升"
                        2 -> "同校"
                        3 -> "关注"
                        else -> "猜你喜欢"
                    }
                } else {
                    tvSubscribe.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun loadImage(iv: ImageView, item: VideoBean.EntityListBean) {
        val lp = iv.layoutParams
        if (item.imgWidth != 0) {
            // The height scales by the same ratio as the width and is clamped to maxHeight: with
            // itemWidth 522 (maxHeight 696), a 1000x2000 image gives ratio 0.522 and 1044, which
            // is cut to 696.
            val ratio = itemWidth * 1f / item.imgWidth
            val scaleHeight = (item.imgHeight * ratio)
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
        // View type 2 takes the full span so the row crosses both columns of a staggered grid.
        if (holder.getItemViewType() == 2) {//FULLVIEW
            setFullSpan(holder)
        }
        super.onViewAttachedToWindow(holder)
    }

}
