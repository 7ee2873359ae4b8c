/*
 * Drives the upload screen: it loads category and event lists for the view, uploads media files to
 * an OBS bucket through ObsClient, then submits the resulting public URLs with the caller's JSON
 * form to the backend. Video uploads send the thumbnail first, then the video, and submit when the
 * video's progress reaches 100 percent. Image uploads record every target URL up front and post
 * per-file progress to a Handler, which submits once its finished count matches the URL list.
 * commit sends the form and, when withAuth was set beforehand, chains saveTalentAuth with the
 * created video's id before sharing it.
 */
package com.evriro.app.presenter.up;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.up.UpContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.EventsBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UpVideoBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UpPresenter extends RxPresenter<UpContract.View> implements UpContract.Presenter {

    RetrofitHelper retrofitHelper;
    /**
     * Target URLs of the current image batch; filled on the upload thread before any upload
     * starts, then read and cleared by mHandler after the batch commits or fails.
     */
    List<String> urls = new ArrayList<>();
    ObsClient obsClient;
    /**
     * Number of images in the current batch whose upload has reached 100 percent; changed only
     * inside mHandler.
     */
    int upCount;

    /**
     * Form for the pending image post, kept in a field because the Handler, not putToOBS, adds the
     * URLs and submits it.
     */
    JsonObject jsonObjectImage;
    /**
     * Read by commit: when true the created video is first registered through saveTalentAuth
     * before it is shared, so it must be set before the upload starts.
     */
    boolean withAuth;

    public void setWithAuth(boolean withAuth) {
        this.withAuth = withAuth;
    }

    @Inject
    public UpPresenter(RetrofitHelper retrofitHelper, ObsClient obsClient) {
        this.retrofitHelper = retrofitHelper;
        this.obsClient = obsClient;
    }

    /**
     * 获取类型
     */
    @Override
    public void getClassify() {
        mView.showProgress("");
        addSubscribe(retrofitHelper.fetchUpClassify().compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(new Function<RootBean<ClassifyBean>, List<ClassifyBean.EntityListBean>>() {
                    @Override
                    public List<ClassifyBean.EntityListBean> apply(RootBean<ClassifyBean> classifyBeanRootBean) throws Exception {
                        // Flattens the two-level category tree into the children only; e.g. two
                        // top-level entries with 3 and 2 children give a list of 5, and the
                        // top-level entries themselves are dropped.
                        List<ClassifyBean.EntityListBean> entityListBeans = new ArrayList<>();
                        for (int i = 0; i < classifyBeanRootBean.getData().getEntityList().size(); i++) {
                            entityListBeans.addAll(classifyBeanRootBean.getData().getEntityList().get(i).getChildrenList());
                        }
                        return entityListBeans;
                    }
                })
                .subscribeWith(new FkCommonSubscriber<List<ClassifyBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(List<ClassifyBean.EntityListBean> entityListBeans) {
                        mView.showClassify(entityListBeans);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The progress shown at the start is hidden on failure as well as on
                        // success.
                        super.onError(t);
                        mView.hideProgress();
                    }
                })
        );
    }

    @Override
    public void getEvent() {
        addSubscribe(retrofitHelper.fetchEvents()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<EventsBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<EventsBean>> listRootBean) {
                        mView.showEvent(listRootBean.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed request still calls showEvent, with null, so the view gets an
                        // answer either way.
                        mView.showEvent(null);
                    }
                })
        );
    }

    @Override
    public void upVideo(JsonObject jsonObject, String video, String img, String name) {
        // Only reorders the arguments for the private overload.
        upVideo(video, img, name, jsonObject);
    }

    @Override
    public void upImage(JsonObject jsonObject, List<LocalMedia> localMedias) {
        this.jsonObjectImage = jsonObject;
        putToOBS(localMedias);
    }

    private void upVideo(String video, String img, String name, final JsonObject jsonObject) {
        // One hash serves both objects, so video and thumbnail share a base name; base b gives
        // VIDEO_PATH + b + ".mp4" and VIDEO_IMG_PATH + b + ".jpg", and the timestamp makes
        // repeated uploads of one name differ.
        String fileName = SHA1Util.MD5(name + "-" + System.currentTimeMillis());
        // Public URLs are built from bucket, endpoint and object key before anything is uploaded;
        // they must stay in step with the keys used in the requests below.
        String videoUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.VIDEO_PATH + fileName + ".mp4";
        String imgUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.VIDEO_IMG_PATH + fileName + ".jpg";
        Observable.create((ObservableOnSubscribe<ProgressStatus>) emitter -> {
            try {
                // The thumbnail is uploaded first without a progress listener, so the view sees
                // progress only for the video.
                PutObjectRequest request = new PutObjectRequest(Constants.BUCKET, Constants.VIDEO_IMG_PATH + fileName + ".jpg");
                TopLevelFunctionKt.addResource(request, img);
                obsClient.putObject(request);
                PutObjectRequest request2 = new PutObjectRequest(Constants.BUCKET, Constants.VIDEO_PATH + fileName + ".mp4");
                TopLevelFunctionKt.addResource(request2, video);
                request2.setProgressListener(new ProgressListener() {
                    @Override
                    public void progressChanged(ProgressStatus status) {
                        emitter.onNext(status);
                    }
                });
                // Progress is reported every 1 MiB of video transferred.
                request2.setProgressInterval((long) 1024 * 1024);
                obsClient.putObject(request2);
            } catch (ObsException e) {
                emitter.onError(e);
            }
        })
                .compose(RxUtils.applyObservableScheduler())
                .subscribe(new io.reactivex.Observer<ProgressStatus>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to addSubscribe, the same method the Retrofit chains
                        // use.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(ProgressStatus progressStatus) {
                        mView.shoVideoUpState(progressStatus);
                        // The form is submitted from the progress callback when the video reaches
                        // 100 percent, not from onComplete; it gets the video URL as a one-element
                        // listVideoUrl array and the thumbnail URL as imgUrl.
                        if (progressStatus.getTransferPercentage() == 100) {
                            JsonArray jsonArray = new JsonArray();
                            jsonArray.add(videoUrl);
                            jsonObject.add("listVideoUrl", jsonArray);
                            jsonObject.addProperty("imgUrl", imgUrl);
                            commit(jsonObject);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ObsException from either upload ends here; its message is shown and
                        // progress hidden.
                        e.printStackTrace();
                        mView.showMsg(e.getMessage());
                        mView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * 图片保存到OBS
     */
    private void putToOBS(List<LocalMedia> localMedias) {
        // Size and orientation come only from the first item, so the list needs at least one
        // entry; orientation is 1 when width <= height, e.g. 1080x1920 gives 1 and 1920x1080 gives
        // 0.
        jsonObjectImage.addProperty("imgWidth", localMedias.get(0).getWidth());
        jsonObjectImage.addProperty("imgHeight", localMedias.get(0).getHeight());
        jsonObjectImage.addProperty("imgOrientation", localMedias.get(0).getWidth() <= localMedias.get(0).getHeight() ? 1 : 0);
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            try {
                List<String> names = new ArrayList<>();
                for (LocalMedia image : localMedias) {
                    // An item with an empty real path ends the list, so later items are not
                    // uploaded either.
                    if (TextUtils.isEmpty(image.getRealPath())) break;
                    // The key hashes the LocalMedia's string form plus the current time.
                    names.add(SHA1Util.MD5(image + "-" + System.currentTimeMillis()) + ".jpg");
                    // Every URL is recorded before the first upload starts; the handler commits
                    // once the finished count equals this list's size.
                    urls.add("https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.COMMUNITY_IMG_PATH + names.get(names.size() - 1));
                }
                // Images are uploaded one after another on the same thread, so progress events
                // arrive image by image in order.
                for (int i = 0; i < names.size(); i++) {
                    LocalMedia image = localMedias.get(i);
                    String name = names.get(i);
                    Log.e(getClass().getSimpleName(), "----- " + urls.get(i));
                    Log.e(getClass().getSimpleName(), "----- " + image.getRealPath());
                    PutObjectRequest request = new PutObjectRequest(Constants.BUCKET, Constants.COMMUNITY_IMG_PATH + name);
                    TopLevelFunctionKt.addResource(request, image.getPath());
                    request.setProgressListener(new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressStatus status) {
                            emitter.onNext(status.getTransferPercentage());
                        }
                    });
                    // Progress is reported every 50 KiB of each image.
                    request.setProgressInterval((long) 50 * 1024);
                    obsClient.putObject(request);
                }
            } catch (ObsException e) {
                emitter.onError(e);
            }
        })
                .compose(RxUtils.applyObservableScheduler())
                .subscribe(new io.reactivex.Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Message 0 carries the percentage of the image in flight; when it hits
                        // 100, message 1 is sent after it, so the Handler shows the final
                        // percentage before counting the image as done.
                        Message message = new Message();
                        message.obj = integer;
                        message.what = 0;
                        mHandler.sendMessage(message);
                        if (integer == 100) {
                            mHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Message 2 makes the Handler reset the batch state; hiding progress and
                        // showing the error happen here directly.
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
     * Built with the no-argument constructor during presenter construction, so it runs on the
     * looper of the thread that creates the presenter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count = (int) msg.obj;
                // upCount + 1 is the one-based number of the image being uploaded, e.g. after two
                // images finish the text names image 3.
                mView.showProgress("正在上传第" + (upCount + 1) + "张图片 " + count + "%");
            } else if (msg.what == 1) {
                upCount++;
                // Commits when the finished count equals the number of recorded URLs; with 3
                // images the third 100 message brings upCount to 3 and triggers the submit.
                if (upCount == urls.size()) {
                    mView.showProgress("正在提交数据...");
                    if (urls.size() > 0) {
                        JsonArray jsonArray = new JsonArray();
                        for (String url : urls) {
                            jsonArray.add(url);
                        }
                        // The first image's URL doubles as the cover imgUrl, while all URLs go
                        // into listVideoUrl.
                        jsonObjectImage.addProperty("imgUrl", urls.get(0));
                        jsonObjectImage.add("listVideoUrl", jsonArray);
                        commit(jsonObjectImage);
                    }
                    // Batch state is cleared so the next upImage starts from empty.
                    urls.clear();
                    upCount = 0;
                }
            } else if (msg.what == 2) {
                // On failure the OBS client is replaced with a new one built from Constants, batch
                // state is reset and the view is allowed to upload again.
                obsClient = new ObsClient(Constants.ACCESS_KEY, Constants.SECRET_ACCESS_KEY, Constants.END_POINT);
                urls.clear();
                upCount = 0;
                mView.canUp(true);
                mView.showMsg("图片保存失败");
            }
        }
    };

    /**
     * 提交动态
     */
    private void commit(JsonObject jsonObjectImage) {
        addSubscribe(retrofitHelper.addVideo(jsonObjectImage)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UpVideoBean>>(mView) {

                    @Override
                    public void onNext(RootBean<UpVideoBean> videoBeanRootBean) {
                        // Both paths post UserEvent(1), but only the non-auth path also posts the
                        // contributionVideo event.
                        if (withAuth) {
                            saveTalentAuth(videoBeanRootBean.getData());
                        } else {
                            mView.shareVideo(videoBeanRootBean.getData());
                            mView.hideProgress();
                            EventBus.getDefault().post(new UserEvent(1));
                            EventBus.getDefault().post(new UserEvent(UserEvent.contributionVideo));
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
     * Registers the video by the id returned from addVideo; whether that succeeds or fails with an
     * ApiException, the view still shares the video, hides progress and gets UserEvent(1).
     */
    private void saveTalentAuth(UpVideoBean videoBean) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("videoId", videoBean.getId());
        addSubscribe(retrofitHelper.saveTalentAuthTask(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> rootBean) {
                        mView.shareVideo(videoBean);
                        mView.hideProgress();
                        EventBus.getDefault().post(new UserEvent(1));

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        mView.shareVideo(videoBean);
                        mView.hideProgress();
                        EventBus.getDefault().post(new UserEvent(1));
                    }
                }));
    }
}
