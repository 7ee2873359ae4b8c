/*
 * Sends the user's area and school choice to the server through RetrofitHelper.saveUserInfo and
 * reports the outcome to the bound view. A response code of 200 calls saveSuccess; any other code
 * shows the server's message.
 */
package com.evriro.app.presenter.mine;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.SchoolContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class SchoolPresenter extends RxPresenter<SchoolContract.View> implements SchoolContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public SchoolPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void commit(int cityId, int schoolId) {
        JsonObject object = new JsonObject();
        // A cityId of -1 leaves areaId out of the request. For example, commit(-1, 5) sends only
        // {"schoolId":5}.
        if (cityId != -1) {
            object.addProperty("areaId", cityId);
        }
        object.addProperty("schoolId", schoolId);

        addSubscribe(retrofitHelper.saveUserInfo(object).compose(RxUtils.applyScheduler()).subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
            @Override
            public void onNext(RootBean rootBean) {
                if (rootBean.getCode() == 200) {
                    // The flag is true only when schoolId was -1, so the example above passes
                    // false.
                    mView.saveSuccess(schoolId == -1);
                } else {
                    mView.showMsg(rootBean.getMsg());
                }
            }
        }));
    }
}
