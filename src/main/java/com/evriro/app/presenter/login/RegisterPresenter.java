/*
 * Runs a registration or profile-save screen: it requests a signed SMS verification code, loads
 * classification options and submits the user's data, uploading a head image to object storage
 * first when an image path is given. The public commit stores the bean in the shared registerBean
 * field, then either submits at once or calls initOBS. The upload's progress callback adds the
 * image URL to that same bean and picks one of two submit paths by the register flag. The register
 * path stores the returned token and user fields in preferences and Realm. The save path only
 * reports the result. Both paths post UserEvent 1 and 5, and every subscription is passed to
 * addSubscribe from RxPresenter.
 */
package com.evriro.app.presenter.login;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.umeng.analytics.MobclickAgent;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.login.RegisterContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.RegisterBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.RandomUtil;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter{

    /**
     * Read only in the upload callback: true sends registerBean to the register endpoint, false
     * sends it to saveUserInfo.
     */
    boolean register = false;

    RetrofitHelper retrofitHelper;
    ObsClient obsClient;
    SharedPreferencesUtil sharedPreferencesUtil;
    RealmHelper realmHelper;

    /**
     * Built from the same key as the uploaded object's name, so it points at the image that
     * initOBS uploads.
     */
    String headUrl;

    /**
     * Set by the public commit before any upload or request starts, because the private commit()
     * and the upload callback both read this field rather than a parameter.
     */
    RegisterBean registerBean;

    @Inject
    public RegisterPresenter(RetrofitHelper retrofitHelper, ObsClient obsClient, SharedPreferencesUtil sharedPreferencesUtil, RealmHelper realmHelper){
        this.retrofitHelper = retrofitHelper;
        this.obsClient = obsClient;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.realmHelper = realmHelper;
    }

    @Override
    public void getVerificationCode(String phone) {
        // The sign is a SHA-1 of the phone, the millisecond timestamp and a 5-character random
        // string drawn from the 62 letters and digits, followed by a fixed secret. The first three
        // values are also sent as plain fields beside the sign.
        String timestamp = System.currentTimeMillis()+"";
        String randomStr = RandomUtil.randomString("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789",5);
        String sha = SHA1Util.getSha1(phone+timestamp+randomStr+"YOUR_SIGN_SECRET");

        JsonObject object = new JsonObject();
        object.addProperty("phone",phone);
        object.addProperty("timestamp",timestamp);
        object.addProperty("randomStr",randomStr);
        object.addProperty("sign",sha);

        addSubscribe(retrofitHelper.fetchVerificationCode(object)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView){
                    @Override
                    public void onNext(RootBean bean) {
                        // Code 200 shows the success message. Other codes show the server's message.
                        if (bean.getCode()==200){
                            mView.showMsg("验证码发送成功");
                        }else {
                            mView.showMsg(bean.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Shows progress before the upload, and leaves it to the submit callbacks or onError to hide
     * it. The key is the MD5 of the path, a dash and the current millis, for example
     * "/sdcard/a.jpg-12345", so the same file uploaded twice gets two different object names.
     */
    private void initOBS(final String filePath) {
        mView.showProgress();
        final String key = SHA1Util.MD5(filePath+"-"+System.currentTimeMillis());
        headUrl = "https://"+Constants.BUCKET+"."+Constants.END_POINT+"/"+Constants.HEAD_IMG_PATH+key+".jpg";
        // putObject blocks inside Observable.create, so the upload runs on whatever thread
        // RxUtils.applyObservableScheduler subscribes on. The progress listener pushes each
        // transfer percentage to the emitter.
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            try {
                PutObjectRequest request = new PutObjectRequest(Constants.BUCKET, Constants.HEAD_IMG_PATH+key+".jpg");
                TopLevelFunctionKt.addResource(request,filePath);
                //设置进度监听，获取上传进度的百分比。
                request.setProgressListener(status -> emitter.onNext(status.getTransferPercentage()));
                // A progress report is made every 100 * 1024 = 102,400 bytes transferred.
                request.setProgressInterval(100 * 1024L);
                obsClient.putObject(request);
            } catch (ObsException e) {
                e.printStackTrace();
                emitter.onError(e);
            }catch (Exception e){
                e.printStackTrace();
                emitter.onError(e);
            }
        }).compose(RxUtils.applyObservableScheduler())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracks this upload with the same addSubscribe list as the Retrofit
                        // requests.
                        addSubscribe(d);
                    }
                    @Override
                    public void onNext(Integer integer) {
                        // Percentages below 100 are ignored. Only a report of exactly 100 attaches
                        // the URL and starts the submit chosen by the register flag.
                        if (integer == 100){
                            registerBean.setHeadImgUrl(headUrl);
                            if (register){
                                commit();
                            }else {
                                commit(registerBean);
                            }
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
    public void getClassify() {
        // handleFKResult runs before the subscriber, and only the entity list inside the data is
        // passed to the view.
        addSubscribe(retrofitHelper.fetchClassify()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ClassifyBean>>(){
                    @Override
                    public void onNext(RootBean<ClassifyBean> bean) {
                        mView.showClassify(bean.getData().getEntityList());
                    }
                })
        );
    }

    @Override
    public void commit(RegisterBean registerBean, String headImgPath) {
        this.registerBean = registerBean;
        // A null or empty path skips the upload and always takes the saveUserInfo path, whatever
        // the register flag holds.
        if (headImgPath == null || TextUtils.isEmpty(headImgPath)){
            commit(registerBean);
        }else {
            initOBS(headImgPath);
        }
    }

    /**
     * Sends registerBean as the upload left it. On success it stores token, id, level, nickname,
     * phone and the IM password in preferences, signs the analytics profile in with the user id
     * and inserts the user into Realm. Only after that does it pass the data to the view and post
     * the events.
     */
    private void commit(){
        addSubscribe(retrofitHelper.register(registerBean)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserDataBean>>(mView){
                    @Override
                    public void onNext(RootBean<UserDataBean> bean) {
                        sharedPreferencesUtil.putString("token",bean.getData().getToken());
                        sharedPreferencesUtil.putInteger("userId",bean.getData().getId());
                        sharedPreferencesUtil.putInteger("userLv",bean.getData().getLevel());
                        sharedPreferencesUtil.putString("userName",bean.getData().getNickname());
                        sharedPreferencesUtil.putString("phone",bean.getData().getPhone());
                        sharedPreferencesUtil.putString("HXPW",bean.getData().getImpassword());

                        MobclickAgent.onProfileSignIn(String.valueOf(bean.getData().getId()));
                        realmHelper.insertUserInfo(bean.getData());
                        mView.resultCommit(bean.getData());
                        EventBus.getDefault().post(new UserEvent(1));
                        EventBus.getDefault().post(new UserEvent(5));
                    }
                })
        );
    }

    /**
     * Code 200 shows the success text, returns null to resultCommit and posts UserEvent 1 and 5.
     * Any other code shows the server's message.
     */
    private void commit(RegisterBean registerBean){
        addSubscribe(retrofitHelper.saveUserInfo(registerBean)
            .compose(RxUtils.applyScheduler())
            .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                @Override
                public void onNext(RootBean bean) {
                    if (bean.getCode()==200){
                        mView.showMsg("保存成功!");
                        mView.hideProgress();
                        mView.resultCommit(null);
                        EventBus.getDefault().post(new UserEvent(1));
                        EventBus.getDefault().post(new UserEvent(5));
                    }else {
                        mView.showMsg(bean.getMsg());
                    }
                    // Runs on both branches, so a progress indicator started by initOBS is cleared
                    // whatever code comes back.
                    mView.hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    // The base handling runs first, then progress is hidden so a failed save does
                    // not leave the indicator showing.
                    super.onError(e);
                    mView.hideProgress();
                }
            })
        );
    }



}
