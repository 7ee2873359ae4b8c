/*
 * Drives the video details screen: each method builds a small Gson JsonObject request body, calls
 * one RetrofitHelper endpoint, composes the RxUtils transformers and passes the payload to the
 * view in onNext. Every subscription is registered through RxPresenter's addSubscribe, including
 * the plain Observer in downLoadXml, which does it from onSubscribe. The only state kept between
 * calls is the downLoadDanmaku flag. After the first successful write to Constants.DANMUPATH, that
 * flag lets downLoadJson skip the barrage download. Caching a video takes two steps: the server
 * first supplies the download URL, and the caller's url is used only to name the local file before
 * the task is queued with CacheVideoUtils.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.common.VideoDetailsContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.model.bean.VideoDownLoad;
import com.evriro.app.model.db.CacheVideo;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.CacheVideoUtils;
import com.evriro.app.utils.FileUtil;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailsPresenter extends RxPresenter<VideoDetailsContract.View> implements
        VideoDetailsContract.Presenter {

    /**
     * Set once by the injected constructor and used to send every request in this class.
     */
    RetrofitHelper retrofitHelper;
    /**
     * Only read in getChannel, where it supplies the user id instead of the caller.
     */
    SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Assigned by field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    RealmHelper realmHelper;

    /**
     * Becomes true only after a barrage download is written successfully and is never reset here,
     * so for the life of this presenter later downLoadJson calls just re-show the danmaku without
     * another request, whatever videoId they pass.
     */
    boolean downLoadDanmaku = false;
    @Inject
    public VideoDetailsPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void getVideoInfo(int videoId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",videoId);
        addSubscribe(retrofitHelper.fetchVideoInfo(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean.EntityListBean> video) {
                        // The view receives the data payload of the RootBean, not the wrapper.
                        mView.showVideoInfo(video.getData());
                    }
                }));
    }

    @Override
    @Deprecated
    public void downLoadXml(int videoId) {
        Observable<ResponseBody> body = retrofitHelper.downloadXML("https://danmu-source.example/danmu/comments.xml");
        // The body is written to Constants.DANMUPATH inside the stream, so the file is in place
        // before onComplete asks the view to show the danmaku.
        body.compose(RxUtils.applyObservableScheduler())
                .map(responseBody -> FileUtil.writeFileToSDCard(responseBody, Constants.DANMUPATH))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here gives this plain Observer the same
                        // tracking that addSubscribe gives the subscriber-based calls elsewhere.
                        VideoDetailsPresenter.this.addSubscribe(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Guards against a null view when the download completes.
                        if (mView != null){
                            mView.showDanmu();
                        }
                    }
                });
    }

    @Override
    public void downLoadJson(int videoId) {
        // A recorded earlier success skips the network entirely and re-shows what is already on
        // disk.
        if (downLoadDanmaku){
            mView.showDanmu();
        }else {
            // The response body is written to Constants.DANMUPATH inside the stream, and onNext
            // receives the boolean returned by FileUtil.writeFileToSDCard.
            addSubscribe(retrofitHelper.downLoadBarrage(videoId)
                    .map(body -> FileUtil.writeFileToSDCard(body,Constants.DANMUPATH))
                    .compose(RxUtils.applyScheduler())
                    .subscribeWith(new FkCommonSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false write leaves the flag unset and does not notify the view, so
                            // the next call tries the download again.
                            if (!aBoolean) {
                                return;
                            }
                            downLoadDanmaku = true;
                            if (mView != null){
                                mView.showDanmu();
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    }));
        }
    }

    @Override
    public void reports(int id, String content) {
        // The request names the reported entity by id, with a fixed entityType of 2 and the user's
        // text; on success the view shows a fixed confirmation message.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId",id);
        jsonObject.addProperty("entityType",2);
        jsonObject.addProperty("content",content);
        addSubscribe(retrofitHelper.reports(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.showMsg("举报成功！");
                    }
                }));
    }

    @Override
    public void deleteVideo(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("videoId",id);
        addSubscribe(retrofitHelper.deleteVideo(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // The message and the UserEvent(1) post both happen before finish closes
                        // the screen, so subscribers on the default EventBus hear of the deletion
                        // even though this view goes away.
                        mView.showMsg("删除成功！");
                        EventBus.getDefault().post(new UserEvent(1));
                        mView.finish();
                    }
                }));

    }

    @Override
    public void getChannel(int page) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page",page);
        jsonObject.addProperty("userId",sharedPreferencesUtil.getUserId());
        addSubscribe(retrofitHelper.fetchChannel(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Channel>>() {
                    @Override
                    public void onNext(RootBean<Channel> channelRootBean) {
                        // The requested page is passed back with the channel data so the view can
                        // tell which page the result belongs to.
                        mView.showCollect(channelRootBean.getData(),page);
                    }

                }));
    }

    @Override
    public void addChannelVideo(int channelId, int videoId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("channelId",channelId);
        jsonObject.addProperty("videoId",videoId);
        addSubscribe(retrofitHelper.insertChannelVideo(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // The message shown comes from the server response, and onCollected
                        // follows it.
                        mView.showMsg(rootBean.getMsg());
                        mView.onCollected();
                    }
                }));
    }

    @Override
    public void cacheVideo(int id, String url, String title, String imgUrl) {
        // The progress indicator opened here is closed in onNext or in onError, whichever arrives.
        mView.showProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("videoId",id);
        addSubscribe(retrofitHelper.fetchVideoUrl(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoDownLoad>>() {
                    @Override
                    public void onNext(RootBean<VideoDownLoad> videoDownLoadRootBean) {
                        mView.dismissProgress();
                        CacheVideo cacheVideo = new CacheVideo();
                        cacheVideo.setId(id);
                        // The stored URL is the server's download URL; the url argument only
                        // supplies the local file name.
                        cacheVideo.setUrl(videoDownLoadRootBean.getData().getDownloadUrl());
                        cacheVideo.setThumbUrl(imgUrl);
                        // Each task starts at zero progress, is stamped with the current time in
                        // milliseconds and is saved under Constants.PATH_CACHE_VIDEO before it is
                        // queued.
                        cacheVideo.setCacheProgress(0);
                        cacheVideo.setTitle(title);
                        cacheVideo.setDir(Constants.PATH_CACHE_VIDEO);
                        cacheVideo.setFileName(getFileName(url));
                        cacheVideo.setCacheTime(System.currentTimeMillis());
                        CacheVideoUtils.get().addTask(cacheVideo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissProgress();
                    }
                }));
    }

    // Last path segment of the url, without the query string
    private String getFileName(String url) {
        int end = url.lastIndexOf("?");
        // With no query string the name runs to the end of the url.
        if (end < 0) {
            end = url.length();
        }
        // Example: for a/b/clip.mp4?t=1 the last '?' is at index 12, so end is 12; the last '/' is
        // at 3, so the result is substring(4, 12) = clip.mp4. With no '/' the start becomes 0.
        return url.substring(url.lastIndexOf("/") + 1, end);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
