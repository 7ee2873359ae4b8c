/*
 * Submits a student's authentication (name, school, grade and an ID-card image URL) and loads the
 * current authentication state. commit stores the form fields in the presenter, then either posts
 * them at once when the image is unchanged or first uploads the local image with ObsClient. Upload
 * progress travels from the RxJava observer to mHandler as messages, and the handler sends the
 * form once the upload reports 100 percent. The stored fields and imageUrl are shared state:
 * upToFk reads whatever the last commit and upload wrote.
 */
package com.evriro.app.presenter.mine;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.mine.StudentAuthenticationContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.StudentAuthenticationBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StudentAuthenticationPresenter extends RxPresenter<StudentAuthenticationContract.View> implements StudentAuthenticationContract.Presenter {

    RetrofitHelper retrofitHelper;
    ObsClient obsClient;

    /**
     * Form values kept between commit and the later upToFk call, which may run only after an
     * upload finishes.
     */
    String name;
    int schoolId;
    String grade;
    String imageUrl;

    @Inject
    public StudentAuthenticationPresenter(RetrofitHelper retrofitHelper, ObsClient obsClient) {
        this.retrofitHelper = retrofitHelper;
        this.obsClient = obsClient;
    }

    /**
     * Handler() with no arguments binds to the Looper of the thread that builds the presenter.
     * Messages are handled in the order they are sent, so the final percentage message is shown
     * before what 1 starts the submit.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                String msgText = "正在上传图片 " + msg.obj + "%";
                mView.showProgress(msgText);
            } else if (msg.what == 1) {
                mView.showProgress("正在提交数据...");
                upToFk();
            } else if (msg.what == 2) {
                mView.showMsg("图片保存失败");
                mView.setCanUp(true);
            }
        }
    };

    private void upImage(String imgPath) {
        // The file name is an MD5 of the path plus the current time, so uploading the same file
        // twice gives two different object keys.
        String fileName = SHA1Util.MD5(imgPath + "-" + System.currentTimeMillis());
        imageUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.HEAD_IMG_PATH + fileName + ".jpg";
        Observable.create((ObservableEmitter<Integer> e) -> {
            try {

                PutObjectRequest request = new PutObjectRequest(Constants.BUCKET, Constants.HEAD_IMG_PATH + fileName + ".jpg");

                TopLevelFunctionKt.addResource(request, imgPath);

                // Each progress callback is emitted as the transfer percentage, which the observer
                // below forwards to mHandler.
                request.setProgressListener(status -> e.onNext(status.getTransferPercentage()));

                // Progress is reported every 1024 * 100 = 102400 bytes.
                request.setProgressInterval(1024 * 100);

                obsClient.putObject(request);

            } catch (ObsException obsException) {
                e.onError(obsException);
            }

        }).compose(RxUtils.applyObservableScheduler()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(Integer percentage) {
                Message message = new Message();
                message.obj = percentage;
                message.what = 0;
                mHandler.sendMessage(message);
                // Reaching exactly 100 also queues what 1, which submits the form after the
                // progress text has been shown.
                if (percentage.intValue() == 100) {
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

    @Override
    public void getData() {
        addSubscribe(retrofitHelper.getStudentAuthenticationState().compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<StudentAuthenticationBean>>() {
                    @Override
                    public void onNext(RootBean<StudentAuthenticationBean> rootBean) {
                        mView.showData(rootBean.getData());
                    }
                }));
    }

    @Override
    public void commit(String name, int schoolId, String grade, String localImg, String img) {
        this.name = name;
        this.schoolId = schoolId;
        this.grade = grade;
        // TextUtils.equals treats two nulls as equal, so an unchanged or absent image skips the
        // upload and sends img as the URL.
        if (TextUtils.equals(localImg, img)) {
            this.imageUrl = img;
            upToFk();
        } else {
            upImage(localImg);
        }
    }

    private void upToFk() {
        JsonObject object = new JsonObject();
        object.addProperty("idCard", imageUrl);
        object.addProperty("schoolId", schoolId);
        object.addProperty("studentName", name);
        object.addProperty("grade", grade);
        addSubscribe(retrofitHelper.commitStudentAuthentication(object).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult()).
                        subscribeWith(new FkCommonSubscriber<RootBean<StudentAuthenticationBean>>() {
                            @Override
                            public void onNext(RootBean<StudentAuthenticationBean> rootBean) {
                                mView.hideProgress();
                                mView.showData(rootBean.getData());
                                mView.showMsg("提交成功");
                            }
                        }));
    }
}
