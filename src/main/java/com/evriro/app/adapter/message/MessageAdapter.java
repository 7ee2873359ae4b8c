/*
 * Binds message entries into four row layouts, picked by each entry's UI type: followers, likes,
 * comments and notices. The constructor registers the types. convert fills the matching row, wires
 * avatar and video taps to navigation and, for comments, opens a reply screen. In follower rows
 * the follow button calls att or disAtt. Each sends a request to the server and, on success, flips
 * the entry's attention state, rebinds its row and posts a UserEvent on the EventBus.
 */
package com.evriro.app.adapter.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.JsonObject;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.AttBean;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.ui.message.CommentReplyActivity;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.ToastUtil;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.EntitListBean, BaseViewHolder> {
    /**
     * These four values are the only view types registered, so getUiType must return one of them
     * for an entry to have a layout.
     */
    public static final int TYPE_ONE = 0;//粉丝
    public static final int TYPE_TWO = 1;//点赞——视频
    public static final int TYPE_THREE = 2;//评论
    public static final int TYPE_FOUR = 3;//系统通知

    /**
     * Stored copy of the constructor argument that chose the TYPE_FOUR layout.
     */
    private int layoutType;

    public MessageAdapter(List<MessageBean.EntitListBean> data, int layoutType) {
        super(data);
        this.layoutType = layoutType;
        // The delegate turns each entry's getUiType into its RecyclerView item type, so one list
        // can mix rows with different layouts.
        setMultiTypeDelegate(new MultiTypeDelegate<MessageBean.EntitListBean>() {
            @Override
            protected int getItemType(MessageBean.EntitListBean entity) {
                return entity.getUiType();
            }
        });
        // TYPE_FOUR rows use the assistant layout when layoutType is 1 and the system layout for
        // any other value, fixed for the adapter's lifetime.
        getMultiTypeDelegate()
                .registerItemType(TYPE_ONE, R.layout.item_msg_fans)
                .registerItemType(TYPE_TWO, R.layout.item_msg_like)
                .registerItemType(TYPE_THREE, R.layout.item_msg_comment)
                .registerItemType(TYPE_FOUR, layoutType == 1 ? R.layout.item_msg_assistant : R.layout.item_msg_sys);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.EntitListBean item) {
        // The switch goes by the holder's item type, which came from getUiType, so each case
        // touches only views that exist in its layout; any other type binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_ONE:
                helper.setText(R.id.nickName, item.getOtherUser().getNickname())
                        .setText(R.id.sign, item.getOtherUser().getSign());
                TextView tvNotice = helper.getView(R.id.tvNotice);
                ImageLoader.load(mContext, item.getOtherUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
                // Attention state 0 shows the follow label on the normal background; any other
                // value shows the mutual label on the selected background.
                if (item.getOtherUser().getAttState() == 0) {
                    tvNotice.setText("+关注");
                    tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
                } else {
                    tvNotice.setText("互相关注");
                    tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
                }
                tvNotice.setOnClickListener(v -> {
                    // The state is read at tap time rather than captured at bind time, so a tap
                    // after a successful response sends the opposite request.
                    if (item.getOtherUser().getAttState() == 0) {
                        // The row's item is taken when the button is tapped, and the response
                        // handler updates that item wherever it now sits.
                        att(helper.getAdapterPosition(), item.getOtherUser().getId());
                    } else {
                        disAtt(helper.getAdapterPosition(), item.getOtherUser().getId());
                    }
                });
                helper.getView(R.id.head).setOnClickListener(v -> {
                    JumpUtils.toUserCenter(mContext, item.getOtherUser().getId());
                });
                break;
            case TYPE_TWO:
                helper.setText(R.id.nickName, item.getOtherUser().getNickname())
                        .setText(R.id.sign, item.getOtherUser().getSign());
                ImageLoader.load(mContext, item.getOtherUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
                helper.getView(R.id.head).setOnClickListener(v -> {
                    JumpUtils.toUserCenter(mContext, item.getOtherUser().getId());
                });

                // Likes without a video still get avatar and name, but this bind sets no video
                // image or tap handler.
                if (item.getVideo() != null) {
                    ImageLoader.load(mContext, item.getVideo().getImgUrl(), (ImageView) helper.getView(R.id.video_img));
                    helper.getView(R.id.video_img).setOnClickListener(v -> {
                        // Type 1 opens the video detail; every other type opens the resource post
                        // detail.
                        if (item.getVideo().getType() == 1)
                            JumpUtils.toVideoDetail(mContext, item.getVideo().getId());
                        else
                            JumpUtils.toResourcePostDetail(mContext, item.getVideo().getId());
                    });
                }
                break;
            case TYPE_THREE:
                helper.setText(R.id.nickName, item.getOtherUser().getNickname())
                        .setText(R.id.time, item.getCreateTime());
                ExpandableTextView expandableTextView = helper.getView(R.id.text);
                expandableTextView.setContent(item.getContent());
                ImageLoader.load(mContext, item.getOtherUser().getHeadImgUrl(), (CircleImageView) helper.getView(R.id.head));
                if (item.getVideo() != null)
                    ImageLoader.load(mContext, item.getVideo().getImgUrl(), (ImageView) helper.getView(R.id.video_img));

                helper.getView(R.id.head).setOnClickListener(v -> {
                    JumpUtils.toUserCenter(mContext, item.getOtherUser().getId());
                });
                // This listener is always set, so it checks for a missing video itself before
                // navigating.
                helper.getView(R.id.video_img).setOnClickListener(v -> {
                    if (item.getVideo() == null)
                        return;
                    if (item.getVideo().getType() == 1)
                        JumpUtils.toVideoDetail(mContext, item.getVideo().getId());
                    else
                        JumpUtils.toResourcePostDetail(mContext, item.getVideo().getId());
                });
                // A comment row opens the reply screen only when the comment has a video;
                // otherwise it shows a toast.
                helper.getView(R.id.itemView).setOnClickListener(v -> {
                    if (item.getVideo() == null) {
                        ToastUtil.shortShow("无法回复");
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CommentReplyActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole entry is serialized into a Bundle under "item", and that
                        // Bundle is stored under the extra "data"; whatever reads the intent must
                        // use both keys.
                        bundle.putSerializable("item", item);
                        intent.putExtra("data", bundle);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case TYPE_FOUR:
                // Notice rows show only the message text.
                helper.setText(R.id.text, item.getMsg());
                break;
        }
    }

    /**
     * Precondition: position must index the current data list, because the entry is fetched with
     * get before the request starts. The request body is a JSON object holding only entityId.
     */
    private void att(int position, int entityId) {
        MessageBean.EntitListBean item = getData().get(position);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        MyApp.getAppComponent().retrofitHelper()
                .addAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .subscribe(new FkCommonSubscriber<RootBean<AttBean>>() {
                    @Override
                    public void onNext(RootBean<AttBean> rootBean) {
                        // The state is set on the captured entry, then indexOf finds its current
                        // row, so the right row is rebound even if the list shifted during the
                        // request. A removed entry gives -1, and no row is refreshed.
                        item.getOtherUser().setAttState(1);
                        int index = getData().indexOf(item);
                        if (index >= 0)
                            notifyItemChanged(index);
                        EventBus.getDefault().post(new UserEvent(3));
                    }
                });
    }

    /**
     * Same flow as att with the unfollow call, except the response also passes through
     * RxUtils.handleFKResultRootBean before onNext, and success sets the state back to 0.
     */
    private void disAtt(int position, int entityId) {
        MessageBean.EntitListBean item = getData().get(position);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        MyApp.getAppComponent().retrofitHelper()
                .disAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribe(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean rootBean) {
                        item.getOtherUser().setAttState(0);
                        int index = getData().indexOf(item);
                        if (index >= 0)
                            notifyItemChanged(index);
                        EventBus.getDefault().post(new UserEvent(3));
                    }
                });
    }
}
