/*
 * Feeds the live gift panel. getGift shows the gift list from the local Realm store when one is
 * returned. Otherwise it fetches the list through RetrofitHelper, shows it, and writes it back as
 * JSON. getBalance reads the current user's balance from the same store, using the user id kept by
 * SharedPreferencesUtil. giftBeans holds the last list loaded.
 */
package com.evriro.app.presenter.live;

import com.google.gson.Gson;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.live.LiveGiftContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.GiftBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

public class LiveGiftPresenter  extends RxPresenter<LiveGiftContract.View> implements LiveGiftContract.Presenter {

    RetrofitHelper retrofitHelper;
    RealmHelper realmHelper;
    /**
     * The last gift list shown, from either the store or the network. Each getGift call overwrites
     * it.
     */
    List<GiftBean> giftBeans;
    SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public LiveGiftPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        this.sharedPreferencesUtil =sharedPreferencesUtil;
    }

    @Override
    public void getGift(int limit) {

        giftBeans = realmHelper.getGifts();
        // Only null triggers a fetch, so an empty list from the store is shown as it is.
        if (giftBeans==null){
            addSubscribe(retrofitHelper.fetchGift()
                    .compose(RxUtils.applyScheduler())
                    .compose(RxUtils.handleFKResult())
                    .subscribeWith(new FkCommonSubscriber<RootBean<List<GiftBean>>>() {
                        @Override
                        public void onNext(RootBean<List<GiftBean>> bean) {
                            //赋值并显示
                            giftBeans = bean.getData();
                            mView.showGift(bean.getData());
                            Gson gson = new Gson();
                            // The list is saved as its Gson JSON text, after the view has already
                            // received it.
                            realmHelper.insertGifts(gson.toJson(giftBeans));
                        }


                    }));
        }else {
            mView.showGift(giftBeans);
        }



    }

    @Override
    public void getBalance() {
        //数据库
        int userId = sharedPreferencesUtil.getUserId();
        UserDataBean userInfo = realmHelper.getUserInfo(userId);
        // When no stored record exists for this user id, showBalance is not called.
        if (userInfo!=null){
            mView.showBalance(userInfo.getBalance());
        }
    }
}
