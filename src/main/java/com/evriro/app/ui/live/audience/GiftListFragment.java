/*
 * One page of the gift panel. It shows gifts in a paged grid with dot indicators, keeps track of
 * the selected gift, lets the user choose a quantity, and posts the gift as a LiveEvent on
 * EventBus when LiveSendView reports a send. The "type" argument picks the page, and only type 0
 * asks the presenter for the balance and gifts. The presenter answers through showBalance and
 * showGift, and showGift builds the grid adapter, page listener and dots. The quantity comes from
 * a preset popup or from a bottom dialog with a text field. The recharge button opens a
 * LiveRecharge dialog seeded with the last balance shown.
 */
package com.evriro.app.ui.live.audience;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.live.LiveGiftContract;
import com.evriro.app.eventbus.LiveEvent;
import com.evriro.app.model.bean.GiftBean;
import com.evriro.app.presenter.live.LiveGiftPresenter;
import com.evriro.app.ui.live.LiveRecharge;
import com.evriro.app.ui.pop.LiveSendGiftNumPopup;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.LiveSendView;
import com.evriro.app.widget.gridpager.GVPAdapter;
import com.evriro.app.widget.gridpager.GridViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftListFragment extends BaseFragment<LiveGiftPresenter> implements LiveGiftContract.View {
    /**
     * The type stored here is read back in initEventAndData, where it defaults to 0 if absent.
     */
    public static GiftListFragment newInstance(int type) {
        Bundle args = new Bundle();
        GiftListFragment fragment = new GiftListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.lin) LinearLayout linearLayout;
    @BindView(R.id.guide_ll_point) LinearLayout pointLin;
    @BindView(R.id.gridViewPager) GridViewPager gridViewPager;
    @BindView(R.id.liveSendView) LiveSendView liveSendView;
    @BindView(R.id.tvBalance) TextView tvBalance;
    /**
     * Null until showGift delivers data and again after onDestroyView; send returns early while it
     * is null.
     */
    private mAdapter gvpAdapter;


    private List<GiftBean> data = new ArrayList<>();

    ImageView iv_point;
    ImageView[] ivPointArray;
    LinearLayout.LayoutParams layoutParams;

    /**
     * Index into data of the selected gift; it starts at 0, so the first gift is sent if nothing
     * has been tapped.
     */
    int lastSelected; //记录上一个选中的图标
    /**
     * Index of the dot now highlighted, which onPageSelected needs in order to reset it.
     */
    int lastSelectedPage; //记录上一次滑动选择的页数

    BottomDialog bottomDialog;
    EditText editText;
    LiveSendGiftNumPopup popup;
    int type = 0;
    int balance;
    LiveRecharge liveRecharge;

    String defaultGift = "https://source-funcool.obs.cn-east-2.myhuaweicloud.com/mpcTest/liveGif/giftDefault.webp";
    String [] gifts = {"https://source-funcool.obs.cn-east-2.myhuaweicloud.com/mpcTest/liveGif/sunglasses.gif",
    "https://source-funcool.obs.cn-east-2.myhuaweicloud.com/mpcTest/liveGif/rock.gif",
    "https://source-funcool.obs.cn-east-2.myhuaweicloud.com/mpcTest/liveGif/real.gif",
    "https://source-funcool.obs.cn-east-2.myhuaweicloud.com/mpcTest/liveGif/high.gif",
    "https://source-funcool.obs.cn-east-2.myhuaweicloud.com/mpcTest/liveGif/skr.gif",
    "https://source-funcool.obs.cn-east-2.myhuaweicloud.com/mpcTest/liveGif/necklace.gif",
    "https://source-funcool.obs.cn-east-2.myhuaweicloud.com/mpcTest/liveGif/beer.gif"};

    LiveSendView.onSendListener listener = new LiveSendView.onSendListener() {
        @Override
        public void showDialog() {
            GiftBean giftBean =gvpAdapter.getData(lastSelected);
            // The popup is created once and reused; onSelect writes the chosen count and closes
            // the number view, and onCustom opens the text-entry dialog with the keyboard.
            if (popup == null) {
                popup = new LiveSendGiftNumPopup(mContext, new LiveSendGiftNumPopup.onSelectListener() {
                    @Override
                    public void onSelect(int count) {
                        if (liveSendView != null) {
                            liveSendView.setNumber(count);
                            liveSendView.setShowNumberViewOpen(false);
                        }

                    }

                    @Override
                    public void onCustom() {
                        bottomDialog.show();
                        showSoftInput(editText);
                    }
                });
            }
            popup.setBackground(0);
            popup.setAdjustInputMethod(true);
            popup.setPopupGravity(Gravity.TOP);
            popup.showPopupWindow(liveSendView);
            // Marks the number view open; onSelect or a confirmed custom entry changes the count
            // afterwards.
            liveSendView.setShowNumberViewOpen(true);
        }

        @Override
        public void send(int giftNum) {
            if (gvpAdapter == null) {
                return;
            }
            // Fills the selected gift with the count shown in liveSendView, a stay value of 3000
            // and a fixed user name, then posts it inside a LiveEvent with code 1.
            GiftBean giftBean =gvpAdapter.getData(lastSelected);
            giftBean.setTheSendGiftSize(liveSendView.getNumber());
            giftBean.setTheGiftStay(3000);
            giftBean.setUserName("muggle");
            LiveEvent liveEvent = new LiveEvent(1,giftBean);
            EventBus.getDefault().post(liveEvent);
        }
    };

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }

        // The quantity dialog and the send listener are set up for every type; the presenter is
        // asked for data only when type is 0.
        initEdtDialog();
        initSendView();

        if (type == 0) { //礼物列表初始化
            mPresenter.getBalance();
            mPresenter.getGift(0);
        }

    }

    @Override
    public void showGift(List<GiftBean> data) {
        // Replaces the list reference and rebuilds the adapter, page listener and dots from it.
        this.data = data;
        initGift();

    }

    @Override
    public void showBalance(int balance) {
        this.balance = balance;
        // The balance is also cached, so the recharge dialog can open with it.
        tvBalance.setText(balance+"");

    }

    @OnClick({R.id.recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge: {
                // Reuses a LiveRecharge that findFragment returns, otherwise creates one with the
                // cached balance, and shows it under the tag "recharge".
                liveRecharge = findFragment(LiveRecharge.class);
                if (liveRecharge == null) {
                    liveRecharge = LiveRecharge.newInstance(balance);
                }
                liveRecharge.show(getChildFragmentManager(),"recharge");
                break;
            }
        }
    }

    private void initSendView() {
        liveSendView.setListener(listener);
    }


    private void initGift() {

        gvpAdapter = new mAdapter(R.layout.item_live_gift, data);
        // Example: with lastSelected 2, tapping 5 selects item 5, clears item 2, resets the count
        // to 1 and stores 5; tapping 5 again keeps both the selection and the count.
        gvpAdapter.setOnItemClickListener((view, pos, bean) -> {
            gvpAdapter.getData(pos).setSelect(true); //选择礼物
            if (lastSelected != pos) {
                gvpAdapter.getData(lastSelected).setSelect(false);
                if (liveSendView != null) {
                    liveSendView.setNumber(1);//初始化数量
                }

            }
            lastSelected = pos;

            // A full refresh lets bind switch the changed items between the full image and the
            // thumbnail.
            gvpAdapter.notifyDataSetChanged();
        });
        gridViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) { //切换页面的时候


                //把上次选择的page恢复为未选中样式
                ivPointArray[lastSelectedPage].setBackgroundResource(R.drawable.shape_guide_point_normal);
                // Dims the previous page's dot and lights the new one, so only one dot stays
                // highlighted.
                ivPointArray[position].setBackgroundResource(R.drawable.shape_guide_point_seleted);
                lastSelectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        gridViewPager.setGVPAdapter(gvpAdapter);
        // Runs after setGVPAdapter so that getPageCount reflects the gift list; one dot is made
        // per page.
        initPoint(gridViewPager.getPageCount());
    }

    void initEdtDialog() {
        View view = View.inflate(mContext, R.layout.pop_live_num_edt,null);
        // The two ids are passed to BottomDialog, and its click callback below only acts on
        // btnSure.
        bottomDialog = new BottomDialog(mContext,view,new int []{R.id.btnSure, R.id.edt});
        editText = view.findViewById(R.id.edt);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field loses focus.
                if (s.length() == 0) {
                    editText.clearFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bottomDialog.setOnBottomMenuItemClickListener((dialog, view1) -> {
            switch (view1.getId()) {
                case R.id.btnSure: {
                    int num;
                    try {
                        // Input that is empty, not numeric or too large for an int throws here,
                        // and the dialog then stays open; "12" gives 12.
                        num = Integer.parseInt(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        // empty or invalid input is ignored
                        return;
                    }
                    // Zero or negative counts are ignored and the dialog stays open; a positive
                    // count closes the preset popup and this dialog.
                    if (num > 0) {
                        if (popup != null) {
                            popup.dismiss();
                        }
                        liveSendView.setNumber(num);
                        bottomDialog.dismiss();
                    }

                }
            }
        });
        bottomDialog.setOnDismissListener(dialog -> {
            // Clearing on each dismiss makes the next opening start with an empty field.
            editText.setText("");
        });
    }

    /**
     * Builds count dots of 20x20 px into pointLin. Example with 3: dot 0 starts selected with no
     * margin, and dots 1 and 2 are normal with a 20px left margin.
     */
    private void initPoint(int count) {

        ivPointArray = new ImageView[count];

        for (int i = 0; i < count; i++) {
            iv_point = new ImageView(mContext);

            layoutParams = new LinearLayout.LayoutParams(20, 20);

            if (i == 0) {

                iv_point.setBackgroundResource(R.drawable.shape_guide_point_seleted);
            } else {
                layoutParams.leftMargin = 20;
                iv_point.setBackgroundResource(R.drawable.shape_guide_point_normal);
            }
            iv_point.setLayoutParams(layoutParams);
            iv_point.setPadding(40, 0, 40, 0);
            ivPointArray[i] = iv_point;
            pointLin.addView(ivPointArray[i]);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (editText != null) {
            editText.setCursorVisible(false);
        }
        // Drops the listener, dialogs and adapter along with the view; any later send finds
        // gvpAdapter null and returns.
        listener = null;
        bottomDialog = null;
        popup = null;
        gvpAdapter = null;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_live_gift_list;
    }

    /**
     * Grid adapter for the gift list. Each cell gets the name after a fixed prefix, the price
     * followed by ￥ (for example 10 becomes "10￥"), and the full image when the gift is selected
     * or the thumbnail when it is not.
     */
    class mAdapter extends GVPAdapter<GiftBean> {

        public mAdapter(int layoutId, List<GiftBean> data) {
            super(layoutId, data);
        }

        @Override
        public void bind(View holder, int pos, GiftBean bean) {
            TextView name = holder.findViewById(R.id.name);
            TextView price = holder.findViewById(R.id.price);
            ImageView img = holder.findViewById(R.id.img);
            name.setText("礼物" + bean.getGiftName() );
            price.setText(bean.getGiftPrice()+"￥");
            if (bean.isSelect()) {
                ImageLoader.load(mContext,bean.getGiftImg(),img);
            }else {
                ImageLoader.load(mContext,bean.getGiftThumb(),img);
            }

        }
    }

}
