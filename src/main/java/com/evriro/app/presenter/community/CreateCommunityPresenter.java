/*
 * Drives the create-community screen: it checks a proposed name, requests a verification code for
 * a phone number, and submits the new community. commit stores the form in fields, then either
 * posts it at once or first uploads the icon to OBS object storage. Upload progress is relayed
 * through mHandler, whose message 1 starts upToFk once the transfer reports 100 percent. imgUrl
 * and lastImgPath persist across commits, so resubmitting with the same icon path reuses the URL
 * already uploaded. Each subscription is passed to addSubscribe from the RxPresenter base.
 */
package com.evriro.app.presenter.community;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.CreateCommunityContract;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RandomUtil;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CreateCommunityPresenter extends RxPresenter<CreateCommunityContract.View> implements CreateCommunityContract.Presenter {

    RetrofitHelper retrofitHelper;
    ObsClient obsClient;
    /**
     * Form values cached by commit, because upToFk takes no parameters and may run later from the
     * handler rather than inside commit.
     */
    String communityName;
    List<String> tags;
    String info;
    String phone;
    String code;
    int schoolId;
    /**
     * URL of the most recent upload that reached 100 percent, paired with lastImgPath, the local
     * path it came from; both stay null until such an upload happens.
     */
    String imgUrl;
    String lastImgPath;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the presenter. what
     * 0 shows the upload percentage, what 1 moves on to the create request, and what 2 shows an
     * image-save failure text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                // obj is the Integer percentage from upImage, so a value of 40 yields a progress
                // text ending in "40%".
                String str = "正在上传图片 "+msg.obj+"%";
                mView.showProgress(str);
            }else if(msg.what==1){
                mView.showProgress("正在提交数据...");
                upToFk();
            }else if(msg.what==2){
                mView.showMsg("图片保存失败");
            }
        }
    };

    @Inject
    public CreateCommunityPresenter(RetrofitHelper retrofitHelper,ObsClient obsClient) {
        this.retrofitHelper=retrofitHelper;
        this.obsClient = obsClient;
    }

    /**
     * All form values are stored before branching, because both branches end in upToFk reading the
     * fields. An upload happens only when the icon path differs from the last uploaded one. For
     * example, after path A uploads and the create request fails, calling commit again with A
     * skips the upload and reuses imgUrl. If icon and lastImgPath are both null, TextUtils.equals
     * treats them as equal and upToFk runs with imgUrl still null.
     */
    @Override
    public void commit(String icon, String name, List<String> tags, String intro, String phone, String code,int schoolId) {
        this.communityName = name;
        this.tags = tags;
        this.info = intro;
        this.phone = phone;
        this.code = code;
        this.schoolId = schoolId;
        if(TextUtils.equals(icon,lastImgPath)){
            upToFk();
        }else {
            upImage(icon);
        }
    }

    /**
     * The server's boolean is mapped to showResult codes: 1 for true and -1 for false. Code 0 is
     * reserved for a successful creation in upToFk.
     */
    @Override
    public void verifyName(String name) {
        addSubscribe(retrofitHelper.verifyBBSName(name)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> o) {
                        if(o.getData()){
                            mView.showResult(1);
                        }else {
                            mView.showResult(-1);
                        }
                    }
                }));
    }

    /**
     * Builds the JSON body from the cached fields and posts it. tags must be non-null because the
     * loop iterates it directly. An empty list sends an empty labelList array.
     */
    private void upToFk(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("headImgUrl",imgUrl);
        jsonObject.addProperty("description",info);
        jsonObject.addProperty("name",communityName);
        jsonObject.addProperty("phone",phone);
        jsonObject.addProperty("code",code);
        // A schoolId of 0 means none, so the key is left out instead of being sent as 0.
        if(schoolId!=0) {
            jsonObject.addProperty("schoolId", schoolId);
        }
        JsonArray array =new JsonArray();
        for (String item :
                tags) {
            array.add(item);
        }
        jsonObject.add("labelList",array);
        addSubscribe(retrofitHelper.createCommunity(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.showMsg("社群创建成功!");
                        mView.showResult(0);
                        // Posts a refresh event on the default EventBus so any subscriber to
                        // CommunityEvent can reload after the creation succeeds.
                        EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_refresh_community_classify));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base subscriber's error handling, then clears the progress
                        // text left by the upload and submit steps.
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * The sign is a SHA-1 hash over phone, millisecond timestamp, a five-character string drawn
     * from letters and digits, and a fixed key. The same timestamp and random string are sent next
     * to the sign, so every input except the key travels in the body.
     */
    @Override
    public void getVerify(String text) {
        String timestamp = System.currentTimeMillis() + "";
        String randomStr = RandomUtil.randomString("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 5);
        // request signature: SHA-1 over phone, timestamp, nonce and shared key
        String sign = text + timestamp + randomStr + "YOUR_SIGN_SECRET";
        sign = SHA1Util.getSha1(sign);
        JsonObject object = new JsonObject();
        object.addProperty("phone", text);
        object.addProperty("timestamp", timestamp);
        object.addProperty("randomStr", randomStr);
        object.addProperty("sign", sign);
        // handleFKResult is not applied here, so the raw code is checked below. Any code other
        // than 200 shows the server's message.
        addSubscribe(retrofitHelper.fetchVerificationCode(object)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {

                    @Override
                    public void onNext(RootBean o) {
                        if (o.getCode() == 200)
                            mView.showMsg("验证码发送成功");
                        else
                            mView.showMsg(o.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void upImage(String imgPath){
        String encodeKey = SHA1Util.MD5(imgPath+"-"+ System.currentTimeMillis());
        String uploadUrl ="https://"+ Constants.BUCKET+"."+Constants.END_POINT+"/"+Constants.HEAD_IMG_PATH+encodeKey+".jpg";
        // Wraps the synchronous putObject call so that its progress callbacks become onNext
        // percentages. Only ObsException is caught and forwarded to onError.
        Observable.create((ObservableOnSubscribe<Integer>) emitter ->{
            try {
                PutObjectRequest request = new PutObjectRequest(Constants.BUCKET,Constants.HEAD_IMG_PATH+encodeKey+".jpg");
                TopLevelFunctionKt.addResource(request, imgPath);
                //设置上传过程监听
                request.setProgressListener(status -> emitter.onNext(status.getTransferPercentage()));
                request.setProgressInterval(102400L);
                obsClient.putObject(request);
            } catch (ObsException e) {
                emitter.onError(e);
            }
        }).compose(RxUtils.applyObservableScheduler())
        .subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracking the disposable with the presenter's other subscriptions lets the upload
                // be disposed along with them.
                addSubscribe(d);
            }

            @Override
            public void onNext(Integer integer) {
                // Every percentage, including 100, goes to the handler first, so the view shows
                // 100% before the submit text.
                Message message = new Message();
                message.obj = integer;
                message.what = 0;
                mHandler.sendMessage(message);
                //上传完成
                if (integer==100){
                    imgUrl = uploadUrl;
                    lastImgPath = imgPath;
                    // Queued after the 100% message, so upToFk runs on the handler's thread once
                    // the final progress text has been shown.
                    mHandler.sendEmptyMessage(1);
                }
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
}
