/*
 * Binds wide video cards sized at 16:9 from the screen width, with cover, counts, HTML title,
 * author avatar and a follow button. Taps on the play button and the cover are forwarded to the
 * adapter's child-click listener. Like, follow and unfollow requests run only when a login token
 * exists, and each updates the bean in onNext. The holder is redrawn only while isBoundTo confirms
 * it still shows that bean, so a response that arrives after the row was recycled does not paint
 * another item. Liking takes the new vote count from the response and posts UserEvent(1).
 */
package com.evriro.app.adapter.main;

import android.animation.Animator;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.ToastUtil;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendAdapter1 extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {

    /**
     * Zero, the default with the two-argument constructor, shows and wires the follow button;
     * other values hide it.
     */
    int tag;
    /**
     * Computed on the first bind and then set on every card, so all cards share one LayoutParams
     * object with the same size.
     */
    ViewGroup.LayoutParams layoutParams;

    public RecommendAdapter1(int layoutResId, List<VideoBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    public RecommendAdapter1(int layoutResId, List<VideoBean.EntityListBean> data, int tag) {
        super(layoutResId, data);
        this.tag = tag;
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
        CardView cardView = helper.getView(R.id.cardView);
        if (layoutParams == null) {
            // Width is the screen width less 50dp, and height keeps 16:9 with integer division: if
            // 50dp is 150px on a 1080px screen, w is 930 and the height is 930 * 9 / 16 = 523.
            int w = ContextUtils.getScreenW(mContext) - ContextUtils.dip2px(mContext, 50);
            layoutParams = cardView.getLayoutParams();
            layoutParams.height = w * 9 / 16;
            layoutParams.width = w;
        }
        // Set on each bind, including the first, so every card gets the cached size whatever
        // params it was inflated with.
        cardView.setLayoutParams(layoutParams);

        ImageLoader.load(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.thumbImageView));

        // The like icon is reset from the bean on every bind, so a recycled holder does not keep
        // another item's heart.
        stateLike(item.getState(), helper);
        LinearLayout likell = helper.getView(R.id.likell);


        helper.setText(R.id.look_count, item.getViewNum() + "")
                .setText(R.id.user_name, item.getUser().getNickname())
                .setText(R.id.comment_count, item.getCommentNum() + "")
                .setText(R.id.like_count, item.getVoteNum() + "");
        if (item.getTitle() != null) {
            helper.setText(R.id.videoTitle, Html.fromHtml(item.getTitle()));
        } else {
            helper.setText(R.id.videoTitle, Html.fromHtml(item.getVideoTitle()));
        }


        TextView tvNotice = helper.getView(R.id.tvNotice);
        if (tag == 0) {
            stateNotice(item.getUser().getAttState(), helper);
            tvNotice.setOnClickListener(v -> {
                if (MyApp.getAppComponent().shared().getToken().equals("")) {
                    JumpUtils.toLogin(mContext);
                } else {
                    // attState is read at tap time: nonzero unfollows, zero follows.
                    if (item.getUser().getAttState() != 0) {
                        disAtt(item, helper);
                    } else {
                        addAtt(item, helper);
                    }
                }
            });
        } else {
            // INVISIBLE keeps the button's space, so the card layout does not shift when following
            // is hidden.
            tvNotice.setVisibility(View.INVISIBLE);
        }

        // These two clicks are not handled here; they reach whatever item-child-click listener the
        // owner registers on this adapter.
        helper.addOnClickListener(R.id.startPlay)
                .addOnClickListener(R.id.thumbImageView);

        likell.setOnClickListener(v -> {  // 点赞
            if (MyApp.getAppComponent().shared().getToken().equals("")) {
                JumpUtils.toLogin(mContext);
            } else {
                // State 100 marks a liked item, and tapping again only shows a toast.
                if (item.getState() == 100) {
                    ToastUtil.shortShow("不能重复点赞!");
                } else {
                    like(item, helper);
                }
            }
        });
        CircleImageView head_img = helper.getView(R.id.head_img);
        ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), head_img);

        head_img.setOnClickListener(v -> {
            JumpUtils.toUserCenter(mContext, item.getUser().getId());
        });


    }

    // 点赞
    private void like(VideoBean.EntityListBean item, BaseViewHolder helper) {
        JsonObject json = new JsonObject();
        json.addProperty("entityId", item.getId());
        json.addProperty("entityType", 2);  // 视频点赞
        MyApp.getAppComponent().retrofitHelper().Like(json)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> bean) {
                        item.setState(100);
                        // The vote count comes from the response's data, so the shown number is
                        // the server's rather than a local increment.
                        item.setVoteNum(bean.getData().getVoteNum());
                        // The bean update and the event happen before the binding check, so they
                        // apply even when the row now shows another item.
                        EventBus.getDefault().post(new UserEvent(1));
                        // If the holder has been rebound to another item, its views are left
                        // alone, and the updated bean is shown on its next bind.
                        if (!isBoundTo(helper, item)) {
                            return;
                        }
                        stateLike(item.getState(), helper);
                        TextView likeCount = helper.getView(R.id.like_count);
                        likeCount.setText(bean.getData().getVoteNum() + "");

                        LottieAnimationView animationView = helper.getView(R.id.likeIv);

                        animationView.setImageAssetsFolder("images");
                        animationView.setAnimation("like.json");
                        // Clearing listeners first keeps one end listener per view, since the same
                        // view is reused across binds and repeated likes.
                        animationView.removeAllAnimatorListeners();

                        animationView.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Ends on the static selected heart, matching what stateLike shows
                                // for state 100.
                                animationView.setImageResource(R.drawable.heart_selected);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });

                        animationView.playAnimation();
                    }
                });

    }


    // 关注
    private void addAtt(VideoBean.EntityListBean item, BaseViewHolder helper) {
        JsonObject json = new JsonObject();
        json.addProperty("entityId", item.getUser().getId());
        // As in disAtt, the result is checked (RxUtils.handleFKResult) before onNext runs.
        MyApp.getAppComponent().retrofitHelper().addAtt(json)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<AttBean>>() {
                    @Override
                    public void onNext(RootBean<AttBean> data) {
                        item.getUser().setAttState(1);
                        // The bean is changed regardless, but the button is redrawn only if this
                        // holder still shows the item.
                        if (isBoundTo(helper, item)) {
                            stateNotice(item.getUser().getAttState(), helper);
                        }
                    }
                });

    }

    // 取关
    private void disAtt(VideoBean.EntityListBean item, BaseViewHolder helper) {
        JsonObject json = new JsonObject();
        json.addProperty("entityId", item.getUser().getId());
        MyApp.getAppComponent().retrofitHelper().disAtt(json)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean data) {
                        // 0 is the only value stateNotice renders as not followed.
                        item.getUser().setAttState(0);
                        if (isBoundTo(helper, item)) {
                            stateNotice(item.getUser().getAttState(), helper);
                        }
                    }
                });

    }


    // 判断用户是否点过赞
    private void stateLike(int state, BaseViewHolder holder) {

        LottieAnimationView imageView = holder.getView(R.id.likeIv);
        if (state == 100) {  // 已点赞
            imageView.setImageResource(R.drawable.heart_selected);
        } else {
            imageView.setImageResource(R.drawable.heart);

        }
    }


    // 判断用户是否关注过作者
    private void stateNotice(int state, BaseViewHolder holder) {
        TextView tvNotice = holder.getView(R.id.tvNotice);
        // Any nonzero state counts as followed; only 0 shows the follow prompt.
        if (state != 0) {  // 已关注  userAtt： 0 未关注  1  关注
            tvNotice.setText("已关注");
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));

        } else {
            tvNotice.setText("+关注");
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));

        }
    }


    // 获取点击的位置
    private int getClickPosition(BaseViewHolder holder) {
        // Subtracts header rows and clamps header positions to 0: with 2 headers, layout position
        // 5 gives 4 and position 1 gives 0.
        return holder.getLayoutPosition() >= getHeaderLayoutCount() ? holder.getLayoutPosition() - getHeaderLayoutCount() : 0;
    }

    private boolean isBoundTo(BaseViewHolder holder, VideoBean.EntityListBean item) {
        // With 1 header and layout position 4, pos is 3, and the check passes only if
        // indexOf(item) is also 3; indexOf returns the first match, so a duplicate entry at a
        // later index fails.
        int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
        return pos >= 0 && pos == getData().indexOf(item);
    }
}
