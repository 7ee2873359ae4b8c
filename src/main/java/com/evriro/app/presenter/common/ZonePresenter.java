/*
 * Loads the category, city and school lists for a selection screen and pushes them to the view.
 * Before handing categories and cities over, it marks the first item of each as selected. Schools
 * are fetched per parent id and kept in a SparseArray, so a parent id hits the network until one
 * request succeeds and is then answered from memory. All requests go through RetrofitHelper with
 * the RxUtils transformers and are registered with addSubscribe.
 */
package com.evriro.app.presenter.common;

import android.util.SparseArray;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.ZoneContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SchoolBean;
import com.evriro.app.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ZonePresenter extends RxPresenter<ZoneContract.View> implements ZoneContract.Presenter {

    RetrofitHelper retrofitHelper;
    // schools already loaded, keyed by city
    SparseArray<List<SchoolBean>> sparseArray = new SparseArray<>();

    @Inject
    public ZonePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Keeps only categories whose children list is non-null and non-empty. For example, entries
     * with 2, 0 and null children leave just the first, which is then preselected. The filter must
     * leave at least one category, since the first entry is read directly.
     */
    @Override
    public void getClassifyData() {
        addSubscribe(retrofitHelper.fetchClassify()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(classifyBeanRootBean -> {
                    List<ClassifyBean.EntityListBean> list = new ArrayList<>();
                    List<ClassifyBean.EntityListBean> entityList = classifyBeanRootBean.getData().getEntityList();
                    for (ClassifyBean.EntityListBean listBean : entityList) {
                        if (listBean.getChildrenList() != null && listBean.getChildrenList().size() > 0) {
                            list.add(listBean);
                        }
                    }
                    return list;
                })
                .subscribeWith(new FkCommonSubscriber<List<ClassifyBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(List<ClassifyBean.EntityListBean> entityListBeans) {
                        entityListBeans.get(0).setSelect(true);
                        mView.setClassifyData(entityListBeans);
                    }
                }));
    }

    /**
     * Unlike getClassifyData, no filtering is applied: the whole entity list goes to
     * setClassifyData with its first item selected, so the list must not be empty.
     */
    @Override
    public void getUpLoadClassify() {
        addSubscribe(retrofitHelper.fetchUpClassify()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ClassifyBean>>(mView) {
                    @Override
                    public void onNext(RootBean<ClassifyBean> classifyBeanRootBean) {
                        classifyBeanRootBean.getData().getEntityList().get(0).setSelect(true);
                        mView.setClassifyData(classifyBeanRootBean.getData().getEntityList());
                    }
                }));
    }

    /**
     * Selects the first city before showing the list, so the returned data must contain at least
     * one city.
     */
    @Override
    public void getCity() {
        addSubscribe(retrofitHelper.fetchSchoolCity()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<SchoolBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<SchoolBean>> listRootBean) {
                        listRootBean.getData().get(0).setSelect(true);
                        mView.showCity(listRootBean.getData());
                    }
                }));
    }

    /**
     * Checks the cache first. The first getSchool(5) fetches and stores the list; a second
     * getSchool(5) calls showSchool with the stored list and sends no request. A failed fetch
     * stores nothing, so the next call for that id tries the network again.
     */
    @Override
    public void getSchool(int parentId) {
        List<SchoolBean> schoolBean = sparseArray.get(parentId, null);
        if (schoolBean == null) {
            addSubscribe(retrofitHelper.fetchSchool(parentId)
                    .compose(RxUtils.applyScheduler())
                    .compose(RxUtils.handleFKResult())
                    .subscribeWith(new FkCommonSubscriber<RootBean<List<SchoolBean>>>(mView) {
                        @Override
                        public void onNext(RootBean<List<SchoolBean>> listRootBean) {
                            // Stored before display so that any repeat call for this parentId is
                            // served from the SparseArray.
                            sparseArray.put(parentId, listRootBean.getData());
                            mView.showSchool(listRootBean.getData());
                        }
                    }));
        } else {
            mView.showSchool(schoolBean);
        }
    }
}
