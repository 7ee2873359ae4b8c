/*
 * Loads and shows a user's profile, follows or unfollows an entity, and replaces the user's head
 * image. Each network call builds a small JSON body, sends it through RetrofitHelper, moves the
 * work to the schedulers from RxUtils and registers the resulting disposable with addSubscribe, so
 * the presenter holds every pending request. Changing the head image takes two steps: changeHead
 * uploads the local file to an object storage bucket through the injected ObsClient, and only when
 * the upload reports 100 percent does commit save the new image address to the user's profile.
 */
package com.evriro.app.presenter.userCneter;

import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.userCneter.UserCenterContractV5;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.AttBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UserCenterPresenterV5 extends RxPresenter<UserCenterContractV5.View> implements UserCenterContractV5.Presenter {
      /**
       * Both dependencies arrive through the injected constructor and are used by every request;
       * neither is reassigned afterwards.
       */
      RetrofitHelper retrofitHelper;
      ObsClient obsClient;

      @Inject
      public UserCenterPresenterV5(RetrofitHelper retrofitHelper, ObsClient obsClient) {
            this.retrofitHelper = retrofitHelper;
            this.obsClient = obsClient;
      }

      @Override
      public void getUserInfo(int userId) {
            JsonObject object = new JsonObject();
            object.addProperty("id", userId);
            // The view passed to the subscriber lets it report failures to the screen;
            // handleFKResult screens out failed responses, so onNext is reached only on success.
            addSubscribe(retrofitHelper.fetchUserInfo(object).compose(RxUtils.applyScheduler())
                    .compose(RxUtils.handleFKResult()).subscribeWith(new FkCommonSubscriber<RootBean<UserDataBean>>(mView) {
                        @Override
                        public void onNext(RootBean<UserDataBean> bean) {
                              mView.showUserInfo(bean.getData());
                        }
                    }));
      }

      @Override
      public void addAtt(int EntityId) {
            JsonObject object = new JsonObject();
            object.addProperty("entityId", EntityId);
            addSubscribe(retrofitHelper.addAtt(object).compose(RxUtils.applyScheduler())
                    .compose(RxUtils.handleFKResult()).subscribeWith(new FkCommonSubscriber<RootBean<AttBean>>() {
                        @Override
                        public void onNext(RootBean<AttBean> attBeanRootBean) {
                              mView.showAtt(1);
                        }
                    }));
      }

      @Override
      public void disAtt(int entityId) {
            JsonObject object = new JsonObject();
            object.addProperty("entityId", entityId);
            addSubscribe(retrofitHelper.disAtt(object).compose(RxUtils.applyScheduler())
                    .compose(RxUtils.handleFKResultRootBean()).subscribeWith(new FkCommonSubscriber<RootBean>() {
                        @Override
                        public void onNext(RootBean attBeanRootBean) {
                              mView.showAtt(0);
                        }
                    }));
      }

      @Override
      public void changeHead(String path) {
            initOBS(path);
      }

      private void initOBS(String path) {
            // Hashing the path together with the current time in milliseconds gives each upload
            // its own object name, so uploading the same file twice does not overwrite the earlier
            // object.
            String fileName = SHA1Util.MD5(path + "-" + System.currentTimeMillis());
            String headImgUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.HEAD_IMG_PATH + fileName + ".jpg";
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                  try {
                        // The object key HEAD_IMG_PATH + fileName + ".jpg" must stay equal to the
                        // path part of headImgUrl above; changing one without the other saves an
                        // address that points nowhere.
                        PutObjectRequest request = new PutObjectRequest(Constants.BUCKET, Constants.HEAD_IMG_PATH + fileName + ".jpg");
                        TopLevelFunctionKt.addResource(request, path);
                        // Each progress callback emits the transfer percentage, which is the only
                        // value this Observable produces; onComplete is never called.
                        request.setProgressListener(status -> emitter.onNext(status.getTransferPercentage()));
                        // Progress is reported every 100 * 1024 = 102400 bytes transferred.
                        request.setProgressInterval(100 * 1024L);
                        // putObject blocks until the upload ends, on whatever thread
                        // applyObservableScheduler subscribes on; any failure is passed to the
                        // observer's onError.
                        obsClient.putObject(request);
                  } catch (ObsException e) {
                        e.printStackTrace();
                        emitter.onError(e);
                  } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                  }
            }).compose(RxUtils.applyObservableScheduler())
                    .subscribe(new Observer<Integer>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                                // The disposable is registered as soon as the subscription starts,
                                // so the upload's subscription is held alongside the presenter's
                                // other requests.
                                addSubscribe(d);
                          }

                          @Override
                          public void onNext(Integer integer) {
                                // Intermediate percentages are ignored; the profile is saved only
                                // once the upload reports 100.
                                if (integer == 100) {
                                      JsonObject object = new JsonObject();
                                      object.addProperty("headImgUrl", headImgUrl);
                                      commit(object);
                                }
                          }

                          @Override
                          public void onError(Throwable e) {
                                e.printStackTrace();
                                // Upload failures are shown to the user as the exception's
                                // message.
                                mView.showMsg(e.getMessage());
                          }

                          @Override
                          public void onComplete() {

                          }
                    });
      }

      /**
       * Saves profile fields from object on the server; here it carries only headImgUrl.
       */
      private void commit(JsonObject object) {
            // There is no handleFKResult step here, so onNext receives every response and checks
            // the code itself.
            addSubscribe(retrofitHelper.saveUserInfo(object).compose(RxUtils.applyScheduler())
                    .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                          @Override
                          public void onNext(RootBean bean) {
                                // Code 200 means saved: the user sees a confirmation and
                                // UserEvent(1) is posted so listeners can reload the profile; any
                                // other code shows the server's message.
                                if (bean.getCode() == 200) {
                                      mView.showMsg("保存成功!");
                                      EventBus.getDefault().post(new UserEvent(1));//更新个人信息
                                } else {
                                      mView.showMsg(bean.getMsg());
                                }
                          }

                          @Override
                          public void onError(Throwable e) {
                                super.onError(e);
                          }
                    }));
      }
}
