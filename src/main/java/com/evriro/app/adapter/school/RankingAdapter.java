/*
 * Binds ranked video rows: title, view count, cover, author avatar and nickname, and a rank marker
 * taken from the row's adapter position. The first three positions show a medal drawable and a
 * border, and later positions show the rank number as text. Avatar taps are reported through the
 * adapter's child click listener.
 */
package com.evriro.app.adapter.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {

    /**
     * Indexed by adapter position 0 to 2, so its order must match first, second and third place.
     */
    private int[] rankings = {
            R.drawable.musician_ranking1, R.drawable.musician_ranking2, R.drawable.musician_ranking3};

    public RankingAdapter(int layoutResId, @Nullable List<VideoBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
        helper.addOnClickListener(R.id.head);
        helper.setText(R.id.tvTitle, item.getVideoTitle())
                .setText(R.id.tvLookNum, item.getViewNum() + "");
        ImageLoader.loadC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.ivImg), 5);
        // A null user gets the empty avatar and no nickname.
        if (item.getUser() != null) {
            ImageLoader.loadHeader(mContext, item.getUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
            helper.setText(R.id.tvNickName, item.getUser().getNickname());
        } else {
            ImageLoader.loadHeader(mContext, "", (ImageView) helper.getView(R.id.head));
            helper.setText(R.id.tvNickName, "");
        }
        ImageView ivRanking = helper.getView(R.id.ivRanking);
        TextView rankingTv = helper.getView(R.id.tvRanking);
        View border = helper.getView(R.id.border);
        // The rank comes from the row's position, not from any field of the item, so the shown
        // rank is right only if the list arrives in ranking order.
        switch (helper.getAdapterPosition()) {
            case 0:
            case 1:
            case 2:
                // top three get a medal image
                border.setVisibility(View.VISIBLE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(rankings[helper.getAdapterPosition()]);
                rankingTv.setVisibility(View.INVISIBLE);
                break;
            default:
                border.setVisibility(View.INVISIBLE);
                ivRanking.setVisibility(View.INVISIBLE);
                // Ranks are one-based: position 3 shows 4, and position 98 shows 99.
                int i = helper.getAdapterPosition() + 1;
                if (i < 100) {
                    rankingTv.setVisibility(View.VISIBLE);
                    rankingTv.setText(i + "");
                } else {
                    rankingTv.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

}
