/*
 * Lists recommended users in one of three row layouts, chosen once by the constructor's type
 * argument. Every item gets that layout, and convert switches on the same stored type to decide
 * which extra fields to fill. All types show the nickname, parsed as HTML, and the avatar. The
 * main type adds a fan count and a selection check icon, while the search and normal types show
 * the first tag and open the user's page when the avatar is tapped.
 */
package com.evriro.app.adapter.main;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.JsonObject;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.AttBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendUserAdapter extends BaseQuickAdapter<UserBean.DataBean, BaseViewHolder> {
    /**
     * Type values passed to the constructor; each is registered with its own row layout below.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SEARCH = 2;
    public static final int TYPE_MAIN = 3;
    /**
     * Set once in the constructor and read by convert; it always equals the type the delegate
     * returns, so layout and binding stay matched.
     */
    private int UiType;

    public RecommendUserAdapter(int type, List<UserBean.DataBean> data) {
        super(data);
        this.UiType = type;

        // getItemType ignores the item and returns the constructor's type, so every row in one
        // adapter uses the same layout.
        setMultiTypeDelegate(new MultiTypeDelegate<UserBean.DataBean>() {
            @Override
            protected int getItemType(UserBean.DataBean dataBean) {
                return type;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_NORMAL, R.layout.item_user_recommend)
                .registerItemType(TYPE_SEARCH, R.layout.item_user_recommend_search)
                .registerItemType(TYPE_MAIN, R.layout.item_user_recommend_login);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.DataBean item) {
        // Html.fromHtml turns markup inside the nickname into styled text before it is shown.
        helper.setText(R.id.user_name, Html.fromHtml(item.getNickname()));
        CircleImageView cir = helper.getView(R.id.head_img);
        ImageLoader.load(mContext, item.getHeadImgUrl(), cir);
        switch (UiType) {
            case TYPE_MAIN:
                ImageView ivCheck = helper.getView(R.id.iv_check);//用户选中图标
                helper.setText(R.id.fans_num, "粉丝:" + item.getFansNum());

                // An unchecked row clears the icon with resource 0, because a recycled row may
                // still show the check from an earlier item.
                if (item.isChecked()) {
                    ivCheck.setImageResource(R.drawable.user_checked);
                } else {
                    ivCheck.setImageResource(0);
                }
                break;
            case TYPE_SEARCH:

                // Only the first tag is shown; with a null or empty tag list the view is hidden,
                // so a recycled row does not keep another user's tag.
                if (item.getTags() != null && !item.getTags().isEmpty()) {
                    ((TextView) helper.getView(R.id.userTag)).setVisibility(View.VISIBLE);
                    helper.setText(R.id.userTag, "" + item.getTags().get(0));
                } else {
                    ((TextView) helper.getView(R.id.userTag)).setVisibility(View.GONE);
                }
                cir.setOnClickListener(v -> {
                    JumpUtils.toUserCenter(mContext, item.getId());
                });
                // Search rows format the fan count through CalculateUtils.getFansNum, whereas the
                // main layout prints the raw number.
                helper.setText(R.id.fans_num, "粉丝:" + CalculateUtils.getFansNum(item.getFansNum()));
                break;
            // Same tag and avatar handling as search, but no fan count is set.
            case TYPE_NORMAL:
                if (item.getTags() != null && !item.getTags().isEmpty()) {
                    ((TextView) helper.getView(R.id.userTag)).setVisibility(View.VISIBLE);
                    helper.setText(R.id.userTag, "" + item.getTags().get(0));
                } else {
                    ((TextView) helper.getView(R.id.userTag)).setVisibility(View.GONE);
                }
                cir.setOnClickListener(v -> {
                    JumpUtils.toUserCenter(mContext, item.getId());
                });
                break;
        }


    }

    private void setAtt() {

    }

    private void att(int position, int attId) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", attId);
        MyApp.getAppComponent().retrofitHelper().addAtt(object).compose(RxUtils.applyScheduler())
                .subscribe(new FkCommonSubscriber<RootBean<AttBean>>() {
                    @Override
                    public void onNext(RootBean<AttBean> attBeanRootBean) {
                        getData().get(position).setState(1);
                        notifyItemChanged(position);
                        EventBus.getDefault().post(new UserEvent(3));
                    }
                });
    }

    private void disAtt(int position, int attId) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", attId);
        MyApp.getAppComponent().retrofitHelper().disAtt(object).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResultRootBean()).subscribeWith(new FkCommonSubscriber<RootBean>() {
            @Override
            public void onNext(RootBean rootBean) {
                getData().get(position).setState(0);
                notifyItemChanged(position);
                EventBus.getDefault().post(new UserEvent(3));
            }
        });
    }

}
