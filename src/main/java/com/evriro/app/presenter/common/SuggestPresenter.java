/*
 * Submits user feedback. commit stores the text and either sends it at once or first uploads the
 * selected images to a bucket through ObsClient inside an Observable. Upload events become Handler
 * messages, so the fields content, urls and upCount are shared by the upload loop, the handler and
 * up(). The handler counts finished images and updates the progress text, and on the final message
 * it calls up(). up() posts the text and the collected URLs through RetrofitHelper.saveSuggest.
 * Each commit resets urls and upCount before it starts.
 */
package com.evriro.app.presenter.common;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.common.SuggestContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Sends feedback text, optionally with images uploaded to object storage first. Each image's
 * public URL is built before its upload, and the text and URLs are submitted together once every
 * queued image has been uploaded.
 */
public class SuggestPresenter extends RxPresenter<SuggestContract.View> implements SuggestContract.Presenter {
    RetrofitHelper retrofitHelper;
    ObsClient obsClient;
    /**
     * Public image URLs in upload order. The upload loop adds each one before its putObject, and
     * up() reads them, so a URL is already listed for an image whose upload then fails; the
     * failure message clears the list for that reason.
     */
    List<String> urls = new ArrayList<>();
    String content;
    /**
     * Number of images whose upload reached 100 percent. The progress text shows upCount + 1 as
     * the number of the image being sent.
     */
    int upCount;
    // what: 0 = upload progress, 1 = one image finished, 2 = upload failed, 3 = all images uploaded
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int percent = (int) msg.obj;
                String str = "正在上传第" + (upCount + 1) + "张图片 " + percent + "%";
                mView.showProgress(str);
            } else if (msg.what == 1) {
                // Example: for the first image, the 100 percent event is sent as message 0 before
                // message 1. The text therefore reads image 1 at 100%, then upCount becomes 1, and
                // the next image's progress reads image 2.
                upCount++;
            } else if (msg.what == 3) {
                // Submission waits until the upload loop has finished every image.
                mView.showProgress("正在提交数据...");
                up();
            } else if (msg.what == 2) {
                // On failure the client is replaced with a new one built from the Constants
                // credentials and endpoint. The URL list and counter are reset so that a later
                // commit starts from empty state.
                obsClient = new ObsClient(Constants.ACCESS_KEY, Constants.SECRET_ACCESS_KEY, Constants.END_POINT);
                urls.clear();
                upCount = 0;
                mView.showMsg("图片保存失败");
            }
        }
    };

    @Inject
    public SuggestPresenter(RetrofitHelper retrofitHelper, ObsClient obsClient) {
        this.retrofitHelper = retrofitHelper;
        this.obsClient = obsClient;
    }

    @Override
    public void commit(List<LocalMedia> selectList, String content) {
        this.content = content;
        urls.clear();
        upCount = 0;
        // More than one selected item takes the upload path, and submission then waits for the
        // handler. Otherwise only the text is sent, and nothing is sent when the text is empty.
        if (selectList.size() > 1) {
            upTo(selectList);
        } else {
            if (!TextUtils.isEmpty(content)) {
                up();
            }
        }
    }

    /**
     * Builds a JSON body with content, adding the adviceImages array only when urls is non-empty.
     * Progress is hidden on both success and error; success also shows the thank-you message and
     * finishes the view.
     */
    private void up() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", content);
        if (urls.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            for (int i = 0; i < urls.size(); i++) {
                jsonArray.add(urls.get(i));
            }
            jsonObject.add("adviceImages", jsonArray);
        }

        addSubscribe(retrofitHelper.saveSuggest(jsonObject)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.showMsg("我们已经收到您提出的问题了，\n正在加急处理中...\n非常感谢您对放克支持");
                        mView.hideProgress();
                        mView.finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * Calls putObject for each item in turn inside Observable.create and emits the transfer
     * percentage of the current upload. onComplete runs only after the loop ends, which sends
     * message 3 and so triggers up().
     */
    private void upTo(List<LocalMedia> selectList) {
        mView.showProgress("");
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            try { // 文件上传
                for (LocalMedia localMedia : selectList) {
                    // An item with no real path ends the loop early. The images before it are
                    // still submitted, because onComplete follows the loop.
                    if (TextUtils.isEmpty(localMedia.getRealPath()))break;
                    // The object name is Constants.feedbackImg plus a SHA1Util.MD5 hash of the
                    // item and the current time. Because of the time, repeated commits of the same
                    // file get different names.
                    String random = SHA1Util.MD5(localMedia + "-" + System.currentTimeMillis()) + ".jpg";
                    String objectName = Constants.feedbackImg + random;
                    String imgUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + objectName;
                    urls.add(imgUrl);
                    Log.e(this.getClass().getSimpleName(), "----- " + imgUrl);
                    Log.e(this.getClass().getSimpleName(), "----- " + localMedia.getRealPath());
                    PutObjectRequest request = new PutObjectRequest(Constants.BUCKET, objectName);
                    TopLevelFunctionKt.addResource(request, localMedia.getPath());

                    request.setProgressListener(status -> emitter.onNext(status.getTransferPercentage()));
                    // 50 * 1024 = 51200 bytes must pass between progress callbacks.
                    request.setProgressInterval(50 * 1024L);// 设置上传进度回调的最小间隔大小
                    obsClient.putObject(request);
                }
                emitter.onComplete();
            } catch (ObsException e) {
                emitter.onError(e);
            }
        })
                .compose(RxUtils.applyObservableScheduler())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to addSubscribe, the same method the Retrofit
                        // requests in this class use.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(Integer percent) {
                        Message msg = new Message();
                        msg.obj = percent;
                        msg.what = 0;
                        mHandler.sendMessage(msg);
                        if (percent == 100) {
                            mHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(2);
                        // Progress is hidden here directly, while the reset of the client, the
                        // URLs and the counter is left to the handler through message 2.
                        mView.hideProgress();
                        mView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mHandler.sendEmptyMessage(3);
                    }
                });
    }
}
