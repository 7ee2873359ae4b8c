/*
 * Binds users into rows with name, signature, avatar and a follow button whose label and colours
 * depend on the user's state. Tapping the button sends a signed-out user to login. Otherwise att
 * or disAtt sends the follow or unfollow request and, on success, sets the entry's state, rebinds
 * its row and posts a UserEvent on the EventBus. Tapping the avatar opens that user's center.
 */
package com.evriro.app.adapter.mine;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserFansAttAdapter extends BaseQuickAdapter<UserBean.DataBean, BaseViewHolder> {
    public UserFansAttAdapter(int layoutResId, List<UserBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.DataBean item) {
        // Appending an empty string makes a null nickname show as "null", while a null signature
        // is replaced with an empty string.
        helper.setText(R.id.nickName, item.getNickname() + "")
                .setText(R.id.sign, item.getSign() == null ? "" : item.getSign());

        CircleImageView imageView = helper.getView(R.id.head);
        ImageLoader.load(mContext, item.getHeadImgUrl(), imageView);

        TextView tvNotice = helper.getView(R.id.tvNotice);
        // State 0 shows the follow label in a custom colour on the selected background; any other
        // state shows the followed label in white on the normal background.
        if (item.getState() == 0) {
            tvNotice.setText("+关注");
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
            tvNotice.setTextColor(Color.parseColor("#FEB955"));
        } else {
            tvNotice.setText("已关注");
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
            tvNotice.setTextColor(Color.WHITE);
        }

        tvNotice.setOnClickListener(v -> {
            // With an empty stored token the tap opens login and no request is sent. Otherwise the
            // state read at tap time picks follow or unfollow.
            if (MyApp.getAppComponent().shared().getToken().equals("")) {
                JumpUtils.toLogin(mContext);
            } else {
                if (item.getState() == 0) {
                    att(helper.getAdapterPosition(), item.getId());
                } else disAtt(helper.getAdapterPosition(), item.getId());
            }
        });
        imageView.setOnClickListener(v -> JumpUtils.toUserCenter(mContext, item.getId()));
    }

    /**
     * Precondition: position must index the current data list, because the entry is fetched before
     * the request is sent; the body holds only entityId.
     */
    private void att(int position, int entityId) {
        UserBean.DataBean item = getData().get(position);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        MyApp.getAppComponent().retrofitHelper()
                .addAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .subscribe(new FkCommonSubscriber<RootBean<AttBean>>() {
                    @Override
                    public void onNext(RootBean<AttBean> rootBean) {
                        // The update goes to the captured entry, and indexOf finds its current
                        // row, so the right row is rebound even if the list changed while waiting.
                        // A removed entry gives -1, and nothing is refreshed.
                        item.setState(1);
                        int index = getData().indexOf(item);
                        if (index >= 0)
                            notifyItemChanged(index);
                        EventBus.getDefault().post(new UserEvent(1));
                    }
                });
    }

    /**
     * Same flow as att with the unfollow call; the response also passes through
     * RxUtils.handleFKResultRootBean before onNext, and success sets the state back to 0.
     */
    private void disAtt(int position, int entityId) {
        UserBean.DataBean item = getData().get(position);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        MyApp.getAppComponent().retrofitHelper()
                .disAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribe(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean rootBean) {
                        item.setState(0);
                        int index = getData().indexOf(item);
                        if (index >= 0)
                            notifyItemChanged(index);
                        EventBus.getDefault().post(new UserEvent(1));
                    }
                });
    }
}
