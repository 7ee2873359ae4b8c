/*
 * Fetches recommended users and lets the user follow a selection of them. getRecommendUser marks
 * every returned user as checked in a map step, then shows the data together with the caller's
 * offset. addNotice joins the ids of the users still checked and posts them with the current user
 * id. On success it posts UserEvent(1) on the default EventBus and calls done. RetrofitHelper
 * arrives through the constructor, while sharedPreferencesUtil is field-injected after
 * construction.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.RecommendUserContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RecommendUserPresenter extends RxPresenter<RecommendUserContract.View>
        implements RecommendUserContract.Presenter {

    /**
     * Field-injected, so it is still unset inside the constructor and is filled in only after
     * construction by the members injector.
     */
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    RetrofitHelper retrofitHelper;
    @Inject
    public RecommendUserPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getRecommendUser(int offset) {
        // The offset is not sent with the request; it is only passed back to showData.
        addSubscribe(retrofitHelper.fetchRecommendUser()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(listRootBean -> {
                    // Every user comes back preselected, so addNotice follows all of them unless
                    // the view unchecks some.
                    for (UserBean.DataBean dataBean : listRootBean.getData().getData()) {
                        dataBean.setChecked(true);
                    }
                    return listRootBean;
                })
                .subscribeWith(new FkCommonSubscriber<RootBean<UserBean>>(mView) {

                    @Override
                    public void onNext(RootBean<UserBean> userBeanRootBean) {
                        mView.showData(userBeanRootBean.getData(), offset);
                    }

                }));
    }

    @Override
    public void addNotice(List<UserBean.DataBean> dataList) {
        // For example, users 5 (checked), 8 (unchecked) and 9 (checked) give "5,9"; an empty list
        // or one with none checked gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                // comma-separated ids, no trailing separator
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(dataList.get(i).getId());
            }

        }
        String ids = builder.toString();
        JsonObject object = new JsonObject();
        // Depends on the injected field, so this fails if the presenter was built without members
        // injection.
        object.addProperty("createId", sharedPreferencesUtil.getUserId());
        object.addProperty("entityIds", ids);
        addSubscribe(retrofitHelper.noticeAll(object).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {


                    @Override
                    public void onNext(RootBean rootBean) {
                        // The event is posted before done, so listeners get the change before the
                        // view reacts.
                        EventBus.getDefault().post(new UserEvent(1));
                        mView.done();
                    }

                }));
    }
}
