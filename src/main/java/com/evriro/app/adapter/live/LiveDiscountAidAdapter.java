/*
 * Binds rows of users who helped earn a coupon, showing the helper's name and avatar and the
 * coupon price with a smaller currency sign.
 */
package com.evriro.app.adapter.live;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.CouponBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class LiveDiscountAidAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public LiveDiscountAidAdapter(int layoutResId, @Nullable List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.name,item.getHelpUser().getNickname());
        TextView tvDiscount = helper.getView(R.id.tvDiscount);
        // The price always has two decimals, so 12.5 becomes "￥12.50". String.format uses the
        // default locale, which can change the decimal separator.
        String content = "￥"+String.format("%.2f",item.getCouponPrice());
        SpannableString spannableString = new SpannableString(content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
        // The span covers index 0 to 1, so only the "￥" sign is drawn at half size and the digits
        // keep the full size.
        spannableString.setSpan(sizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDiscount.setText(spannableString);
        ImageLoader.load(mContext,item.getHelpUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
    }
}
