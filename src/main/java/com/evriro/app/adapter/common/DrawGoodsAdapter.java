/*
 * Binds a draw or exchange goods card. Type 0 shows a price with a currency sign and hides the
 * energy icon, and other types show a bare number with the icon. The remaining-time text comes
 * from comparing endTime with the current time, and the action label comes from both label and
 * type.
 */
package com.evriro.app.adapter.common;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.DrawGoods;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class DrawGoodsAdapter extends BaseQuickAdapter<DrawGoods.PageDataBean,BaseViewHolder> {

    public DrawGoodsAdapter(int layoutResId, @Nullable List<DrawGoods.PageDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawGoods.PageDataBean item) {
        ImageView ivEnergy=helper.getView(R.id.ivEnergy);
        if (item.getType()==0) {
            ivEnergy.setVisibility(View.GONE);
            // The cast truncates fractions, so 19.9 shows as ￥19. The span starts at index 1, so
            // only the digits, not the currency sign, are drawn 1.5 times larger.
            SpannableString ss=new SpannableString("￥"+((int)item.getDiscountPrice()));
            ss.setSpan(new RelativeSizeSpan(1.5f),1,ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.drawPrice,ss);
        }else {
            ivEnergy.setVisibility(View.VISIBLE);
            // There is no prefix here, so the span covers the whole number from index 0.
            SpannableString ss=new SpannableString((int)item.getDiscountPrice()+"");
            ss.setSpan(new RelativeSizeSpan(1.5f),0,ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.drawPrice,ss);
        }

        long time=System.currentTimeMillis();
        // An endTime equal to the current time still counts as running, because the test below
        // uses >=.
        long endTime=CalculateUtils.getTimeMillis(item.getEndTime());

        helper.setText(R.id.title, item.getName())
                .setText(R.id.price, "￥"+((int)item.getOriginalPrice()))
                .setText(R.id.time,endTime>=time? "剩余" + CalculateUtils.getSurplusTime(item.getEndTime()):"已结束");

        ImageLoader.loadTopC(mContext, item.getCoverUrl(), (ImageView) helper.getView(R.id.img));

        String label="";
        // For non-zero types, cases 1 and 2 give the same text. Any label other than 1 or 2 falls
        // to default and shows the short action text for the type.
        switch (item.getLabel()) {
            case 1://1：参与中, 2：中奖
                if (item.getType()==0) {
                    label="已参与";
                }else {
                    label="已兑换";
                }
                break;

            case 2:
                if (item.getType()==0) {
                    label="已中奖";
                }else {
                    label="已兑换";
                }
                break;
            default:
                if (item.getType()==0) {
                    label="抽";
                }else {
                    label="兑";
                }
        }

        helper.setText(R.id.draw,label);
    }


}
