/*
 * Binds event-video entries into list rows: cover image, avatar, formatted view, comment and like
 * counts, HTML title, a follow button and a like button. Like and follow taps first check the
 * stored token and send the user to login when it is empty. Otherwise they call the app's retrofit
 * helper and, in the success callback, change the bound item and repaint only that row's views
 * through stateLike and stateNotice. The constructor's tag decides whether the follow button is
 * active (0) or hidden. Like state 100 means already liked, and any non-zero attention state means
 * followed.
 */
package com.evriro.app.adapter.main;

import android.animation.Animator;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.evriro.app.model.bean.EventVideoBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.ToastUtil;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EventVideoAdapter extends BaseQuickAdapter<EventVideoBean.EntityList, BaseViewHolder> {
    /**
     * Defaults to 0 with the two-argument constructor, which keeps the follow button; any other
     * value hides it with INVISIBLE, so its space stays.
     */
    int tag;

    public EventVideoAdapter(int layoutResId, @Nullable List<EventVideoBean.EntityList> data) {
        super(layoutResId, data);
    }

    public EventVideoAdapter(int layoutResId, @Nullable List<EventVideoBean.EntityList> data, int tag) {
        super(layoutResId, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, EventVideoBean.EntityList item) {
        // Row views are recycled, so the heart icon is reset from this item's state before
        // anything else is bound.
        stateLike(item.getState(), helper);
        LinearLayout likeLayout = helper.getView(R.id.likell);
        CircleImageView headImg = helper.getView(R.id.head_img);
        ImageLoader.loadC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img));
        ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), headImg);
        // Counts go through CalculateUtils.getHotNum here. The like callback later writes the raw
        // number instead.
        helper.setText(R.id.look_count, CalculateUtils.getHotNum(item.getViewNum()))
                .setText(R.id.user_name, item.getUser().getNickname())
                .setText(R.id.comment_count, CalculateUtils.getHotNum(item.getCommentNum()))
                .setText(R.id.like_count, CalculateUtils.getHotNum(item.getVoteNum()));
        // The title is parsed as HTML, so markup in it is shown as styled text rather than
        // literally.
        helper.setText(R.id.videoTitle, Html.fromHtml(item.getVideoTitle()));

        TextView tvNotice = helper.getView(R.id.tvNotice);
        // Only tag 0 repaints the follow button from the author's attention state and installs its
        // click handler.
        if (tag == 0) {
            stateNotice(item.getUser().getAttState(), helper);
            // The listener is set again on every bind so the lambda captures the item and holder
            // of the current binding, not of an earlier recycled one.
            tvNotice.setOnClickListener(view -> {
                //登录判断
                if (MyApp.getAppComponent().shared().getToken().equals("")) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                // Any non-zero attention state counts as followed, so the tap unfollows; exactly 0
                // follows.
                if (item.getUser().getAttState() != 0)
                    disAtt(item, helper);
                else
                    addAtt(item, helper);
            });
        } else {
            tvNotice.setVisibility(View.INVISIBLE);
        }

        likeLayout.setOnClickListener(view -> {
            //登录判断
            if (MyApp.getAppComponent().shared().getToken().equals("")) {
                JumpUtils.toLogin(mContext);
                return;
            }
            // State 100 marks an entry the user already liked; a repeat tap only shows a toast and
            // sends no request.
            if (item.getState() == 100)
                ToastUtil.shortShow("不能重复点赞!");
            else
                like(item, helper);
        });

        headImg.setOnClickListener(view -> {
            JumpUtils.toUserCenter(mContext, item.getUser().getId());
        });
        helper.getView(R.id.itemView).setOnClickListener(view -> {
            // Type 1 opens the video detail screen; every other type opens the resource post
            // detail with the same id.
            if (item.getType() == 1) {
                JumpUtils.toVideoDetail(mContext, item.getId());
            } else
                JumpUtils.toResourcePostDetail(mContext, item.getId());
        });
    }

    /**
     * Sends entityId with entityType 2. On success it marks the item liked, adds one vote locally
     * and writes the raw count, so 1234 becomes "1235". It then plays the like animation and posts
     * a UserEvent.
     */
    private void like(EventVideoBean.EntityList item, BaseViewHolder helper) {
        JsonObject body = new JsonObject();
        body.addProperty("entityId", item.getId());
        body.addProperty("entityType", 2);

        MyApp.getAppComponent().retrofitHelper().Like(body)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> rootBean) {
                        item.setState(100);
                        item.setVoteNum(item.getVoteNum() + 1);
                        stateLike(item.getState(), helper);
                        TextView likeTv = helper.getView(R.id.like_count);
                        likeTv.setText(item.getVoteNum() + "");

                        LottieAnimationView anim = helper.getView(R.id.likeIv);
                        // Lottie loads the animation from like.json and takes any bitmaps it
                        // references from the images assets folder.
                        anim.setImageAssetsFolder("images");
                        anim.setAnimation("like.json");
                        // Listeners from an earlier like on this recycled view are dropped so only
                        // one end handler runs per animation.
                        anim.removeAllAnimatorListeners();
                        anim.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // When the animation finishes, the static selected heart replaces
                                // its last frame, matching what stateLike draws on a rebind.
                                anim.setImageResource(R.drawable.heart_selected);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });//增加动画监听
                        anim.playAnimation();

                        // UserEvent(1) goes to the default EventBus so subscribers outside this
                        // adapter can react to the new like.
                        EventBus.getDefault().post(new UserEvent(1));
                    }
                });
    }

    /**
     * Follows the entry's author by user id; on success sets attention state to 1 and repaints the
     * button.
     */
    private void addAtt(EventVideoBean.EntityList item, BaseViewHolder helper) {
        JsonObject body = new JsonObject();
        body.addProperty("entityId", item.getUser().getId());
        MyApp.getAppComponent().retrofitHelper().addAtt(body)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<AttBean>>() {
                    @Override
                    public void onNext(RootBean<AttBean> rootBean) {
                        item.getUser().setAttState(1);
                        stateNotice(item.getUser().getAttState(), helper);
                    }
                });
    }

    /**
     * The unfollow response carries no typed payload, so it goes through handleFKResultRootBean
     * and a raw RootBean subscriber; on success the state returns to 0.
     */
    private void disAtt(EventVideoBean.EntityList item, BaseViewHolder helper) {
        JsonObject body = new JsonObject();
        body.addProperty("entityId", item.getUser().getId());
        MyApp.getAppComponent().retrofitHelper().disAtt(body)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean rootBean) {
                        item.getUser().setAttState(0);
                        stateNotice(item.getUser().getAttState(), helper);
                    }
                });
    }

    private void stateLike(int state, BaseViewHolder holder) {
        LottieAnimationView likeIv = holder.getView(R.id.likeIv);

        // 100 is the only value drawn as liked; every other state shows the plain heart.
        if (state == 100)
            likeIv.setImageResource(R.drawable.heart_selected);
        else
            likeIv.setImageResource(R.drawable.heart);
    }

    private void stateNotice(int state, BaseViewHolder holder) {
        TextView tvNotice = holder.getView(R.id.tvNotice);
        // Non-zero means followed and shows the selected style; 0 shows the "+follow" style.
        if (state != 0) {
            tvNotice.setText("已关注");
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
        } else {
            tvNotice.setText("+关注");
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
        }
    }

    /**
     * Turns a layout position into a data index by removing header rows, and clamps header
     * positions to 0. With 2 headers, layout position 5 gives 3, and position 1 gives 0.
     */
    private int getClickPosition(BaseViewHolder holder) {
        int position = 0;
        if (holder.getLayoutPosition() >= getHeaderLayoutCount())
            position = holder.getLayoutPosition() - getHeaderLayoutCount();
        return position;
    }
}
