/*
 * Binds the rows of a user's video list and lets the viewer vote for a video from its row. convert
 * fills each recycled row from its VideoBean.EntityListBean and shows the month and day headers
 * only when the item asks for them. It also wires two click listeners: the heart calls like(), and
 * the row opens VideoDetails with the item id. like() sends the vote through the app's Retrofit
 * helper. On success it updates the item in the adapter's own data list, redraws that row and
 * posts a UserEvent on the EventBus.
 */
package com.evriro.app.adapter.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.ToastUtil;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserVideoAdapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {

    public UserVideoAdapter(int layoutResId, @Nullable List<VideoBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
        TextView month = helper.getView(R.id.tvMonth);
        TextView day = helper.getView(R.id.tvDay);
        // Both header views are set on every bind, to visible or gone, because a recycled row may
        // still carry the previous item's header state.
        if (item.isShowMonths()) {
            month.setVisibility(View.VISIBLE);
            month.setText(item.getMonth());
        } else {
            month.setVisibility(View.GONE);
        }
        if (item.isShowDays()) {
            day.setVisibility(View.VISIBLE);
            day.setText(item.getDay());
        } else {
            day.setVisibility(View.GONE);
        }

        ImageView like_ic = helper.getView(R.id.like_iv);
        // This adapter reads state 100 as already voted, and like() writes the same value after a
        // successful request.
        if (item.getState() == 100) {
            like_ic.setImageResource(R.drawable.heart_selected);
        } else {
            like_ic.setImageResource(R.drawable.heart);
        }
        ImageLoader.load(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img));
        ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), (CircleImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.look_count, item.getViewNum() + "");
        helper.setText(R.id.time, item.getCreateTime());
        helper.setText(R.id.user_name, item.getUser().getNickname());
        helper.setText(R.id.like_count, item.getVoteNum() + "");
        // A non-null title wins. Otherwise the video title is shown, and if that is also null, the
        // string concatenation renders it as the text "null".
        if (item.getTitle() != null) {
            helper.setText(R.id.title, item.getTitle() + "");
        } else {
            helper.setText(R.id.title, item.getVideoTitle() + "");
        }

        like_ic.setOnClickListener(v -> {
            // When the stored token is an empty string, the user is sent to the login screen
            // instead of voting.
            if (MyApp.getAppComponent().shared().getToken().equals("")) {
                JumpUtils.toLogin(mContext);
            } else {
                if (item.getState() == 100) {
                    ToastUtil.shortShow("不能重复点赞!");
                } else {
                    // The position is read when the heart is tapped, not when the row is bound, so
                    // it reflects where the row sits at that moment.
                    like(item.getId(), helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.itemView).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, VideoDetails.class)
                    .putExtra("id", item.getId()));
        });
    }

    /**
     * Builds the request body from the video id and entity type 2, and marks the row as voted only
     * after the server answers.
     */
    private void like(int id, int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", id);
        jsonObject.addProperty("entityType", 2);

        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("entityId", id);
        jsonObject2.addProperty("entityType", 2);

        MyApp.getAppComponent().retrofitHelper().Like(jsonObject2)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribe(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> response) {
                        // The vote count from the server replaces the local one rather than adding
                        // one to it, so the row shows exactly the count the server returned.
                        getData().get(position).setState(100);
                        getData().get(position).setVoteNum(response.getData().getVoteNum());
                        notifyItemChanged(position);
                        EventBus.getDefault().post(new UserEvent(1));
                    }
                });
    }

}
