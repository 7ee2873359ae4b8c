/*
 * Binds user rows in a search result list and lets the user follow or unfollow each one from its
 * notice button. A tap with an empty stored token opens login; otherwise the row's state picks a
 * follow or an unfollow request. When the reply arrives, the row is found again by user id, its
 * state is flipped and only that row is redrawn, and a UserEvent(3) is posted on the EventBus for
 * other screens.
 */
package com.evriro.app.adapter.common;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.AttBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.NoticeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchUserV3Adapter extends BaseQuickAdapter<UserBean.DataBean, BaseViewHolder> {
    public SearchUserV3Adapter(int layoutResId, List<UserBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.DataBean item) {
        helper.setText(R.id.userName, Html.fromHtml(item.getNickname()))
                .setText(R.id.sign, item.getSign())
                .setText(R.id.fansNum, "粉丝数： " + item.getFansNum());
        CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.circleImageView);
        ImageLoader.load(mContext, item.getHeadImgUrl(), circleImageView);
        NoticeView noticeView = helper.getView(R.id.tvNotice);
        // State 0 means not followed; any other value draws the button as selected.
        noticeView.setSelect(item.getState() != 0);
        noticeView.setOnClickListener(v -> {
            if (MyApp.getAppComponent().shared().getToken().equals("")) {
                JumpUtils.toLogin(mContext);
            } else
                {
                    // The state is read at tap time, so a row updated by an earlier reply sends
                    // the opposite request on the next tap.
                    if (item.getState() == 0) {
                        att(helper.getAdapterPosition(), item.getId());
                    } else {
                        disAtt(helper.getAdapterPosition(), item.getId());
                    }

            }
        });
    }

    /**
     * Linear scan of the current data for the first row whose id equals uid; returns -1 when none
     * match, for example when the list was replaced before a reply came back.
     */
    private int indexOfUser(int uid) {
        List<UserBean.DataBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == uid) {
                return i;
            }
        }
        return -1;
    }

    //关注
    private void setAtt() {

    }

    /**
     * Follows uid. On success it sets uid's row to state 1, redraws only that row and
     * posts UserEvent(3) to other listeners.
     */
    private void att(int position, int uid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", uid);
        MyApp.getAppComponent().retrofitHelper().addAtt(jsonObject).compose(RxUtils.applyScheduler()).subscribe(new FkCommonSubscriber<RootBean<AttBean>>() {
            @Override
            public void onNext(RootBean<AttBean> attBeanRootBean) {
                // The row is looked up by uid when the reply lands instead of by the tapped
                // position, so a row that moved is still updated and a missing one is skipped,
                // while the event is still posted.
                int index = indexOfUser(uid);
                if (index >= 0) {
                    getData().get(index).setState(1);
                    // notifyItemChanged takes a position that counts header views, so with one
                    // header a data index of 2 redraws adapter position 3.
                    notifyItemChanged(index + getHeaderLayoutCount());
                }
                EventBus.getDefault().post(new UserEvent(3));

            }
        });
    }

    /**
     * Unfollows uid. On success it sets uid's row back to state 0, redraws it and posts the same
     * UserEvent(3) as a follow.
     */
    private void disAtt(int position, int uid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", uid);
        MyApp.getAppComponent().retrofitHelper().disAtt(jsonObject).compose(RxUtils.applyScheduler()).subscribeWith(new FkCommonSubscriber<RootBean>() {
            @Override
            public void onNext(RootBean rootBean) {
                int index = indexOfUser(uid);
                if (index >= 0) {
                    getData().get(index).setState(0);
                    notifyItemChanged(index + getHeaderLayoutCount());
                }
                EventBus.getDefault().post(new UserEvent(3));

            }
        });
    }
}
