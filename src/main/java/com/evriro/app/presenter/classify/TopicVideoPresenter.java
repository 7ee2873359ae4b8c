/*
 * Loads label videos in two ways: getData requests a sorted page and hands the data plus page to
 * showData, while getHot requests by labelId alone and passes only the label's heat value to
 * showHot. Both start from retrofitHelper.geTokenMap(), call the same fetchLabelVideo endpoint,
 * apply RxUtils' scheduler and result transformers, and register with addSubscribe. The
 * FkCommonSubscriber instances here are built with no view argument.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.TopicVideoContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.TopicBean;
import com.evriro.app.utils.RxUtils;

import java.util.Map;

import javax.inject.Inject;

public class TopicVideoPresenter extends RxPresenter<TopicVideoContract.View>
        implements TopicVideoContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public TopicVideoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


    @Override
    public void getData(int labelId, int page, int orderBy) {
        // Starts from the map returned by geTokenMap rather than a new HashMap, then adds four
        // keys; for getData(4, 2, 1) they are labelId=4, orderBy=1, page=2 and
        // pageSize=Constants.PAGESIZE.
        Map<String, Object> map = retrofitHelper.geTokenMap();
        map.put("labelId", labelId);
        map.put("orderBy", orderBy);
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchLabelVideo(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<TopicBean>>() {
                    @Override
                    public void onNext(RootBean<TopicBean> bean) {
                        // Passes the TopicBean data whole, with the page captured from the call.
                        mView.showData(bean.getData(), page);
                    }
                })
        );
    }

    @Override
    public void getHot(int labelId) {
        // Only labelId is added on top of geTokenMap's entries, so no page, pageSize or orderBy is
        // sent.
        Map<String, Object> map = retrofitHelper.geTokenMap();
        map.put("labelId", labelId);
        addSubscribe(retrofitHelper.fetchLabelVideo(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<TopicBean>>() {
                    @Override
                    public void onNext(RootBean<TopicBean> bean) {
                        // Walks data, then its label, then that label's heat; only this value
                        // reaches the view.
                        mView.showHot(bean.getData().getLabel().getLabelHeat());
                    }

                })
        );

    }
}
