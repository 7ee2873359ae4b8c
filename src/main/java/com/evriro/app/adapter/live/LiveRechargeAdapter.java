/*
 * Binds recharge option tiles. Selected tiles get an accent background and text color. A last item
 * with an amount of 0 is drawn as an "other amount" tile, with the amount and price hidden. The
 * price shown is derived from the item's number.
 */
package com.evriro.app.adapter.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.RechargeBean;

import java.util.List;

public class LiveRechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {
    public LiveRechargeAdapter(int layoutResId, @Nullable List<RechargeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        TextView goldNum = helper.getView(R.id.goldNum);
        TextView price=helper.getView(R.id.price);
        LinearLayout view=helper.getView(R.id.itemView);
        LinearLayout numView = helper.getView(R.id.numView);
        TextView otherNum = helper.getView(R.id.otherNum);
        // a trailing item with no amount is the "other amount" entry
        if (helper.getAdapterPosition()==getData().size()-1&&item.getNum()==0){
            numView.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            otherNum.setVisibility(View.VISIBLE);
        }else {
            numView.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            otherNum.setVisibility(View.GONE);
        }

        // Both branches set background and colors, so a recycled tile never keeps another item's
        // selection look.
        if (item.isSelect()){
            view.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_selected));
            goldNum.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
            price.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
        }else {
            view.setBackground(ContextCompat.getDrawable(mContext,R.drawable.login_btn));
            goldNum.setTextColor(ContextCompat.getColor(mContext,R.color.textColorNormal));
            price.setTextColor(ContextCompat.getColor(mContext,R.color.textColorNormal));
        }
        goldNum.setText(""+item.getNum());
        // Integer division drops the remainder, so 1050 shows "￥10" and 99 shows "￥0".
        price.setText("￥"+item.getNum()/100);
    }
}
