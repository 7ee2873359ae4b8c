/*
 * Drives the subscription home screen. Each method builds a request body as a Gson JsonObject or a
 * map, sends it through RetrofitHelper, passes the stream through RxUtils result handling and
 * scheduling, and gives the result to the SubscribeContract view. Every request is registered
 * through addSubscribe from RxPresenter. The methods share only the injected helpers and the view.
 * uninterested chains into fetchRecommendUserMore, which closes the progress indicator that
 * uninterested opened. Success paths call view methods and may also post to EventBus or show a
 * server message, while some error paths also stop the swipe or progress indicator after the base
 * error handling.
 */
package com.evriro.app.presenter.home;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.home.SubscribeContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.LocalSubscribeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SubscribeUserBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SubscribePresenter extends RxPresenter<SubscribeContract.View> implements SubscribeContract.Presenter {
    /**
     * Source of every network call below; it is set once in the constructor.
     */
    RetrofitHelper retrofitHelper;
    /**
     * Used only by getChannel, to put the stored user id into the request.
     */
    SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public SubscribePresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    /**
     * Loads videos from followed accounts starting at offset. offset and showRefresh go back to
     * the view with the list, so the view can tell which request the list answers.
     */
    @Override
    public void getAttVideo(int offset, boolean showRefresh) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchAttentionVideos(jsonObject)
                .compose(RxUtils.handleFKResult())
                .compose(RxUtils.applyScheduler())
                .map(new Function<RootBean<VideoBean>, List<LocalSubscribeBean>>() {
                    @Override
                    public List<LocalSubscribeBean> apply(RootBean<VideoBean> videoBeanRootBean) throws Exception {
                        List<LocalSubscribeBean> localSubscribeBeans = new ArrayList<>();
                        // Each entity becomes one LocalSubscribeBean built with 0 as its first
                        // argument and null as its third. Three entities give a three-item list in
                        // the same order, and an empty entity list gives an empty list.
                        for (VideoBean.EntityListBean entity : videoBeanRootBean.getData().getEntityList()) {
                            localSubscribeBeans.add(new LocalSubscribeBean(0, entity, null));
                        }
                        return localSubscribeBeans;
                    }
                })
                .subscribeWith(new FkCommonSubscriber<List<LocalSubscribeBean>>(mView) {
                    @Override
                    public void onNext(List<LocalSubscribeBean> localSubscribeBeans) {
                        mView.showAttVideo(localSubscribeBeans, offset, showRefresh);
                    }

                    @Override
                    protected void onError(ApiException fkException) {
                        // super.onError keeps the shared error handling, and hideSwipe then stops
                        // the swipe indicator so a failed load does not leave it showing.
                        super.onError(fkException);
                        mView.hideSwipe();
                    }
                }));
    }

    /**
     * Requests one page of recommended users with details, sized by Constants.PAGESIZE. The page
     * and the refresh flag go back to the view together with the entity list.
     */
    @Override
    public void fetchRecommendUserDetail(final int page, final boolean showRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchRecommendSubUserDetail(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SubscribeUserBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SubscribeUserBean> subscribeUserBeanRootBean) {
                        mView.showRecommendUserDetail(subscribeUserBeanRootBean.getData().getEntityList(), page, showRefresh);
                    }

                    @Override
                    protected void onError(ApiException fkException) {
                        // As in getAttVideo, a failure ends the swipe indicator after the base
                        // handling.
                        super.onError(fkException);
                        mView.hideSwipe();
                    }
                }));
    }

    /**
     * Fetches a single detailed recommended user by asking for page 11 with pageSize 1, and shows
     * the first entity of the returned list; no progress indicator is touched here.
     */
    public void fetchRecommendUserDetailMore() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 11);
        map.put("pageSize", 1);
        addSubscribe(retrofitHelper.fetchRecommendSubUserDetail(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SubscribeUserBean>>() {
                    @Override
                    public void onNext(RootBean<SubscribeUserBean> subscribeUserBeanRootBean) {
                        mView.showRecommendUserDetailMore(subscribeUserBeanRootBean.getData().getEntityList().get(0));
                    }
                }));
    }

    /**
     * Uses the same paging as fetchRecommendUserDetail but calls the plain recommended-user
     * endpoint, with no refresh flag and no error step beyond the subscriber's own.
     */
    @Override
    public void fetchRecommendUser(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchRecommendSubUser(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SubscribeUserBean>>() {
                    @Override
                    public void onNext(RootBean<SubscribeUserBean> subscribeUserBeanRootBean) {
                        mView.showRecommendUser(subscribeUserBeanRootBean.getData().getEntityList(), page);
                    }
                }));
    }

    /**
     * Marks an entity as disliked and then loads a replacement. The progress indicator shown here
     * stays up across the dislike call and the follow-up fetchRecommendUserMore, and whichever
     * step ends the chain closes it.
     */
    @Override
    public void uninterested(int entityId, final int labelType) {
        mView.showProgress();
        addSubscribe(retrofitHelper.dislike(entityId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // labelType is not sent with the dislike; it is only forwarded into the
                        // request of the replacement fetch.
                        fetchRecommendUserMore(labelType);
                    }

                    @Override
                    protected void onError(ApiException fkException) {
                        // Only a failed dislike hides progress here; on success
                        // fetchRecommendUserMore hides it instead.
                        super.onError(fkException);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * 获取推荐用户，获取第11位
     */
    public void fetchRecommendUserMore(int labelType) {
        // With pageSize 1 each page holds one user, so page 11 asks for a single user; labelType
        // is added to the request.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 11);
        map.put("labelType", labelType);
        map.put("pageSize", 1);
        addSubscribe(retrofitHelper.fetchRecommendSubUser(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SubscribeUserBean>>() {
                    @Override
                    public void onNext(RootBean<SubscribeUserBean> subscribeUserBeanRootBean) {
                        // The replacement is shown only when the list is non-empty and its first
                        // item is not null, so an empty response shows nothing but still ends the
                        // progress.
                        if(!subscribeUserBeanRootBean.getData().getEntityList().isEmpty() && subscribeUserBeanRootBean.getData().getEntityList().get(0)!=null) {
                            mView.showRecommendUserMore(subscribeUserBeanRootBean.getData().getEntityList().get(0));
                        }
                        // Runs on every successful response, closing the progress that
                        // uninterested opened.
                        mView.hideProgress();
                    }

                    @Override
                    protected void onError(ApiException fkException) {
                        super.onError(fkException);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * Follows userId. showRecommend and pos are not sent to the server; they only return to the
     * view with the outcome.
     */
    @Override
    public void addAtt(int userId, final boolean showRecommend, final int pos) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", userId);
        addSubscribe(retrofitHelper.addAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.resultAttention(true, showRecommend, pos);
                        // UserEvent(3) is posted on the default EventBus only after a successful
                        // follow, so other subscribers can react; disAtt posts no event.
                        EventBus.getDefault().post(new UserEvent(3));
                    }
                }));
    }

    /**
     * Mirrors addAtt, but reports false to resultAttention and posts nothing.
     */
    @Override
    public void disAtt(int userId, final boolean showRecommend, final int pos) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", userId);
        addSubscribe(retrofitHelper.disAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.resultAttention(false, showRecommend, pos);
                    }
                }));
    }

    /**
     * Likes a video with entityType fixed at 2 for this request; the returned LikeBean goes to the
     * view along with pos.
     */
    @Override
    public void like(int videoId, final int pos) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", videoId);
        jsonObject.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.Like(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> likeBeanRootBean) {
                        mView.resultLike(likeBeanRootBean.getData(), pos);
                    }
                }));
    }

    /**
     * Loads a page of channels for the stored user id; the data goes to showCollect with the
     * requested page.
     */
    @Override
    public void getChannel(final int page) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("userId", sharedPreferencesUtil.getUserId());
        addSubscribe(retrofitHelper.fetchChannel(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Channel>>() {
                    @Override
                    public void onNext(RootBean<Channel> channelRootBean) {
                        mView.showCollect(channelRootBean.getData(), page);
                    }
                }));
    }

    /**
     * Adds video vId to channel cId; pos only tells the view which item to mark.
     */
    @Override
    public void addChannelVideo(int cId, int vId, final int pos) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("channelId", cId);
        jsonObject.addProperty("videoId", vId);
        addSubscribe(retrofitHelper.insertChannelVideo(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // Shows the server's message first, then tells the view that the item at
                        // pos is collected.
                        mView.showMsg(rootBean.getMsg());
                        mView.onCollected(pos);
                    }
                }));
    }


}
