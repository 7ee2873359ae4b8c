/*
 * Loads and saves the signed-in user's profile data for an archive-editing view, and supplies that
 * view with the lists it picks from: cities, schools per city, states and classify entries. Each
 * request is a RetrofitHelper call whose subscription is registered with addSubscribe, and results
 * go straight to mView. Saving runs in two stages when a local image path is given. initOBS
 * uploads the file to OBS and, once progress reaches 100, adds the resulting URL to the JSON body
 * and hands it to commit, which posts it with saveUserInfo. School lists are kept per city id in
 * sparseArray, so a repeated getSchool for the same city is answered without a request.
 */
package com.evriro.app.presenter.userCneter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectRequest;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.userCneter.ArchivesContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.RegisterBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SchoolBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.TopLevelFunctionKt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ArchivesPresenter extends RxPresenter<ArchivesContract.View> implements ArchivesContract.Presenter {
    SharedPreferencesUtil sharedPreferencesUtil;
    RetrofitHelper retrofitHelper;
    ObsClient obsClient;
    /**
     * Public URL of the latest head image upload; initOBS sets it before the upload starts and
     * reads it again when progress reaches 100.
     */
    String headUrl;
    RegisterBean registerBean;
    List<SchoolBean> state = new ArrayList<>();
    /**
     * School lists keyed by city id, filled by getSchool from the first response for each id.
     */
    SparseArray<List<SchoolBean>> sparseArray = new SparseArray<>();
    List<SchoolBean> city = new ArrayList<>();

    @Inject
    public ArchivesPresenter(SharedPreferencesUtil sharedPreferencesUtil, RetrofitHelper retrofitHelper, ObsClient obsClient) {
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.retrofitHelper = retrofitHelper;
        this.obsClient = obsClient;
    }

    @Override
    public void getUserData() {
        // The request body carries only the user id read from SharedPreferencesUtil.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", sharedPreferencesUtil.getUserId());
        addSubscribe(retrofitHelper.fetchUserInfo(jsonObject).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult()).subscribeWith(new FkCommonSubscriber<RootBean<UserDataBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserDataBean> userDataBeanRootBean) {
                        mView.showUserData(userDataBeanRootBean.getData());
                    }
                }));
    }

    @Override
    public void getCity() {
        // When city holds any entries, they are shown as they are and no request is made.
        if (city.size() > 0) {
            mView.showCity(city);
            return;
        }
        addSubscribe(retrofitHelper.fetchSchoolCity()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult()).subscribeWith(new FkCommonSubscriber<RootBean<List<SchoolBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<SchoolBean>> s) {
                        // Marks the first returned city as selected before the list reaches the
                        // view.
                        s.getData().get(0).setSelect(true);
                        mView.showCity(s.getData());
                    }
                }));
    }

    @Override
    public void getSchool(int cityId) {
        List<SchoolBean> temp;
        // get with a null default returns null for an id with no stored list, which is the signal
        // to fetch. An empty list that has been stored is non-null, so it is reused rather than
        // fetched again.
        temp = sparseArray.get(cityId, null);
        if (temp == null) {
            addSubscribe(retrofitHelper.fetchSchool(cityId).compose(RxUtils.applyScheduler())
                    .compose(RxUtils.handleFKResult()).subscribeWith(new FkCommonSubscriber<RootBean<List<SchoolBean>>>(mView) {
                        @Override
                        public void onNext(RootBean<List<SchoolBean>> s) {
                            // Stored before showing, so the next call for the same cityId takes
                            // the else branch. Example: getSchool(5) fetches and stores the list,
                            // and a second getSchool(5) shows the stored list with no request.
                            sparseArray.put(cityId, s.getData());
                            mView.showSchool(s.getData());
                        }
                    }));
        } else {
            mView.showSchool(temp);
        }
    }

    private void commit(JsonObject jsonObject) {
        // Unlike the fetch methods, this chain does not compose handleFKResult, so the raw
        // RootBean reaches onNext and the code check below decides success or failure.
        addSubscribe(retrofitHelper.saveUserInfo(jsonObject).compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // On code 200 the view shows a success message, a UserEvent(1) is posted
                        // on the default EventBus and the view is finished. Any other code shows
                        // the server's msg and leaves the view open. The hideProgress after the
                        // branch runs in both cases.
                        if (rootBean.getCode() == 200) {
                            mView.showMsg("保存成功!");
                            mView.hideProgress();
                            EventBus.getDefault().post(new UserEvent(1));
                            mView.finish();
                        } else {
                            mView.showMsg(rootBean.getMsg());
                        }
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Progress must also be hidden when the request fails, after the base
                        // subscriber's own error handling has run.
                        mView.hideProgress();
                    }
                }));
    }

    private void initOBS(String filePath, JsonObject jsonObject) {
        mView.showProgress();
        // The object name is the MD5 of the path plus "-" plus the current time in milliseconds,
        // so uploading the same file twice gives two different names.
        String key = SHA1Util.MD5(filePath + "-" + System.currentTimeMillis());
        // Built from the same bucket and the same HEAD_IMG_PATH + key + ".jpg" used as the object
        // key below, so the URL names the object this upload creates.
        headUrl = "https://" + Constants.BUCKET + "." + Constants.END_POINT + "/" + Constants.HEAD_IMG_PATH + key + ".jpg";
        Observable observable = Observable.create(e -> {
            try {
                PutObjectRequest putObjectRequest = new PutObjectRequest(Constants.BUCKET, Constants.HEAD_IMG_PATH + key + ".jpg");
                TopLevelFunctionKt.addResource(putObjectRequest, filePath);
                // Each progress report from the OBS client is forwarded to the observer as its
                // transfer percentage.
                putObjectRequest.setProgressListener(progressStatus -> {
                    e.onNext(progressStatus.getTransferPercentage());
                });
                // The interval passed is 100 × 1024 = 102400.
                putObjectRequest.setProgressInterval(100 * 1024);
                // putObject runs inside the emitter, and any ObsException or other exception it
                // throws is passed on through onError to the observer below.
                obsClient.putObject(putObjectRequest);
            } catch (ObsException ex) {
                ex.printStackTrace();
                e.onError(ex);
            } catch (Exception exception) {
                exception.printStackTrace();
                e.onError(exception);
            }
        });
        observable.compose(RxUtils.applyObservableScheduler()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The upload's disposable is registered with addSubscribe, like the Retrofit
                // subscriptions.
                addSubscribe(d);
            }

            @Override
            public void onNext(Integer s) {
                // Only a report of exactly 100 percent triggers the save, and lower percentages
                // are ignored. The progress shown in initOBS stays up until commit's response
                // hides it.
                if (s.intValue() == 100) {
                    jsonObject.addProperty("headImgUrl", headUrl);
                    commit(jsonObject);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.hideProgress();
                mView.showMsg(e.getMessage());
                mView.hideProgress();
            }

            @Override
            public void onComplete() {
                mView.hideProgress();
            }
        });
    }

    @Override
    public void save(JsonObject jsonObject, String realPath) {
        // TextUtils.isEmpty is true for both null and "", and either means there is no new image.
        // In that case the body is posted as given, with no headImgUrl added.
        if (!TextUtils.isEmpty(realPath)) {
            initOBS(realPath, jsonObject);
        } else {
            commit(jsonObject);
        }

    }

    @Override
    public void getClassify() {
        addSubscribe(retrofitHelper.fetchClassify().compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(new Function<RootBean<ClassifyBean>, List<ClassifyBean.EntityListBean>>() {
                    @Override
                    public List<ClassifyBean.EntityListBean> apply(RootBean<ClassifyBean> classifyBeanRootBean) throws Exception {
                        List<ClassifyBean.EntityListBean> list = new ArrayList<>();
                        // Keeps only entities whose children list is non-null and non-empty, in
                        // their original order. Example: A with two children, B with null and C
                        // with an empty list gives [A].
                        for (ClassifyBean.EntityListBean entity : classifyBeanRootBean.getData().getEntityList()) {
                            if (entity.getChildrenList() != null && entity.getChildrenList().size() > 0) {
                                list.add(entity);
                            }
                        }
                        return list;
                    }
                })
                .subscribeWith(new FkCommonSubscriber<List<ClassifyBean.EntityListBean>>() {
                    @Override
                    public void onNext(List<ClassifyBean.EntityListBean> entityListBeans) {
                        mView.showClassify(entityListBeans);
                    }
                }));
    }

    public void getState() {
        // When state holds any entries, they are shown as they are and no request is made.
        if (state.size() > 0) {
            mView.showState(state);
            return;
        }
        addSubscribe(retrofitHelper.fetchState().compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(new Function<RootBean<List<String>>, List<SchoolBean>>() {
                    @Override
                    public List<SchoolBean> apply(RootBean<List<String>> state) throws Exception {
                        List<SchoolBean> list = new ArrayList<>();
                        // Each state name string becomes one SchoolBean through its String
                        // constructor, so the view gets the same list type it gets for cities and
                        // schools.
                        for (int i = 0; i < state.getData().size(); i++) {
                            list.add(new SchoolBean(state.getData().get(i)));
                        }
                        return list;
                    }
                })
                .subscribeWith(new FkCommonSubscriber<List<SchoolBean>>(mView) {
                    @Override
                    public void onNext(List<SchoolBean> name) {
                        mView.showState(name);
                    }
                }));
    }
}
