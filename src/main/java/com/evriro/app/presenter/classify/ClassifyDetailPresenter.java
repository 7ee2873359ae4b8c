/*
 * Loads the sub-categories of one category and shows them with a leading "推荐" entry. The parent
 * category's name is used as the title when the server returns it.
 */
package com.evriro.app.presenter.classify;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.ClassifyDetailContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class ClassifyDetailPresenter extends RxPresenter<ClassifyDetailContract.View> implements ClassifyDetailContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public ClassifyDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;

    }

    @Override
    public void getData(int classifyId) {
        JsonObject jsonObject = new JsonObject();
        // The classifyId is sent under the key "parentId", so the server is asked for the children
        // of this category.
        jsonObject.addProperty("parentId", classifyId);
        addSubscribe(retrofitHelper.fetchClassifyDetail(jsonObject)
                .compose(RxUtils.handleFKResult())
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean<ClassifyBean>>(mView) {
                    @Override
                    public void onNext(RootBean<ClassifyBean> bean) {
                        // A synthetic entry is created with the parent's own id and the label
                        // "推荐", then inserted at index 0. Every real entry shifts one place. For
                        // example, three server entries reach the view as four, with the parent at
                        // position 0.
                        ClassifyBean.EntityListBean entityListBean = new ClassifyBean.EntityListBean();
                        entityListBean.setId(classifyId);
                        entityListBean.setTypeName("推荐");
                        bean.getData().getEntityList().add(0, entityListBean);
                        // showData receives getParentType() even when it is null. Only setTitle is
                        // guarded below.
                        mView.showData(bean.getData().getEntityList(), bean.getData().getParentType());
                        // When parentType is null the title is left as it was.
                        if (bean.getData().getParentType() != null)
                            mView.setTitle(bean.getData().getParentType().getTypeName());
                    }
                })
        );
    }

}
