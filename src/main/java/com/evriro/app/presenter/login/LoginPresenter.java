/*
 * Runs the login screen's network and session work. getVerificationCode sends a signed request for
 * an SMS code. login(phone, code) and the third-party flow both end in login(JsonObject):
 * thirdLogin asks UMShareAPI for the platform profile, and mUMAuthListener.onComplete turns that
 * profile into a login body. A successful login sets the push alias, stores the session in
 * SharedPreferences and Realm, and tells the view whether a phone still has to be bound. bind
 * attaches a phone to the stored userId. The constructor sets up one UMShareAPI, which thirdLogin
 * and getUMApi share.
 */
package com.evriro.app.presenter.login;

import android.app.Activity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.login.LoginContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.RandomUtil;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * The first four fields come in through the constructor. umShareConfig and umShareAPI are
     * built in the constructor itself.
     */
    RetrofitHelper retrofitHelper;
    SharedPreferencesUtil sharedPreferencesUtil;
    Activity activity;
    RealmHelper realmHelper;
    UMShareConfig umShareConfig;
    UMShareAPI umShareAPI;

    @Inject
    public LoginPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil
            , Activity activity, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.activity = activity;
        this.realmHelper = realmHelper;
        // Profile requests go through authorization, because this config is set on the shared API
        // before any thirdLogin call uses it.
        umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        umShareAPI = UMShareAPI.get(activity);
        umShareAPI.setShareConfig(umShareConfig);
    }

    @Override
    public void getVerificationCode(String phone) {
        String time = System.currentTimeMillis() + "";
        // Five characters are drawn from the 62-character alphanumeric alphabet.
        String str = RandomUtil.randomString("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 5);
        // The sign is the SHA-1 of phone, timestamp, random string and key, joined in that order.
        // For phone "138", time "1000" and str "aB3xZ", the hashed text is "1381000aB3xZ" followed
        // by the key. Changing the order or any part changes the sign.
        String sha = SHA1Util.getSha1(phone + time + str + "YOUR_SIGN_KEY");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("timestamp", time);
        jsonObject.addProperty("randomStr", str);
        jsonObject.addProperty("sign", sha);
        // handleFKResult is not in this chain, so onNext also gets non-200 responses and shows the
        // server's message. onError is left to FkCommonSubscriber.
        addSubscribe(retrofitHelper.fetchVerificationCode(jsonObject)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean o) {
                        // 200 is the only code treated as a sent code.
                        if (o.getCode() == 200) {
                            mView.showMsg("验证码发送成功");
                        } else {
                            mView.showMsg(o.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void login(String phone, String verify) {
        // Phone and SMS code go into the same login body path that third-party login uses.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", verify);
        jsonObject.addProperty("phone", phone);
        login(jsonObject);
    }

    @Override
    public void login(JsonObject jsonObject) {
        // onNext reads getData() with no code check. Any filtering of failed responses is left to
        // handleFKResult in this chain.
        addSubscribe(retrofitHelper.fetchLogin(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserDataBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserDataBean> o) {
                        // The push alias is the user id as a decimal string.
                        JPushInterface.setAlias(activity, 123456, "" + o.getData().getId());
                        // These keys hold the session. bind later rewrites "phone", and bind reads
                        // the stored userId.
                        sharedPreferencesUtil.putString("token", o.getData().getToken());
                        sharedPreferencesUtil.putInteger("userId", o.getData().getId());
                        sharedPreferencesUtil.putInteger("userLv", o.getData().getLevel());
                        sharedPreferencesUtil.putString("userName", o.getData().getNickname());
                        sharedPreferencesUtil.putString("phone", o.getData().getPhone());
                        sharedPreferencesUtil.putString("HXPW", o.getData().getImpassword());

                        //用户账户统计
                        MobclickAgent.onProfileSignIn("" + o.getData().getId());
                        // A copy of the user also goes to the Realm database.
                        realmHelper.insertUserInfo(o.getData());
                        //0表示已绑定手机号    1表示需要绑定手机号
                        if ((o.getData().getPhone() == null) || (o.getData().getPhone().isEmpty())) {
                            mView.loginResult(1);
                        } else {
                            mView.loginResult(0);
                        }

                    }
                }));
    }

    @Override
    public void requestPermissions() {


    }

    @Override
    public void thirdLogin(SHARE_MEDIA share_media) {
        // Progress is shown here and again in onStart. onComplete, onError and onCancel hide it.
        mView.showProgress();
        umShareAPI.getPlatformInfo(activity, share_media, mUMAuthListener);
    }

    @Override
    public void bind(String phone, String code) {
        mView.showProgress();
        JsonObject jsonObject = new JsonObject();
        // The id comes from the userId that a previous login stored.
        jsonObject.addProperty("id", "" + sharedPreferencesUtil.getUserId());
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("code", code);
        addSubscribe(retrofitHelper.bindPhone(jsonObject)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // Every response hides progress and shows the server message. Only a 200
                        // stores the phone, posts UserEvent(11) and finishes the view.
                        mView.hideProgress();
                        mView.showMsg(rootBean.getMsg());
                        if (rootBean.getCode() == 200) {
                            sharedPreferencesUtil.putString("phone", phone);
                            EventBus.getDefault().post(new UserEvent(11));
                            mView.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs first. Progress is then hidden, because it
                        // was shown before the request.
                        super.onError(t);
                        mView.hideProgress();
                    }
                }));

    }

    /**
     * One listener serves every thirdLogin call.
     */
    private UMAuthListener mUMAuthListener = new UMAuthListener() {
        /** 在开始授权时的回调*/
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mView.showProgress();
        }

        /** 在完成授权时的回调*/
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e("Result  ", map.toString());
            JsonObject jsonObject = new JsonObject();
            // WEIXIN, SINA and QQ map to accessType "wx", "wb" and "qq". Any other platform leaves
            // the body empty, and login is still called.
            if (share_media == SHARE_MEDIA.WEIXIN) {
                jsonObject.addProperty("accessType", "wx");
                jsonObject.addProperty("accessId", map.get("uid"));
                jsonObject.addProperty("headImgUrl", map.get("iconurl"));
                jsonObject.addProperty("nickname", map.get("name"));
                // sex is 1 only when gender equals "男". A missing gender gives 0, because
                // Objects.equals accepts null.
                jsonObject.addProperty("sex", Objects.equals(map.get("gender"), "男") ? 1 : 0);
            } else if (share_media == SHARE_MEDIA.SINA) {
                jsonObject.addProperty("accessType", "wb");
                jsonObject.addProperty("accessId", map.get("uid"));
                jsonObject.addProperty("headImgUrl", map.get("iconurl"));
                jsonObject.addProperty("nickname", map.get("name"));
                jsonObject.addProperty("sex", Objects.equals(map.get("gender"), "男") ? 1 : 0);
            } else if (share_media == SHARE_MEDIA.QQ) {
                jsonObject.addProperty("accessType", "qq");
                jsonObject.addProperty("accessId", map.get("uid"));
                jsonObject.addProperty("headImgUrl", map.get("iconurl"));
                jsonObject.addProperty("nickname", map.get("name"));
                jsonObject.addProperty("sex", Objects.equals(map.get("gender"), "男") ? 1 : 0);
            }
            // login runs only while a view is attached. If mView is null, the profile is dropped.
            if (mView != null) {
                mView.hideProgress();
                login(jsonObject);
            }
        }

        /** 在授权失败时的回调*/
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Only the error code is logged, and progress is cleared.
            Log.e("SHARE_MEDIA------", "" + i);
            if (mView != null) {
                mView.hideProgress();
            }
        }

        /** 在取消授权时的回调*/
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (mView != null) {
                mView.hideProgress();
            }
        }
    };

    @Override
    public UMShareAPI getUMApi() {
        // Returns the one instance configured in the constructor.
        return umShareAPI;
    }
}
