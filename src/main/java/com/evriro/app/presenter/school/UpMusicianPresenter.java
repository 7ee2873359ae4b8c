/*
 * Uploads a cover image and then a video to an OBS bucket under one derived file name, and reports
 * the video's upload progress to the view. upToOSS stores the title and hands the paths to
 * initOBS, which fills videoUrl and imgUrl and runs both uploads inside one Observable. Progress
 * percentages travel through onNext to the view, and a value of 100 calls upToFk. An ObsException
 * ends in onError, which hides the progress indicator and shows the exception's message.
 */
package com.evriro.app.presenter.school;

import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.school.UpMusicianContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UpMusicianPresenter extends RxPresenter<UpMusicianContract.View> implements UpMusicianContract.Presenter {

    RetrofitHelper retrofitHelper;

    ObsClient obsClient;
    String videoTitle;
    String videoUrl;
    String imgUrl;

    @Inject
    public UpMusicianPresenter(RetrofitHelper retrofitHelper, ObsClient obsClient) {
        this.retrofitHelper = retrofitHelper;
        this.obsClient = obsClient;
    }

    @Override
    public void upToOSS(String videoPath, String imgPath, String videoTitle, int courseId) {
        // videoTitle must be set before initOBS runs, because the object name is derived from it.
        this.videoTitle = videoTitle;
        initOBS(videoPath, imgPath);
    }

    private void initOBS(String videoPath, String imgPath) {
        // The title and the current time in milliseconds are hashed together, so two uploads of
        // the same title get different names; for example "Song-<millis>" hashes to one stem that
        // both the .mp4 and the .jpg share.
        final String fileName = SHA1Util.MD5(videoTitle + "-" + System.currentTimeMillis());
        videoUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.VIDEO_PATH + fileName + ".mp4";
        imgUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.VIDEO_IMG_PATH + fileName + ".jpg";
        // Upload the cover first, then the video with progress reporting
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            try {
                PutObjectRequest imgRequest = new PutObjectRequest(Constants.BUCKET, Constants.VIDEO_IMG_PATH + fileName + ".jpg");
                TopLevelFunctionKt.addResource(imgRequest, imgPath);
                // putObject blocks until the cover is stored, so if it throws, the video upload
                // never starts.
                obsClient.putObject(imgRequest);

                PutObjectRequest request = new PutObjectRequest(Constants.BUCKET, Constants.VIDEO_PATH + fileName + ".mp4");
                TopLevelFunctionKt.addResource(request, videoPath);
                // Each progress callback emits the transfer percentage onto the stream as an
                // Integer.
                request.setProgressListener(status -> emitter.onNext(status.getTransferPercentage()));
                // Callbacks fire about every 1024 * 100 = 102400 bytes transferred.
                request.setProgressInterval(1024 * 100);
                obsClient.putObject(request);
                emitter.onComplete();
            } catch (ObsException e) {
                // Only an ObsException is caught here and routed to the subscriber's onError.
                emitter.onError(e);
            }
        }).compose(RxUtils.applyObservableScheduler())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(Integer progress) {
                        mView.showProgress("正在上传 " + progress + "%");
                        // Completion is detected by a progress event of 100 percent; onComplete
                        // below does nothing.
                        if (progress == 100)
                            upToFk();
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

    private void upToFk() {
    }

    @Override
    public void cancelTask() {
    }

}
