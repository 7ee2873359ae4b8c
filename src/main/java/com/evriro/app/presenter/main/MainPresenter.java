/*
 * Drives the main screen by sending network requests through RetrofitHelper and passing the
 * results either to the bound view or to SharedPreferencesUtil. Each public request builds a
 * JsonObject body and runs the returned stream through RxUtils.applyScheduler and a
 * result-unwrapping transformer. It then registers the subscription with addSubscribe from
 * RxPresenter. The advert request writes its fields into preferences instead of the view, so the
 * "ad" keys always hold the latest server answer. mView is inherited state that is read inside the
 * callbacks once a response arrives.
 */
package com.evriro.app.presenter.main;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.main.MainContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.AdBean;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VersionsBean;
import com.evriro.app.utils.FileUtil;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * Injected once through the constructor; every request in this class goes through this helper.
     */
    private RetrofitHelper retrofitHelper;
    /**
     * Preference store that getAdvert and downLoadPic overwrite with the newest advert values.
     */
    SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Dagger supplies both collaborators; MainPresenter_Factory calls this same constructor.
     */
    @Inject
    public MainPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void checkVersion() {
        // Empty body: the version request sends no parameters.
        JsonObject object = new JsonObject();
        addSubscribe(retrofitHelper.fetchVersion(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VersionsBean>>() {
                    @Override
                    public void onNext(RootBean<VersionsBean> bean) {
                        // Hands the VersionsBean unwrapped by handleFKResult straight to the view.
                        mView.showAppUpdate(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only defers to FkCommonSubscriber's default error handling; the view
                        // gets no extra callback here.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getVideoInfo() {
        JsonObject object = new JsonObject();
        // The request always asks for the same fixed id, whatever the caller's state.
        object.addProperty("id", "12172");
        // handleFKResultRootBean keeps the whole RootBean instead of unwrapping its data, so
        // onNext can read the message.
        addSubscribe(retrofitHelper.fetchVideoInfo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.showMsg(bean.getMsg());
                    }
                }));
    }

    @Override
    public void getAdvert() {
        JsonObject object = new JsonObject();
        addSubscribe(retrofitHelper.fetchAdvert(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<AdBean>>() {
                    @Override
                    public void onNext(RootBean<AdBean> bean) {
                        // A null data field means no advert: adState becomes 0, and the other
                        // advert keys keep their previous values.
                        if (bean.getData() == null) {
                            sharedPreferencesUtil.putInteger("adState", 0);
                            return;
                        }
                        // 覆盖保存
                        sharedPreferencesUtil.putInteger("adActivityId", bean.getData().getActivityId());
                        sharedPreferencesUtil.putInteger("adParentId", bean.getData().getParentId());
                        sharedPreferencesUtil.putString("adUrl", bean.getData().getUrl());
                        sharedPreferencesUtil.putInteger("adType", bean.getData().getTurnType());
                        sharedPreferencesUtil.putInteger("adState", bean.getData().getState());
                        // adImgUrl here holds the remote image address; downLoadPic writes the
                        // same key only after saving the file to Constants.ADPICPATH.
                        sharedPreferencesUtil.putString("adImgUrl", bean.getData().getImg());
                    }
                }));
    }

    @Override
    public void setPush() {

    }

    /**
     * Fetches an image and writes it to Constants.ADPICPATH; both subscribing and observing stay
     * on the io scheduler because the view is never touched.
     */
    private void downLoadPic(final String url) {
        Logger.e("downLoadPic  " + url);
        // This subscription is not passed to addSubscribe, so it is not tracked with the
        // presenter's other requests.
        retrofitHelper.downLoadPicture(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new FkCommonSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        boolean result = FileUtil.writeFileToSDCard(body, Constants.ADPICPATH);
                        // The URL is recorded only when the file write reports success, so here
                        // the key is not updated for a download that failed to save.
                        if (result) {
                            // 覆盖保存
                            sharedPreferencesUtil.putString("adImgUrl", url);
                        }
                    }
                });
    }

    @Override
    public void getMsgCount() {
        addSubscribe(retrofitHelper.fetchMessageCount()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<MessageCountBean>>>() {
                    @Override
                    public void onNext(RootBean<List<MessageCountBean>> bean) {
                        mView.showMsgData(bean.getData());
                    }
                }));
    }

    @Override
    public void reportShareUser(final int userId) {
        JsonObject object = new JsonObject();
        object.addProperty("userId", userId);
        // userId is sent in the body; the view clears the clipboard only in onNext, so a failed
        // report leaves it in place.
        addSubscribe(retrofitHelper.addPoints(3, object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        mView.clearClipBord();
                    }
                }));
    }

}
