/*
 * Shows each subscribed hot user as a nickname with a head image.
 */
package com.evriro.app.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.app.R
import com.evriro.app.model.bean.SubscribeUserBean
import com.evriro.app.utils.ImageLoader

/**
 * 首页->订阅页面->热门用户
 */
class HotUserAdapterV3(layoutId: Int) : BaseQuickAdapter<SubscribeUserBean.EntityList, BaseViewHolder>(layoutId) {
    /**
     * Only the name and the head image are bound; this adapter registers no click handling.
     */
    override fun convert(helper: BaseViewHolder, item: SubscribeUserBean.EntityList) {
        helper.setText(R.id.tvName, item.nickname)
        ImageLoader.load(mContext, item.headImgUrl, helper.getView<ImageView>(R.id.ivHead))
    }
}
