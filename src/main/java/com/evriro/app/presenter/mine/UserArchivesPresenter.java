/*
 * Loads and saves the signed-in user's profile. getUserInfo fetches it by the stored user id,
 * getTag fetches the tag list, and saveInfo sends the edited fields. saveInfo copies every edit
 * into presenter fields, then either uploads a new head image with ObsClient and calls commit when
 * the upload reaches 100 percent, or calls commit at once. commit reads those fields, so saveInfo
 * must set them before it runs. A successful save posts a UserEvent on the default EventBus and
 * finishes the view.
 */
package com.evriro.app.presenter.mine;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.mine.UserArchivesContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.model.bean.UserTagsBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UserArchivesPresenter extends RxPresenter<UserArchivesContract.View> implements UserArchivesContract.Presenter {

    RetrofitHelper retrofitHelper;
    SharedPreferencesUtil sharedPreferencesUtil;
    ObsClient obsClient;
    private OSS oss;

    /**
     * headUrl is the public address of the uploaded image. commit checks imgPath only for
     * emptiness, to decide whether headUrl is sent.
     */
    String headUrl;
    String imgPath;

    int sex;
    String nickName;
    String sign;
    String tags;
    String birthDay;

    int areaId;
    int schoolId;
    int student;

    @Inject
    public UserArchivesPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil, ObsClient obsClient) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.obsClient = obsClient;
    }

    @Override
    public void getUserInfo() {
        JsonObject object = new JsonObject();
        // The request body carries only the user id read from SharedPreferencesUtil.
        object.addProperty("id", sharedPreferencesUtil.getUserId());
        addSubscribe(retrofitHelper.fetchUserInfo(object).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult()).subscribeWith(new FkCommonSubscriber<RootBean<UserDataBean>>(mView) {
            @Override
            public void onNext(RootBean<UserDataBean> rootBean) {
                mView.showUserInfo(rootBean.getData());
            }
        }));
    }

    @Override
    public void getTag() {
        addSubscribe(retrofitHelper.fetchUserTags().compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<UserTagsBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<UserTagsBean>> rootBean) {
                        mView.showTag(rootBean.getData());
                    }
                }));
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // upload progress is not shown
            } else if (msg.what == 1) {
                commit();
            } else if (msg.what == 2) {
                mView.showMsg("图片保存失败");
                mView.hideProgress();
            }
        }
    };

    @Override
    public void saveInfo(String img, int sex, String nike, String sign, String labelIds, String birthDay, int cityId, int schoolId, int student) {
        this.sex = sex;
        this.nickName = nike;
        this.sign = sign;
        this.tags = labelIds;
        this.birthDay = birthDay;
        this.areaId = cityId;
        this.schoolId = schoolId;
        this.student = student;
        // Progress is shown before either branch. It is hidden by commit's response or error
        // handlers, or by initOBS's error handler.
        mView.showProgress();
        if (!TextUtils.isEmpty(img)) {
            // imgPath is a separate MD5 of the nickname and the time, while the uploaded object's
            // name comes from initOBS, so commit uses only the fact that imgPath is not empty.
            imgPath = SHA1Util.MD5(nike + "-" + System.currentTimeMillis()) + ".jpg";
            initOBS(img);
        } else {
            commit();
        }
    }

    @Override
    public void saveData() {

    }

    private void commit() {
        JsonObject object = new JsonObject();
        if (!TextUtils.isEmpty(imgPath)) {
            object.addProperty("headImgUrl", headUrl);
        }
        object.addProperty("sex", sex);
        object.addProperty("nickname", nickName);
        object.addProperty("sign", sign);
        object.addProperty("birthday", birthDay);
        object.addProperty("tagIds", tags);
        // A student value of 0 overwrites the stored area and school. For example, saveInfo with
        // cityId 12, schoolId 7 and student 0 sends areaId 0 and schoolId -1.
        if (student == 0) {
            areaId = 0;
            schoolId = -1;
        }
        object.addProperty("areaId", areaId);
        object.addProperty("schoolId", schoolId);
        addSubscribe(retrofitHelper.saveUserInfo(object).compose(RxUtils.applyScheduler()).subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
            @Override
            public void onNext(RootBean rootBean) {
                if (rootBean.getCode() == 200) {
                    mView.showMsg("保存成功!");
                    mView.hideProgress();
                    // The event reaches subscribers on the default EventBus before the view
                    // finishes.
                    EventBus.getDefault().post(new UserEvent(1));
                    mView.finish();
                } else {
                    mView.showMsg(rootBean.getMsg());
                }
                // hideProgress runs after both branches, so a non-200 code also clears the
                // progress display.
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs FkCommonSubscriber's own error handling before the progress
                // is hidden.
                super.onError(t);
                mView.hideProgress();
            }
        }));
    }

    private void initOBS(String image) {
        // The object key is an MD5 of the local image path plus the current time, so the same file
        // uploaded twice gets a new key each time.
        String fileName = SHA1Util.MD5(image + "-" + System.currentTimeMillis());
        headUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.HEAD_IMG_PATH + fileName + ".jpg";
        Observable.create((ObservableEmitter<Integer> e) -> {
            try {
                PutObjectRequest request = new PutObjectRequest(Constants.BUCKET, Constants.HEAD_IMG_PATH + fileName + ".jpg");
                TopLevelFunctionKt.addResource(request, image);
                request.setProgressListener(status -> e.onNext(status.getTransferPercentage()));
                // Progress is reported every 1024 * 100 = 102400 bytes, but only the 100 percent
                // value is acted on.
                request.setProgressInterval(1024 * 100);
                obsClient.putObject(request);
            } catch (ObsException obsException) {
                obsException.printStackTrace();
                e.onError(obsException);
            } catch (Exception ex) {
                ex.printStackTrace();
                e.onError(ex);
            }

        }).compose(RxUtils.applyObservableScheduler()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(Integer percentage) {
                // commit is called straight from the observer, not through mHandler, on whatever
                // thread applyObservableScheduler delivers to.
                if (percentage.intValue() == 100) {
                    commit();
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

    @Override
    public void initOSS() {
    }
}
