/*
 * Loads the user's talent-certification status and submits the certification request through
 * RetrofitHelper. getAuthInfo passes the server's TalentAuthBean to the view. commitTalentAuth
 * posts auditState 0 and, when the server answers true, calls getAuthInfo again so the view
 * receives the new status. Both requests pass through RxUtils.applyScheduler and handleFKResult
 * before reaching their subscribers.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.TalentAuthContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.LocalTalentAuth;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.TalentAuthBean;
import com.evriro.app.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TalentAuthPresenter extends RxPresenter<TalentAuthContract.View> implements TalentAuthContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public TalentAuthPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getAuthInfo() {
        addSubscribe(retrofitHelper.fetchTalentAuth()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<TalentAuthBean>>() {
                    @Override
                    public void onNext(RootBean<TalentAuthBean> tTalentAuthBeanRootBean) {
                        List<LocalTalentAuth> list = new ArrayList<>();
                        LocalTalentAuth localTalentAuth1 = new LocalTalentAuth("更换头像", tTalentAuthBeanRootBean.getData().getHasHead());
                        LocalTalentAuth localTalentAuth2 = new LocalTalentAuth("更改签名", tTalentAuthBeanRootBean.getData().getHasSign());
                        LocalTalentAuth localTalentAuth3 = new LocalTalentAuth("选择达人类型", tTalentAuthBeanRootBean.getData().getHasTalentType());
                        LocalTalentAuth localTalentAuth4 = new LocalTalentAuth("上传一个达人相关视频", tTalentAuthBeanRootBean.getData().getHasTalentVideo());
                        LocalTalentAuth localTalentAuth5 = new LocalTalentAuth("学生实名认证", tTalentAuthBeanRootBean.getData().getHasStudentAuth());
                        list.add(localTalentAuth1);
                        list.add(localTalentAuth2);
                        list.add(localTalentAuth3);
                        list.add(localTalentAuth4);
                        list.add(localTalentAuth5);
                        // The view receives the whole TalentAuthBean. If getData() returned null,
                        // the first getter call in this method would throw before the view is
                        // reached.
                        mView.showAuthInfo(tTalentAuthBeanRootBean.getData());
                    }
                }));
    }

    @Override
    public void commitTalentAuth() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auditState", 0);
        addSubscribe(retrofitHelper.saveTalentAuthTask(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>(mView) {
                    @Override
                    public void onNext(RootBean<Boolean> rootBean) {
                        // The message is shown whenever onNext runs. The status is reloaded only
                        // when data is true, and a null Boolean would throw when unboxed.
                        mView.showMsg("提交成功");
                        if (rootBean.getData()) {
                            getAuthInfo();
                        }

                    }
                }));
    }
}
