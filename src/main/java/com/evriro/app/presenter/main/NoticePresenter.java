/*
 * Serves the follow screen by listing the users the current user follows, the recommended users
 * and the videos from followed users, with first-page and load-more variants. It can also follow a
 * batch of users at once. The current user id is read from SharedPreferencesUtil on each request.
 * noticeAll guards itself with the loading flag and, after success, reloads followed-user videos
 * and recommendations from offset 0.
 */
package com.evriro.app.presenter.main;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.main.NoticeContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

public class NoticePresenter extends RxPresenter<NoticeContract.View> implements NoticeContract.Presenter {

    RetrofitHelper retrofitHelper;
    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * True while a noticeAll request is in flight; reset in both onNext and onError so a later
     * call can proceed.
     */
    boolean loading;

    @Inject
    public NoticePresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void getData() {
        JsonObject object = new JsonObject();
        object.addProperty("createId", sharedPreferencesUtil.getUserId());
        // The first page always starts at offset 0; getDataMore sends the caller's offset and
        // reports through showDataMore instead.
        object.addProperty("offset", 0);
        addSubscribe(retrofitHelper.fetchNoticedUser(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserBean> bean) {
                        // Unwraps twice: the RootBean's data is a UserBean whose own data holds
                        // the list.
                        mView.showData(bean.getData().getData());
                    }
                }));
    }

    @Override
    public void getDataMore(int offset) {
        JsonObject object = new JsonObject();
        object.addProperty("createId", sharedPreferencesUtil.getUserId());
        object.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchNoticedUser(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserBean> bean) {
                        mView.showDataMore(bean.getData().getData());
                    }
                }));
    }

    @Override
    public void getRecommendUser() {
        // The first argument is the offset, 0 here for the first page.
        addSubscribe(retrofitHelper.fetchRecommendUser(0, sharedPreferencesUtil.getUserId())
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<UserBean.DataBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<UserBean.DataBean>> bean) {
                        mView.showRecommendUser(bean.getData());
                    }
                }));
    }

    @Override
    public void getRecommendUserMore(int offset) {
        addSubscribe(retrofitHelper.fetchRecommendUser(offset, sharedPreferencesUtil.getUserId())
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<UserBean.DataBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<UserBean.DataBean>> bean) {
                        mView.showRecommendUserMore(bean.getData());
                    }
                }));
    }

    @Override
    public void getAttVideo(final int offset) {
        JsonObject object = new JsonObject();
        // Only offset is sent; no user id is added to this body.
        object.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchAttentionVideos(object)
                .compose(RxUtils.handleFKResult())
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> bean) {
                        // The view receives the offset this page was requested with.
                        mView.showAttVideo(bean.getData(), offset);
                    }
                }));
    }

    @Override
    public void noticeAll(List<UserBean.DataBean> dataBeans) {
        // An empty list, or a call while another is pending, returns at once; a null list would
        // throw a NullPointerException on size().
        if (loading || dataBeans.size() == 0) {
            return;
        }
        loading = true;
        StringBuilder builder = new StringBuilder();
        // 以逗号拼接所有用户id
        for (int i = 0; i < dataBeans.size(); i++) {
            builder.append(dataBeans.get(i).getId());
            // Example: ids 5, 8, 13 give "5,8,13"; the comma is skipped after the last element, so
            // no separator trails.
            if (i != dataBeans.size() - 1) {
                builder.append(",");
            }
        }
        String entityIds = builder.toString();
        JsonObject object = new JsonObject();
        object.addProperty("createId", sharedPreferencesUtil.getUserId());
        object.addProperty("entityIds", entityIds);

        addSubscribe(retrofitHelper.noticeAll(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.showMsg(bean.getMsg());
                        // After a successful follow, both lists are reloaded from the first page
                        // so they reflect the new follows.
                        getAttVideo(0);
                        getRecommendUser();
                        // loading is cleared once the reload requests have started, not when they
                        // finish.
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Cleared on error as well; otherwise a failed request would leave loading
                        // true and block every later noticeAll.
                        loading = false;
                    }
                }));
    }

}
