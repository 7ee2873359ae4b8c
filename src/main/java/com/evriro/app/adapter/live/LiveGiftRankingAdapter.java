/*
 * Binds a gift-contribution ranking: the first three rows show medal images, later rows show a
 * numeric rank, and every row shows the user's avatar, nickname and vote count. Rank comes only
 * from the adapter position, so the list must already be sorted.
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

import java.util.List;

public class LiveGiftRankingAdapter extends BaseQuickAdapter<UserBean.DataBean, BaseViewHolder> {
    public LiveGiftRankingAdapter(int layoutResId, @Nullable List<UserBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.DataBean item) {
        ImageView ivTag = helper.getView(R.id.tagNumber);
        TextView tvNumber = helper.getView(R.id.tvNumber);
        // Positions 0 to 2 show medal drawables and hide the number. Any later position shows
        // position + 1, so position 3 reads "4". Each case sets both views because recycled
        // holders keep the previous state.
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
        // The vote number is shown as plain text in the contribution field.
        helper.setText(R.id.gxNum,""+item.getVoteNum());
    }
}
