/*
 * Loads the video list for one match area and passes each page, with the offset it was requested
 * at, to the view. getData compares state with Constants.MATCHGOODVOICE to choose between two
 * request bodies. Both bodies go to the same fetchMatchAreaVideo endpoint, and both handlers call
 * showData the same way. Subscribers receive mView, and each subscription is registered with
 * addSubscribe.
 */
package com.evriro.app.presenter.main;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.main.MatchDetailContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.MatchDetailsBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class MatchDetailPresenter extends RxPresenter<MatchDetailContract.View> implements MatchDetailContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public MatchDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(int id, final int offset, int type, int state) {
        // Example: when state equals MATCHGOODVOICE, id is sent as userId and state is left out;
        // for any other state, id is sent as caid and state is included.
        if (state == Constants.MATCHGOODVOICE) {
            getDataGoodVoice(id, offset, type);
        } else {
            getDataApiNew(id, offset, type, state);
        }
    }

    /**
     * 获取用户的赛区
     */
    private void getDataApiNew(int id, final int offset, int type, int state) {
        JsonObject object = new JsonObject();
        object.addProperty("userId", -1);  // 无所谓,传-1
        object.addProperty("caid", id);
        object.addProperty("type", type);
        // offset is final so the callback can pass back the value this request was made with.
        object.addProperty("offset", offset);
        object.addProperty("state", state);
        addSubscribe(retrofitHelper.fetchMatchAreaVideo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<MatchDetailsBean>>(mView) {
                    @Override
                    public void onNext(RootBean<MatchDetailsBean> bean) {
                        mView.showData(bean.getData(), offset);
                    }
                }));
    }

    /**
     * 获取好声音的数据
     */
    private void getDataGoodVoice(int id, final int offset, int type) {
        JsonObject object = new JsonObject();
        // Here id is placed under userId, not caid, and no state field is sent.
        object.addProperty("userId", id);
        object.addProperty("type", type);
        object.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchMatchAreaVideo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<MatchDetailsBean>>(mView) {
                    @Override
                    public void onNext(RootBean<MatchDetailsBean> bean) {
                        mView.showData(bean.getData(), offset);
                    }
                }));
    }
}
