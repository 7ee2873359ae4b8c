/*
 * Loads one page of a user's channel list over the network and passes it to the view, filtering
 * and decorating it on the way. getData sends the user id and page number and unwraps the response
 * through RxUtils. It keeps only public channels unless setTag(true) marked the list as the
 * viewer's own. On page 1 it can also prepend an extra entry when setShowVote(true) was called.
 * Both flags are plain fields read when the response is processed, not when the request is sent,
 * so changing them mid-request affects that response.
 */
package com.evriro.app.presenter.mine;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.CollectionContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollectionPresenter extends RxPresenter<CollectionContract.View> implements CollectionContract.Presenter {

    @Inject
    public CollectionPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    RetrofitHelper retrofitHelper;
    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Set by setTag; true keeps private channels as well as public ones.
     */
    boolean mine;

    public void setShowVote(boolean showVote) {
        this.showVote = showVote;
    }

    /**
     * When true, page 1 gets a leading entry whose only set field is the channel name.
     */
    boolean showVote;

    @Override
    public void getData(int userId, final int page) {
        JsonObject object = new JsonObject();
        object.addProperty("userId", userId);
        object.addProperty("page", page);
        addSubscribe(retrofitHelper.fetchChannel(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(channelRootBean -> {
                    // Other users' channel lists only show public channels
                    List<Channel.PageDataBean> list = new ArrayList<>();
                    // Example: three channels with publicity true, false, true become two entries
                    // when mine is false, and stay three when it is true.
                    for (Channel.PageDataBean pageBean : channelRootBean.getData().getPageData()) {
                        if (!isMine()) {
                            if (pageBean.isPublicity()) {
                                list.add(pageBean);
                            }
                        } else {
                            list.add(pageBean);
                        }
                    }
                    channelRootBean.getData().setPageData(list);
                    return channelRootBean;
                })
                .subscribeWith(new FkCommonSubscriber<RootBean<Channel>>() {
                    @Override
                    public void onNext(RootBean<Channel> channelRootBean) {
                        // This runs after the map step, so the publicity filter never removes the
                        // inserted entry. Index 0 is used only on the first page, so later pages
                        // never carry it.
                        if (showVote && page == 1) {
                            Channel.PageDataBean bean = new Channel.PageDataBean();
                            bean.setChannelName("我的点赞");
                            channelRootBean.getData().getPageData().add(0, bean);
                        }
                        mView.showData(channelRootBean.getData(), page);
                    }
                }));
    }

    public boolean isMine() {
        return mine;
    }

    @Override
    public void setTag(boolean isMine) {
        mine = isMine;
    }
}
