/*
 * Supplies the user list for choosing someone to mention. getAtt pages through the list that
 * fetchAtt returns for the stored user id and caches every page in memory. searchKeyWorldV3
 * searches that cache by nickname before falling back to a server search. Both paths end in the
 * same showData call, told apart by its two flags: local hits set the first flag and server search
 * results set the second.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.AtUserContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SearchBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AtUserPresenter extends RxPresenter<AtUserContract.View> implements AtUserContract.Presenter {
    RetrofitHelper retrofitHelper;
    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Grows by one page of users for each successful getAtt and is never cleared in this class, so
     * fetching the same page twice stores its users twice.
     */
    List<UserBean.DataBean> cacheData=new ArrayList<>();

    @Inject
    public AtUserPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }


    /**
     * Returns immediately when the stored user id is 0, so no request is made and the view is not
     * called.
     */
    @Override
    public void getAtt(int page) {
        if (sharedPreferencesUtil.getUserId() == 0) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("createId", sharedPreferencesUtil.getUserId());
        jsonObject.addProperty("offset", page);

        addSubscribe(retrofitHelper.fetchAtt(jsonObject).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserBean> userBeanRootBean) {
                        cacheData.addAll(userBeanRootBean.getData().getData());
                        mView.showData(userBeanRootBean.getData().getData(), page,false,false);
                    }
                }));
    }

    /**
     * The cache is tried only once something is in it. Local hits are shown with page 0, whatever
     * page was asked for, and the network is skipped. With an empty cache or no match, the keyword
     * and page go to the server.
     */
    @Override
    public void searchKeyWorldV3(String keyword, int page) {
        if (cacheData.size()>0){
            List<UserBean.DataBean> result=searchLocal(keyword);
            if (result.size()>0){
                mView.showData(result,0,true,false);
                return;
            }
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyword", keyword);
        jsonObject.addProperty("offset", page);

        addSubscribe(retrofitHelper.fetchSearchUser(jsonObject).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SearchBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SearchBean> searchBeanRootBean) {
                        mView.showData(searchBeanRootBean.getData().getUsers(), page,false,true);
                    }
                }));
    }


    /**
     * Matches nicknames by case-sensitive substring through String.contains, in cache order. For
     * example, keyword "omm" matches "Tommy" but "tom" does not, and an empty keyword matches
     * every cached user.
     */
    private List<UserBean.DataBean> searchLocal(String name){
        List<UserBean.DataBean> result=new ArrayList<>();
        for (UserBean.DataBean dataBean:cacheData){
            if (dataBean.getNickname().contains(name)){
                result.add(dataBean);
            }
        }
        return result;
    }
}
