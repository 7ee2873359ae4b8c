/*
 * Loads pages of limited-time draw entries and handles the wish and contend actions on single
 * entries. getData requests one page, marks the entries that start a new begin-time group, and
 * hands the list and page number to the view. The marking state lastDate persists between calls,
 * so grouping carries on across page boundaries. addWish and contendOrder post an id and report
 * the boolean result together with the list position the view supplied.
 */
package com.evriro.app.presenter.draw;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.draw.LimitTimeDrawListContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.LimitDrawListBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LimitTimeDrawListPresenter extends RxPresenter<LimitTimeDrawListContract.View>
        implements LimitTimeDrawListContract.Presenter {

    @Inject
    public LimitTimeDrawListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;

    }

    RetrofitHelper retrofitHelper;
    /**
     * Begin time of the last entry marked so far. It is reset only when page 1 is processed.
     */
    String lastDate = "";


    @Override
    public void getData(final int page, String startTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        map.put("startTime", startTime);
        addSubscribe(retrofitHelper.fetchLimitDrawList(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(new Function<RootBean<LimitDrawListBean>, List<LimitDrawListBean.EntityList>>() {
                    @Override
                    public List<LimitDrawListBean.EntityList> apply(RootBean<LimitDrawListBean> t) throws Exception {
                        // Page 1 starts a fresh grouping. Later pages continue from the previous
                        // page's last begin time, so a page whose first entry has the same begin
                        // time as the prior page's last shows no date on that entry.
                        if (page == 1) {
                            lastDate = "";
                        }
                        for (LimitDrawListBean.EntityList entityList :
                                t.getData().getEntityList()) {
                            // Only an entry whose begin time differs from the one before it gets
                            // setShowDate(true). Times A, A, B mark the first and third entries.
                            // Other entries keep whatever flag they arrived with.
                            if (!TextUtils.equals(entityList.getBeginTime(), lastDate)) {
                                entityList.setShowDate(true);
                                lastDate = entityList.getBeginTime();
                            }
                        }

                        return t.getData().getEntityList();
                    }
                })
                .subscribeWith(new FkCommonSubscriber<List<LimitDrawListBean.EntityList>>() {
                    @Override
                    public void onNext(List<LimitDrawListBean.EntityList> list) {
                        mView.showData(list,page);
                    }
                })
        );
    }

    @Override
    public void addWish(int id, final int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("contendId", id);
        addSubscribe(retrofitHelper.addWish(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> booleanRootBean) {
                        mView.onAddWish(booleanRootBean.getData(), position);

                    }

                    // A failed wish request still reports false for the same position, so the view
                    // always gets an answer for the row.
                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        mView.onAddWish(false, position);
                    }
                })
        );

    }

    @Override
    public void contendOrder(int id, final int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("redeemId", id);
        jsonObject.addProperty("type", 2);
        addSubscribe(retrofitHelper.contendOrder(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> booleanRootBean) {
                        // contendOrder has no error override, so a failure reaches only
                        // FkCommonSubscriber's own handling and the view gets no onContend call.
                        mView.onContend(booleanRootBean.getData(), position);
                    }
                })
        );
    }

}
