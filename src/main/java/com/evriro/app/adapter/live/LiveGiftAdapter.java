/*
 * Shows each gift's name and price in a row.
 */
package com.evriro.app.adapter.live;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.GiftBean;

import java.util.List;

public class LiveGiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    public LiveGiftAdapter(int layoutResId, @Nullable List<GiftBean> data) {
        super(layoutResId, data);
    }

        @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        // The price is turned into text by string concatenation, with no currency sign or
        // formatting.
        helper.setText(R.id.name,item.getGiftName())
                .setText(R.id.price,""+item.getGiftPrice());
    }
}
