/*
 * Binds V3 event rows: name, participant count, a time range built from the begin and end times,
 * an optional address, a cover and a like button. The like button's tap is reported through the
 * outer adapter's child-click listener. Each row also gets a horizontal strip of participant
 * avatars from EventsInnerAdapter, whose first avatar has no leading margin.
 */
package com.evriro.app.adapter.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.EventBeanV3;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class EventsAdapterV3 extends BaseQuickAdapter<EventBeanV3.EntityList, BaseViewHolder> {

    public EventsAdapterV3(int layoutResId, @Nullable List<EventBeanV3.EntityList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventBeanV3.EntityList item) {
        // CalculateUtils builds one display string from the begin and end times, which is then
        // prefixed with the time label.
        String time = CalculateUtils.getEventTime(item.getBeginTime(), item.getEndTime());
        helper.setText(R.id.title, item.getName())
                .setText(R.id.joinUserNum, "等" + item.getCountUser() + "人已参与")
                .setText(R.id.time, "时间：" + time);

        TextView address = helper.getView(R.id.address);
        // Only a null address hides the line with GONE, which frees its space; an empty string is
        // still shown after the label.
        if (item.getAddress() != null) {
            address.setVisibility(View.VISIBLE);
            address.setText("地点: " + item.getAddress());
        } else {
            address.setVisibility(View.GONE);
        }
        ImageLoader.loadTopC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img), 8);
        // Registering eventLike sends its taps to the outer list's item-child-click listener
        // instead of handling them here.
        helper.addOnClickListener(R.id.eventLike);//点赞

        //第二排头像
        EventsInnerAdapter adapter = new EventsInnerAdapter(R.layout.item_event_inner, item.getHeadImgUrlList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        RecyclerView innerRecyclerView = helper.getView(R.id.innerRecyclerView);
        // Both the layout manager and the adapter are replaced on each bind, so recycled rows
        // never keep another event's avatars.
        innerRecyclerView.setLayoutManager(layoutManager);
        innerRecyclerView.setAdapter(adapter);
    }

    /**
     * RecycleView内部小view
     */
    public static class EventsInnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public EventsInnerAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            LinearLayout layout = helper.getView(R.id.itemView);
            ImageLoader.load(mContext, item, (ImageView) helper.getView(R.id.headImg));
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) layout.getLayoutParams(); //取控件当前的布局参数
            // The margin from the layout is cached on the view the first time it is bound. Without
            // it, a view first bound at position 0 would later read its zeroed margin back. With a
            // margin of 10, position 0 gets 0, and the same view recycled to position 3 gets 10
            // again.
            Object defaultMarginStart = layout.getTag(R.id.itemView);
            if (defaultMarginStart == null) {
                defaultMarginStart = lp.getMarginStart();
                layout.setTag(R.id.itemView, defaultMarginStart);
            }
            lp.setMarginStart(helper.getAdapterPosition() == 0 ? 0 : (Integer) defaultMarginStart);
            layout.setLayoutParams(lp); // 使设置好的布局参数应用到控件中
        }
    }
}
