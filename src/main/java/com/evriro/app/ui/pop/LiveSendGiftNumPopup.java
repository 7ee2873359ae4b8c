/*
 * Offers preset gift quantities in a vertical list, plus a custom option. Tapping a preset passes
 * its number to the listener and closes the popup. The custom button only calls onCustom and
 * leaves the popup open. The presets are built once in initData and shown through GiftNumAdapter,
 * which shows each GiftNum's number and label.
 */
package com.evriro.app.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LiveSendGiftNumPopup extends BasePopupWindow {

    public interface onSelectListener {

        void onSelect(int num);

        void onCustom();

    }

    RecyclerView recyclerView;
    TextView custom;

    /**
     * Holds the presets in display order, as returned by initData.
     */
    List<GiftNum> data;

    public LiveSendGiftNumPopup(Context context, onSelectListener listener) {
        super(context);
        setContentView(onCreateContentView());
        recyclerView = findViewById(R.id.recyclerView);
        custom = findViewById(R.id.custom);
        data = initData();
        GiftNumAdapter adapter = new GiftNumAdapter(R.layout.item_gift_num, data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Closing happens only when a listener exists, so with no listener a tap changes nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                GiftNum item = (GiftNum) adapter1.getData().get(position);
                listener.onSelect(item.getNumber());
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // Unlike a preset tap, this does not dismiss, so closing the popup is left to whoever
        // handles onCustom.
        custom.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCustom();
            }
        });

    }


    public View onCreateContentView() {
        return createPopupById(R.layout.live_gift_send_num_dialog);
    }

    /**
     * Builds six presets in ascending order and then reverses them, so the list shows 8888 at the
     * top and 1 at the bottom.
     */
    private List<GiftNum> initData() {
        List<GiftNum> list = new ArrayList<>();
        list.add(new GiftNum(1, "一心一意"));
        list.add(new GiftNum(88, "好运连连"));
        list.add(new GiftNum(188, "鸿运当头"));
        list.add(new GiftNum(1288, "大吉大利"));
        list.add(new GiftNum(2888, "恭喜发财"));
        list.add(new GiftNum(8888, "八方来财"));

        Collections.reverse(list);

        return list;
    }

    class GiftNumAdapter extends BaseQuickAdapter<GiftNum, BaseViewHolder> {

        public GiftNumAdapter(int layoutResId, List<GiftNum> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftNum item) {
            // Appending "" turns the int into a String, so the text overload of setText is used
            // rather than a resource id. Both setText calls chain because each one returns the
            // holder.
            helper.setText(R.id.number, item.getNumber() + "").setText(R.id.desc, item.getDesc());
        }
    }

    /**
     * A plain holder pairing a quantity with its label. It is an inner class, so each instance is
     * tied to the popup that created it.
     */
    class GiftNum {
        int number;
        String desc;

        public GiftNum(int number, String desc) {
            this.number = number;
            this.desc = desc;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

}
