/*
 * Shows one draw item in a fragment. newInstance packs the item into the arguments, and
 * initEventAndData reads it back, seeds the ticket list and calls showData. showData shows either
 * a countdown or the past draw time, depending on the draw time, and fills ticketLin with one
 * inflated row per ticket. Each click on the share view appends a ticket, and addTicket inserts
 * only the missing rows at the top while sliding the container down into place.
 */
package com.evriro.app.ui.draw;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.SimpleFragment;
import com.evriro.app.model.bean.DrawTest;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

import me.khrystal.library.FlipCountDownView;

public class DrawDetailFragment extends SimpleFragment {

    @BindView(R.id.tvOpen)
    TextView tvOpen;

    @BindView(R.id.flipCountDown)
    FlipCountDownView flipCountDownView;

    @BindView(R.id.tvCountDown)
    TextView tvCountDown;

    @BindView(R.id.img)
    ImageView ivPrize;

    @BindView(R.id.rule)
    ImageView ivRule;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.price)
    TextView tvPrice;

    @BindView(R.id.drawPrice)
    TextView tvDrawPrice;

    @BindView(R.id.ticketLin)
    LinearLayout ticketLin;

    DrawTest.DrawInfo data;

    /**
     * The item is stored as a Serializable under the "bean" key, so it is kept together with the
     * fragment's arguments.
     */
    public static DrawDetailFragment newInstance(DrawTest.DrawInfo bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        DrawDetailFragment fragment = new DrawDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {

        // Only newInstance sets these arguments, and showData reads data directly, so the fragment
        // must be created through newInstance.
        data = (DrawTest.DrawInfo) (getArguments() != null ? getArguments().getSerializable("bean") : null);

        // Both distances are converted from dp once here, before showData or any click uses them
        // in addTicket.
        animationOffset = ContextUtils.dip2px(mContext, 8);
        ticketHeight = ContextUtils.dip2px(mContext, 80);

        // The list is seeded before showData, so the first render shows these two rows; addCount
        // starts at 0, so the first click adds the entry numbered 1.
        tickets.add("测试1");
        tickets.add("测试2");

        showData(data);

    }

    /**
     * Holds every ticket shown so far; addTicket compares its size with ticketLin's child count to
     * decide how many rows are missing.
     */
    List<String> tickets = new ArrayList<>();

    float animationOffset;
    float ticketHeight;

    private void showData(DrawTest.DrawInfo data) {

        long now = System.currentTimeMillis();

        // A future draw time starts the flip countdown. For example, a draw time 60,000 ms after
        // now gives a countdown of 59,900 ms.
        if (data.getDrawTime() > now) { //未开奖
            flipCountDownView.setCountDownTimeMillons(data.getDrawTime() - now - 100);
            flipCountDownView.start();
            tvCountDown.setVisibility(View.VISIBLE);
            tvOpen.setText("开奖");
        } else {
            //已开奖
            tvOpen.setText("开奖时间:" + CalculateUtils.getTime(data.getDrawTime()));
            tvCountDown.setVisibility(View.GONE);
        }

        showTickets(tickets);

    }


    /**
     * add is the number of tickets minus the number of rows. With 3 tickets and 2 rows, add is 1,
     * and the row for tickets.get(2) is inserted at index 0.
     */
    private void addTicket(List<String> tickets) {
        int add = tickets.size() - ticketLin.getChildCount();
        if (add == 0) {
            return;
        }
        for (int i = 0; i < add; i++) {
            TextView textView = (TextView) View.inflate(mContext, R.layout.item_draw_ticket, null);
            textView.setText("测试号码:" + tickets.get(tickets.size() - add + i));
            ticketLin.addView(textView, 0);
        }

        // With ticketHeight 80dp, animationOffset 8dp and add 1, the container starts 72dp higher
        // and animates back to 0 over 3000 ms for each added row.
        ticketLin.setTranslationY(-add * ticketHeight + animationOffset);

        ObjectAnimator.ofFloat(ticketLin, "translationY", 0).setDuration(add * 3000).start();
    }

    /**
     * Appends one row per ticket in list order without checking existing children, so it fits only
     * the first render into an empty container.
     */
    private void showTickets(List<String> tickets) {
        for (int i = 0; i < tickets.size(); i++) {
            TextView textView = (TextView) View.inflate(mContext, R.layout.item_draw_ticket, null);
            textView.setText("测试号码:" + tickets.get(i));
            ticketLin.addView(textView);
        }
    }

    int addCount;

    /**
     * Only the share id is handled; each click increases addCount and the list by one, then
     * animates the new row in.
     */
    @OnClick({R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                addCount++;
                tickets.add("测试" + addCount);
                addTicket(tickets);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_draw_detail;
    }

}
