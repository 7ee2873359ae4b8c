/*
 * Fetches one page of videos for a topic and passes the response data to the view. getVideo puts
 * topicId and page into a fresh map, requests fetchSpecialVideo1 from retrofitHelper, applies
 * RxUtils' scheduler and result transformers, and registers the subscription through addSubscribe.
 * No page size is sent, and the whole TopicBean1 data object, not an entity list, reaches
 * showVideo.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.SpecialVideoContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.TopicBean1;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SpecialVideoPresenter extends RxPresenter<SpecialVideoContract.View>
        implements SpecialVideoContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public SpecialVideoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


    @Override
    public void getVideo(int topicId, int page) {
        // For getVideo(7, 1) the map is exactly {topicId=7, page=1}; no pageSize key is added.
        Map<String, Object> map= new HashMap<>();
        map.put("topicId",topicId);
        map.put("page",page);
        addSubscribe(retrofitHelper.fetchSpecialVideo1(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<TopicBean1>>(mView){
                    @Override
                    public void onNext(RootBean<TopicBean1> bean) {
                        // bean.getData() goes to the view whole with the captured page; onError is
                        // not overridden, so failures go through FkCommonSubscriber built with
                        // mView.
                        mView.showVideo(bean.getData(),page);
                    }
                })
        );
    }

}
