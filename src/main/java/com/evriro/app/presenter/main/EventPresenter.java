/*
 * Backs the event list screen: it loads a banner, an offset-based event list in two modes and a
 * page-based list from the V3 endpoint, and it sends likes. Every request goes through
 * RxUtils.applyScheduler and a handleFKResult variant. Its FkCommonSubscriber is registered with
 * addSubscribe and then reports to mView.
 */
package com.evriro.app.presenter.main;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.main.EventContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.EventBeanV3;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EventPresenter extends RxPresenter<EventContract.View> implements EventContract.Presenter {

    /**
     * Set once by the injected constructor and used by every request.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public EventPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getBanner() {
        // The banner request carries an empty JSON body.
        final JsonObject jsonObject = new JsonObject();
        addSubscribe(retrofitHelper.fetchEventBanner(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<BannerBean>>(mView) {
                    @Override
                    public void onNext(RootBean<BannerBean> bean) {
                        mView.showBanner(bean.getData());
                    }
                })
        );
    }

    /**
     * getData always starts at offset 0 and calls showData, while getMoreData passes the caller's
     * offset and calls showMoreData; both use the same endpoint.
     */
    @Override
    public void getData() {
        addSubscribe(retrofitHelper.fetchEventsList(0)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<EventsListBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<EventsListBean>> bean) {
                        mView.showData(bean.getData());
                    }
                })
        );
    }

    @Override
    public void getMoreData(int offset) {
        addSubscribe(retrofitHelper.fetchEventsList(offset)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<EventsListBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<EventsListBean>> bean) {
                        mView.showMoreData(bean.getData());
                    }
                })
        );
    }

    /**
     * Sends the page number as a String in a raw Map, unlike the other requests. Page is final so
     * onNext can pass it to showEvents along with the entity list.
     */
    @Override
    public void getEvents(final int page) {
        Map map = new HashMap();
        map.put("page", String.valueOf(page));
        addSubscribe((Disposable) retrofitHelper.fetchEventsListV3(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<EventBeanV3>>(mView) {
                    @Override
                    public void onNext(RootBean<EventBeanV3> bean) {
                        mView.showEvents(bean.getData().getEntityList(), page);
                    }
                })
        );
    }

    /**
     * Uses handleFKResultRootBean and an untyped RootBean because no payload is read. On success
     * the view marks the item at position as liked and shows a confirmation message. This
     * subscriber is built without mView.
     */
    @Override
    public void eventLike(int activityId, final int position) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("activityId", activityId);
        addSubscribe(retrofitHelper.fetchEventLike(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.liked(position);
                        mView.showMsg("您的喜欢已收到！放克会考虑多举办类似的活动~");
                    }
                })
        );
    }

}
