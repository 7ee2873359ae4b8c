/*
 * Fetches the user tag list on each getData call and hands it straight to the view, with no
 * request parameters or paging.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.UserTagContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserTagsBean;
import com.evriro.app.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

public class UserTagPresenter extends RxPresenter<UserTagContract.View> implements UserTagContract.Presenter {

    /**
     * Injected through the constructor and used only by getData.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public UserTagPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData() {
        // The request takes no arguments. Its result passes through applyScheduler and then
        // handleFKResult before the subscriber sees it.
        addSubscribe(retrofitHelper.fetchUserTags()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<UserTagsBean>>>(mView){
                    @Override
                    public void onNext(RootBean<List<UserTagsBean>> bean) {
                        // Unlike the paged presenters, the list here is RootBean's data itself,
                        // with no inner wrapper and no offset passed back.
                        mView.showData(bean.getData());
                    }
                }));
    }
}
