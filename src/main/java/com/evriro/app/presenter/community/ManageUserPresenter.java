/*
 * Loads a community's user lists and changes a user's role through two endpoints:
 * fetchCommunityUser for paged lists and fetchUserRole for role updates. Each role method sends a
 * fixed number: 3 from setToManager, 1 from removeFormManager, -1 from addToBlackRoom and 0 from
 * takeAwayBlackRoom. getBlackRoomUser also filters with -1. Each role call shows a success or
 * failure message from the server's boolean, and only on true does it call the view back with the
 * new state.
 */
package com.evriro.app.presenter.community;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.community.ManageUserContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CommunityUser;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ManageUserPresenter extends RxPresenter<ManageUserContract.View> implements ManageUserContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public ManageUserPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper=retrofitHelper;
    }

    /**
     * This is the same request as getCommunityMember plus role -1, so only users with that role
     * are asked for. page is passed back to showUser so the view knows which page the list belongs
     * to.
     */
    @Override
    public void getBlackRoomUser(int communityId, int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("bbsId",communityId);
        map.put("page",page);
        map.put("role",-1);
        addSubscribe(retrofitHelper.fetchCommunityUser(map)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .subscribeWith(new FkCommonSubscriber<RootBean<CommunityUser>>() {
            @Override
            public void onNext(RootBean<CommunityUser> communityUserRootBean) {
                mView.showUser(communityUserRootBean.getData().getEntityList(),page);
            }
        }));
    }

    /**
     * No role key is sent here, so the server's default selection is returned. The list is read
     * from getData().getEntityList().
     */
    @Override
    public void getCommunityMember(int communityId, int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("bbsId",communityId);
        map.put("page",page);
        addSubscribe(retrofitHelper.fetchCommunityUser(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommunityUser>>() {
                    @Override
                    public void onNext(RootBean<CommunityUser> communityUserRootBean) {
                        mView.showUser(communityUserRootBean.getData().getEntityList(),page);
                    }
                }));
    }

    /**
     * Sends role 3. On true, the view gets onSetToManager(true). On false, only the failure
     * message is shown and no view state changes.
     */
    @Override
    public void setToManager(int communityId, int userId) {
        JsonObject object = new JsonObject();
        object.addProperty("bbsId",communityId);
        object.addProperty("role",3);
        object.addProperty("userId",userId);
        addSubscribe(retrofitHelper.fetchUserRole(object)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
            @Override
            public void onNext(RootBean<Boolean> booleanRootBean) {
                if (booleanRootBean.getData()){
                    mView.showMsg("设置成功!");
                    mView.onSetToManager(true);
                }else {
                    mView.showMsg("设置失败！");
                }
            }
        }));
    }

    /**
     * Sends role 1, the value this presenter uses to undo setToManager. On true, the view gets
     * onSetToManager(false).
     */
    @Override
    public void removeFormManager(int communityId, int userId) {
        JsonObject object = new JsonObject();
        object.addProperty("bbsId",communityId);
        object.addProperty("role",1);
        object.addProperty("userId",userId);
        addSubscribe(retrofitHelper.fetchUserRole(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> booleanRootBean) {
                        if (booleanRootBean.getData()){
                            mView.showMsg("设置成功!");
                            mView.onSetToManager(false);
                        }else {
                            mView.showMsg("设置失败！");
                        }
                    }
                }));
    }

    /**
     * Sends role -1, the same value getBlackRoomUser filters on. On true, the view gets
     * onBlackRoom(true).
     */
    @Override
    public void addToBlackRoom(int communityId, int userId) {
        JsonObject object = new JsonObject();
        object.addProperty("bbsId",communityId);
        object.addProperty("role",-1);
        object.addProperty("userId",userId);
        addSubscribe(retrofitHelper.fetchUserRole(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> booleanRootBean) {
                        if (booleanRootBean.getData()){
                            mView.showMsg("设置成功!");
                            mView.onBlackRoom(true);
                        }else {
                            mView.showMsg("设置失败！");
                        }
                    }
                }));
    }

    /**
     * Sends role 0, the value this presenter uses to undo addToBlackRoom. On true, the view gets
     * onBlackRoom(false).
     */
    @Override
    public void takeAwayBlackRoom(int communityId, int userId) {
        JsonObject object = new JsonObject();
        object.addProperty("bbsId",communityId);
        object.addProperty("role",0);
        object.addProperty("userId",userId);
        addSubscribe(retrofitHelper.fetchUserRole(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> booleanRootBean) {
                        if (booleanRootBean.getData()){
                            mView.showMsg("设置成功!");
                            mView.onBlackRoom(false);
                        }else {
                            mView.showMsg("设置失败！");
                        }
                    }
                }));
    }
}
