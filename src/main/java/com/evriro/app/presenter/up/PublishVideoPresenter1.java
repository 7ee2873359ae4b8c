/*
 * Drives a video-publishing screen. It loads category and event lists for the view, uploads a
 * cover image and a video file to an object-storage bucket, and then registers the uploaded URLs
 * with the backend. Callers set entityId, type and the talent flags before starting. upToOSS
 * stores the form fields in presenter state, and initOBS derives the two public URLs and uploads
 * both files. When the video's progress reaches 100, type picks upToFk, upCommunity or upPet, each
 * posting a JSON body built from that shared state. Results go back to the view and are broadcast
 * as EventBus events, and cancelTask stops a running upload.
 */
package com.evriro.app.presenter.up;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.MyApp;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.up.PublishVideoContract1;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.eventbus.PetEvent;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.EventsBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UpVideoBean;
import com.evriro.app.ui.up.PublishVideoActivity1;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PublishVideoPresenter1 extends RxPresenter<PublishVideoContract1.View>
        implements PublishVideoContract1.Presenter {
    Activity activity;
    RetrofitHelper retrofitHelper;
    ObsClient obsClient;
    private OSS oss;
    /**
     * These hold the public URLs of the uploaded video and cover, set by initOBS; they replace the
     * local file paths passed to upToOSS and are what every submit body sends.
     */
    private String videoUrl;
    private String imgUrl;
    private String story;
    private String videoTitle;
    /**
     * Starts empty and is replaced by the caller's list in upToOSS; the request builders add a
     * label array only when it has entries.
     */
    private List<String> tags = new ArrayList<>();
    private int classifyId;
    private boolean videosNew;
    private int caid;
    /**
     * isTalent adds state "1" to the upToFk body; withAuth makes addVideo chain saveTalentAuth
     * before sharing.
     */
    boolean isTalent;
    boolean withAuth;

    @Inject
    public PublishVideoPresenter1(Activity activity, RetrofitHelper retrofitHelper, ObsClient obsClient) {
        this.activity = activity;
        this.retrofitHelper = retrofitHelper;
        this.obsClient = obsClient;
    }

    /**
     * entityId is sent as bbsId for community posts and as petId for pet posts; type selects which
     * of the three submit paths runs after the upload.
     */
    int entityId;
    int type;

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTalent(boolean talent, boolean withAuth) {
        isTalent = talent;
        this.withAuth = withAuth;
    }

    @Override
    public void getClassify() {
        mView.showProgress();
        // On success the categories go to showClassify; on failure the base subscriber's handling
        // runs first. Progress is hidden on both paths.
        addSubscribe(retrofitHelper.fetchClassify()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ClassifyBean>>(mView) {
                    @Override
                    public void onNext(RootBean<ClassifyBean> bean) {
                        mView.showClassify(bean.getData());
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void getClassifyDetail(int parentId) {
        mView.showProgress();
        JsonObject object = new JsonObject();
        object.addProperty("parentId", parentId);
        // Same flow as getClassify, but for the children of parentId, sent as the JSON body
        // {"parentId": n}; here the result handler is composed before the scheduler.
        addSubscribe(retrofitHelper.fetchClassifyDetail(object)
                .compose(RxUtils.handleFKResult())
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean<ClassifyBean>>(mView) {
                    @Override
                    public void onNext(RootBean<ClassifyBean> bean) {
                        mView.showClassify(bean.getData());
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void getEvents() {
        mView.showProgress();
        addSubscribe(retrofitHelper.fetchEvents()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<EventsBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<EventsBean>> bean) {
                        mView.showEvents(bean.getData());
                        mView.hideProgress();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the view still receives a call, with null, so showEvents must
                        // accept a missing list.
                        mView.showEvents(null);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void initOSS() {
    }

    /**
     * Only stores the form fields; the two local paths are not stored here but passed straight to
     * initOBS. The fields must be set before the upload starts because the submit step reads them
     * only after it finishes.
     */
    @Override
    public void upToOSS(String videoUrl, String videoTitle, String imgUrl,
                        String story, List<String> tags, int classifyId, boolean videosNew, int caid) {
        this.story = story;
        this.videoTitle = videoTitle;
        this.tags = tags;
        this.classifyId = classifyId;
        this.videosNew = videosNew;
        this.caid = caid;


        initOBS(videoUrl, imgUrl);
    }

    public void upToOBS(String videoUrl, String videoTitle, String imgUrl,
                        String story, List<String> tags, int classifyId, boolean videosNew, int caid) {

    }

    @Override
    public void cancelTask() {
        // Either handle can be null when no upload has been started, hence the separate checks.
        if (task != null) {
            task.cancel();
        }
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
    }

    /**
     * Builds the body for the normal video endpoint; story and videoLabel are left out when empty,
     * and userId is added only when videosNew is set, which also picks addVideoNew over addVideo.
     * Example: tags ["a","b"], classifyId 3, videosNew false, isTalent true gives videoUrl,
     * imgUrl, videoTitle, videoLabel ["a","b"], typeId 3 and state "1", sent through addVideo.
     */
    private void upToFk() {
        JsonObject object = new JsonObject();
        object.addProperty("videoUrl", videoUrl);
        object.addProperty("imgUrl", imgUrl);
        if (!TextUtils.isEmpty(story))
            object.addProperty("story", story);
        object.addProperty("videoTitle", videoTitle);
        if (tags.size() > 0) {
            JsonArray array = new JsonArray();
            for (String tag : tags) {
                array.add(tag);
            }
            object.add("videoLabel", array);
        }
        object.addProperty("typeId", classifyId);
        if (videosNew) {
            object.addProperty("userId", MyApp.getAppComponent().shared().getUserId());
        }
        if (isTalent)
            object.addProperty("state", "1");
        mView.showProgress();
        if (videosNew) {
            addVideoNew(object);
        } else {
            addVideo(object);
        }
    }

    /**
     * On success it shows a message, posts UserEvent codes 1 and 103 and closes the screen; unlike
     * addVideo it does not share the new video.
     */
    private void addVideoNew(JsonObject object) {
        addSubscribe(retrofitHelper.addVideoNew(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.hideProgress();
                        mView.showMsg("上传成功");
                        EventBus.getDefault().post(new UserEvent(1));
                        EventBus.getDefault().post(new UserEvent(103));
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
     * On success, when withAuth is set, it hands the new video to saveTalentAuth, which does the
     * sharing and keeps progress visible meanwhile; otherwise it shares the video id at once.
     */
    private void addVideo(JsonObject object) {
        addSubscribe(retrofitHelper.addVideo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UpVideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UpVideoBean> bean) {
                        if (withAuth) {
                            saveTalentAuth(bean.getData());
                        } else {
                            mView.shareVideo(bean.getData().getId());
                            mView.hideProgress();
                            EventBus.getDefault().post(new UserEvent(1));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * Registers the uploaded video id with the talent-auth endpoint. The ApiException override
     * repeats the success steps (share, hide progress, post UserEvent(1)), so a failed auth save
     * still leads to sharing. This subscriber is built without the view, unlike the others.
     */
    private void saveTalentAuth(UpVideoBean data) {
        JsonObject object = new JsonObject();
        object.addProperty("videoId", data.getId());
        addSubscribe(retrofitHelper.saveTalentAuthTask(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        mView.shareVideo(data.getId());
                        mView.hideProgress();
                        EventBus.getDefault().post(new UserEvent(1));

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.shareVideo(data.getId());
                        mView.hideProgress();
                        EventBus.getDefault().post(new UserEvent(1));
                    }
                }));
    }

    /**
     * Cancelled by cancelTask when set.
     */
    OSSAsyncTask task;
    private Disposable uploadDisposable;
    /**
     * Dispatches on message.what: 0 shows progress from the currentSize and totalSize ints in the
     * message bundle, 1 submits through upToFk, and 2 shows a failure message and hides progress.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(message -> {
        if (message.what == 0) {
            int currentSize = message.getData().getInt("currentSize");
            int totalSize = message.getData().getInt("totalSize");
            mView.showUpProgress(totalSize, currentSize);
        } else if (message.what == 1) {
            upToFk();
        } else if (message.what == 2) {
            mView.showMsg("视频上传失败");
            mView.hideProgress();
        }
        return false;
    });

    private void initOBS(String videoUrl, String imgUrl) {
        // The object name is SHA1Util.MD5 of the title plus the current millis, so two uploads of
        // the same title get different keys. For example, title "cat" at millis 12345 hashes the
        // input "cat-12345". The video and the cover share this name and differ only in path
        // prefix and extension.
        String videoName = videoTitle + "-" + System.currentTimeMillis();
        String fileName = SHA1Util.MD5(videoName);
        // The URL is the bucket host plus the object path. The put requests below use the same
        // path + fileName + extension as their keys, so URL and key must change together.
        this.videoUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/"
                + Constants.VIDEO_PATH + fileName + ".mp4";
        this.imgUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/"
                + Constants.VIDEO_IMG_PATH + fileName + ".jpg";
        // Uploads the cover first, then the video, emitting the video's upload percentage
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // Both putObject calls block, and the cover goes first, so a failing cover upload
            // stops before the video starts. Only ObsException is forwarded to onError.
            try {
                PutObjectRequest imgRequest = new PutObjectRequest(Constants.BUCKET,
                        Constants.VIDEO_IMG_PATH + fileName + ".jpg");
                imgRequest.setFile(new File(imgUrl));
                obsClient.putObject(imgRequest);

                PutObjectRequest request = new PutObjectRequest(Constants.BUCKET,
                        Constants.VIDEO_PATH + fileName + ".mp4");
                request.setFile(new File(videoUrl));
                request.setProgressListener(status -> {
                    // 获取上传进度百分比
                    emitter.onNext(status.getTransferPercentage());
                });
                // Progress callbacks fire about every 1 MiB (1024 * 1024 = 1,048,576 bytes)
                // transferred.
                request.setProgressInterval(1024 * 1024L);
                obsClient.putObject(request);
            } catch (ObsException e) {
                emitter.onError(e);
            }
        }).compose(RxUtils.applyObservableScheduler())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancelTask can dispose of the upload, and also registered with
                        // the presenter's subscriptions.
                        uploadDisposable = d;
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        mView.showUpProgress(integer);
                        // Submission is triggered by the progress value 100, not by onComplete; a
                        // type matching none of the three constants skips submission.
                        if (integer == 100) {
                            if (type == PublishVideoActivity1.TypeNormal) {
                                upToFk();
                            } else if (type == PublishVideoActivity1.TypeCommunity) {
                                upCommunity();
                            } else if (type == PublishVideoActivity1.TypePet) {
                                upPet();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the video as community content under bbsId entityId, with the URL in a one-element
     * urlList and a fixed type 2; labels go under labelList rather than videoLabel. text always
     * carries story, even when the optional story key was skipped because it was empty.
     */
    private void upCommunity() {
        JsonObject object = new JsonObject();
        object.addProperty("bbsId", entityId);
        JsonArray array = new JsonArray();
        array.add(videoUrl);
        object.add("urlList", array);
        object.addProperty("imgUrl", imgUrl);
        if (!TextUtils.isEmpty(story)) {
            object.addProperty("story", story);
        }
        object.addProperty("text", story);
        object.addProperty("videoTitle", videoTitle);
        object.addProperty("type", 2);

        if (tags.size() > 0) {
            JsonArray array1 = new JsonArray();
            for (String tag : tags) {
                array1.add(tag);
            }
            object.add("labelList", array1);
        }
        object.addProperty("typeId", classifyId);
        addSubscribe(retrofitHelper.addCommunityContent(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UpVideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UpVideoBean> bean) {
                        // Shows the server's message, shares the new id, and asks listeners to
                        // refresh community data and user data; the screen stays open.
                        mView.showMsg(bean.getMsg());
                        mView.shareVideo(bean.getData().getId());
                        mView.hideProgress();
                        EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_refresh_community));
                        EventBus.getDefault().post(new UserEvent(1));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * Same body layout as upCommunity, keyed by petId and without text; on success it closes the
     * screen.
     */
    private void upPet() {
        JsonObject object = new JsonObject();
        object.addProperty("petId", entityId);
        JsonArray array = new JsonArray();
        array.add(videoUrl);
        object.add("urlList", array);
        object.addProperty("imgUrl", imgUrl);
        if (!TextUtils.isEmpty(story)) {
            object.addProperty("story", story);
        }
        object.addProperty("videoTitle", videoTitle);
        object.addProperty("type", 2);

        if (tags.size() > 0) {
            JsonArray array1 = new JsonArray();
            for (String tag : tags) {
                array1.add(tag);
            }
            object.add("labelList", array1);
        }
        object.addProperty("typeId", classifyId);
        addSubscribe(retrofitHelper.upPetContent(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.hideProgress();
                        mView.showMsg(bean.getMsg());
                        // When the server message contains "热度值+", it is forwarded in a
                        // CommunityEvent of type addHot before the pet detail and user refresh
                        // events are posted.
                        if (bean.getMsg().contains("热度值+")) {
                            EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_addHot, bean.getMsg()));
                        }
                        EventBus.getDefault().post(new PetEvent(PetEvent.TypeRefreshPetDetail));
                        EventBus.getDefault().post(new UserEvent(1));
                        mView.finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideProgress();
                    }
                }));

    }
}
