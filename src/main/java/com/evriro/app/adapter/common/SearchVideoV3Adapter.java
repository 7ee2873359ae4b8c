/*
 * Binds video rows in a search result list: the cover image, the title parsed as HTML, the
 * uploader's nickname, and the view and comment counts.
 */
package com.evriro.app.adapter.common;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class SearchVideoV3Adapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {


    public SearchVideoV3Adapter(int layoutResId, List<VideoBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.img);
        ImageLoader.loadC(mContext, item.getImgUrl(), imageView);
        // Counts are turned into text with + "" before setText; passing a bare int would be read
        // as a string resource id.
        helper.setText(R.id.title, Html.fromHtml(item.getVideoTitle()))
                .setText(R.id.userName, item.getUser().getNickname())
                .setText(R.id.viewNum, item.getViewNum()+"")
                .setText(R.id.commentNum, item.getCommentNum()+"");
    }
}
