/*
 * Runs the audience-side interaction panel of a live room. The panel shows the streamer's head
 * image, fan and popularity counts, a scrolling chat list and a combo gift display, and it lets
 * the viewer type a message or open the gift panel. initEventAndData reads the room id, builds the
 * chat list, the input dialog and the gift adapter, then asks the presenter for room info, which
 * comes back through showLiveRoomInfo. Outgoing chat and gifts go to the hosting LiveActivity, and
 * incoming ones arrive through insertMessage and insertGift. rewardLayout is resumed, paused and
 * destroyed in step with the fragment lifecycle.
 */
package com.evriro.app.ui.live.audience;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.live.LiveInteractMessageAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.live.LiveInteractContract;
import com.evriro.app.model.bean.GiftBean;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.model.bean.LiveMessage;
import com.evriro.app.presenter.live.LiveInteractPresenter;
import com.evriro.app.utils.AnimUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.NumAnim;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.NoticeView;
import com.zhangyf.gift.RewardLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description: 直播间互动
 */
public class LiveInteractFragment extends BaseFragment<LiveInteractPresenter> implements LiveInteractContract.View {

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.edt)
    TextView showEdt;
    @BindView(R.id.giftContentLl)
    RewardLayout rewardLayout;
    /**
     * Backing list handed to the adapter in initMessage; after that it changes only through the
     * adapter's remove and addData calls.
     */
    List<LiveMessage> data = new ArrayList<>();
    LiveInteractMessageAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.head)
    CircleImageView ivHead;
    @BindView(R.id.nickName)
    TextView tvName;
    @BindView(R.id.popularity)
    TextView tvPopularity;
    @BindView(R.id.fans)
    TextView tvFans;
    @BindView(R.id.noticeView)
    NoticeView noticeView;

    /**
     * Room id read from the arguments. It stays 0 when no arguments were set, and it is passed to
     * every presenter call.
     */
    int id;

    private BottomDialog bottomDialog;
    private EditText editText;
    GiftFragment giftFragment;

    /**
     * Stores the room id under the "id" key that initEventAndData reads back.
     */
    public static LiveInteractFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        LiveInteractFragment fragment = new LiveInteractFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_live_interact;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }
        // The adapter, the dialog and the gift adapter are built before the room info request,
        // because its callback and later incoming messages use them.
        initMessage();
        initEdtDialog();
        initGiftView();
        mPresenter.getLiveRoomInfo(id);
    }


    private void initMessage() {
        // The adapter shares the data list, so items added through the adapter are the ones shown
        // by the vertical list.
        adapter = new LiveInteractMessageAdapter(R.layout.item_live_interact_message, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }


    private void initGiftView() {
        // Tells RewardLayout how to fill, update, animate and compare gift entries, all typed as
        // GiftBean.
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<GiftBean>() {
            @Override
            public View onInit(View view, GiftBean info) {
                ImageView mGiftImg = view.findViewById(R.id.iv_gift_img);
                TextView mNumView = view.findViewById(R.id.tv_gift_amount);
                TextView mNameView = view.findViewById(R.id.tv_user_name);
                TextView tv_text = view.findViewById(R.id.tv_gift_name);
                // A new entry starts its running count at the size of this send: a send of 3 shows
                // x3 and stores 3 on the bean.
                mNumView.setText("x" + info.getTheSendGiftSize());
                info.setTheGiftCount(info.getTheSendGiftSize());
                ImageLoader.load(mContext, info.getGiftThumb(), mGiftImg);
                mNameView.setText(info.getUserName());
                tv_text.setText("送出 " + info.getGiftName());
                return view;
            }

            @Override
            public View onUpdate(View view, GiftBean updateInfo, GiftBean lastInfo) {
                ImageView mGiftImg = view.findViewById(R.id.iv_gift_img);
                TextView mNumView = view.findViewById(R.id.tv_gift_amount);

                // Adds this send to the count already stored on the bean. With a stored count of 3
                // and a send of 2 the label shows x5, and 5 is written back so the next update
                // starts from it.
                int newGiftCoumt = Integer.valueOf(updateInfo.getTheGiftCount()) + updateInfo.getTheSendGiftSize();
                mNumView.setText("x" + newGiftCoumt);
                ImageLoader.load(mContext, updateInfo.getGiftThumb(), mGiftImg);

                new NumAnim().start(mNumView);
                updateInfo.setTheGiftCount(newGiftCoumt);
                return view;
            }

            @Override
            public void onKickEnd(GiftBean info) {
                Log.e("zyfff", "onKickEnd:" + info.getTheGiftId() + "," + info.getGiftName() + "," + info.getUserName() + "," + info.getTheGiftCount());
            }

            @Override
            public void addAnim(View animShow) {
                TextView mNumView = animShow.findViewById(R.id.tv_gift_amount);
                ImageView mGiftImg = animShow.findViewById(R.id.iv_gift_img);

                Animation show_iv = AnimUtils.getInAnimation(mContext);
                final Animation gift_iv = AnimUtils.getInAnimation(mContext);
                final NumAnim valueAnim = new NumAnim();

                // The whole entry and the gift icon each get the in-animation, with the icon's
                // start time set to 500. The count label is hidden while the icon animates and is
                // shown and counted up when that animation ends.
                gift_iv.setStartTime(500);
                gift_iv.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mNumView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mNumView.setVisibility(View.VISIBLE);
                        valueAnim.start(mNumView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                animShow.startAnimation(show_iv);
                mGiftImg.startAnimation(gift_iv);
            }

            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(mContext);
            }

            @Override
            public boolean checkUnique(GiftBean info, GiftBean other) {
                // Two beans count as the same entry only when both the gift id and the sending
                // user id are equal. The same gift from another user is a separate entry.
                return info.getTheGiftId() == other.getTheGiftId() && info.getTheUserId() == other.getTheUserId();
            }

            @Override
            public GiftBean generateBean(GiftBean originalInfo) {
                // Returns a clone of the bean, or null when cloning throws
                // CloneNotSupportedException.
                GiftBean temp = null;
                try {
                    temp = (GiftBean) originalInfo.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return temp;
            }

            @Override
            public void onComboEnd(GiftBean info) {

            }
        });
    }

    /**
     * 点击编辑框弹窗
     */
    private void initEdtDialog() {

        // The dialog's own layout holds the real input field. Taps on btnSure and on that field
        // are reported through the listener set below.
        View view = View.inflate(mContext, R.layout.pop_live_num_edt, null);
        bottomDialog = new BottomDialog(mContext, view, new int[]{R.id.btnSure, R.id.edt});
        editText = view.findViewById(R.id.edt);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);

        bottomDialog.setOnBottomMenuItemClickListener((dialog, menuItem) -> {
            // Only the confirm button sends; a tap on the field itself does nothing here.
            if (menuItem.getId() == R.id.btnSure) {
                String content = editText.getText().toString();
                LiveActivity liveActivity = (LiveActivity) getActivity();
                // The field is cleared before dismiss, so after a send the dismiss listener copies
                // an empty string into showEdt.
                editText.setText("");

                LiveMessage message = new LiveMessage();
                // Level and name come from the stored preferences. The message is sent only when
                // the fragment is attached to a LiveActivity, but the field is cleared and the
                // dialog dismissed either way.
                message.setUserLevel(sharedPreferencesUtil.getInteger("userLv"));
                message.setUserName(sharedPreferencesUtil.getUserName());
                message.setTagName("一个观众");
                message.setContent(content);
                if (liveActivity != null)
                    liveActivity.sendMsg(message);
                bottomDialog.dismiss();
            }
        });
        // When the dialog closes without a send, the typed draft stays visible in the showEdt
        // field on the panel.
        bottomDialog.setOnDismissListener(dialog -> {
            String content = editText.getText().toString();
            showEdt.setText(content);
        });

    }

    @OnClick({R.id.edt, R.id.gift})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.edt:
                bottomDialog.show();
                // Raises the keyboard for the dialog's field, not for the showEdt text view that
                // was tapped.
                showSoftInput(editText);

                break;
            case R.id.gift:
                // Assumes the context is the hosting LiveActivity; the null check guards only
                // against a missing context.
                LiveActivity liveActivity = (LiveActivity) mContext;
                if (liveActivity != null)
                    liveActivity.showGift();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check is needed because onDestroyView sets rewardLayout to null.
        if (rewardLayout != null)
            rewardLayout.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (rewardLayout != null)
            rewardLayout.onPause();
    }

    @Override
    public void onDestroyView() {

        // Released and set to null before super.onDestroyView, so the lifecycle calls above skip
        // it from then on.
        if (rewardLayout != null) {
            rewardLayout.onDestroy();
            rewardLayout = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLiveSend(LiveMessage liveMessage) {
        // Hands the message to the activity for sending, then puts its gift into the combo
        // display.
        LiveActivity liveActivity = (LiveActivity) mContext;
        if (liveActivity != null)
            liveActivity.sendMsg(liveMessage);
        rewardLayout.put(liveMessage.getGift());
    }

    public void insertMessage(LiveMessage message) {
        // When the list already holds more than 50 items, the oldest is dropped before the new one
        // is added, so it never holds more than 51. For example, 51 items drop to 50 and go back
        // to 51.
        if (adapter.getData().size() > 50) {
            adapter.remove(0);
        }
        adapter.addData(message);
        // Scrolls to the item just appended at the end.
        recyclerView.smoothScrollToPosition(adapter.getData().size() - 1);
    }

    public void insertGift(LiveMessage message) {
        // Gift messages are not added to the chat list here; they go to the presenter together
        // with the room id.
        mPresenter.liveSend(id, message);

    }

    @Override
    public void showLiveRoomInfo(LiveListBean.PageDataBean liveData) {
        // The head image, follow state and fan count need the user object and are skipped when it
        // is null. Popularity and the activity's stream url are set either way.
        if (liveData.getUser() != null) {
            ImageLoader.load(mContext, liveData.getUser().getHeadImgUrl(), ivHead);
            // Any non-zero follow state shows as selected.
            noticeView.setSelect(liveData.getUser().getAttState()!=0);
            tvFans.setText("粉丝：" + liveData.getUser().getFansNum());
        }
        tvPopularity.setText("人气：" + liveData.getCountView());
        LiveActivity liveActivity = (LiveActivity) mContext;
        if (liveActivity != null)
            liveActivity.setUrl(liveData);
    }
}
