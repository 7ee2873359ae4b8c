/*
 * Binds ranking rows in one of two layouts chosen by the constructor flag. Both show medals for
 * the top three and a numeric rank below that, plus avatar and nickname. The fans layout then
 * fills a FansTag badge, and the other layout shows the vote count.
 */
package com.evriro.app.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.widget.FansTag;

import java.util.List;
import java.util.Random;

public class LiveRankingAdapter extends BaseQuickAdapter<UserBean.DataBean, BaseViewHolder> {
    /**
     * Fixed at construction; it decides both the layout and which views convert fills.
     */
    private boolean isFansRanking;
    public LiveRankingAdapter(@Nullable List<UserBean.DataBean> data,boolean isFansRanking) {
        // The layout id is picked before the super call, so the flag cannot change the layout
        // later.
        super(isFansRanking?R.layout.item_fans_ranking:R.layout.item_seven_day_ranking, data);
        this.isFansRanking=isFansRanking;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.DataBean item) {
        ImageView ivTag = helper.getView(R.id.tagNumber);
        TextView tvNumber = helper.getView(R.id.tvNumber);
        // Positions 0 to 2 get medal images, and any later position shows position + 1 as text.
        // Both views are set each time for recycled holders.
        switch (helper.getAdapterPosition()){
            case 0:
                tvNumber.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                ivTag.setImageResource(R.drawable.live_first);
                break;
            case 1:
                tvNumber.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                ivTag.setImageResource(R.drawable.live_second);
                break;
            case 2:
                tvNumber.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                ivTag.setImageResource(R.drawable.live_third);
                break;
            default:
                ivTag.setVisibility(View.GONE);
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setText(""+(helper.getAdapterPosition()+1));
                break;
        }

        ImageLoader.load(mContext,item.getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
        helper.setText(R.id.nickName, item.getNickname());
        // In fans mode the badge gets a fixed name and a random level from 0 to 9, drawn again on
        // every bind. Otherwise the vote count fills gxNum.
        if (isFansRanking){
            FansTag tag = helper.getView(R.id.fansTag);
            tag.setTagName("馆长金");
            tag.setTagLevel(new Random().nextInt(10));
        }else {
            helper.setText(R.id.gxNum,""+item.getVoteNum());
        }

    }
}
