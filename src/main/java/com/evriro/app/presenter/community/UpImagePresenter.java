/*
 * Publishes a community post, a pet story or a help request, uploading its pictures to object
 * storage through ObsClient first when there are any. commit and commitHelp store the text, target
 * id and type in fields. They then either call the matching submit method at once or start
 * putToOBS. The upload fills urls and reports each progress percentage to mHandler. The handler
 * counts finished pictures and, once the count reaches urls.size(), picks the submit method from
 * type. Every submit method reads urls for its urlList, so the list must be complete before it
 * runs.
 */
package com.evriro.app.presenter.community;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.UpImageContract;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.eventbus.PetEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.PublishHelpBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UpVideoBean;
import com.evriro.app.ui.community.UpImageActivity;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one submission at a time in its fields, so a second commit overwrites content, id and type
 * even if an earlier upload is still running.
 */
public class UpImagePresenter extends RxPresenter<UpImageContract.View> implements UpImageContract.Presenter {

    /**
     * Anonymity value stored by commitHelp and read only by publishHelp.
     */
    int isAnonymity;

    @Inject
    public UpImagePresenter(RetrofitHelper retrofitHelper, ObsClient obsClient) {
        this.retrofitHelper = retrofitHelper;
        this.obsClient = obsClient;
    }

    RetrofitHelper retrofitHelper;
    ObsClient obsClient;
    /**
     * content, id and type are read by the submit methods after the upload finishes, not passed to
     * them, so they must keep their values until then.
     */
    String content;
    int id;
    int type;

    @Override
    public void commit(int type, int id, String text, List<UpImageActivity.PictureBean> paths) {
        //bbs 0  pet 1
        content = text;
        this.id = id;
        this.type = type;
        mView.showProgress("正在提交数据...");
        if (paths.size() > 0) {
            putToOBS(paths);
        } else {
            if (type == UpImageActivity.COMMUNITY) {
                commitCommunity();
            } else if (type == UpImageActivity.PET) {
                commitPet();
            }
        }

    }

    @Override
    public void commitHelp(int anonymity, String text, List<UpImageActivity.PictureBean> paths) {
        content = text;
        type = UpImageActivity.HELP;//type : 0,1 bbs,pet 发布动态 2求助
        isAnonymity = anonymity;
        if (paths.size() > 0) {
            putToOBS(paths);
        } else {
            publishHelp();
        }

    }

    /**
     * Builds the help body from isAnonymity, content and, when pictures were uploaded, urlList in
     * upload order. The type property is 1 for every help post. Success shows a fixed message and
     * the result view. Failure hides progress and passes true to canUp.
     */
    private void publishHelp() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("anonymity", isAnonymity);
        jsonObject.addProperty("text", content);
        //type 1求助
        jsonObject.addProperty("type", 1);
        // An empty urls list leaves urlList out of the body entirely rather than sending an empty
        // array.
        if (urls.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            for (String str : urls) {
                jsonArray.add(str);
            }
            jsonObject.add("urlList", jsonArray);
        }
        addSubscribe(retrofitHelper.publishHelp(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<PublishHelpBean>>(mView) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                        mView.canUp(true);
                    }

                    @Override
                    public void onNext(RootBean<PublishHelpBean> bean) {
                        mView.hideProgress();
                        mView.showMsg("发布成功!");
                        mView.showResult();
                    }
                }));
    }

    /**
     * Sends urlList, bbsId from id, text only when it is non-empty, and type 1. Success posts a
     * community refresh event before it shows the server's own message.
     */
    private void commitCommunity() {
        JsonObject jsonObject = new JsonObject();
        if (urls.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            for (String str : urls) {
                jsonArray.add(str);
            }
            jsonObject.add("urlList", jsonArray);
        }
        jsonObject.addProperty("bbsId", id);
        if (!TextUtils.isEmpty(content)) {
            jsonObject.addProperty("text", content);
        }
        jsonObject.addProperty("type", 1);
        addSubscribe(retrofitHelper.addCommunityContent(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UpVideoBean>>(mView) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                        mView.canUp(true);
                    }

                    @Override
                    public void onNext(RootBean<UpVideoBean> bean) {
                        EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_refresh_community));
                        mView.hideProgress();
                        mView.showMsg(bean.getMsg());
                        mView.showResult();
                    }
                }));
    }

    /**
     * urls is filled on the upload thread in picture order, and upCount counts finished pictures
     * on the main thread. Both are reset when an upload run starts and in the failure branch of the handler.
     */
    List<String> urls = new ArrayList<>();
    int upCount;
    /**
     * Message codes: what 0 carries the percent for the picture being sent, what 1 marks one
     * picture finished, and what 2 reports an upload failure.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int percent = (int) msg.obj;
                // upCount is the number of finished pictures, so adding 1 gives the 1-based
                // picture being sent. With one picture done, the text names picture 2.
                String s = "正在上传第" + (upCount + 1) + "张图片 " + percent + "%";
                mView.showProgress(s);
            } else if (msg.what == 1) {
                upCount++;
                // Every URL is added before the first upload starts, so the count reaching
                // urls.size() means every upload has finished.
                if (upCount == urls.size()) {
                    mView.showProgress("正在提交数据...");

                    if (type == UpImageActivity.COMMUNITY) {
                        commitCommunity();
                    } else if (type == UpImageActivity.PET) {
                        commitPet();
                    } else {
                        publishHelp();
                    }
                }
            } else if (msg.what == 2) {
                // Builds a new ObsClient from the Constants settings so the next attempt does not
                // reuse the client that just failed.
                obsClient = new ObsClient(Constants.ACCESS_KEY, Constants.SECRET_ACCESS_KEY, Constants.END_POINT);
                urls.clear();
                upCount = 0;
                mView.canUp(true);
                mView.showMsg("图片保存失败");
            }

        }
    };


    /**
     * Uploads the pictures one after another inside a single Observable. An ObsException becomes
     * onError, which the observer below turns into handler message 2.
     */
    private void putToOBS(List<UpImageActivity.PictureBean> paths) {
        urls.clear();
        upCount = 0;
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            try {
                List<String> names = new ArrayList<>();
                for (UpImageActivity.PictureBean path : paths) {

                    // Stops at the first picture with an empty path, so later pictures are neither
                    // named nor uploaded. names and paths therefore share indexes, which the
                    // second loop relies on.
                    if (TextUtils.isEmpty(path.getPicture())) {
                        break;
                    }
                    // The object name is SHA1Util.MD5 of the picture's string form joined with the
                    // current millisecond time, then .jpg. The same picture posted twice therefore
                    // gets two different names.
                    names.add(SHA1Util.MD5(path + "-" + System.currentTimeMillis()) + ".jpg");
                    // The public URL joins bucket, endpoint, folder and name. The request below
                    // uses the same folder plus name as its object key, so the URL points at the
                    // uploaded object.
                    urls.add("https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.COMMUNITY_IMG_PATH + names.get(names.size() - 1));
                }
                for (int i = 0; i < names.size(); i++) {
                    UpImageActivity.PictureBean path = paths.get(i);
                    String name = names.get(i);
                    Log.e(getClass().getSimpleName(), "-----" + " " + urls.get(i));
                    Log.e(getClass().getSimpleName(), "-----" + " " + path.getPicture());
                    PutObjectRequest request = new PutObjectRequest(Constants.BUCKET, Constants.COMMUNITY_IMG_PATH + name);
                    // 添加内容。
                    TopLevelFunctionKt.addResource(request, path.getPicture());
                    // Each transfer percentage is reported about every 50 KiB
                    // (setProgressInterval) and becomes one onNext value for the observer.
                    request.setProgressListener(status -> emitter.onNext(status.getTransferPercentage()));
                    request.setProgressInterval(50 * 1024L);
                    obsClient.putObject(request);
                }
            } catch (ObsException e) {
                emitter.onError(e);
            }

        }).compose(RxUtils.applyObservableScheduler()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adds the upload to the presenter's tracked subscriptions.
                addSubscribe(d);
            }

            @Override
            public void onNext(Integer integer) {
                Message msg = new Message();
                msg.obj = integer;
                msg.what = 0;
                mHandler.sendMessage(msg);
                // A value of exactly 100 marks one picture finished. Message 1 is queued after the
                // progress message, so the 100% text is shown before the count advances.
                if (integer == 100) {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Message 2 resets the upload state on the handler's thread, while the progress is
                // hidden and the error text is shown here.
                mHandler.sendEmptyMessage(2);
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends story, petId, type 1 and urlList. Success posts a pet-detail refresh PetEvent. When
     * the server message contains the marker text, that message is also forwarded as a
     * CommunityEvent of type_addHot.
     */
    private void commitPet() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("story", content);
        jsonObject.addProperty("petId", id);
        jsonObject.addProperty("type", 1);
        if (urls.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            for (String str : urls) {
                jsonArray.add(str);
            }
            jsonObject.add("urlList", jsonArray);
        }
        addSubscribe(retrofitHelper.upPetContent(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                        mView.canUp(true);
                    }

                    @Override
                    public void onNext(RootBean bean) {
                        EventBus.getDefault().post(new PetEvent(PetEvent.TypeRefreshPetDetail));
                        mView.hideProgress();
                        mView.showMsg("发表成功!");
                        if(bean.getMsg().contains("热度值+")) {
                            EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_addHot,bean.getMsg()));
                        }
                        mView.showResult();
                    }
                }));
    }

}
