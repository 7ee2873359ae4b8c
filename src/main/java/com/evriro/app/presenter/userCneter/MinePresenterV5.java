/*
 * Fetches the signed-in user's info for a profile view and records in preferences whether that
 * user has student authentication.
 */
package com.evriro.app.presenter.userCneter;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.userCneter.MineContractV5;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import javax.inject.Inject;

public class MinePresenterV5 extends RxPresenter<MineContractV5.View> implements MineContractV5.Presenter {
    RetrofitHelper retrofitHelper;
    SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public MinePresenterV5(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void getUserInfo() {
        // When the stored user id is 0, no request is made and the view is left untouched.
        if (sharedPreferencesUtil.getUserId() == 0) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", sharedPreferencesUtil.getUserId());
        addSubscribe(retrofitHelper.fetchUserInfo(jsonObject).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult()).subscribeWith(new FkCommonSubscriber<RootBean<UserDataBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserDataBean> s) {
                        // The is_student preference is overwritten from each successful response
                        // before the view gets the data.
                        sharedPreferencesUtil.putBoolean("is_student", s.getData().isStudentAuth());
                        mView.showUserInfo(s.getData());
                    }
                }));
    }
}
