/*
 * Loads a user's channels page by page. Unless the presenter is marked as showing the current
 * user's own channels, it strips out channels not marked public before the view sees them. setTag
 * sets that flag, which defaults to false, so it must be called with true before results arrive
 * for the owner to see private channels.
 */
package com.evriro.app.presenter.mine;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.ChannelContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Function;

public class ChannelPresenter extends RxPresenter<ChannelContract.View>
        implements ChannelContract.Presenter {

    RetrofitHelper retrofitHelper;
    SharedPreferencesUtil sharedPreferencesUtil;


    @Inject
    public ChannelPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;

    }

    /**
     * Read inside the map step each time a response arrives, so the flag's value at response time
     * decides the filtering, not its value when getData was called.
     */
    public boolean isMine() {
        return mine;
    }

    /**
     * False until setTag(true) is called, and false keeps only public channels.
     */
    boolean mine;

    @Override
    public void getData(int userId,int page) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("page",page);
        addSubscribe(retrofitHelper.fetchChannel(data)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(new Function<RootBean<Channel>, RootBean<Channel>>() {
                    @Override
                    public RootBean<Channel> apply(RootBean<Channel> channel) throws Exception {
                        // other users only see public channels
                        List<Channel.PageDataBean> pageData = new ArrayList<>();
                        // For example, a page of five channels with two public yields two entries
                        // for another user and all five for the owner. Kept entries stay in their
                        // original order.
                        for (Channel.PageDataBean bean : channel.getData().getPageData()){
                            if (!isMine()){
                                if (bean.isPublicity()){
                                    pageData.add(bean);
                                }
                            }else {
                                pageData.add(bean);
                            }
                        }
                        // The filtered list replaces the page data on the same response object,
                        // which is passed on otherwise unchanged.
                        channel.getData().setPageData(pageData);
                        return channel;
                    }
                })
                .subscribeWith(new FkCommonSubscriber<RootBean<Channel>>() {
                    @Override
                    public void onNext(RootBean<Channel> bean) {
                        mView.showData(bean.getData(),page);

                    }
                }));
    }

    @Override
    public void setTag(boolean tag) {
        this.mine=tag;
    }
}
