/*
 * Binds each recommended video item to a VideoHolder and wires its clicks. convert gives the
 * holder the shared playback callback, starts its player setup through onBind, and fills in the
 * author, title and counters. Like and follow clicks need a stored login token, then send a
 * request. On success the handler updates the item model and repaints only if isShowing finds the
 * holder still bound to that item. The itemView tag under R.id.likell is the shared state that
 * links a recycled holder to its current item, and successful likes and follows post a UserEvent
 * on the EventBus.
 */
package com.evriro.app.adapter.main;

import android.animation.Animator;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.AttBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.ToastUtil;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendAdapterPlay extends BaseQuickAdapter<VideoBean.EntityListBean, VideoHolder> {

    /**
     * Playback callback from the constructor, passed unchanged to every holder in convert, so all
     * rows report completion, start and stop to one listener.
     */
    VideoHolder.holderCallBack callBack;

    public RecommendAdapterPlay(int layoutResId, List<VideoBean.EntityListBean> data, VideoHolder.holderCallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(VideoHolder helper, VideoBean.EntityListBean item) {
        helper.setCallBack(callBack);
        // getAdapterPosition can be -1 (RecyclerView.NO_POSITION) while adapter updates are
        // pending; the value becomes the player's tag and play position.
        helper.onBind(getClickPosition(helper), item, mContext);
        helper.setItemClick(() -> {
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", item.getId()).putExtra("thumbUrl", item.getImgUrl()));
        });
        ImageView comment = helper.getView(R.id.ivComment);
        // Opens the same details screen as the item click, adding childPageIndex 1 so it starts on
        // another child page.
        comment.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", item.getId()).putExtra("thumbUrl", item.getImgUrl()).putExtra("childPageIndex", 1));
        });
        LinearLayout likeLayout = helper.getView(R.id.likell);

        // The heart is repainted from the model on every bind because a recycled holder may still
        // show the previous item's state.
        stateLike(item.getState(), helper);
        // Records which item this holder shows, so a late API callback can tell if it was rebound.
        helper.itemView.setTag(R.id.likell, item);


        TextView notice = helper.getView(R.id.tvNotice);
        // The follow button is repainted the same way; any nonzero attState counts as followed.
        stateNotice(item.getUser().getAttState(), helper);

        CircleImageView head = helper.getView(R.id.head_img);
        ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), head);
        TextView title = helper.getView(R.id.videoTitle);

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to videoTitle.
        if (!TextUtils.isEmpty(item.getTitle())) {
            title.setText(item.getTitle());
        } else
            title.setText(item.getVideoTitle());

        helper.setText(R.id.look_count, CalculateUtils.getViewNum(item.getViewNum()))
                .setText(R.id.user_name, item.getUser().getNickname())
                .setText(R.id.comment_count, item.getCommentNum() + "")
                .setText(R.id.like_count, item.getVoteNum() + "");

        likeLayout.setOnClickListener(v -> {
            // When the stored token is an empty string, the user is sent to log in and no request
            // is made.
            if (MyApp.getAppComponent().shared().getToken().equals("")) {
                JumpUtils.toLogin(mContext);
                return;
            }
            // 100 is the state stateLike draws as the selected heart, so a second like on the same
            // item shows a toast instead of sending a request.
            if (item.getState() == 100) {
                ToastUtil.shortShow("不能重复点赞!");
            } else {
                like(item, helper);
            }

        });
        notice.setOnClickListener(v -> {
            if (MyApp.getAppComponent().shared().getToken().equals("")) {
                JumpUtils.toLogin(mContext);
                return;
            }

            // Toggles on the author's state: nonzero unfollows and zero follows, both keyed by the
            // author's user id rather than the video id.
            if (item.getUser().getAttState() != 0) {
                disAtt(item, helper);
            } else {
                addAtt(item, helper);
            }
        });
        helper.getView(R.id.itemView).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", item.getId()).putExtra("thumbUrl", item.getImgUrl()));
        });
    }

    /**
     * Sends a like for the video id with entityType 2. On success it marks the item as state 100
     * and keeps the vote count the response carries. If the holder now shows another item, only
     * the model changes and the event is posted; otherwise the heart, the count and the Lottie
     * animation are refreshed.
     */
    private void like(VideoBean.EntityListBean item, VideoHolder helper) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", item.getId());
        object.addProperty("entityType", 2);
        MyApp.getAppComponent().retrofitHelper().Like(object).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult()).subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
            @Override
            public void onNext(RootBean<LikeBean> likeBeanRootBean) {
                item.setVoteNum(item.getVoteNum() + 1);
                item.setState(100);
                item.setVoteNum(likeBeanRootBean.getData().getVoteNum());
                if (!isShowing(helper, item)) {
                    EventBus.getDefault().post(new UserEvent(1));
                    return;
                }

                stateLike(item.getState(), helper);

                ((TextView) helper.getView(R.id.like_count)).setText(item.getVoteNum() + "");
                LottieAnimationView imageView = helper.getView(R.id.likeIv);
                imageView.setImageAssetsFolder("images");
                imageView.setAnimation("like.json");

                // On end the listener sets the static selected heart, and on end or cancel it
                // removes itself, so repeated likes on a recycled holder do not pile up listeners.
                imageView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imageView.setImageResource(R.drawable.heart_selected);
                        imageView.removeAnimatorListener(this);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        imageView.removeAnimatorListener(this);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

                imageView.playAnimation();

                EventBus.getDefault().post(new UserEvent(1));
            }
        });
    }

    /**
     * Follows the author and on success sets attState to 1; the button is repainted only if the
     * holder still shows this item, but UserEvent(3) is posted either way.
     */
    private void addAtt(VideoBean.EntityListBean item, VideoHolder helper) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", item.getUser().getId());
        MyApp.getAppComponent().retrofitHelper().addAtt(object).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult()).subscribeWith(new FkCommonSubscriber<RootBean<AttBean>>() {
            @Override
            public void onNext(RootBean<AttBean> attBeanRootBean) {
                item.getUser().setAttState(1);
                if (isShowing(helper, item)) {
                    stateNotice(item.getUser().getAttState(), helper);
                }
                EventBus.getDefault().post(new UserEvent(3));

            }
        });
    }

    /**
     * Unfollows the author and on success resets attState to 0, repainting under the same
     * isShowing check.
     */
    private void disAtt(VideoBean.EntityListBean item, VideoHolder helper) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", item.getUser().getId());
        MyApp.getAppComponent().retrofitHelper().disAtt(object).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResultRootBean()).subscribeWith(new FkCommonSubscriber<RootBean>() {
            @Override
            public void onNext(RootBean rootBean) {
                item.getUser().setAttState(0);
                if (isShowing(helper, item)) {
                    stateNotice(item.getUser().getAttState(), helper);
                }

            }
        });
    }

    /**
     * Only state 100 shows the selected heart; every other value, including 0, shows the plain
     * one.
     */
    private void stateLike(int state, BaseViewHolder helper) {
        LottieAnimationView imageView = helper.getView(R.id.likeIv);
        if (state == 100) {
            imageView.setImageResource(R.drawable.heart_selected);
        } else {
            imageView.setImageResource(R.drawable.heart);
        }
    }

    /**
     * Nonzero state shows the followed label with the selected background; zero shows the follow
     * prompt with the normal background.
     */
    private void stateNotice(int state, BaseViewHolder helper) {
        TextView notice = helper.getView(R.id.tvNotice);

        if (state != 0) {
            notice.setText("已关注");
            notice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));

        } else {
            notice.setText("+关注");
            notice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
        }
    }

    /**
     * Uses reference equality, so an equal-looking copy does not match; only the exact object last
     * stored by convert passes.
     */
    private boolean isShowing(VideoHolder helper, VideoBean.EntityListBean item) {
        return helper.itemView.getTag(R.id.likell) == item;
    }

    private int getClickPosition(VideoHolder holder) {
        return holder.getAdapterPosition();
    }

}
