/*
 * Presenter for publishing a video: it loads category and event lists for the view and posts the
 * finished video's metadata to the server. Each network request passes through
 * RxUtils.applyScheduler and handleFKResult and is registered with addSubscribe, and both onNext
 * and onError hide the progress indicator. upToFk reads videoUrl, imgUrl, story, videoTitle, tags
 * and classifyList, so these must be filled before it runs. It is reached from the Handler when a
 * message with what == 1 arrives, while what == 0 forwards byte counts and what == 2 reports a
 * failure.
 */
package com.evriro.app.presenter.up;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.up.PublishVideoContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.EventsBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UpVideoBean;
import com.evriro.app.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PublishVideoPresenter extends RxPresenter<PublishVideoContract.View> implements PublishVideoContract.Presenter {

    RetrofitHelper retrofitHelper;
    OSSAsyncTask task;
    Activity activity;
    private OSS oss;
    private String videoUrl;//上传后的视频地址
    private String imgUrl;//上传后的封面地址
    private String story;//视频故事
    private String videoTitle;//视频标题
    /**
     * The list starts empty rather than null, so the size checks in upToFk work before any tags
     * are set.
     */
    private List<String> tags = new ArrayList<>();//视频标签
    /**
     * Category ids; upToFk sends a single id as typeId and several ids as typeIds.
     */
    private List<Integer> classifyList = new ArrayList<>();

    @Inject
    public PublishVideoPresenter(Activity activity, RetrofitHelper retrofitHelper) {
        this.activity = activity;
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void initOSS() {
    }

    @Override
    public void upToOSS(String videoPath, String imgPath, String videoTitle, String story, List<String> tags, List<Integer> classifyList) {
    }

    @Override
    public void getClassify() {
        mView.showProgress();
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
                    public void onError(Throwable e) {
                        // FkCommonSubscriber handles the error first, and then the progress
                        // indicator is hidden so it does not stay on screen.
                        super.onError(e);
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void cancelTask() {
        // task may be null, so cancel is called only when a task is held.
        if (task != null)
            task.cancel();
    }

    /**
     * 上传分享信息
     */
    private void upToFk() {
        JsonObject object = new JsonObject();
        object.addProperty("videoUrl", videoUrl);
        object.addProperty("imgUrl", imgUrl);
        // story is optional and is left out of the JSON when it is null or empty; videoUrl, imgUrl
        // and videoTitle are always added.
        if (!TextUtils.isEmpty(story))
            object.addProperty("story", story);
        object.addProperty("videoTitle", videoTitle);
        // Tags are sent as a JSON array under videoLabel, and only when at least one tag exists.
        if (tags.size() > 0) {
            JsonArray array = new JsonArray();
            for (String tag : tags) {
                array.add(tag);
            }
            object.add("videoLabel", array);
        }
        if (classifyList.size() > 1) {
            // Several ids are sent as one string: [3, 7] prints as "[3, 7]" and becomes "3, 7"
            // once the brackets are stripped, with the space after the comma kept.
            object.addProperty("typeIds", classifyList.toString().replace("[", "")
                    .replace("]", ""));
        } else {
            // A single id is sent as a number under typeId; classifyList must hold at least one id
            // here, because get(0) throws on an empty list.
            object.addProperty("typeId", classifyList.get(0));
        }
        mView.showProgress();
        addSubscribe(retrofitHelper.addVideo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UpVideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UpVideoBean> bean) {
                        // The server's id for the new video goes to the view for sharing, and then
                        // a UserEvent(1) is posted on the default EventBus for other listeners.
                        mView.shareVideo(bean.getData().getId());
                        mView.hideProgress();
                        EventBus.getDefault().post(new UserEvent(1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * The Handler is created with no Looper argument, so it binds to the looper of the thread that
     * constructs the presenter, and handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Progress messages carry byte counts in their Bundle under currentSize and
                // totalSize, and the view receives the total first.
                int currentSize = msg.getData().getInt("currentSize");
                int totalSize = msg.getData().getInt("totalSize");
                mView.showUpProgress(totalSize, currentSize);
            } else if (msg.what == 1) {
                upToFk();
            } else if (msg.what == 2) {
                // A failure shows a fixed message saying the video upload failed and hides the
                // progress indicator.
                mView.showMsg("视频上传失败");
                mView.hideProgress();
            }
        }
    };

}
