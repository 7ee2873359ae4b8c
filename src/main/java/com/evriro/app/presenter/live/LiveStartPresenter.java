/*
 * Prepares and creates a live stream for the view. Classifications are fetched once and cached for
 * later calls. saveInfo stores the title, classify id and tags and clears any old cover URL.
 * Without an image path it calls commit at once; otherwise putOBS uploads the image to OBS and
 * calls commit when the reported progress reaches 100. commit sends these fields, the cover URL
 * and push/pull URLs derived from the user and the current time to the server.
 */
package com.evriro.app.presenter.live;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.live.LiveStartContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class LiveStartPresenter extends RxPresenter<LiveStartContract.View> implements LiveStartContract.Presenter {

    RetrofitHelper retrofitHelper;
    SharedPreferencesUtil sharedPreferencesUtil;
    ObsClient obsClient;
    /**
     * Filled by the first successful fetch, after which getClassify serves it without another
     * request or progress dialog.
     */
    List<ClassifyBean.EntityListBean> classifyData;
    /**
     * Public URL of the uploaded cover. It is null when the current request has no image.
     */
    String imgUrl;
    String title;
    int classifyId;
    List<String> tags;

    @Inject
    public LiveStartPresenter(RetrofitHelper retrofitHelper, ObsClient obsClient, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.obsClient = obsClient;
    }

    @Override
    public void getClassify() {
        if (classifyData != null) {
            mView.showClassify(classifyData);
            return;
        }
        mView.showProgress("获取分类信息...");
        // On error the base subscriber's handling runs before the progress is hidden. On success
        // the list is cached and then shown.
        addSubscribe(retrofitHelper.fetchClassify()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ClassifyBean>>(mView) {
                    @Override
                    public void onNext(RootBean<ClassifyBean> classifyBean) {
                        mView.hideProgress();
                        classifyData = classifyBean.getData().getEntityList();
                        mView.showClassify(classifyBean.getData().getEntityList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void saveInfo(String path, String title, int classifyId, List<String> tags) {

        // These fields must be set before either branch, because commit reads them, possibly later
        // from the upload callback.
        this.title = title;
        this.classifyId = classifyId;
        this.tags = tags;
        this.imgUrl = null;

        if (TextUtils.isEmpty(path)) {
            commit();
        } else {
            putOBS(path);
        }
    }

    private void putOBS(String path) {
        // The key is the MD5 of "userId-millis" plus ".jpg". For example, user 42 at millis 1000
        // hashes "42-1000", so repeat uploads get distinct keys.
        String key = SHA1Util.MD5(sharedPreferencesUtil.getUserId() + "-" + System.currentTimeMillis()) + ".jpg";
        imgUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.HEAD_IMG_PATH +
                key;
        // The blocking putObject runs inside the Observable. The progress listener emits the
        // transfer percentage, and only ObsException is routed to onError.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            try {

                // 创建PutObjectRequest对象。
                PutObjectRequest putObjectRequest = new PutObjectRequest(Constants.BUCKET, Constants.HEAD_IMG_PATH + key);

                TopLevelFunctionKt.addResource(putObjectRequest, path);
                putObjectRequest.setProgressListener(progressStatus -> emitter.onNext(progressStatus.getTransferPercentage()));
                // 每传输100KB时反馈进度
                putObjectRequest.setProgressInterval(102400L);
                obsClient.putObject(putObjectRequest);
            } catch (ObsException e) {
              emitter.onError(e);
            }
        }).compose(RxUtils.applyObservableScheduler())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable to the presenter's subscriptions ties the upload
                        // subscription to the presenter's lifecycle.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(Integer progress) {
                        // Only exactly 100 starts commit; any other value updates the text. For
                        // example, 40 shows "上传图片 40 %".
                        if (progress == 100) {
                            commit();
                            mView.hideProgress();
                        } else mView.showProgress("上传图片 "+progress+" %");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideProgress();
                        mView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void commit() {
        JsonObject params = new JsonObject();
        // imgUrl is set by putOBS and cleared by saveInfo, so it only holds the cover of the
        // current request.
        if (!TextUtils.isEmpty(imgUrl)) {
            params.addProperty("coverUrl", imgUrl);
        }
        params.addProperty("title", title);
        params.addProperty("typeId", classifyId);
        JsonArray jsonArray = new JsonArray();
        // Every tag is copied into the labelName array, so tags must not be null.
        for (String s : tags) {
            jsonArray.add(s);
        }
        params.add("labelName", jsonArray);

        // The user id and name are concatenated, converted to bytes and Base64-encoded URL-safe
        // without line breaks. For example, id 7 and name "ab" give "7ab", which encodes to
        // "N2Fi".
        String encoded=Base64.encodeToString((sharedPreferencesUtil.getUserId()+sharedPreferencesUtil.getUserName()).getBytes(),Base64.NO_WRAP | Base64.URL_SAFE);
        // The current millis are appended, so at millis 1000 this becomes "/N2Fi1000". The same
        // suffix goes on both the push and pull base URLs, so both point at one stream.
        String liveNum = "/"+encoded + System.currentTimeMillis();

        params.addProperty("pushUrl", Constants.LIVE_STREAM_PUSH_BASE_URL+liveNum);
        params.addProperty("pullUrl", Constants.LIVE_STREAM_PULL_BASE_URL + liveNum);
        addSubscribe(retrofitHelper.createLive(params)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LiveListBean.PageDataBean>>() {
                    @Override
                    public void onNext(RootBean<LiveListBean.PageDataBean> bean) {
                        mView.liveCreated(bean.getData());
                    }
                })
        );
    }

}
