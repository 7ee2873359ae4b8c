/*
 * Loads one event's detail page for its view: a sorted, offset-based detail list, the event info,
 * and a paged video list. Each method builds request parameters and sends them through
 * RetrofitHelper. The result passes through RxUtils.applyScheduler and RxUtils.handleFKResult, and
 * an FkCommonSubscriber registered with addSubscribe hands the data to mView. Only getData drives
 * the view's progress indicator.
 */
package com.evriro.app.presenter.main;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.main.EventDetailsContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.EventInfoBean;
import com.evriro.app.model.bean.EventVideoBean;
import com.evriro.app.model.bean.EventsDetailsBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EventDetailsPresenter extends RxPresenter<EventDetailsContract.View> implements EventDetailsContract.Presenter {

    /**
     * Set once by the injected constructor and used by every request.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public EventDetailsPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Sends id, offset and the sort key type as orderBy in a JSON body. Type and offset are final
     * so the subscriber can echo them back to showData, which tells the view which sort and
     * position the result belongs to.
     */
    @Override
    public void getData(int id, final int type, final int offset) {
        mView.showProgress();
        final JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("offset", offset);
        object.addProperty("orderBy", type);
        addSubscribe(retrofitHelper.fetchEventDetails(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<EventsDetailsBean>>(mView, true) {
                    @Override
                    public void onNext(RootBean<EventsDetailsBean> bean) {
                        mView.showData(bean.getData(), type, offset);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                    }

                    // Hides progress before delegating, so the indicator is cleared whether the
                    // request completes or fails; super.onError still runs the shared error
                    // handling.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * Uses the int overload of fetchEventDetails, which yields the event info rather than the
     * detail list, and shows no progress indicator.
     */
    @Override
    public void getInfo(int id) {
        addSubscribe(retrofitHelper.fetchEventDetails(id)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<EventInfoBean>>() {
                    @Override
                    public void onNext(RootBean<EventInfoBean> bean) {
                        mView.showInfo(bean.getData());
                    }
                })
        );
    }

    /**
     * Pages by page number and Constants.PAGESIZE rather than by offset; only the entity list
     * reaches the view, together with type and page.
     */
    @Override
    public void getVideo(int id, final int type, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", id);
        map.put("orderBy", type);
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchEventVideo(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<EventVideoBean>>() {
                    @Override
                    public void onNext(RootBean<EventVideoBean> bean) {
                        mView.showVideos(bean.getData().getEntityList(), type, page);
                    }
                }));
    }
}
