/*
 * Presenter for the category screen. It loads the top-level categories, the user's favorites,
 * paged viewing history and a special listing. Favorites and history depend on a saved token. When
 * the token is empty they hand the view an empty list and make no network request, so a view must
 * handle empty lists from both the local and the remote path.
 */
package com.evriro.app.presenter.classify;

import android.util.SparseArray;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.ClassifyContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ActiveHistory;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SpecialBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ClassifyPresenter extends RxPresenter<ClassifyContract.View> implements ClassifyContract.Presenter {
    private RetrofitHelper retrofitHelper;
    SparseArray<ClassifyBean> sparseArray = new SparseArray<>();
    /**
     * Read only for its token, which decides whether the favorite and history requests are made.
     */
    SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public ClassifyPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void getClassifyData() {
        addSubscribe(retrofitHelper.fetchClassify()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ClassifyBean>>(mView) {
                    @Override
                    public void onNext(RootBean<ClassifyBean> bean) {
                        // Marks the first category as selected before the list reaches the view.
                        // The list must hold at least one entry, because get(0) on an empty list
                        // throws IndexOutOfBoundsException.
                        bean.getData().getEntityList().get(0).setSelect(true);
                        mView.setClassifyData(bean.getData().getEntityList());
                    }
                })
        );

    }

    @Override
    public void getFavoriteData() {

        // An empty token short-circuits: setFavorite gets a new empty list and nothing is
        // subscribed.
        if (sharedPreferencesUtil.getToken().isEmpty()) {
            ArrayList<ActiveHistory.EntityListBean> list = new ArrayList<>();
            mView.setFavorite(list);
            return;
        }

        addSubscribe(retrofitHelper.fetchFavorite()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ActiveHistory>>(mView) {
                    @Override
                    public void onNext(RootBean<ActiveHistory> bean) {
                        mView.setFavorite(bean.getData().getEntityList());
                    }
                }));

    }

    @Override
    public void getHistoryData(int page) {
        // As with favorites, an empty token returns an empty list without a request. The requested
        // page is still passed so the view can treat it like any other page.
        if (sharedPreferencesUtil.getToken().isEmpty()) {
            ArrayList<ActiveHistory.EntityListBean> list = new ArrayList<>();
            mView.setHistory(list, page);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string value in the query map, for example page 2 becomes
        // "2".
        map.put("page", String.valueOf(page));

        addSubscribe(retrofitHelper.fetchActiveHistory(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ActiveHistory>>(mView) {
                    @Override
                    public void onNext(RootBean<ActiveHistory> bean) {
                        // The same page that was requested is echoed back with the results.
                        mView.setHistory(bean.getData().getEntityList(), page);
                    }
                })
        );
    }

    @Override
    public void getSpecial() {
        addSubscribe(retrofitHelper.fetchSpecial()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SpecialBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SpecialBean> bean) {
                    }
                })
        );
    }
}
