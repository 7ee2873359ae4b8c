/*
 * Binds exchange items in one of two modes fixed at construction: the exchange catalogue (type 0)
 * or the user's own redemptions (any other type). Every row gets an image sized to half the
 * available width, a name, and child-click registration for the exchange button and the image.
 * Catalogue rows show the item's points. Redemption rows show a tag, then either the total points
 * spent or, for draw items, a fixed ￥0 next to the original price. Point amounts go through
 * setSpan, which formats the number and shrinks the unit suffix.
 */
package com.evriro.app.adapter.exchange;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class ExchangeCenterAdapter extends BaseQuickAdapter<ExchangeCenterBean.EntityList, BaseViewHolder> {


    /**
     * Any value other than 0 takes the redemption branch in convert, so values other than 0 and 1
     * behave like 1.
     */
    int type;

    /**
     * @param type 0:兑换中心，1：我的兑换
     */
    public ExchangeCenterAdapter(int layoutResId, @Nullable List<ExchangeCenterBean.EntityList> data, int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCenterBean.EntityList item) {


        ImageView ivImg=helper.getView(R.id.ivImg);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)ivImg.getLayoutParams();
        // The usable width is the screen width minus 40dp, and the image height is half of that.
        // If 40dp is 120px on a 1080px-wide screen, w is 960 and the image is 480px tall.
        int w= ContextUtils.getSreenWidth(mContext)- ContextUtils.dip2px(mContext,40);

        params.height = w/2;
        ivImg.setLayoutParams(params);

        helper.setText(R.id.tvName,item.getRedeemName());
        ImageLoader.loadTopC(mContext,item.getRedeemUrl(),helper.getView(R.id.ivImg),5);

        helper.addOnClickListener(R.id.tvExchange,R.id.ivImg);
        TextView tvEnergy=helper.getView(R.id.tvEnergy); //能量值
        if (type==0){//兑换中心

            setSpan(tvEnergy,item.getPoints());


        }else{//我的兑换
            TextView tvTag=helper.getView(R.id.tvTag);
            // Because type never changes after construction, catalogue rows never reach this line
            // and keep the visibility the layout declares for tvTag.
            tvTag.setVisibility(View.VISIBLE);

            TextView tvOrigin=helper.getView(R.id.tvPrice);

            // An item type of 1 is an exchange; any other value takes the draw branch. Both
            // branches set tvOrigin's visibility and tvEnergy's colour, because a recycled row may
            // have been bound by the other branch.
            if (item.getType()==1){//兑换

                setSpan(tvEnergy,item.getTotalPoints());

                tvTag.setText("兑换");
                tvTag.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_exchang_mine_tag0));

                tvOrigin.setVisibility(View.GONE);
                tvEnergy.setTextColor(Color.parseColor("#333333"));
            }else{//抽奖
                SpannableString price = new SpannableString("￥0");
                int length= "￥0".length();
                // The span from 0 to 1 covers only the ￥, drawing it at 60% while the 0 stays full
                // size.
                price.setSpan(new RelativeSizeSpan(0.6f),0, length-1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvEnergy.setText(price);

                tvTag.setText("抽奖");
                tvTag.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_exchang_mine_tag1));

                // Concatenating with an empty string turns the argument into a String, so TextView
                // never reads it as a resource id.
                tvOrigin.setText(""+item.getOriginalPrice());
                tvOrigin.setVisibility(View.VISIBLE);
                tvEnergy.setTextColor(Color.parseColor("#f24035"));
            }

        }

    }


    /**
     * Formats points with CalculateUtils.getHotNum, appends the unit label, and shrinks only the
     * appended label to 60%. If getHotNum returns "1200", the span runs from index 4 to the end of
     * the text.
     */
    private void setSpan(TextView textView, int points){

        String num= CalculateUtils.getHotNum(points);

        SpannableString price = new SpannableString(num+"能量值");
        price.setSpan(new RelativeSizeSpan(0.6f),num.length(), price.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(price);
    }
}
