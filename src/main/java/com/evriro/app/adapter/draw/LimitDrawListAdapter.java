/*
 * Binds each limited-time draw item into a list row: cover image, name, description, remaining
 * stock, and a price whose currency sign is drawn smaller. The item's state, from 1 to 4, sets the
 * label, colour and background of the action button. Only state 1 shows the wish text and icon,
 * and their look depends on whether the item is already wished. A start time is shown only when
 * the item asks for it. Taps on the wish icon, the wish text and the action button are registered
 * as child clicks, so the screen that owns the adapter handles them through its item-child click
 * listener.
 */
package com.evriro.app.adapter.draw;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.LimitDrawListBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class LimitDrawListAdapter extends BaseQuickAdapter<LimitDrawListBean.EntityList, BaseViewHolder> {


    public LimitDrawListAdapter(int layoutResId, @Nullable List<LimitDrawListBean.EntityList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitDrawListBean.EntityList item) {

        ImageLoader.loadC(mContext,item.getCoverUrl(),helper.getView(R.id.ivImg),4);
        helper.setText(R.id.tvGoodsName,item.getName())
                .setText(R.id.tvGoodsInfo,item.getContent())

                .setText(R.id.tvStock,"剩余:"+item.getAmount());

        SpannableString price = new SpannableString("￥"+item.getPrice());
        // "￥0".length() is 2, so the span runs from 0 to 1 and shrinks only the leading ￥ to 60%,
        // whatever the digits are. For example, "￥199" shows a small sign followed by 199 at full
        // size.
        int length= "￥0".length();
        price.setSpan(new RelativeSizeSpan(0.6f),0, length-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView)helper.getView(R.id.tvPrice)).setText(price);

        TextView tvTime=helper.getView(R.id.tvTime);
        if (item.isShowDate()) {
            tvTime.setVisibility(View.VISIBLE);
            // Shows only the second space-separated token of beginTime, so the value needs at
            // least one space for index 1 to exist. For "A B" the row shows "B".
            tvTime.setText(item.getBeginTime().split(" ")[1]);

        }
        else tvTime.setVisibility(View.GONE);


        TextView tvExchange = helper.getView(R.id.tvExchange);
        TextView tvWant = helper.getView(R.id.tvWant);
        ImageView ivWant = helper.getView(R.id.ivWant);
        // Wish visibility is set on every bind, not only in state 1, because rows are recycled. A
        // row reused from a state-1 item would otherwise keep the wish views visible.
        if (item.getState()==1){
            tvWant.setVisibility(View.VISIBLE);
            ivWant.setVisibility(View.VISIBLE);

        } else {
            tvWant.setVisibility(View.GONE);
            ivWant.setVisibility(View.GONE);

        }
       // A state outside 1 to 4 matches no case, so tvExchange keeps the text and style from
       // whatever item the recycled row showed last. In state 1, the wish text colour, text and
       // icon all follow getIsWish together.
       switch (item.getState()){
           case 1:
               tvExchange.setText("未开始");
               tvExchange.setTextColor(Color.parseColor("#AAAAAA"));
               tvExchange.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_gray_rectangle_5));
               if (item.getIsWish()){
                   tvWant.setTextColor(Color.parseColor("#CCCCCC"));
                   tvWant.setText("已想要");
                   ivWant.setImageResource(R.drawable.ic_wanted);
               } else {
                   tvWant.setTextColor(Color.parseColor("#FFB80A"));
                   tvWant.setText("想要");
                   ivWant.setImageResource(R.drawable.ic_want);
               }
               break;
           case 2:
               tvExchange.setText("立即抢");
               tvExchange.setTextColor(Color.WHITE);
               tvExchange.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_light_rectangle_5));
               break;
           case 3:
               tvExchange.setText("已抢光");
               tvExchange.setTextColor(Color.parseColor("#AAAAAA"));
               tvExchange.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_gray_rectangle_5));
               break;
           case 4:
               tvExchange.setText("已抢到");
               tvExchange.setTextColor(Color.parseColor("#AAAAAA"));
               tvExchange.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_gray_rectangle_5));
               break;
       }

        // These ids are reported to the host's item-child click listener together with the row
        // position.
        helper.addOnClickListener(R.id.ivWant,R.id.tvWant,R.id.tvExchange);

    }



}
