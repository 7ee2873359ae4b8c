/*
 * Loads a community's data-center record and saves its description or head image. saveImage
 * uploads a local file with the OBS client and sends each progress percentage to mHandler, which
 * turns message codes into view text; at 100 percent it posts the image URL through save. saveInfo
 * posts the description alone through the same save. Each request or upload stream is registered
 * with addSubscribe.
 */
package com.evriro.app.presenter.community;

import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.CommunityInfoContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.DataCenterBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CommunityInfoPresenter extends RxPresenter<CommunityInfoContract.View> implements CommunityInfoContract.Presenter {
    RetrofitHelper retrofitHelper;
    ObsClient obsClient;
    /**
     * Rewritten by every saveImage call; the upload callbacks read their own captured copy, not
     * this field.
     */
    String imgUrl;
    /**
     * Turns message codes into view updates: 0 shows the upload percentage held in msg.obj, 1
     * shows the submitting text and 2 shows the save-failed text; other codes are ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                // msg.obj must hold an Integer; for example 45 gives the uploading text followed
                // by 45%.
                String progress = "正在上传图片 " + (int)msg.obj + "%";
                mView.showProgress(progress);
            }else if (msg.what == 1){
                mView.showProgress("正在提交数据...");
            }else if (msg.what == 2){
                mView.showMsg("图片保存失败");
            }
        }

    };
    @Inject
    public CommunityInfoPresenter(RetrofitHelper retrofitHelper, ObsClient obsClient){
        this.retrofitHelper = retrofitHelper;
        this.obsClient = obsClient;
    }
    @Override
    public void getInfo(int communityId) {
        addSubscribe(retrofitHelper.fetchDataCenter(communityId)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .subscribeWith(new FkCommonSubscriber<RootBean<DataCenterBean>>() {
            @Override
            public void onNext(RootBean<DataCenterBean> bean) {
                mView.showInfo(bean.getData());
            }
        }));
    }

    @Override
    public void saveImage(int communityId, String path) {
        // The name hashes the local path joined with the current time in milliseconds, so uploads
        // of the same file at different times get different names.
        String name =  SHA1Util.MD5(path + "-" + System.currentTimeMillis());
        // The object key in the request below is the same HEAD_IMG_PATH plus name plus .jpg, so
        // this URL names the uploaded object inside the bucket at the endpoint.
        imgUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.HEAD_IMG_PATH + name + ".jpg";
        final String url = imgUrl;
        // Emits each percentage the progress listener reports while putObject runs; an
        // ObsException ends the stream through onError.
        Observable.create((ObservableEmitter<Integer> emitter) ->{
            try {
                PutObjectRequest request = new PutObjectRequest(Constants.BUCKET,Constants.HEAD_IMG_PATH + name + ".jpg");
                TopLevelFunctionKt.addResource(request, path);
                // Only an exact 100 leads to the save in onNext.
                request.setProgressListener(status -> emitter.onNext(status.getTransferPercentage()));
                request.setProgressInterval(204800/2);
                obsClient.putObject(request);
            }catch (ObsException e){
                emitter.onError(e);
            }
        })
       .compose(RxUtils.applyObservableScheduler())
        .subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
               addSubscribe(d);
            }

            @Override
            public void onNext(Integer integer) {
                // Every progress value, 100 included, first goes to the handler as code 0 with the
                // percentage as obj.
                Message message = new Message();
                message.obj = integer;
                message.what = 0;
                mHandler.sendMessage(message);
                // The head image URL is saved only after progress reports 100. It uses the URL
                // built by the call that started this upload.
                if (integer == 100){
                    mHandler.sendEmptyMessage(1);
                    save(communityId, null, url);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed upload hides the progress display and shows the exception message; no
                // save request is made.
                e.printStackTrace();
                mView.hideProgress();
                mView.showMsg(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void saveInfo(int communityId, String description) {
        save(communityId, description, null);
    }


    /**
     * Puts in the body only the non-null description or headImgUrl, plus bbsId; for example
     * saveInfo(5, "hi") sends description and bbsId 5, while an upload sends headImgUrl and bbsId.
     * Success shows the server message, hides progress and calls onSaved.
     */
    private void save(int communityId, String description, String headImgUrl){
        JsonObject object = new JsonObject();
        if (description != null){
            object.addProperty("description", description);
        }
        if (headImgUrl != null){
            object.addProperty("headImgUrl", headImgUrl);
        }
        object.addProperty("bbsId", communityId);
        addSubscribe(retrofitHelper.upDateCommunityInfo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {

                    @Override
                    public void onNext(RootBean bean) {
                        mView.showMsg(bean.getMsg());
                        mView.hideProgress();
                        mView.onSaved();
                    }
                })
        );
    }
}
