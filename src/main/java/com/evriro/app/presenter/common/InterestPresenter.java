/*
 * Loads the list of interest categories for the view and saves the user's chosen category ids.
 * getInterest sends the fetch call through handleFKResult and then applyScheduler, and passes the
 * unwrapped list to showInterest. commitInterest joins the chosen ids into one comma-separated
 * string and posts it, then calls onSaved when a response arrives. Both calls register their
 * subscription with addSubscribe from RxPresenter, and both talk to the server only through the
 * injected RetrofitHelper.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.InterestContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.InterestBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class InterestPresenter extends RxPresenter<InterestContract.View>
        implements InterestContract.Presenter {

    /**
     * Set once by the injecting constructor and used by both requests.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public InterestPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getInterest() {
        // handleFKResult is composed before applyScheduler, so the result is checked before the
        // scheduler switch is applied.
        addSubscribe(retrofitHelper.fetchInterestV3()
                .compose(RxUtils.handleFKResult())
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<InterestBean.EntityListBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<InterestBean.EntityListBean>> listRootBean) {
                        mView.showInterest(listRootBean.getData());
                    }

                }));
    }

    @Override
    public void commitInterest(Set<Integer> intSet) {
        JsonObject object = new JsonObject();
        StringBuilder builder = new StringBuilder();
        // Guards the trim below: with an empty set, lastIndexOf(",") would return -1 and replace
        // would throw, so an empty set sends "typeIds" as an empty string instead.
        if (intSet.size() > 0) {
            for (Integer i : intSet) {
                builder.append(i);
                builder.append(",");
            }
            // Strips the trailing separator, for example {3, 7} builds "3,7," and becomes "3,7";
            // the id order follows the Set's own iteration order.
            builder.replace(builder.lastIndexOf(","), builder.length(), "");
        }
        object.addProperty("typeIds", builder.toString());
        // Unlike getInterest there is no handleFKResult step here, so onSaved runs for any
        // RootBean that reaches onNext.
        addSubscribe(retrofitHelper.saveInterestV3(object)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.onSaved();
                    }

                }));

    }
}
