/*
 * Posts a share to a community board and closes the editing screen once the server accepts it.
 * commit builds one JSON body from its four arguments, sends it through
 * retrofitHelper.shareCommunity with the RxUtils scheduler and result transformers, and on success
 * shows the server's message before finishing the view.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.ShareCommunityEdtContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.ShareCommunityBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class ShareCommunityEdtPresenter extends RxPresenter<ShareCommunityEdtContract.View> implements ShareCommunityEdtContract.Presenter {
    RetrofitHelper retrofitHelper;
    @Inject
    public ShareCommunityEdtPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }
    @Override
    public void commit(int bbsId,int entityType,int entityId,String text) {
        // The body holds exactly four keys: bbsId, entityType, entityId and text, taken unchanged
        // from the arguments.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("bbsId",bbsId);
        jsonObject.addProperty("entityType",entityType);
        jsonObject.addProperty("entityId",entityId);
        jsonObject.addProperty("text",text);
        addSubscribe(retrofitHelper.shareCommunity(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ShareCommunityBean>>() {

                    // This subscriber is built without mView, and on error no method of the view
                    // is called here; on success the message is shown before finish so it is sent
                    // while the screen is still open.
                    @Override
                    public void onNext(RootBean<ShareCommunityBean> bean) {
                        mView.showMsg(bean.getMsg());
                        mView.finish();
                    }
                }));
    }
}
