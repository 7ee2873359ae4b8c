/*
 * Creates a pet record: it checks a name with the server, uploads each chosen image to OBS, then
 * posts the name, description, school id and image URLs. save stores the form fields on the
 * presenter, resets urls and upCount, and starts putToOBS. The upload stream turns transfer
 * percentages into messages for mHandler. The handler counts finished images in upCount and calls
 * commitToFk once that count equals urls.size(). urls and upCount are shared by save, the stream
 * and the handler, which is why save resets them before each round.
 */
package com.evriro.app.presenter.classify.pet;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.pet.CreatePetArchivesContract;
import com.evriro.app.eventbus.PetEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CreatePetArchivesPresenter extends RxPresenter<CreatePetArchivesContract.View>
        implements CreatePetArchivesContract.Presenter {

    RetrofitHelper retrofitHelper;
    ObsClient obsClient;

    @Inject
    public CreatePetArchivesPresenter(RetrofitHelper retrofitHelper, ObsClient obsClient) {
        this.retrofitHelper = retrofitHelper;
        this.obsClient = obsClient;

    }

    @Override
    public void verifyName(String name, int school) {
        // Sends the name and school id to the server and hands the Boolean in the response data to
        // the view through onVerifyName.
        addSubscribe(retrofitHelper.verifyPetName(name, school)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> booleanRootBean) {
                        mView.onVerifyName(booleanRootBean.getData());
                    }
                }));
    }

    /**
     * Public URLs of the images in the current round, kept in the same order as the image paths;
     * the handler compares its count against this size, and commitToFk reads it.
     */
    List<String> urls = new ArrayList<>();
    String info;
    String name;
    int schoolId;

    @Override
    public void save(int schoolId, String name, String info, List<String> imgs) {
        // The form values are kept in fields because commitToFk runs later, from the handler, once
        // every upload has reached 100%.
        this.schoolId = schoolId;
        this.name = name;
        this.info = info;
        // start a fresh upload round
        urls.clear();
        // Resetting the counter together with the list keeps upCount equal to the number of images
        // finished in this round only.
        upCount = 0;
        putToOBS(imgs);
    }

    /**
     * 将图片上传至OBS
     */
    private void putToOBS(List<String> imgs) {
        // Uploads run one after another inside the loop: each putObject call returns before the
        // next request is built. The emitter carries each image's progress percentages in turn. If
        // imgs is empty nothing is emitted, so commitToFk is never reached.
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            try {
                List<String> names = new ArrayList<>();
                for (String s : imgs) {
                    // For path p uploaded at time t, the object name is SHA1Util.MD5 of "p-t" plus
                    // ".jpg". Index i of names, urls and imgs all refer to the same image, and the
                    // URL's path uses the same COMMUNITY_IMG_PATH plus name as the request key.
                    names.add(SHA1Util.MD5(s + "-" + System.currentTimeMillis()) + ".jpg");
                    // Every URL is recorded before the first upload starts, so the handler submits
                    // only once all of them are up.
                    urls.add("https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" +
                            Constants.COMMUNITY_IMG_PATH + names.get(names.size() - 1));
                }
                for (int i = 0; i < imgs.size(); i++) {
                    String s = imgs.get(i);
                    String p = names.get(i);
                    Log.e(getClass().getSimpleName(), "----- " + urls.get(i));
                    Log.e(getClass().getSimpleName(), "----- " + s);

                    // The object key is COMMUNITY_IMG_PATH plus the generated name, matching the
                    // path part of the URL stored for this index.
                    PutObjectRequest request = new PutObjectRequest(Constants.BUCKET,
                            Constants.COMMUNITY_IMG_PATH + p);
                    TopLevelFunctionKt.addResource(request, s);
                    // Each progress callback pushes the current percentage into the stream;
                    // downstream, a value of 100 is what counts an image as finished.
                    request.setProgressListener(status -> e.onNext(status.getTransferPercentage()));
                    // Progress is reported at an interval of 1024 * 50 = 51200 bytes transferred.
                    request.setProgressInterval(1024 * 50);
                    obsClient.putObject(request);

                }
            } catch (ObsException ex) {
                // Only ObsException is caught here. It ends the stream through onError, which
                // shows the failure message and sets setCanUp(true).
                e.onError(ex);
            }
        }).compose(RxUtils.applyObservableScheduler()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable with addSubscribe puts the upload stream among the
                // presenter's tracked subscriptions.
                addSubscribe(d);
            }

            @Override
            public void onNext(Integer integer) {
                // Each percentage becomes a what=0 message so the view is updated from the
                // handler. A value of 100 also sends what=1, which the handler counts as one
                // completed image.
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
                // The what=2 message shows the generic failure text and re-enables uploading. The
                // view also hides its progress and shows the exception's own message.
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
     * Number of images whose upload has reached 100% in the current round; it is only changed by
     * save and the what=1 branch of mHandler.
     */
    int upCount;
    /**
     * The no-argument Handler runs on the Looper of the thread that creates the presenter. The
     * what codes are 0 for a progress percentage, 1 for one image finished, and 2 for upload
     * failed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {//进度
                int i = (int) msg.obj;
                // upCount is the number of finished images, so while the second of three images is
                // at 40% the text reads 正在上传第2张图片 40%.
                String msgg = "正在上传第" + (upCount + 1) + "张图片 " + i + "%";
                mView.showProgress(msgg);
            } else if (msg.what == 1) {//完成一个
                upCount++;
                // With three images, the third 100 raises upCount to 3, which equals urls.size(),
                // so the data is submitted at that point.
                if (upCount == urls.size()) {
                    mView.showProgress("正在提交数据...");
                    commitToFk();
                }
            } else if (msg.what == 2) {
                mView.showMsg("图片保存失败");
                mView.setCanUp(true);
            }
        }
    };

    private void commitToFk() {
        JsonObject jsonObject = new JsonObject();
        // The first URL becomes imgUrl and is removed from urls, so only the rest fill urlList.
        // For example, [a, b, c] gives imgUrl a and urlList [b, c]. urls must hold at least one
        // entry here, and it is changed in place until save clears it.
        jsonObject.addProperty("imgUrl", urls.get(0));
        urls.remove(0);
        JsonArray jsonArray = new JsonArray();
        for (String url : urls) {
            jsonArray.add(url);
        }
        jsonObject.add("urlList", jsonArray);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("desc", info);
        jsonObject.addProperty("schoolId", schoolId);
        addSubscribe(retrofitHelper.createPet(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean entityListBeanRootBean) {
                        // On success, a TypeRefreshPetNotice PetEvent is posted on the default
                        // EventBus before the view hides its progress, shows the message and shows
                        // the result.
                        EventBus.getDefault().post(new PetEvent(PetEvent.TypeRefreshPetNotice));
                        mView.hideProgress();
                        mView.showMsg("提交成功!");
                        mView.showResult();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError keeps the subscriber's common error handling; the progress
                        // is hidden afterwards so the view does not stay in the submitting state.
                        super.onError(t);
                        mView.hideProgress();
                    }
                }));

    }
}
