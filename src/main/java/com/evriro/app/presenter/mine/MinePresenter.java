/*
 * Backs the user profile screen. It loads a user's info and caches it through RealmHelper, follows
 * and unfollows, fetches message counts, files reports, blocks and unblocks users, and performs a
 * check-in. Each method builds a small JSON or id argument, sends it through RetrofitHelper,
 * unwraps the response with RxUtils, and calls the view on success. realmHelper and
 * sharedPreferencesUtil are assigned after construction, so getUserInfo depends on
 * MinePresenter_MembersInjector having run first.
 */
package com.evriro.app.presenter.mine;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.MineContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.AttBean;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter{

    /**
     * Set by MinePresenter_MembersInjector rather than the constructor; package-private so that
     * injector can assign it.
     */
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Read only by getUserInfo, to store the fetched profile locally.
     */
    @Inject
    RealmHelper realmHelper;
    @Inject
    public MinePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    RetrofitHelper retrofitHelper;
    @Override
    public void getUserInfo(int id) {
        // An id of 0 skips the network call and hands the view null directly.
        if(id==0){
            mView.setUserData(null);
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("id",id);
        addSubscribe(retrofitHelper.fetchUserInfo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserDataBean>>(mView){
                    @Override
                    public void onNext(RootBean<UserDataBean> userDataBeanRootBean) {
                        // The profile is written to the local store before the view displays it.
                        realmHelper.insertUserInfo(userDataBeanRootBean.getData());
                        mView.setUserData(userDataBeanRootBean.getData());
                    }
                }));
    }

    @Override
    public void addAtt(int id) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId",id);
        addSubscribe(retrofitHelper.addAtt(object)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .subscribeWith(new FkCommonSubscriber<RootBean<AttBean>>(){
            @Override
            public void onNext(RootBean<AttBean> attBeanRootBean) {
                // addAtt reports 1 and disAtt reports 0 to showAtt; the returned AttBean is not
                // read.
                mView.showAtt(1);
            }
        }));
    }

    @Override
    public void disAtt(int id) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId",id);
        addSubscribe(retrofitHelper.disAtt(object)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResultRootBean())
        .subscribeWith(new FkCommonSubscriber<RootBean>(){
            @Override
            public void onNext(RootBean rootBean) {
                mView.showAtt(0);
            }
        }));
    }

    @Override
    public void getMsgCount() {
        addSubscribe(retrofitHelper.fetchMessageCount()
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .subscribeWith(new FkCommonSubscriber<RootBean<List<MessageCountBean>>>(){

            @Override
            public void onNext(RootBean<List<MessageCountBean>> listRootBean) {
                mView.showMsgData(listRootBean.getData());
            }
        }));
    }

    @Override
    public void reports(int id, String content) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId",id);
        object.addProperty("content",content);
        // entityType is fixed at 2 for every report sent from here, while entityId and content
        // come from the caller.
        object.addProperty("entityType",2);
        addSubscribe(retrofitHelper.reports(object)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResultRootBean())
        .subscribeWith(new FkCommonSubscriber<RootBean>(mView){
            @Override
            public void onNext(RootBean rootBean) {
                mView.showMsg("举报成功！");
            }
        }));
    }

    @Override
    public void blackUser(int id) {
        JsonObject object = new JsonObject();
        object.addProperty("userId",id);
        addSubscribe(retrofitHelper.blackUser(object)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResultRootBean())
        .subscribeWith(new FkCommonSubscriber<RootBean>(){
            @Override
            public void onNext(RootBean rootBean) {
                // The view shows the server's own message and then receives true; deleteBlackUser
                // mirrors this with false.
                mView.showMsg(rootBean.getMsg());
                mView.userBlack(true);
            }
        }));
    }

    @Override
    public void deleteBlackUser(int id) {
        // Unlike blackUser, the id is passed to deleteBlack directly rather than inside a JSON
        // body.
        addSubscribe(retrofitHelper.deleteBlack(id)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResultRootBean())
        .subscribeWith(new FkCommonSubscriber<RootBean>(){
            @Override
            public void onNext(RootBean rootBean) {
                mView.showMsg(rootBean.getMsg());
                mView.userBlack(false);
            }
        }));
    }

    @Override
    public void checkPoint() {
        addSubscribe(retrofitHelper.addPoints(1)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>(){
            @Override
            public void onNext(RootBean<Boolean> booleanRootBean) {
                // The view hears only about a successful check-in, so onCheckIn always receives
                // true; when the data is false, nothing is shown.
                if(booleanRootBean.getData()){
                    mView.showMsg("签到成功");
                    mView.onCheckIn(booleanRootBean.getData());
                }

            }
        }));

    }
}
