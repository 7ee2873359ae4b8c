/*
 * Binds each contestant video entry: cover and avatar images, HTML title, vote count, uploader
 * name, and creation time with any fractional part dropped. Tapping the whole row opens
 * VideoDetails.
 */
package com.evriro.app.adapter.main;

import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.MatchDetailsBean;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

/**
 * 赛事详情 参赛选手数据
 *
 */
public class MatchVideoAdapter extends BaseQuickAdapter<MatchDetailsBean.ListBean, BaseViewHolder> {

    public MatchVideoAdapter(int layoutResId, List<MatchDetailsBean.ListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, MatchDetailsBean.ListBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoader.loadC(mContext, item.getImgUrl(), img);

        ImageView head = helper.getView(R.id.head);
        ImageLoader.load(mContext, item.getUserImg(), head);

        // The vote count is turned into text with + "", and the time goes through dropFraction
        // first.
        helper.setText(R.id.title, Html.fromHtml(item.getVideoTitle())).setText(R.id.picNum, item.getVoteNum() + "")
                .setText(R.id.nickName, item.getUserName()).setText(R.id.time, dropFraction(item.getCreateTime()));


        helper.getView(R.id.itemView).setOnClickListener(v -> {
            // The detail screen receives the id, the cover URL, a fromTag of 1 and the vote count
            // as shown in this list.
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", item.getId())
                    .putExtra("thumbUrl", item.getImgUrl())
                    .putExtra("fromTag", 1)
                    .putExtra("voteNum", item.getVoteNum())
            );
        });

    }



    // 去掉时间中的小数部分
    private String dropFraction(String time) {
        // Keeps everything before the first dot, so "10:05:30.0" becomes "10:05:30"; a time with
        // no dot is returned as is, and null or empty becomes "".
        if (time == null || time.isEmpty()) return "";
        int index = time.indexOf(".");
        if (index < 0) return time;
        return time.substring(0, index);
    }



}
