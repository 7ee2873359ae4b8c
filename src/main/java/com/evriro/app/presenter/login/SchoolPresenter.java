/*
 * Loads the city list, the schools of one city and the state list for a school-choice screen. Each
 * list is shown on the view through its own callback. Schools are kept per city id in sparseArray,
 * and the city and state lists are checked for content before any request is made. Each request is
 * applied to the scheduler, checked by handleFKResult and added through addSubscribe.
 */
package com.evriro.app.presenter.login;

import android.util.SparseArray;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.login.ChooseSchoolContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SchoolBean;
import com.evriro.app.utils.RxUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SchoolPresenter extends RxPresenter<ChooseSchoolContract.View> implements ChooseSchoolContract.Presenter{

    RetrofitHelper retrofitHelper;

    /**
     * Maps a city id to the school list fetched for it. A missing id yields the null default given
     * in getSchool.
     */
    SparseArray<List<SchoolBean>> sparseArray = new SparseArray<>();
    List<SchoolBean> city = new ArrayList<>();
    List<SchoolBean> state = new ArrayList<>();

    @Inject
    public SchoolPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getCity() {
        // A non-empty city list is shown straight away with no request.
        if (city.size()>0){
            mView.showCity(city);
            return;
        }
        addSubscribe(retrofitHelper.fetchSchoolCity()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<SchoolBean>>>(mView){
                    @Override
                    public void onNext(RootBean<List<SchoolBean>> bean) {
                        // Expects at least one city: the first entry is marked selected before the
                        // list is shown, and an empty list makes get(0) throw.
                        bean.getData().get(0).setSelect(true);
                        mView.showCity(bean.getData());
                    }
                })
        );
    }

    @Override
    public void getSchool(int cityId) {
        // Any non-null cached list, even an empty one, is reused, so each city id is fetched at
        // most once while its entry stays.
        List<SchoolBean> list = sparseArray.get(cityId,null);
        if (list==null)
            addSubscribe(retrofitHelper.fetchSchool(cityId)
                    .compose(RxUtils.applyScheduler())
                    .compose(RxUtils.handleFKResult())
                    .subscribeWith(new FkCommonSubscriber<RootBean<List<SchoolBean>>>(mView){
                        @Override
                        public void onNext(RootBean<List<SchoolBean>> bean) {
                            // Stored before showing, so the next call with the same id is served
                            // from the cache.
                            sparseArray.put(cityId,bean.getData());
                            mView.showSchool(bean.getData());
                        }
                    })
            );
        else
            mView.showSchool(list);
    }

    public void getState(){
        // A non-empty state list is shown at once with no request.
        if (state.size()>0){
            mView.showState(state);
            return;
        }
        addSubscribe(retrofitHelper.fetchState()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(new Function<RootBean<List<String>>, List<SchoolBean>>() {
                    @Override
                    public List<SchoolBean> apply(RootBean<List<String>> listRootBean) throws Exception {
                        List<SchoolBean> list = new ArrayList<>();
                        for (int i = 0;i<listRootBean.getData().size();i++){
                            list.add(new SchoolBean(listRootBean.getData().get(i)));
                        }
                        return list;
                    }
                })
                .subscribeWith(new FkCommonSubscriber<List<SchoolBean>>(mView){
                    @Override
                    public void onNext(List<SchoolBean> list) {
                        mView.showState(list);
                    }
                })
        );
    }
}
