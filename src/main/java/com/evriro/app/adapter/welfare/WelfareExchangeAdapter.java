/*
 * Binds exchange-center cards, each with an image sized from the screen width, the reward name,
 * and a points line whose unit suffix is drawn smaller than the number. Taps on the exchange
 * button and on the image both go to the adapter's child-click listener.
 */
package com.evriro.app.adapter.welfare;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class WelfareExchangeAdapter extends BaseQuickAdapter<ExchangeCenterBean.EntityList, BaseViewHolder> {

    public WelfareExchangeAdapter(int layoutResId, @Nullable List<ExchangeCenterBean.EntityList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCenterBean.EntityList item) {


        ImageView ivImg = helper.getView(R.id.ivImg);
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) ivImg.getLayoutParams();
        // The height is half of the screen width minus 40dp. For example, on a 1080-pixel screen
        // where 40dp converts to 120 pixels, the image is (1080 - 120) / 2 = 480 pixels high.
        param.height = (ContextUtils.getSreenWidth(mContext) - ContextUtils.dip2px(mContext, 40)) / 2;
        ivImg.setLayoutParams(param);

        helper.setText(R.id.tvName, item.getRedeemName());
        ImageLoader.loadTopC(mContext, item.getRedeemUrl(), helper.getView(R.id.ivImg), 5);
        helper.addOnClickListener(R.id.tvExchange, R.id.ivImg);

        String temp = CalculateUtils.getHotNum(item.getPoints());
        SpannableString ss = new SpannableString(temp + "能量值");
        RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
        // The span starts right after the number text, so only the suffix shrinks to 0.6 size. For
        // a number text of length 3, the span covers characters 3 to 6.
        ss.setSpan(span, temp.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) helper.getView(R.id.tvEnergy)).setText(ss);

    }
}
