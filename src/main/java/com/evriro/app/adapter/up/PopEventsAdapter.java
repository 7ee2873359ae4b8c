/*
 * Shows each event's name with a checked or unchecked icon taken from its select flag. Selection
 * state lives in the beans, so toggling it needs a flag change followed by a row refresh.
 */
package com.evriro.app.adapter.up;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.EventsBean;

import java.util.List;

public class PopEventsAdapter extends BaseQuickAdapter<EventsBean, BaseViewHolder> {

    public PopEventsAdapter(int layoutResId, @Nullable List<EventsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventsBean item) {
        ImageView state = helper.getView(R.id.state);
        helper.setText(R.id.nickName, item.getName());
        // Both branches set the icon, so recycled rows never keep a stale check.
        if (item.isSelect()) {
            state.setImageResource(R.drawable.checked);
        } else {
            state.setImageResource(R.drawable.unchecked);
        }
    }
}
